/*
 * Manages patient coupon claim records. It offers basic create, update, delete and paged queries.
 * It also redeems a coupon: a short-lived Redis key turns away repeat submits, the claim record's
 * status is checked, a conditional DAO update marks the coupon used, and the sale details are
 * saved. After a successful redemption it may call unlockPatientCoupon to unlock the patient's
 * next coupon or coupons from the same contract and batch. Each coupon unlocked that way gets an
 * invalid time worked out from its config's validDays. The class-level @Transactional means every
 * public method runs inside a Spring transaction, and redemption and unlocking share one.
 */
package com.tormeria.patient.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.ContractConfigUnlockTypeEnum;
import com.tormeria.patient.common.enums.ContractPatientCouponStatusEnum;
import com.tormeria.patient.dao.BiContractConfigDao;
import com.tormeria.patient.dao.BiCouponConfigDao;
import com.tormeria.patient.dao.BiCouponPatientRegDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.ContractConfigBO;
import com.tormeria.patient.pojo.bo.CouponConfigBO;
import com.tormeria.patient.pojo.bo.CouponPatientRegBO;
import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.dto.ContractConfigAppletDetailCouponListDto;
import com.tormeria.patient.pojo.model.CouponPatientReg;
import com.tormeria.patient.pojo.qo.CouponPatientRegQO;
import com.tormeria.patient.pojo.vo.PatientCouponVO;
import com.tormeria.patient.pojo.vo.ShoppingDrugDetailVO;
import com.tormeria.patient.pojo.vo.UnlockCouponVO;
import com.tormeria.patient.pojo.vo.VerifiCouponVO;
import com.tormeria.patient.pojo.vo.page.PageVO;
import com.tormeria.patient.service.ICouponPatientRegBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 患者优惠券Business接口的实现类
 */
@Service
@Transactional
public class CouponPatientRegBusiness implements ICouponPatientRegBusiness {

    private static final Logger log = LoggerFactory.getLogger(CouponPatientRegBusiness.class);

    @Autowired
    private BiCouponPatientRegDao biCouponPatientRegDao;

    @Autowired
    private BiContractConfigDao biContractConfigDao;

    @Autowired
    private BiCouponConfigDao biCouponConfigDao;

    @Autowired
    private BiPatientInfoDao biPatientInfoDao;

    /**
     * Used only by useCoupon, to hold the key that turns away repeat submits.
     */
    @Autowired
    private RedisTemplate<String, Object> redisTemplate;

    /**
     * Used by useCoupon to look up the redeeming store by the code sent in the request.
     */
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;

    /**
     * Used by getStoreName to build the applicable store list.
     */
    @Autowired
    private PatientStoreBusiness patientStoreBusiness;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    /**
     * Fixed segment of the Redis key that useCoupon builds.
     */
    private static final String USE_COUPON_CACHE_DOUBLE_CLICK="USE_COUPON_DOUBLE";
    /**
     * A null or zero id means insert; the returned id is whatever the insert leaves on bo. Any
     * other id must match an existing record, or a BusinessException is thrown.
     */
    @Override
    public Integer insertOrUpdateCouponPatientReg(CouponPatientRegBO bo) {
       Integer id;

        //如果没有id参数, 默认走保存逻辑
        if (bo.getCouponPatientRegId()==null || bo.getCouponPatientRegId()==0L){
            biCouponPatientRegDao.insert(bo);
            id = bo.getCouponPatientRegId();
        }
        //否则走修改逻辑
        else{
            CouponPatientRegBO selectBo = biCouponPatientRegDao.getCouponPatientRegByPid(bo.getCouponPatientRegId().longValue());
            if (selectBo == null) {
                log.error("校验失败:{}","患者领取优惠券表记录不存在");
                throw new BusinessException("-1","患者领取优惠券表记录不存在");
            }
            // Spring's BeanUtils.copyProperties also copies null values, so any property left null
            // on bo overwrites the stored value before the full update.
            BeanUtils.copyProperties(bo,selectBo);
            biCouponPatientRegDao.updateByPrimaryKey(selectBo);
            id = selectBo.getCouponPatientRegId();
        }
        return id;
    }

    /**
     * A null id is rejected; otherwise the result is the row count from the DAO delete.
     */
    @Override
    public Integer deleteCouponPatientRegById(Object couponPatientRegId) {
        //校验id参数不能为空
        if (couponPatientRegId==null) {
            log.error("校验失败:{}","患者领取优惠券表Id不能为Null");
            throw new BusinessException("-1","患者领取优惠券表Id不能为Null");
        }
        Integer ret = biCouponPatientRegDao.deleteByPrimaryKey(couponPatientRegId);
        return ret;
    }

    @Override
    public CouponPatientRegBO getCouponPatientRegById(Long couponPatientRegId) {
        CouponPatientRegBO couponPatientRegBO = biCouponPatientRegDao.getCouponPatientRegByPid(couponPatientRegId);
        return couponPatientRegBO;
    }

    /**
     * PageHelper.startPage applies to the next query on the same thread, so it must come directly
     * before the DAO list call.
     */
    @Override
    public PageInfo<CouponPatientRegBO> getCouponPatientRegList(PageVO pageVO, CouponPatientRegQO couponPatientRegQO) {
        //设置分页参数
        PageHelper.startPage(pageVO.getPageIndex(),pageVO.getPageSize());
        List<CouponPatientRegBO> couponPatientRegBOList = biCouponPatientRegDao.getCouponPatientRegList(couponPatientRegQO);
        PageInfo<CouponPatientRegBO> couponPatientRegBOPageInfo = new PageInfo<>(couponPatientRegBOList);
        return couponPatientRegBOPageInfo;
    }

    /**
     * The checks run in this order: a repeat-submit guard, the coupon config by code, the patient,
     * the claim record, the status, then a conditional update. Only after the update succeeds are
     * the redemption details written and the follow-on unlock run.
     */
    @Override
    public boolean useCoupon(VerifiCouponVO verifiCouponVO) {
        // Batch number and check code are joined with no separator, so batch "A1" with code "23"
        // gives the same key as batch "A" with code "123".
        String cacheValue="byh-patient-platform:cache:"+USE_COUPON_CACHE_DOUBLE_CLICK+"_"+verifiCouponVO.getBatchNum()+verifiCouponVO.getCheck_code();
        log.info("防止多次点击签约，缓存值为：{}",cacheValue);
        // setIfAbsent returns false when the key already exists and null in some cases; anything
        // but TRUE is rejected. The key is never deleted, so the same batch and code cannot be
        // tried again for 5 seconds, even after a failure.
        if (!Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(cacheValue,verifiCouponVO.getBatchNum()+verifiCouponVO.getCheck_code(),5L,TimeUnit.SECONDS))){
            log.error("当前操作太频繁了，请稍后重试~");
            throw new BusinessException("当前操作太频繁了，请稍后重试~");
        }

        CouponConfigBO couponConfigBO = biCouponConfigDao.getCouponConfigByCode(verifiCouponVO.getCouponCode());
        //判断是否为空，如果为空抛出异常，如果不为空继续往下走
        if (Objects.isNull(couponConfigBO)){
            throw new BusinessException("当前优惠券找不到了");
        }
        // 通过手机号查找当前患者信息
        PatientInfoBO patientInfoBO = null;
        // The phone lookup is scoped to the pharmaceutical id of the coupon's config, so a patient
        // with the same phone under another pharmaceutical id is not matched.
        if (StringUtils.isNotBlank(verifiCouponVO.getPatientPhone())){
            patientInfoBO = biPatientInfoDao.getPatientByPhoneAndPharmaceuticalId(verifiCouponVO.getPatientPhone(), couponConfigBO.getPharmaceuticalId());
        }
        CouponPatientRegQO couponPatientRegQO = new CouponPatientRegQO();
        // The patient filter is added only when the phone found a patient; otherwise the record is
        // matched by batch number, coupon number and coupon id alone.
        if (Objects.nonNull(patientInfoBO)&&StringUtils.isNotBlank(patientInfoBO.getPatientInfoId())){
            couponPatientRegQO.setPatientId(patientInfoBO.getPatientInfoId());
        }
        couponPatientRegQO.setBatchNum(verifiCouponVO.getBatchNum());
        couponPatientRegQO.setCouponNumber(verifiCouponVO.getCheck_code());
        couponPatientRegQO.setCouponId(String.valueOf(couponConfigBO.getId()));

        //查询单张优惠券的信息
        CouponPatientRegBO couponPatientReg = biCouponPatientRegDao.getCouponPatientRegListByCouponId(couponPatientRegQO);

        // 是否存在优惠劵
        if (Objects.isNull(couponPatientReg)){
            throw new BusinessException("没有找到该优惠券");
        }
        // 手机号未查到患者时，按领取记录中的患者id查询
        if (Objects.isNull(patientInfoBO)){
                patientInfoBO = biPatientInfoDao.getPatientInfoById(couponPatientReg.getPatientId());
        }

        if (Objects.isNull(patientInfoBO)){
            throw new BusinessException("患者信息不存在，核销失败");
        }

        // Only the LOCK, EXPIRE and USED statuses are turned away here; any other status value
        // reaches the conditional update.
        if (ContractPatientCouponStatusEnum.LOCK.getValue().equals(couponPatientReg.getCouponRegStatus())){
            throw new BusinessException("该优惠券还未解锁");
        }
        if (ContractPatientCouponStatusEnum.EXPIRE.getValue().equals(couponPatientReg.getCouponRegStatus())){
            throw new BusinessException("该优惠券已过期");
        }
        if (ContractPatientCouponStatusEnum.USED.getValue().equals(couponPatientReg.getCouponRegStatus())){
            throw new BusinessException("该优惠券已使用");
        }
        // The DAO update's affected-row count decides the race: zero or less means the record was
        // not changed by this call, so redemption stops before any details are written.
        Integer result = biCouponPatientRegDao.useSheetCoupon(couponPatientReg.getCouponPatientRegId());
        if (result<=0){
            // 如果更新失败，那么证明乐观锁生效
            throw new BusinessException("操作太频繁了，请稍后重试！");
        }

        // 获取核销药房信息
        PatientStoreBO storeBO = biPatientStoreDao.getStoreByCode(verifiCouponVO.getVerifiShopId());

        // 增加核销人姓名,核销时间,订单编号，销售额，毛利，以及销售药店id
        CouponPatientRegBO couponPatientRegBONew = new CouponPatientRegBO();
        // A fresh object is used so that only the id and the redemption fields below are set on
        // the update.
        couponPatientRegBONew.setCouponPatientRegId(couponPatientReg.getCouponPatientRegId());
        couponPatientRegBONew.setCheckUserName(verifiCouponVO.getVerifiUserName());
        couponPatientRegBONew.setCheckTime(new Date());
        couponPatientRegBONew.setOrderSeq(verifiCouponVO.getSaleNum());
        // Gross profit is stored as the string received and is skipped when blank.
        if (StringUtils.isNotBlank(verifiCouponVO.getGrossProfit())){
            couponPatientRegBONew.setGrossProfit(verifiCouponVO.getGrossProfit());
        }
        if (StringUtils.isNotBlank(verifiCouponVO.getPayAmount())){
            // A pay amount that BigDecimal can parse, such as "12.50", is stored. One it cannot
            // parse, such as "12,50", is only logged, and the redemption still goes through with
            // no order amount.
            try {
                BigDecimal orderAmount = new BigDecimal(verifiCouponVO.getPayAmount());
                couponPatientRegBONew.setOrderAmount(orderAmount);
            }catch (Exception e){
                log.error("订单金额格式有误:{}", verifiCouponVO.getPayAmount(), e);
            }
        }
        // The store id stays null when no store matches the given code.
        couponPatientRegBONew.setCheckStoreId(ObjectUtil.isNotEmpty(storeBO)?storeBO.getPatientStoreId():null);
        // 保存核销信息
        biCouponPatientRegDao.updateByPrimaryKey(couponPatientRegBONew);
        // Contract and batch come from the stored claim record, not the request, and the patient
        // is the one resolved above.
        UnlockCouponVO unlockCouponVO = new UnlockCouponVO();
        unlockCouponVO.setPatientId(patientInfoBO.getPatientInfoId());
        unlockCouponVO.setContractId(couponPatientReg.getContractId());
        unlockCouponVO.setBatchNum(couponPatientReg.getBatchNum());
        // Only records with an empty coupon market id trigger unlocking the patient's further
        // coupons.
        if (ObjectUtil.isEmpty(couponPatientReg.getCouponMarketId())){
            this.unlockPatientCoupon(unlockCouponVO);
        }


        return true;
    }

    /**
     * Requires a non-null argument with non-blank contract and patient ids, otherwise it throws
     * "参数错误". The contract id must parse as a Long. It returns false when there is nothing to
     * unlock or the contract's unlock type is neither ALL nor SHEET.
     */
    @Override
    @Transactional
    public boolean unlockPatientCoupon(UnlockCouponVO unlockCouponVO) {

        if (!Objects.isNull(unlockCouponVO)
                &&!StringUtils.isBlank(unlockCouponVO.getContractId())
                &&!StringUtils.isBlank(unlockCouponVO.getPatientId())){

            ContractConfigBO contractConfigBO = biContractConfigDao.getContractConfigByPid(Long.valueOf(unlockCouponVO.getContractId()));
            if (Objects.isNull(contractConfigBO)){
                throw new BusinessException("当前合约找不到了");
            }
            //查询患者的红包
            CouponPatientRegQO couponPatientRegQO = new CouponPatientRegQO();
            couponPatientRegQO.setPatientId(unlockCouponVO.getPatientId());
            couponPatientRegQO.setBatchNum(unlockCouponVO.getBatchNum());
            couponPatientRegQO.setContractId(unlockCouponVO.getContractId());
            // The claim query is limited to records whose status value is 2.
            List<Integer> integers=new ArrayList<>();
            integers.add(Integer.valueOf(2));
            couponPatientRegQO.setCouponPatientRegStatus(integers);

           // The same query object, with patient, batch, contract and status, is later passed to
           // unLockAllCoupon, so the bulk unlock covers the same filter.
           List<CouponPatientRegBO> couponPatientRegBOList = biCouponPatientRegDao.getCouponPatientRegListByPatientId(couponPatientRegQO);
            if (CollectionUtils.isEmpty(couponPatientRegBOList)){
                log.error("没有可解锁的红包，参数为:{}", JSON.toJSONString(unlockCouponVO));
                return false;
            }
            // Configs are fetched for the coupon ids of the fetched records, then keyed by
            // String.valueOf(id) to match the string coupon id on each record.
            List<CouponConfigBO> configBOS = biCouponConfigDao.getCouponConfigByIdList(couponPatientRegBOList.parallelStream().map(CouponPatientReg::getCouponId).collect(Collectors.toList()));
            if (CollectionUtils.isEmpty(configBOS)){
                log.error("没有可解锁的红包，参数为:{}", JSON.toJSONString(unlockCouponVO));
                return false;
            }
            // 按红包配置id建立映射
            Map<String, CouponConfigBO> couponConfigBOMap = configBOS.parallelStream().collect(Collectors.toMap(j -> String.valueOf(j.getId()), s -> s));
            if (CollectionUtils.isEmpty(couponConfigBOMap)){
                throw new BusinessException("红包列表为空");
            }
            // 判断单张解锁还是所有解锁
            if (!ContractConfigUnlockTypeEnum.ALL.getValue().equals(contractConfigBO.getUnlockType())){
                if (ContractConfigUnlockTypeEnum.SHEET.getValue().equals(contractConfigBO.getUnlockType())){
                    // Locked records are ordered by couponSort, lowest first, and tried in turn
                    // until one update touches at least one row. Given sorts 3, 1 and 2, sort 1 is
                    // tried first; if its update changes nothing, sort 2 is tried next.
                    couponPatientRegBOList = couponPatientRegBOList
                            .parallelStream()
                            .filter(s-> ContractPatientCouponStatusEnum.LOCK.getValue().equals(s.getCouponRegStatus()))
                            .sorted(Comparator.comparing(CouponPatientReg::getCouponSort))
                            .collect(Collectors.toList());
                    // 按顺序解锁第一张可解锁的优惠券，并设置其失效时间
                    for (CouponPatientRegBO couponPatientRegBO : couponPatientRegBOList) {
                        log.info("开始解锁单张优惠券");
                        Integer result= biCouponPatientRegDao.unLockSheetCoupon(couponPatientRegBO.getCouponPatientRegId());
                        if (result>=1){
                            log.info("解锁了第{}张优惠券，券码是{}", couponPatientRegBO.getCouponSort(),couponPatientRegBO.getCouponNumber());
                            addPatientCouponInvalidQueue(couponPatientRegBO,couponConfigBOMap);
                            break;
                        }
                    }
                }else {
                    //异常数据
                    log.error("合约设置解锁方式有误，跳出程序");
                    return false;
                }
            }else {
                biCouponPatientRegDao.unLockAllCoupon(couponPatientRegQO);
                // Invalid times are set for every record from the earlier query, each using its
                // own coupon config.
                addPatientCouponInvalidQueue(couponPatientRegBOList,couponConfigBOMap);
            }
            return true;
        }else {
            throw new BusinessException("参数错误");
        }
    }

    /**
     * patientCountId is parsed as a Long and used as the claim record's primary key, so a
     * non-numeric value throws NumberFormatException. The record's coupon id is parsed the same
     * way to load the config that the DTO is built from.
     */
    @Override
    public ContractConfigAppletDetailCouponListDto getPatientCouponDetails(PatientCouponVO couponVO) {
        if (Objects.isNull(couponVO)||StringUtils.isBlank(couponVO.getPatientCountId())){
            throw new BusinessException("获取红包详情");
        }
        // 获取当前用户优惠券信息
        CouponPatientRegBO couponPatientReg = biCouponPatientRegDao.getCouponPatientRegByPid(Long.parseLong(couponVO.getPatientCountId()));
        if (Objects.isNull(couponPatientReg)){
            throw  new BusinessException("没有找到该领取记录");
        }
        CouponConfigBO couponConfigBO = biCouponConfigDao.getCouponConfigByPid(Long.parseLong(couponPatientReg.getCouponId()));
        if (Objects.isNull(couponConfigBO)){
            throw new BusinessException("没有找到红包记录");
        }
        // 获取优惠券同时获取优惠券信息
        ContractConfigAppletDetailCouponListDto dto = ContractConfigAppletDetailCouponListDto.toDtoFromBo(couponConfigBO);
        dto.setPatientCouponId(String.valueOf(couponPatientReg.getCouponPatientRegId()));
        dto.setUseStatus(couponPatientReg.getCouponRegStatus());
        // The receive time is the claim record's create time, formatted as yyyy-MM-dd HH:mm:ss.
        dto.setReceiveTimeString(DateUtils.formatDate(couponPatientReg.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
        dto.setCouponNumber(couponPatientReg.getCouponNumber());
        // 如果该优惠券未解开状态码无需显示
        if (ContractPatientCouponStatusEnum.LOCK.getValue().equals(couponPatientReg.getCouponRegStatus())){
            dto.setCouponNumber("");
        }
        return dto;
    }

    @Override
    public List<String> getStoreName(ShoppingDrugDetailVO shoppingDrugDetailVO) {
        // Returns an empty list when the coupon config is missing. It throws when the argument is
        // null or its coupon id is blank.
        if (Objects.isNull(shoppingDrugDetailVO)||StringUtils.isBlank(shoppingDrugDetailVO.getCouponId())){
            throw new BusinessException("参数错误");
        }
        CouponConfigBO couponConfigBO = biCouponConfigDao.getCouponConfigByPid(Long.parseLong(shoppingDrugDetailVO.getCouponId()));
        if (Objects.isNull(couponConfigBO)){
            return new ArrayList<>();
        }
        // For any apply-store type other than 2, the coupon id is cleared on the caller's own
        // object before the store query, so the lookup is not filtered by coupon.
        if (!Integer.valueOf(2).equals(couponConfigBO.getApplyStoreType())){
            shoppingDrugDetailVO.setCouponId(null);
        }
        return patientStoreBusiness.getAppletStoreCouponList(shoppingDrugDetailVO);
    }


    // 为所有红包设置失效时间
    public void addPatientCouponInvalidQueue(List<CouponPatientRegBO> couponPatientRegBOS,Map<String,CouponConfigBO> couponConfigBOMap){
        // Delegates each record to the single-record overload with the same config map.
        for (CouponPatientRegBO couponPatientRegBO : couponPatientRegBOS) {
           this.addPatientCouponInvalidQueue(couponPatientRegBO,couponConfigBOMap);
        }
    }

    /**
     * A record whose coupon id has no entry in the map is skipped with no update and no log.
     */
    public void addPatientCouponInvalidQueue(CouponPatientRegBO couponPatientRegBO,Map<String,CouponConfigBO> couponConfigBOMap){
        CouponConfigBO couponConfigBO = couponConfigBOMap.get(String.valueOf(couponPatientRegBO.getCouponId()));
        if (Objects.nonNull(couponConfigBO)){
            // Today's date is formatted and parsed back with the pattern yyyy-MM-dd, and the
            // result is passed with the config's validDays to DateUtils.addDay. A ParseException
            // is logged, and the record keeps its old invalid time.
            try {
                // 当前日期加上券有效期，生成失效日期
                Date validDate = DateUtils.addDay(DateUtils.parseDate(DateUtils.getDateTimeY_M_D(new Date()),"yyyy-MM-dd"),couponConfigBO.getValidDays());
                CouponPatientRegBO couponPatientRegBONew = new CouponPatientRegBO();
                couponPatientRegBONew.setInvalidTime(validDate);
                couponPatientRegBONew.setCouponPatientRegId(couponPatientRegBO.getCouponPatientRegId());
                biCouponPatientRegDao.updateByPrimaryKey(couponPatientRegBONew);
            } catch (ParseException e) {
                log.error("红包过期定时任务出错!", e);
            }
        }
    }
}
