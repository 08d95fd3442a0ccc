/*
 * Takes order, stock-and-price and member data pushed in from outside, writes it to local tables,
 * and pushes one prescription out to a prescription platform. syncPlatformOrderInfo is the main
 * path. After a Redis duplicate check it loads existing orders, stores, members and follow-up
 * settings. It then walks each order through getDrugOrderBO, which calls addPatientInfo,
 * setPatientRegBO and addPatientSplit, and builds prescriptions, detail lines and new drug items
 * into lists that are batch-inserted at the end of one transaction. The helpers pass the
 * in-request lists and maps between them and both read and append to them, so an order later in
 * the request sees stores, members and split patients added by earlier ones.
 * syncPlatformDrugStqtyInfo stores stock rows and posts them to a configured host on a new thread,
 * syncPlatformPatientInfo inserts members not yet known by card number, and
 * syncPrescriptionPlatform builds and posts a prescription asynchronously.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.medicalcloud.pojo.vo.push.DiagnosticEntityPushVO;
import com.tormeria.medicalcloud.pojo.vo.push.DrugDetailEntityPushVO;
import com.tormeria.medicalcloud.pojo.vo.push.DrugMainEntityPushVO;
import com.tormeria.medicalcloud.pojo.vo.push.DrugPrescriptionEntityPushVO;
import com.tormeria.patient.common.config.MLDrugInfoConfig;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.DrugMainStatusEnum;
import com.tormeria.patient.common.enums.FollowTypeEnum;
import com.tormeria.patient.common.enums.OrderChannelTypeEnum;
import com.tormeria.patient.common.enums.PatientTypeEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.BiDrugItemDao;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugStqtyDao;
import com.tormeria.patient.dao.BiPatientFollowConfigDao;
import com.tormeria.patient.dao.BiPatientFollowDrugDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.dao.patient.BiPatientSplitInfoDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.bo.DrugItemBO;
import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.DrugOrderPayTypeBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.PatientFollowDrugBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.tormeria.patient.pojo.bo.patient.PatientSplitInfoBo;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.model.PatientStore;
import com.tormeria.patient.pojo.qo.PatientFollowConfigQO;
import com.tormeria.patient.pojo.qo.PatientInfoQO;
import com.tormeria.patient.pojo.qo.PatientStoreQO;
import com.tormeria.patient.pojo.vo.drug.nanhua.DrugStqtyDto;
import com.tormeria.patient.pojo.vo.main.DelMainListByStatusVO;
import com.tormeria.patient.pojo.vo.main.UpdateMainStatusVO;
import com.tormeria.patient.pojo.vo.main.medicalcloud.MedicalMoveMainUpVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOrderDetailInfoRequestVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOrderInfoRequestVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOrderPayTypeRequestVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOrderRequestVO;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncPatientInfoRequestVO;
import com.tormeria.patient.service.IDrugOrderBusiness;
import com.tormeria.patient.service.IDrugOrderPayTypeBusiness;
import com.tormeria.patient.service.IDrugPrescriptionBusiness;
import com.tormeria.patient.service.IDrugPrescriptionDetailBusiness;
import com.tormeria.patient.service.IPatientInfoBusiness;
import com.tormeria.patient.service.IPatientStoreBusiness;
import com.tormeria.patient.service.IPatientStoreRegBusiness;
import com.tormeria.patient.service.ISyncService;
import com.tormeria.patient.utils.BigDecimalUtil;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.HttpUtils;
import com.tormeria.patient.utils.SHAUtil;
import com.tormeria.patient.utils.StringUtil;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

import static com.tormeria.patient.utils.TransactionUtil.runAfterCommit;

/**
 * @desc 对外同步实现类
 */
@Service("iSyncService")
public class SyncServiceImpl implements ISyncService {

    private static final Logger log = LoggerFactory.getLogger(SyncServiceImpl.class);

    /**
     * Supplies the host that syncPrescriptionPlatform joins to the push path.
     */
    @Autowired
    private ThreeConfig threeConfig;

    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    @Autowired
    private BiDrugOrderDao biDrugOrderDao;

    @Autowired
    private BiDrugItemDao biDrugItemDao;

    @Autowired
    private BiDrugStqtyDao biDrugStqtyDao;

    @Autowired
    private IPatientStoreBusiness iPatientStoreBusiness;

    @Autowired
    private IDrugOrderBusiness iDrugOrderBusiness;

    @Autowired
    private IDrugOrderPayTypeBusiness iDrugOrderPayTypeBusiness;

    @Autowired
    private IDrugPrescriptionDetailBusiness iDrugPrescriptionDetailBusiness;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;
    @Autowired
    private BiPatientSplitInfoDao biPatientSplitInfoDao;

    @Autowired
    private IPatientInfoBusiness iPatientInfoBusiness;


    @Autowired
    private IPatientStoreRegBusiness iPatientStoreRegBusiness;

    @Autowired
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    @Autowired
    private IDrugPrescriptionBusiness iDrugPrescriptionBusiness;

    @Autowired
    private BiPatientFollowDrugDao biPatientFollowDrugDao;

    @Autowired
    private BiPatientFollowConfigDao biPatientFollowConfigDao;

    @Autowired
    private BiAccountInfoDao biAccountInfoDao;

    /**
     * Holds the host, app id, secret, merchant id and sign key read by the stock-and-price push
     * thread; an empty host turns that push off.
     */
    @Autowired
    MLDrugInfoConfig mlDrugInfoConfig;

    /**
     * Used only for the 30-second duplicate-request marker in syncPlatformOrderInfo.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Any exception rolls back every database write made here. That includes the split patients
     * inserted straight away in addPatientSplit. The Redis marker is deleted when the transaction
     * does not commit, and the cache-clearing thread starts only after the commit.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public boolean syncPlatformOrderInfo(SyncOrderRequestVO syncOrderRequestVO) {
        String dataStr = JSON.toJSONString(syncOrderRequestVO);
        // The key is the MD5 of the whole serialized request, so two requests count as duplicates
        // only when every order, detail line and field serializes the same; one changed field
        // gives a new key.
        String key = "byh-patient-platform:cache:SYNC_ORDER:" + DigestUtils.md5Hex(dataStr);
        if (!Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, "0", 30L, TimeUnit.SECONDS))) {
            log.error("30秒内提交重复数据");
            return true;
        }
        // The marker is set only if absent, in one step, before validation, so of identical calls
        // arriving together only one runs. It is deleted when the transaction does not commit, so
        // an identical resend after a failure is processed. After a commit an identical resend
        // within 30 seconds returns true without being processed.
        TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
            @Override
            public void afterCompletion(int status) {
                // afterCompletion also runs on rollback and on STATUS_UNKNOWN, and both count as
                // not committed here.
                if (status != STATUS_COMMITTED) {
                    redisTemplate.delete(key);
                }
            }
        });
        log.info("hy同步订单数据:{}", dataStr);
        // 验证参数
        if (Objects.isNull(syncOrderRequestVO) || CollectionUtils.isEmpty(syncOrderRequestVO.getOrderInfos())) {
            throw new BusinessException("参数错误");
        }
        if (StringUtils.isBlank(syncOrderRequestVO.getPresChannelId()) ||
                StringUtils.isBlank(syncOrderRequestVO.getPresChannelName())) {
            throw new BusinessException("渠道为空");
        }
        // 判断渠道是否正确
        OrderChannelTypeEnum typeEnum = OrderChannelTypeEnum.getEnum(syncOrderRequestVO.getPresChannelId());
        if (Objects.isNull(typeEnum)) {
            throw new BusinessException("渠道错误");
        }
        //判断销售单号是否已经存在
        List<String> orderSeqs = syncOrderRequestVO.getOrderInfos().parallelStream()
                .map(SyncOrderInfoRequestVO::getPresChannelOrderId).distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(orderSeqs)) {
            return true;
        }
        //已存在订单号
        List<String> orderSeqExistence = biDrugOrderDao.getOrderSeqByOrderSeqs(orderSeqs);

        // 获取所有门店编号
        List<String> storeCodes = syncOrderRequestVO.getOrderInfos().parallelStream().
                map(SyncOrderInfoRequestVO::getStoreCode).filter(StringUtils::isNotBlank).distinct().collect(Collectors.toList());
        // Blank store codes are dropped first, so this throws only when no order carries a store
        // code; orders with a blank code are still processed when others have one.
        if (CollectionUtils.isEmpty(storeCodes)) {
            throw new BusinessException("出现错误");
        }
        // 获取所有门店信息
        List<PatientStoreBO> storeBOS = biPatientStoreDao.getStoreByCodes(storeCodes);
        // toMap throws IllegalStateException if two stored stores share a code. getDrugOrderBO
        // later puts the stores it creates into this map, so later orders with the same code reuse
        // them.
        Map<String, PatientStoreBO> storeMap = storeBOS.parallelStream()
                .collect(Collectors.toMap(PatientStore::getStoreCode, s -> s));
        //查询已有会员及其门店
        List<String> members = syncOrderRequestVO.getOrderInfos().parallelStream().filter(s -> Objects.nonNull(s.getPatientInfo()) &&
                StringUtils.isNotBlank(s.getPatientInfo().getPatientMemberNo()))
                .map(s -> s.getPatientInfo().getPatientMemberNo()).distinct().collect(Collectors.toList());
        List<PatientInfoBO> patientInfoBOS = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(members)) {
            // Existing members come back with their registered store codes, which addPatientInfo
            // checks before adding a registration.
            patientInfoBOS = biPatientInfoDao.getPatientAndStoreByMemberNos(members);
        }

        //慢病用药指导配置
        List<PatientFollowDrugBO> drugBOS = biPatientFollowDrugDao.getPatientFollowDrugByPharmaceuticalId("1", 2);
        // checkRepeat removes later rows whose product code was already seen, in place; without it
        // the two toMap calls below would throw IllegalStateException on a repeated code.
        this.checkRepeat(drugBOS);
        // Only rows with drugGuideSwitch 1 go into this map and only rows with rebuySwitch 1 into
        // the next, so a row with both switches on sits in both.
        Map<String, PatientFollowDrugBO> buyDrugBOSMap = drugBOS.stream().filter(s -> (Integer.valueOf(1).equals(s.getDrugGuideSwitch())))
                .collect(Collectors.toMap(PatientFollowDrugBO::getProductCode, s -> s));

        //复购提醒配置   rebuySwitch
        Map<String, PatientFollowDrugBO> reBuyDrugBOS = drugBOS.stream().filter(s -> (Integer.valueOf(1).equals(s.getRebuySwitch())))
                .collect(Collectors.toMap(PatientFollowDrugBO::getProductCode, s -> s));

        //会员编号到会员信息的映射
        Map<String, PatientInfoBO> patientInfoBOMap = patientInfoBOS.parallelStream().collect(Collectors.toMap(PatientInfo::getPatientMemberNo, s -> s));
        // Either setting may be null; each later use checks for null and for a positive trigger
        // time first.
        PatientFollowConfigBO buyFollowConfig = biPatientFollowConfigDao.getCallbackConfiguration(new PatientFollowConfigQO(FollowTypeEnum.DISEASE_MEDICATION_GUIDANCE.getValue(), "1"));
        PatientFollowConfigBO reBuyFollowConfig = biPatientFollowConfigDao.getCallbackConfiguration(new PatientFollowConfigQO(FollowTypeEnum.DISEASE_RE_PURCHASE_REMINDER.getValue(), "1"));
        log.info("慢病用药指导配置：{}，复购提醒配置：{}", JSON.toJSONString(buyFollowConfig), JSON.toJSONString(reBuyFollowConfig));
        //慢病药店
        PatientStoreQO storeQO = new PatientStoreQO();
        storeQO.setChronicAffairsStatus(1);
        List<PatientStoreBO> storeBOChronicS = biPatientStoreDao.getStoreListByQO(storeQO);
        Map<String, PatientStoreBO> storeBOChronicSMap = storeBOChronicS.stream().collect(Collectors.toMap(PatientStore::getStoreCode, s -> s));

        //sql集合
        Date date = new Date();
        List<DrugPrescriptionDetailBO> detailBOList = new ArrayList<>();
        List<DrugOrderBO> drugOrderBOS = new ArrayList<>();
        List<PatientStoreRegBO> storeRegBOS = new ArrayList<>();
        List<PatientInfoBO> infoBOS = new ArrayList<>();
        List<PatientStoreBO> storeBOList = new ArrayList<>();
        List<DrugOrderPayTypeBO> drugOrderPayTypeBOS = new ArrayList<>();
        List<DrugPrescriptionBO> prescriptionBOS = new ArrayList<>();
        List<DrugItemBO> drugItemBOS = new ArrayList<>();
        // drugItemIds records drug codes already queued for insert, so a code missing from the
        // item table is inserted once however many lines carry it; idCardInfos does the same for
        // split patients in addPatientSplit.
        List<String> drugItemIds = new ArrayList<>();
        List<String> idCardInfos = new ArrayList<>();


        for (SyncOrderInfoRequestVO orderInfo : syncOrderRequestVO.getOrderInfos()) {

            // isTy becomes true when at least one detail line's tyFlag is true. detailInfos must
            // be non-null, and because || unboxes the flag, every line up to the first true one
            // needs a non-null flag; an order with no lines leaves isTy false.
            boolean isTy = false;
            for (SyncOrderDetailInfoRequestVO detailInfoRequestVO : orderInfo.getDetailInfos()) {
                isTy = isTy || detailInfoRequestVO.getTyFlag();
            }

            // 添加订单
            DrugOrderBO drugOrderBO = getDrugOrderBO(typeEnum, orderSeqExistence, storeMap, patientInfoBOMap, date, drugOrderBOS, storeRegBOS, infoBOS, storeBOList, drugOrderPayTypeBOS, orderInfo, idCardInfos);
            // Null means the order number was already stored before this request or appeared
            // earlier in it, so its lines are skipped too.
            if(drugOrderBO==null) continue;
            //添加处方
            DrugPrescriptionBO prescriptionBO = null;
            // A prescription is built only when some line is flagged and addPatientSplit gave the
            // order a split patient id; its patient fields come from the split patient record, not
            // from the request.
            if (isTy && StringUtils.isNotBlank(drugOrderBO.getPatientSplitId())) {
                prescriptionBO = new DrugPrescriptionBO();
                // Starts from the request's prescription object, so getPrescriptionRequestVO must
                // be non-null on flagged orders; the fields set after this override what was
                // copied.
                BeanUtils.copyProperties(orderInfo.getPrescriptionRequestVO(), prescriptionBO);
                prescriptionBO.setDrugPrescriptionId(GenSeqUtils.getUniqueNo());
                prescriptionBO.setOrderId(drugOrderBO.getDrugOrderId());
                prescriptionBO.setStoreId(drugOrderBO.getStoreId());
                prescriptionBO.setPresType(4);
                prescriptionBO.setPrescriptionData("[]");
                // The prescription price is the order amount as parsed by getPriceByString in
                // getDrugOrderBO.
                prescriptionBO.setPresPrice(String.valueOf(drugOrderBO.getOrderAmount()));
                prescriptionBO.setMainStatus(DrugMainStatusEnum.NO_EDIT.getValue());
                prescriptionBO.setThreeMainNo(GenSeqUtils.genThreeMainNo());
                prescriptionBO.setPatientId(drugOrderBO.getPatientSplitId());
                // When no split record is found, the patient fields stay as copied from the
                // request.
                PatientInfoBO pb = biPatientSplitInfoDao.getPatientInfoByPid(prescriptionBO.getPatientId());
                if (Objects.nonNull(pb)) {
                    try {
                        // A ParseException from reading the birthday off the id card is rethrown
                        // unchecked, which fails the request and rolls back everything written so
                        // far.
                        Date birthDay = DateUtils.getBirthDayFromIdCard(pb.getPatientIdCard());
                        prescriptionBO.setPatientName(pb.getPatientName());
                        prescriptionBO.setPatientAge(DateUtils.getAgeByBirthDay(birthDay));
                        prescriptionBO.setPatientIdCard(pb.getPatientIdCard());
                        prescriptionBO.setPatientPhone(pb.getPatientPhone());
                        prescriptionBO.setPatientNo(pb.getPatientMemberNo());
                        prescriptionBO.setPatientSex(pb.getPatientSex());

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                }
                prescriptionBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                // Keeps an input time supplied in the request and falls back to the request
                // timestamp.
                if (Objects.isNull(prescriptionBO.getPrescriptionInputTime())) {
                    prescriptionBO.setPrescriptionInputTime(date);
                }
                prescriptionBO.setCreateTime(date);
                prescriptionBO.setUpdateTime(date);
                prescriptionBOS.add(prescriptionBO);
                log.info("-------------------------添加销售单{}的处方-------------------------", prescriptionBO.getSalesOrder());
            }

            //添加药品
            for (SyncOrderDetailInfoRequestVO detailInfoRequestVO : orderInfo.getDetailInfos()) {
                // Each detail line becomes one row whether or not a prescription was built; its
                // create and update times come from the request line, not from the request
                // timestamp.
                DrugPrescriptionDetailBO drugPrescriptionDetailBO = new DrugPrescriptionDetailBO();
                drugPrescriptionDetailBO.setDrugPrescriptionDetailId(GenSeqUtils.getUniqueNo());
                drugPrescriptionDetailBO.setCreateTime(detailInfoRequestVO.getCreateTime());
                drugPrescriptionDetailBO.setUpdateTime(detailInfoRequestVO.getCreateTime());
                drugPrescriptionDetailBO.setDrugName(detailInfoRequestVO.getDrugName());
                drugPrescriptionDetailBO.setAmount(Double.valueOf(detailInfoRequestVO.getAmount()));
                drugPrescriptionDetailBO.setAmountUnit(detailInfoRequestVO.getAmountUnit());
                //这里将默认的药品编码赋值，可能后面需要处理
                drugPrescriptionDetailBO.setDrugId(detailInfoRequestVO.getDrugId());
                //主数据编码
                drugPrescriptionDetailBO.setArcimCode(detailInfoRequestVO.getDrugId());
                drugPrescriptionDetailBO.setProductBatchNum(detailInfoRequestVO.getBatchNum());
                drugPrescriptionDetailBO.setStatus(1);
                drugPrescriptionDetailBO.setStoreId(drugOrderBO.getStoreId());
                drugPrescriptionDetailBO.setManufacturer(detailInfoRequestVO.getManufacturer());
                drugPrescriptionDetailBO.setDrugSpec(detailInfoRequestVO.getDrugSpec());
                drugPrescriptionDetailBO.setUnitPrice(BigDecimalUtil.getPriceByString(detailInfoRequestVO.getUnitPrice()));
                drugPrescriptionDetailBO.setTotalPrice(BigDecimalUtil.getPriceByString(detailInfoRequestVO.getTotalPrice()));
                //订单id
                drugPrescriptionDetailBO.setOrderId(drugOrderBO.getDrugOrderId());
                // Looks the request code up as a product code under company "1". When found, the
                // row switches to the item's own id and takes dose and usage from it; otherwise
                // the raw code stays as drug id and a new item is queued.
                DrugItemBO drugItem = biDrugItemDao.getDrugItemByCodeANDPharmaceuticalId(detailInfoRequestVO.getDrugId(), "1");
                if (Objects.nonNull(drugItem)) {
                    drugPrescriptionDetailBO.setDrugId(drugItem.getDrugItemId());
                    BigDecimal sd = BigDecimalUtil.stringToBigDecimal(drugItem.getSingleDose());
                    // The dose is re-rendered through BigDecimal; when conversion gives null the
                    // row's dose stays null.
                    drugPrescriptionDetailBO.setSingleDose(Objects.nonNull(sd) ? sd.toString() : null);
                    drugPrescriptionDetailBO.setMeasureUnitName(drugItem.getMeasureUnitName());
                    drugPrescriptionDetailBO.setUsageDesc(drugItem.getUsageDesc());
                    drugPrescriptionDetailBO.setFrequencyDesc(drugItem.getFrequencyDesc());
                    drugPrescriptionDetailBO.setDuration(drugItem.getDuration());
                } else {
                    // The new item uses the request code as both its id and product code, so a
                    // later request finds it by the lookup above and the row's drug id keeps the
                    // same value.
                    DrugItemBO drugItemBO = new DrugItemBO();
                    drugItemBO.setDrugItemId(detailInfoRequestVO.getDrugId());
                    drugItemBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                    drugItemBO.setProductCode(detailInfoRequestVO.getDrugId());
                    drugItemBO.setProductName(detailInfoRequestVO.getDrugName());
                    drugItemBO.setDrugSpec(detailInfoRequestVO.getDrugSpec());
                    drugItemBO.setDrugSuggestPrice(Double.valueOf(detailInfoRequestVO.getUnitPrice()));
                    drugItemBO.setWholePackingUnitName(detailInfoRequestVO.getAmountUnit());
                    drugItemBO.setManufacturer(detailInfoRequestVO.getManufacturer());
                    drugItemBO.setDrugType(1);
                    // specialNewType follows the order-level isTy flag, so every new item from a
                    // flagged order gets 1 even when its own line is not flagged.
                    drugItemBO.setSpecialNewType(isTy ? 1 : 2);
                    drugItemBO.setOnlineStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                    drugItemBO.setPharmaceuticalId("1");
                    drugItemBO.setCreateTime(new Date());
                    drugItemBO.setUpdateTime(new Date());
                    // The list check, not a database query, stops duplicates within the request,
                    // because items queued here are inserted only after the loop.
                    if (!drugItemIds.contains(detailInfoRequestVO.getDrugId())) {
                        drugItemIds.add(detailInfoRequestVO.getDrugId());
                        drugItemBOS.add(drugItemBO);
                    }
                }
                // Links the line to the prescription built for this order; lines of unflagged
                // orders leave mainId unset.
                if (Objects.nonNull(prescriptionBO) && StringUtils.isNotBlank(prescriptionBO.getDrugPrescriptionId())) {
                    drugPrescriptionDetailBO.setMainId(prescriptionBO.getDrugPrescriptionId());
                }
                // Follow-up lookups use the row's drug id, which is the item id when the item
                // existed and the request code otherwise, against maps keyed by product code.
                if (storeBOChronicSMap.get(orderInfo.getStoreCode()) != null) {
                    PatientFollowDrugBO followDrugBO = buyDrugBOSMap.get(drugPrescriptionDetailBO.getDrugId());
                    if (ObjectUtil.isNotEmpty(followDrugBO)){
                        log.info("用药指导followDrugBO=={}",JSON.toJSONString(followDrugBO));
                    }
                    if (Objects.nonNull(followDrugBO) && Objects.nonNull(buyFollowConfig) && Objects.nonNull(buyFollowConfig.getTriggerTime()) &&
                            buyFollowConfig.getTriggerTime() > 0) {//用药指导
                    }

                    //复购提醒
                    followDrugBO = reBuyDrugBOS.get(drugPrescriptionDetailBO.getDrugId());
                    if (ObjectUtil.isNotEmpty(followDrugBO)){
                        log.info("复购提醒followDrugBO=={}",JSON.toJSONString(followDrugBO));
                    }
                    // The reminder branch needs the rebuy setting with a positive trigger time and
                    // a follow-up row whose drug item carries frequency data.
                    if (Objects.nonNull(followDrugBO) && Objects.nonNull(reBuyFollowConfig) && Objects.nonNull(reBuyFollowConfig.getTriggerTime()) &&
                            reBuyFollowConfig.getTriggerTime() > 0 && Objects.nonNull(followDrugBO.getDrugItemBO()) && Objects.nonNull(followDrugBO.getDrugItemBO().getDrugFrequencyBO())) {
                        int days;
                        try {
                            DrugItemBO drugItemBO = followDrugBO.getDrugItemBO();
                            // Days of supply: total units are minBillPackingNum × measureNum ×
                            // amount, daily use is frequencyRate × singleDose. For example 10 × 2
                            // × 3 = 60 units at 3 × 2 = 6 per day gives 10 days, and a trigger
                            // time of 3 leaves 7; a result of 0 or less becomes 1.
                            BigDecimal allAmount = new BigDecimal(drugItemBO.getMinBillPackingNum());
                            allAmount = allAmount.multiply(BigDecimal.valueOf(drugItemBO.getMeasureNum())).multiply(BigDecimal.valueOf(drugPrescriptionDetailBO.getAmount()));
                            BigDecimal singleDose = BigDecimal.valueOf(drugItemBO.getDrugFrequencyBO().getFrequencyRate());
                            singleDose = singleDose.multiply(new BigDecimal(drugItemBO.getSingleDose()));
                            // The argument 4 is BigDecimal's ROUND_HALF_UP rounding mode, applied
                            // at the dividend's scale; intValue then drops any fraction left.
                            days = allAmount.divide(singleDose, 4).intValue();
                            days = days - reBuyFollowConfig.getTriggerTime();
                            if (days <= 0) days = 1;
                        } catch (Exception e) {
                            drugPrescriptionDetailBO.setRebuyDrugRemindDate(null);
                        }
                    }
                }
                detailBOList.add(drugPrescriptionDetailBO);
            }
        }

        // All batch inserts run inside the method's transaction, so a failure in any of them rolls
        // back the others. Only the drug item insert is guarded against an empty list; the other
        // batch methods can receive empty lists.
        iDrugPrescriptionBusiness.batchInsertMain(prescriptionBOS);
        iDrugOrderPayTypeBusiness.batchInsertDrugOrderType(drugOrderPayTypeBOS);
        iPatientStoreRegBusiness.batchInsertPatientStoreReg(storeRegBOS);
        iPatientInfoBusiness.batchInsertPatientInfo(infoBOS);
        iDrugPrescriptionDetailBusiness.batchInsertDetail(detailBOList);
        iDrugOrderBusiness.batchInsertDrugOrder(drugOrderBOS);
        iPatientStoreBusiness.batchInsertPatientStore(storeBOList);
        if (CollectionUtils.isNotEmpty(drugItemBOS))
            biDrugItemDao.batchInsertDrugItem(drugItemBOS);
        log.info("-------------------------添加成功，订单条数:{}-------------------------", drugOrderBOS.size());
        // The list cache is cleared on a separate thread after the commit, and only when a
        // prescription was created. It uses company "1" and NO_EDIT, the status every new
        // prescription gets above.
        runAfterCommit(() -> new Thread(()->{
            if (CollectionUtils.isNotEmpty(prescriptionBOS)) {
                //清除处方列表缓存
                DelMainListByStatusVO vo = new DelMainListByStatusVO();
                vo.setPharmaceuticalCompanyId("1");
                vo.setMainStatus(String.valueOf(DrugMainStatusEnum.NO_EDIT.getValue()));
                iDrugPrescriptionBusiness.delDrugMainListCache(vo);
            }
        }).start());
        // True is returned both after processing and for a duplicate inside the 30-second window;
        // every failure surfaces as an exception instead.
        return true;
    }

    /**
     * Deduplicates the list passed in by product code, keeping the first row for each code and
     * removing later ones through the iterator, so the caller's own list shrinks. For codes A, B,
     * A the list ends as A, B. A null product code is handled like any other value.
     */
    private void checkRepeat(List<PatientFollowDrugBO> voList) {
        Iterator<PatientFollowDrugBO> iterator = voList.iterator();
        List<String> drugIdList = Lists.newArrayList();
        while (iterator.hasNext()) {
            PatientFollowDrugBO next = iterator.next();
            if (drugIdList.contains(next.getProductCode())) {
                iterator.remove();
                continue;
            }
            if (!drugIdList.contains(next.getProductCode())) {
                drugIdList.add(next.getProductCode());
            }
        }
    }

    /**
     * Builds one order and appends it, its pay types, registrations and new members to the given
     * lists. Returns null when the order number was already stored before this request or was
     * already built earlier in it.
     */
    private DrugOrderBO getDrugOrderBO(OrderChannelTypeEnum typeEnum, List<String> orderSeqExistence, Map<String, PatientStoreBO> storeMap,
                                       Map<String, PatientInfoBO> patientInfoBOMap, Date date, List<DrugOrderBO> drugOrderBOS, List<PatientStoreRegBO> storeRegBOS,
                                       List<PatientInfoBO> infoBOS, List<PatientStoreBO> storeBOList, List<DrugOrderPayTypeBO> drugOrderPayTypeBOS,
                                       SyncOrderInfoRequestVO orderInfo, List<String> idCardInfos) {
        //判断当前订单中是否已经存在
        if (orderSeqExistence.contains(orderInfo.getPresChannelOrderId())
                || drugOrderBOS.stream().anyMatch(o -> Objects.equals(o.getPresChannelOrderId(), orderInfo.getPresChannelOrderId()))) {
            log.info("-------------------------销售单{}已经存在-------------------------", orderInfo.getPresChannelOrderId());
            return null;
        }

        //新增订单
        DrugOrderBO drugOrderBO = new DrugOrderBO();
        // Creation and pay time come from the request order, while the update time is the request
        // timestamp.
        drugOrderBO.setDrugOrderId(GenSeqUtils.getUniqueNo());
        drugOrderBO.setCreateTime(orderInfo.getCreateTime());
        drugOrderBO.setUpdateTime(date);
        drugOrderBO.setPresChannelId(typeEnum.getValue());
        drugOrderBO.setPresChannelName(typeEnum.getDesc());
        drugOrderBO.setPresChannelOrderId(orderInfo.getPresChannelOrderId());
        //这里获取到该药店信息
        if (storeMap.containsKey(orderInfo.getStoreCode())) {
            drugOrderBO.setStoreId(storeMap.get(orderInfo.getStoreCode()).getPatientStoreId());
        } else {
            if (Objects.nonNull(orderInfo.getStoreInfo())) {
                //新增药店
                PatientStoreBO patientStoreBO = new PatientStoreBO();
                BeanUtils.copyProperties(orderInfo.getStoreInfo(), patientStoreBO);
                patientStoreBO.setCreateTime(date);
                patientStoreBO.setUpdateTime(date);
                patientStoreBO.setCreatePerson("");
                patientStoreBO.setCreatePersonName("admin");
                patientStoreBO.setPatientStoreId(GenSeqUtils.getUniqueNo());
                patientStoreBO.setStoreCode(orderInfo.getStoreCode());
                // An empty contact or the literal text NULL in any letter case is stored as null.
                patientStoreBO.setStoreContact(StringUtils.isEmpty(patientStoreBO.getStoreContact()) || "NULL".equalsIgnoreCase(patientStoreBO.getStoreContact()) ? null : patientStoreBO.getStoreContact());
                patientStoreBO.setStatus(1);
                patientStoreBO.setOnlineStatus(1);
                // New stores get -1 for chronic and pharmaceutical affairs status, so they stay
                // outside the chronic-store map used for follow-ups.
                patientStoreBO.setChronicAffairsStatus(-1);
                patientStoreBO.setPharmaceuticalAffairsStatus(-1);
                storeBOList.add(patientStoreBO);
                // Putting the store in storeMap lets later orders with this code reuse it instead
                // of creating a second one, and lets the member and split-patient steps treat the
                // code as known.
                storeMap.put(patientStoreBO.getStoreCode(), patientStoreBO);
                drugOrderBO.setStoreId(patientStoreBO.getPatientStoreId());
            }
        }
        drugOrderBO.setOrderMainType(orderInfo.getOrderMainType());
        drugOrderBO.setOrderSeq(orderInfo.getPresChannelOrderId());
        drugOrderBO.setOrderAmount(BigDecimalUtil.getPriceByString(orderInfo.getOrderAmount()));
        drugOrderBO.setPayAmount(BigDecimalUtil.getPriceByString(orderInfo.getPayAmount()));
        drugOrderBO.setPayTime(orderInfo.getCreateTime());
        drugOrderBO.setTotalDrugAmount(BigDecimalUtil.getPriceByString(orderInfo.getTotalDrugAmount()));
        drugOrderBO.setOrderLogisticsType(orderInfo.getOrderLogisticsType());
        drugOrderBO.setStatus(orderInfo.getStatus());
        drugOrderBO.setRefundTime(orderInfo.getRefundTime());
        drugOrderBO.setSalesmanId(orderInfo.getSalesmanId());
        drugOrderBO.setGrossProfit(orderInfo.getGrossProfit());
        drugOrderBO.setIdCardNo(orderInfo.getIdCardNo());
        drugOrderBO.setMemberNo(orderInfo.getMemberNo());
        drugOrderBO.setMedicalType(orderInfo.getMedicalType());
        drugOrderBO.setMemberName(orderInfo.getMemberName());
        drugOrderBO.setMemberType(orderInfo.getMemberType());
        drugOrderBO.setCoordinatedPay(orderInfo.getCoordinatedPay());

        // addPatientInfo runs before the patient id is set below, because it may add a new member
        // to patientInfoBOMap that the lookup needs.
        this.addPatientInfo(storeMap, patientInfoBOMap, date, storeRegBOS, infoBOS, orderInfo, drugOrderBO);
        //新增订单支付方式
        if (CollectionUtils.isNotEmpty(orderInfo.getPayTypes())) {
            for (SyncOrderPayTypeRequestVO payType : orderInfo.getPayTypes()) {
                DrugOrderPayTypeBO orderPayTypeBO = new DrugOrderPayTypeBO();
                BeanUtils.copyProperties(payType, orderPayTypeBO);
                orderPayTypeBO.setOrderId(drugOrderBO.getDrugOrderId());
                orderPayTypeBO.setDrugOrderPayTypeId(GenSeqUtils.getUniqueNo());
                drugOrderPayTypeBOS.add(orderPayTypeBO);
            }
        }
        //更新订单中的会员ID
        drugOrderBO.setPatientId(Objects.nonNull(orderInfo.getPatientInfo()) && StringUtils.isNotBlank(orderInfo.getPatientInfo().getPatientMemberNo()) ?
                patientInfoBOMap.get(orderInfo.getPatientInfo().getPatientMemberNo()).getPatientInfoId() : null);
        // The split patient is resolved after the store is settled, because addPatientSplit reads
        // the store id from the order and the store from storeMap.
        PatientSplitInfoBo patientSplit = addPatientSplit(storeMap, date, storeRegBOS, orderInfo, drugOrderBO, idCardInfos);
        if (Objects.nonNull(patientSplit)) {
            drugOrderBO.setPatientSplitId(patientSplit.getPatientInfoId());
        }
        //添加订单
        drugOrderBOS.add(drugOrderBO);
        return drugOrderBO;
    }

    /**
     * Adds a store registration for a known member seen at a new known store, or creates the
     * member when the number is neither stored nor already built in this request. Returns true
     * only when member info is present with a blank number; every other path returns false.
     */
    private boolean addPatientInfo(Map<String, PatientStoreBO> storeMap, Map<String, PatientInfoBO> patientInfoBOMap, Date date, List<PatientStoreRegBO> storeRegBOS, List<PatientInfoBO> infoBOS, SyncOrderInfoRequestVO orderInfo, DrugOrderBO drugOrderBO) {
        //添加会员
        if (Objects.nonNull(orderInfo.getPatientInfo())) {
            String memberNo = orderInfo.getPatientInfo().getPatientMemberNo();
            if (StringUtils.isBlank(memberNo)) {
                return true;
            }
            if (patientInfoBOMap.containsKey(memberNo)) {
                // storeCodes holds the codes already registered as a comma-joined string;
                // setPatientRegBO appends to it, so a second order for the same member and store
                // adds no second registration.
                if (!patientInfoBOMap.get(memberNo).getStoreCodes().contains(orderInfo.getStoreCode()) && storeMap.containsKey(orderInfo.getStoreCode())) {
                    this.setPatientRegBO(storeMap, patientInfoBOMap, date, storeRegBOS, orderInfo, drugOrderBO, memberNo);
                }
            } else {
                List<String> memberNos = infoBOS.stream().map(PatientInfo::getPatientMemberNo).collect(Collectors.toList());
                if (!memberNos.contains(orderInfo.getPatientInfo().getPatientMemberNo())) {
                    //新增会员
                    PatientInfoBO patientInfoBO = new PatientInfoBO();
                    BeanUtils.copyProperties(orderInfo.getPatientInfo(), patientInfoBO);
                    // Digits are stripped from the name, so "Ab12c" becomes "Abc"; the copied name
                    // must be non-null or this line throws and fails the request.
                    patientInfoBO.setPatientName(patientInfoBO.getPatientName().replaceAll("\\d", ""));
                    patientInfoBO.setPatientInfoId(GenSeqUtils.getUniqueNo());
                    patientInfoBO.setStatus(1);
                    //数据同步调取，创建时间和更新时间都是当前的时间
                    patientInfoBO.setCreateTime(date);
                    patientInfoBO.setUpdateTime(date);
                    // An empty store code string makes setPatientRegBO mark the member's first
                    // registration as the creating store.
                    patientInfoBO.setStoreCodes("");
                    // Empty values and the literal text NULL become null; missing archive times
                    // default to the request timestamp.
                    patientInfoBO.setPatientIdCard(StringUtils.isEmpty(patientInfoBO.getPatientIdCard()) || "NULL".equalsIgnoreCase(patientInfoBO.getPatientIdCard()) ? null : patientInfoBO.getPatientIdCard());
                    patientInfoBO.setArchivesCreatePerson(StringUtils.isEmpty(patientInfoBO.getArchivesCreatePerson()) || "NULL".equalsIgnoreCase(patientInfoBO.getArchivesCreatePerson()) ? null : patientInfoBO.getArchivesCreatePerson());
                    patientInfoBO.setArchivesCreateTime(Objects.nonNull(patientInfoBO.getArchivesCreateTime()) ? patientInfoBO.getArchivesCreateTime() : date);
                    patientInfoBO.setArchivesModifyTime(Objects.nonNull(patientInfoBO.getArchivesModifyTime()) ? patientInfoBO.getArchivesModifyTime() : date);
                    // The member has to be in the map before setPatientRegBO runs, since it reads
                    // the member by number.
                    patientInfoBOMap.put(memberNo, patientInfoBO);
                    if (storeMap.containsKey(orderInfo.getStoreCode())) {
                        this.setPatientRegBO(storeMap, patientInfoBOMap, date, storeRegBOS, orderInfo, drugOrderBO, memberNo);
                    }
                    patientInfoBO.setSourceChannelName("ERP每日同步新增");
                    infoBOS.add(patientInfoBO);
                }
            }
        }
        return false;
    }

    /**
     * Resolves the split patient for an order: picks the first flagged detail line with an id
     * card, then finds or creates a patient for that id card, company and store. New patients are
     * inserted at once, not batched, and registered as PATIENT type. Returns null for orders with
     * no lines, no such line, an unknown store or a blank id card.
     */
    private PatientSplitInfoBo addPatientSplit(Map<String, PatientStoreBO> storeMap, Date date, List<PatientStoreRegBO> storeRegBOS, SyncOrderInfoRequestVO orderInfo, DrugOrderBO drugOrderBO, List<String> idCardInfos) {
        //添加患者
        List<SyncOrderDetailInfoRequestVO> detailInfos = orderInfo.getDetailInfos();
        if (CollectionUtil.isEmpty(detailInfos)) {
            return null;
        }
        SyncOrderDetailInfoRequestVO patientInfo;
        try {
            // get() throws NoSuchElementException when no line qualifies, and the catch turns that
            // into a null result.
            patientInfo = detailInfos.stream().filter(item -> Boolean.TRUE.equals(item.getTyFlag()) && ObjectUtil.isNotEmpty(item.getPatientIdCard())).findFirst().get();
        } catch (Exception e) {
            return null;
        }
        if (Objects.isNull(patientInfo)) {
            return null;
        }
        log.info("-------------------------添加患者,解析出的患者信息:{}", JSON.toJSONString(patientInfo));
        // A name containing * is replaced by the order's member name, or failing that by the
        // member info name, and digits are then removed; "A*c" with member name "Abc7" becomes
        // "Abc".
        String patientName = orderInfo.getPrescriptionRequestVO().getPatientName();
        if (Objects.nonNull(patientName)) {
            if (patientName.contains("*")) {
                if (Objects.nonNull(orderInfo.getMemberName())) {
                    patientName = orderInfo.getMemberName();
                } else {
                    if (Objects.nonNull(orderInfo.getPatientInfo()) && Objects.nonNull(orderInfo.getPatientInfo().getPatientName()))
                        patientName = orderInfo.getPatientInfo().getPatientName();
                }
            }
            patientName = patientName.replaceAll("\\d", "");

        }
        //获取门店信息
        if (storeMap.containsKey(orderInfo.getStoreCode())) {
            PatientStoreBO patientStoreBO = storeMap.get(orderInfo.getStoreCode());
            String patientIdCard = patientInfo.getPatientIdCard();
            if (StringUtils.isBlank(patientInfo.getPatientIdCard())){
                return null;
            }
            String patientMobilePhone = patientInfo.getPatientMobilePhone();
            PatientInfoQO patientInfoQO = new PatientInfoQO();
            patientInfoQO.setPatientIdCard(patientIdCard);
            patientInfoQO.setPharmaceuticalCompanyId(patientStoreBO.getPharmaceuticalCompanyId());
            patientInfoQO.setStoreId(patientStoreBO.getPatientStoreId());
            //根据身份证、药企和门店查询患者
            PatientSplitInfoBo splitInfoBo = biPatientSplitInfoDao.selectPatientByIdCard(patientInfoQO);
            // A new patient is created when none exists or the found one has brandPatientNumber 0,
            // provided phone and name are not blank and this id card was not already created in
            // this request; otherwise the found record, possibly null, is returned.
            boolean b = (ObjectUtil.isEmpty(splitInfoBo) || splitInfoBo.getBrandPatientNumber() == 0) && StringUtils.isNotBlank(patientMobilePhone) && StringUtils.isNotBlank(patientName) && !idCardInfos.contains(patientIdCard);
            if (b) {
                PatientSplitInfoBo patientSplitInfoBo = new PatientSplitInfoBo();
                patientSplitInfoBo.setPatientInfoId(GenSeqUtils.getUniqueNo());
                patientSplitInfoBo.setPatientPhone(patientMobilePhone);
                patientSplitInfoBo.setPatientName(patientName);
                patientSplitInfoBo.setPatientIdCard(patientIdCard);
                patientSplitInfoBo.setIsDtp(1);
                patientSplitInfoBo.setStatus(1);
                patientSplitInfoBo.setIsCommon(1);
                patientSplitInfoBo.setSourceChannelName("ERP同步");
                // The archive creator is the account found for the order's store with a null name;
                // without one the field stays unset.
                AccountInfoBO account = biAccountInfoDao.getAccountInfoByStoreAndName(drugOrderBO.getStoreId(), null);
                if (Objects.nonNull(account)) patientSplitInfoBo.setArchivesCreatePerson(account.getAccountInfoId());
                patientSplitInfoBo.setArchivesCreateTime(new Date());
                Map<String, String> birAgeSex = StringUtil.getBirAgeSex(patientIdCard);
                patientSplitInfoBo.setPatientBirthday(StringUtils.isNotBlank(birAgeSex.get("birthday")) ? birAgeSex.get("birthday") : null);
                // The sexCode from getBirAgeSex is shifted by one, so "0" is stored as 1 and "1"
                // as 2; birthday and sex stay null when the map has no value for them.
                patientSplitInfoBo.setPatientSex(StringUtils.isNotBlank(birAgeSex.get("sexCode")) ? Integer.parseInt(birAgeSex.get("sexCode")) + 1 : null);
                biPatientSplitInfoDao.insertPatientSplitInfo(patientSplitInfoBo);
                // Recording the id card stops a later order in the same request from taking the
                // create branch for the same card.
                idCardInfos.add(patientIdCard);
                PatientStoreRegBO storeRegBO = new PatientStoreRegBO();
                storeRegBO.setStatus(1);
                storeRegBO.setStoreId(drugOrderBO.getStoreId());
                storeRegBO.setIsCreateStore(1);
                storeRegBO.setCreateTime(date);
                storeRegBO.setUpdateTime(date);
                storeRegBO.setPatientId(patientSplitInfoBo.getPatientInfoId());
                storeRegBO.setPatientType(PatientTypeEnum.PATIENT.getValue());
                storeRegBO.setPharmaceuticalCompanyId(storeMap.get(orderInfo.getStoreCode()).getPharmaceuticalCompanyId());
                storeRegBOS.add(storeRegBO);
                return patientSplitInfoBo;
            } else {
                // Only a found record with brandPatientNumber 1 and a non-blank phone from the
                // request is updated; the record is returned either way.
                boolean b1 = ObjectUtil.isNotEmpty(splitInfoBo) && splitInfoBo.getBrandPatientNumber() == 1 && StringUtils.isNotBlank(patientMobilePhone);
                if (b1) {
                    splitInfoBo.setPatientPhone(patientMobilePhone);
                    biPatientSplitInfoDao.updateSplitByPrimaryKey(splitInfoBo);
                }
                return splitInfoBo;
            }
        }
        return null;
    }

    @Override
    public boolean syncPlatformDrugStqtyInfo(List<DrugStqtyDto> drugStqtyDtos) {
        log.info("同步药品库存和价格数据:{}", JSON.toJSONString(drugStqtyDtos));
        if (CollectionUtils.isEmpty(drugStqtyDtos)) {
            throw new BusinessException("数据为空");
        }
        //转换日期
        Date now = DateUtils.getDateToDate(new Date());
        //删除
        biDrugStqtyDao.deleteDrugStqtyByTime(DateUtils.addDay(now, -30));
        //添加
        biDrugStqtyDao.batchInsertDrugStqty(drugStqtyDtos);
        log.info("添加成功，增加记录数:{}", drugStqtyDtos.size());
        //推送库存和价格
        new Thread(()->{
            if (StringUtils.isEmpty(mlDrugInfoConfig.getMlHostUrl())) {
                return;
            }
            Map<String, String> stock = new HashMap<>();
            Map<String, Double> price = new HashMap<>();
            // Both maps are keyed by goods id, so a goods id listed twice keeps the stock and
            // price of its last entry.
            for (DrugStqtyDto dto : drugStqtyDtos) {
                stock.put(dto.getGoodsid().toString(), dto.getGoodsqty().toString());
                price.put(dto.getGoodsid().toString(), dto.getPrice());
            }
            Map<String, Object> stockParams = new HashMap<>();
            String appId = mlDrugInfoConfig.getMlAppId();
            String appSecret = mlDrugInfoConfig.getMlAppSecret();
            String mchId = mlDrugInfoConfig.getMlMchId();
            String timeStamp = String.valueOf(System.currentTimeMillis());
            stockParams.put("mchId", Integer.valueOf(mchId));
            // The store code comes from the first entry only, so every entry is pushed under that
            // one code.
            stockParams.put("poiCode", drugStqtyDtos.get(0).getPlacepointid().toString());
            stockParams.put("skuStock", stock);
            Map<String, Object> priceParams = new HashMap<>();
            priceParams.put("mchId", Integer.valueOf(mchId));
            priceParams.put("poiCode", drugStqtyDtos.get(0).getPlacepointid().toString());
            priceParams.put("skuPrices", price);
            Map<String, String> headers = new HashMap<>();
            headers.put("appId", appId);
            headers.put("appSecret", appSecret);
            headers.put("mchId", mchId);
            headers.put("timeStamp", timeStamp);
            try {
                List stockList = new ArrayList<>();
                stockList.add(stockParams);
                JSONObject signJSONObject = new JSONObject();
                // The signed object holds appId, appSecret, mchId, timeStamp and the body as a
                // JSON array string; both calls use the same timeStamp.
                signJSONObject.putAll(headers);
                signJSONObject.put("body", JSONObject.toJSONString(stockList));
                // sign 计算规则
                headers.put("sign", SHAUtil.createSign(signJSONObject, mlDrugInfoConfig.getMlSignKey()));
                log.info("库存更新接口地址:{},入参:{}", mlDrugInfoConfig.getMlHostUrl() + "api/goods/updateStock", JSON.toJSONString(stockList));
                // The paths are appended to the host with no separator, so the configured host has
                // to end with a slash.
                String resultBody = HttpUtils.doPost(mlDrugInfoConfig.getMlHostUrl() + "api/goods/updateStock", JSON.toJSONString(stockList), Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType(), headers);
                log.info("库存更新接口返回:{}", resultBody);
                List priceList = new ArrayList<>();
                priceList.add(priceParams);
                signJSONObject = new JSONObject();
                // headers already holds the sign from the stock call and putAll copies it, so that
                // sign is part of the object signed for the price call; changing the first
                // signature changes the second.
                signJSONObject.putAll(headers);
                signJSONObject.put("body", JSONObject.toJSONString(priceList));
                headers.put("sign", SHAUtil.createSign(signJSONObject, mlDrugInfoConfig.getMlSignKey()));
                log.info("价格更新接口地址:{},入参:{}", mlDrugInfoConfig.getMlHostUrl() + "api/goods/updatePrice", JSON.toJSONString(priceList));
                resultBody = HttpUtils.doPost(mlDrugInfoConfig.getMlHostUrl() + "api/goods/updatePrice", JSON.toJSONString(priceList), Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType(), headers);
                log.info("价格更新接口返回:{}", resultBody);
            } catch (IOException e) {
                // Failures are printed to standard error only; the rows already stored stay.
                e.printStackTrace();
            }
        }).start();
        return true;
    }

    @Override
    public boolean syncPlatformPatientInfo(List<SyncPatientInfoRequestVO> syncPatientInfoRequestVOS) {
        log.info("同步顾客数据:{}", JSON.toJSONString(syncPatientInfoRequestVOS));
        //全部的卡号
        List<String> cardIds = syncPatientInfoRequestVOS.parallelStream().map(SyncPatientInfoRequestVO::getCardId)
                .distinct().collect(Collectors.toList());
        if (CollectionUtils.isEmpty(cardIds)) {
            return true;
        }
        List<String> cardIdExistence = biPatientInfoDao.getCardIdExistence(cardIds);
        List<PatientStoreRegBO> storeRegBOS = new ArrayList<>();
        List<PatientInfoBO> infoBOS = new ArrayList<>();
        for (SyncPatientInfoRequestVO vo : syncPatientInfoRequestVOS) {
            // Card numbers already stored, or met earlier in this request, are skipped. Everything
            // else becomes a new member.
            if (CollectionUtils.isNotEmpty(cardIdExistence) && cardIdExistence.contains(vo.getCardId())
                    || infoBOS.stream().anyMatch(o -> Objects.equals(o.getPatientMemberNo(), vo.getCardId()))) {
                continue;
            }
            PatientInfoBO patientInfoBO = new PatientInfoBO();
            patientInfoBO.setPatientInfoId(GenSeqUtils.getUniqueNo());
            // The create time and the archive create time both come from parsing createdate; the
            // update time is the moment the row is built.
            patientInfoBO.setCreateTime(DateUtils.parseDate(vo.getCreatedate()));
            patientInfoBO.setUpdateTime(new Date());
            patientInfoBO.setPatientName(vo.getName());
            patientInfoBO.setPatientPhone(vo.getPhone());
            patientInfoBO.setPatientMemberNo(vo.getCardId());
            patientInfoBO.setPatientCardType(StringUtils.isEmpty(vo.getComefromname()) ? "" : vo.getComefromname());
            Integer sex = null;
            // 男 maps to 1 and 女 to 2; any other value leaves sex null.
            if (Objects.equals("男", vo.getSex())) {
                sex = 1;
            } else if (Objects.equals("女", vo.getSex())) {
                sex = 2;
            }
            patientInfoBO.setPatientSex(sex);
            patientInfoBO.setPatientIdCard(vo.getSfz());
            patientInfoBO.setPatientBirthday(vo.getBirthday());
            patientInfoBO.setDetailAddress(vo.getAddress());
            patientInfoBO.setStatus(1);
            patientInfoBO.setCardIntegral(vo.getPoint());
            patientInfoBO.setSourceChannelName("ERP");

            String storeId = null;
            PatientStoreRegBO storeRegBO = new PatientStoreRegBO();
            storeRegBO.setStatus(1);
            // The registration is added even when the shop id is null or unknown, with a null
            // store id in that case.
            if (Objects.nonNull(vo.getShopId())) {
                PatientStoreBO store = biPatientStoreDao.getStoreByCode(vo.getShopId().toString());
                storeId = Objects.isNull(store) ? null : store.getPatientStoreId();
                storeRegBO.setStoreId(storeId);
            }
            storeRegBO.setIsCreateStore(1);
            storeRegBO.setCreateTime(new Date());
            storeRegBO.setUpdateTime(new Date());
            storeRegBO.setPatientId(patientInfoBO.getPatientInfoId());
            storeRegBO.setPharmaceuticalCompanyId("1");
            storeRegBOS.add(storeRegBO);

            // The archive creator is the matching account's id when one exists for this store and
            // operator name, and the operator's raw name otherwise.
            if (StringUtils.isNotBlank(vo.getOperator())) {
                AccountInfoBO accountInfoBO = biAccountInfoDao.getAccountInfoByStoreAndName(storeId, vo.getOperator());
                patientInfoBO.setArchivesCreatePerson(Objects.isNull(accountInfoBO) ? vo.getOperator() : accountInfoBO.getAccountInfoId());
            }
            patientInfoBO.setArchivesCreateTime(DateUtils.parseDate(vo.getCreatedate()));
            patientInfoBO.setArchivesModifyTime(patientInfoBO.getArchivesCreateTime());
            infoBOS.add(patientInfoBO);
        }
        iPatientStoreRegBusiness.batchInsertPatientStoreReg(storeRegBOS);
        iPatientInfoBusiness.batchInsertPatientInfo(infoBOS);
        log.info("-------------------------添加成功，会员人数:{}-------------------------", infoBOS.size());
        return true;
    }

    @Async
    @Override
    public void syncPrescriptionPlatform(UpdateMainStatusVO updateMainStatusVO) {
        log.info("调用了同步给处方流转平台处方接口:{}", JSON.toJSONString(updateMainStatusVO));
        //获取处方信息
        DrugPrescriptionBO prescriptionBO = iDrugPrescriptionBusiness.getDrugPrescriptionById(updateMainStatusVO.getMainId());
        if (Objects.isNull(prescriptionBO)) {
            log.error("当前处方不存在");
            return;
        }
        PatientStoreBO storeBO = biPatientStoreDao.getPatientStoreByPid(prescriptionBO.getStoreId());
        if (Objects.isNull(storeBO)) {
            log.error("当前门店不存在");
            return;
        }
        //获取药企信息
        PharmaceuticalCompanyBO pharmaceuticalCompanyBO = biPharmaceuticalCompanyDao.getPharmaceuticalCompanyByPid(storeBO.getPharmaceuticalCompanyId());
        Date date = new Date();
        MedicalMoveMainUpVO medicalMoveMainVO = new MedicalMoveMainUpVO();
        DrugMainEntityPushVO mainPushVO = new DrugMainEntityPushVO();
        mainPushVO.setxCreateTime(prescriptionBO.getPrescriptionInputTime());
        mainPushVO.setxUpdateTime(date);
        mainPushVO.setPresOrgan(Objects.nonNull(pharmaceuticalCompanyBO) ? pharmaceuticalCompanyBO.getAppCode() : null);
        mainPushVO.setAppCode(mainPushVO.getPresOrgan());
        mainPushVO.setxId(prescriptionBO.getDrugPrescriptionId());
        mainPushVO.setTransactionId(UUIDUtils.getUUID());
        mainPushVO.setItemStatus(55);
        mainPushVO.setStatus(1);
        mainPushVO.setRefundStatus(1);
        mainPushVO.setPrescriptionSource(4);
        mainPushVO.setPrescriptionType(4);
        mainPushVO.setPresType(4);
        mainPushVO.setRemark("示例药企推送处方");
        mainPushVO.setPatientCredNo(prescriptionBO.getPatientIdCard());
        mainPushVO.setPresDoctorName(prescriptionBO.getPresDoctorName());
        mainPushVO.setPresDeptName(prescriptionBO.getPresDeptName());
        mainPushVO.setPresOrganName(prescriptionBO.getPresHospitalName());
        mainPushVO.setDrugSpeciesNum(prescriptionBO.getDrugSpeciesNum());
        mainPushVO.setPatientId(prescriptionBO.getPatientId());
        mainPushVO.setPatientAge(prescriptionBO.getPatientAge());
        mainPushVO.setPatientName(prescriptionBO.getPatientName());
        mainPushVO.setPatientGender(prescriptionBO.getPatientSex());
        mainPushVO.setPatientNo(prescriptionBO.getPatientNo());
        //医院ID
        mainPushVO.setOrganId(Objects.isNull(prescriptionBO.getHospitalId()) ? null : String.valueOf(prescriptionBO.getHospitalId()));
        //科室编码
        mainPushVO.setPresHisDeptCode(Objects.isNull(prescriptionBO.getDepartmentId()) ? null : String.valueOf(prescriptionBO.getDepartmentId()));
        mainPushVO.setPresDoctorCode(Objects.isNull(prescriptionBO.getDoctorId()) ? null : String.valueOf(prescriptionBO.getDoctorId()));
        //失效时间
        mainPushVO.setFailureTime(DateUtils.addDay(new Date(), 3));
        //创建医院
        mainPushVO.setOrganId(null);
        //创建门店编码
        mainPushVO.setStoreId(storeBO.getStoreCode());
        //下单类型
        mainPushVO.setOrderType(updateMainStatusVO.getLogisticsType());
        medicalMoveMainVO.setDrugMainEntity(mainPushVO);
        DiagnosticEntityPushVO diagnosticEntityPushVO = new DiagnosticEntityPushVO();
        diagnosticEntityPushVO.setxCreateTime(date);
        diagnosticEntityPushVO.setxUpdateTime(date);
        //疾病名称
        diagnosticEntityPushVO.setDiagnostic(prescriptionBO.getDiagnosis());
        //疾病名称
        diagnosticEntityPushVO.setIcdName(prescriptionBO.getDiagnosis());
        //医师姓名
        diagnosticEntityPushVO.setDoctorName(mainPushVO.getPresDoctorName());
        //医院编码
        diagnosticEntityPushVO.setOrganCode(mainPushVO.getPresOrgan());
        diagnosticEntityPushVO.setStatus(1);
        medicalMoveMainVO.setDiagnosticEntity(diagnosticEntityPushVO);
        //获取处方药品详情
        List<DrugPrescriptionDetailBO> drugPrescriptionDetailBOS =
                iDrugPrescriptionDetailBusiness.getDrugDetailBOList(prescriptionBO.getDrugPrescriptionId());
        BigDecimal price = new BigDecimal("0");
        List<DrugDetailEntityPushVO> drugDetailVOS = new ArrayList<>();
        // Each detail becomes one pushed line and the line totals are summed into price; an empty
        // detail list pushes no lines and a price of 0.
        for (DrugPrescriptionDetailBO recipeDetail : drugPrescriptionDetailBOS) {
            DrugDetailEntityPushVO drugDetailEntityPushVO = new DrugDetailEntityPushVO();
            drugDetailEntityPushVO.setxCreateTime(recipeDetail.getCreateTime());
            drugDetailEntityPushVO.setxUpdateTime(recipeDetail.getUpdateTime());
            drugDetailEntityPushVO.setArcimCode(recipeDetail.getArcimCode());
            drugDetailEntityPushVO.setManufacturer(recipeDetail.getManufacturer());
            //通用编码
            drugDetailEntityPushVO.setDrugCommonCode(recipeDetail.getArcimCode());
            drugDetailEntityPushVO.setDrugName(recipeDetail.getDrugName());
            //用药频率
            drugDetailEntityPushVO.setFrequencyDesc(recipeDetail.getFrequencyDesc());
            drugDetailEntityPushVO.setUsageDesc(recipeDetail.getUsageDesc());
            drugDetailEntityPushVO.setDrugSpec(recipeDetail.getDrugSpec());
            drugDetailEntityPushVO.setUnitPrice(recipeDetail.getUnitPrice());
            drugDetailEntityPushVO.setTotalPrice(recipeDetail.getTotalPrice());
            drugDetailEntityPushVO.setOrganCode(mainPushVO.getPresOrgan());
            // The stored dose text is converted to BigDecimal; a non-numeric dose throws
            // NumberFormatException, which is not caught here.
            drugDetailEntityPushVO.setSingleDose(Objects.nonNull(recipeDetail.getSingleDose()) ? new BigDecimal(recipeDetail.getSingleDose()) : null);
            drugDetailEntityPushVO.setDuration(recipeDetail.getDuration());
            drugDetailEntityPushVO.setAmount(Objects.nonNull(recipeDetail.getAmount()) ? BigDecimal.valueOf(recipeDetail.getAmount()) : null);
            drugDetailEntityPushVO.setAmountUnit(recipeDetail.getAmountUnit());
            drugDetailEntityPushVO.setWholePackingUnit(recipeDetail.getAmountUnit());
            drugDetailEntityPushVO.setMeasureUnit(recipeDetail.getMeasureUnitName());
            drugDetailEntityPushVO.setxId(recipeDetail.getDrugPrescriptionDetailId());
            price = price.add(recipeDetail.getTotalPrice());
            drugDetailVOS.add(drugDetailEntityPushVO);
        }
        DrugPrescriptionEntityPushVO prescriptionEntityPushVO = new DrugPrescriptionEntityPushVO();
        //处方日期
        prescriptionEntityPushVO.setRecipeDate(DateUtils.formatDate(prescriptionBO.getPrescriptionInputTime(),
                "yyyy-MM-dd HH:mm:ss"));
        //三方处方编码
        prescriptionEntityPushVO.setHisRecipeNo(prescriptionBO.getThreeMainNo());
        //药品种类数
        prescriptionEntityPushVO.setDrugKindCount(prescriptionBO.getDrugSpeciesNum());
        prescriptionEntityPushVO.setxCreateTime(date);
        prescriptionEntityPushVO.setxUpdateTime(date);
        prescriptionEntityPushVO.setMainImageUrls(prescriptionBO.getPrescriptionData());
        //处方类型
        prescriptionEntityPushVO.setPresType(4);
        //药品总金额
        prescriptionEntityPushVO.setPrice(price);
        //处方存储的价格
        prescriptionEntityPushVO.setStorePrice(price);
        medicalMoveMainVO.setDrugPrescriptionEntity(prescriptionEntityPushVO);
        medicalMoveMainVO.setDestCity(updateMainStatusVO.getDestCity());
        medicalMoveMainVO.setDestDistrict(updateMainStatusVO.getDestDistrict());
        medicalMoveMainVO.setDestName(updateMainStatusVO.getDestName());
        medicalMoveMainVO.setDestPhone(updateMainStatusVO.getDestPhone());
        medicalMoveMainVO.setLogisticsType(updateMainStatusVO.getLogisticsType());
        medicalMoveMainVO.setDestDetailAddress(updateMainStatusVO.getDestDetailAddress());
        medicalMoveMainVO.setDestProvince(updateMainStatusVO.getDestProvince());
        medicalMoveMainVO.setDrugDetailEntity(drugDetailVOS);
        medicalMoveMainVO.setIsCallBack(0);
        medicalMoveMainVO.setIsHaveAudit(0);
        medicalMoveMainVO.setSourceType(2);
        // The path starts with a slash, so it is joined to the configured host as is.
        String url = threeConfig.getThreePatientHost() + "/api/ncefyPrescription/v1/patientPushMain";
        log.info("开始请求推送处方到处方流转平台，路径为：{}", url);
        try {
            String result = HttpUtils.doPost(url, JSON.toJSONString(medicalMoveMainVO), Consts.UTF_8.name(),
                    ContentType.APPLICATION_JSON.getMimeType());
            BaseResponse response = JSON.parseObject(result, BaseResponse.class);
            // Only a response code of "1" counts as success; a body that parses to null or carries
            // another code is logged as an error.
            if (Objects.isNull(response) || !"1".equals(response.getCode())) {
                log.error("出现异常,{}", result);
            }
        } catch (IOException e) {
            log.info("推送到处方流转平台出现异常", e);
        }
    }

    /**
     * Adds a MEMBER registration for the member found in the map under the key passed as phone,
     * which callers pass as the member number, and links the order to that member. Does nothing
     * when the order has no store id. isCreateStore is 1 only when the member has no store codes
     * yet. The store code is then appended, so "" becomes ",S1" and later ",S1,S2", which stops
     * addPatientInfo from registering the same store twice.
     */
    private void setPatientRegBO(Map<String, PatientStoreBO> storeMap, Map<String, PatientInfoBO> patientInfoBOMap, Date date, List<PatientStoreRegBO> storeRegBOS, SyncOrderInfoRequestVO orderInfo, DrugOrderBO drugOrderBO, String phone) {
        if (StringUtils.isNotBlank(drugOrderBO.getStoreId())) {
            PatientStoreRegBO storeRegBO = new PatientStoreRegBO();
            storeRegBO.setStatus(1);
            storeRegBO.setStoreId(drugOrderBO.getStoreId());
            storeRegBO.setIsCreateStore(0);
            if (StringUtils.isBlank(patientInfoBOMap.get(phone).getStoreCodes())) {
                storeRegBO.setIsCreateStore(1);
            }
            storeRegBO.setCreateTime(date);
            storeRegBO.setUpdateTime(date);
            storeRegBO.setPatientId(patientInfoBOMap.get(phone).getPatientInfoId());
            storeRegBO.setPharmaceuticalCompanyId(storeMap.get(orderInfo.getStoreCode()).getPharmaceuticalCompanyId());
            storeRegBO.setPatientType(PatientTypeEnum.MEMBER.getValue());
            storeRegBOS.add(storeRegBO);
            //订单关联会员
            drugOrderBO.setPatientId(patientInfoBOMap.get(phone).getPatientInfoId());
            patientInfoBOMap.get(phone).setStoreCodes(patientInfoBOMap.get(phone).getStoreCodes() + "," + orderInfo.getStoreCode());
        }
    }
}
