/*
 * Spring service that creates, updates, ends, lists, exports and reports statistics for coupon
 * marketing campaigns. Saving and updating follow one path: a duplicate-theme check, an optional
 * expansion of drug group ids into deduplicated drug rows, and a write of the main campaign row
 * built by getCouponMarketDo. The same path then runs a recipient-limit check and delayed RabbitMQ
 * scheduling for accurate-marketing campaigns, and finally replaces the drug, patient, store and
 * coupon link rows for the campaign id. When no explicit patient list is given, patient ids come
 * from an HTTP call to the data-integration host, made in an async task registered through
 * runAfterCommit and inserted in chunks. List and statistics queries first run a pre-processing
 * step that starts PageHelper paging and widens date-only bounds to whole days, so that step must
 * sit directly before the DAO query it pages.
 */
package com.tormeria.patient.service.coupon;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.http.HttpRequest;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketTypeEnum;
import com.tormeria.patient.common.enums.coupon.MarketTypeEnum;
import com.tormeria.patient.dao.BiChronicDiseaseTemplateDao;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.dao.BiPatientInfoDao;
import com.tormeria.patient.dao.GroupDrugLinkDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketCouponRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDrugRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketPatientRegDto;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketStoreRegDto;
import com.tormeria.patient.pojo.model.GroupDrugLinkInfo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketCouponRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDrugRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientRegDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketStoreRegDo;
import com.tormeria.patient.pojo.qo.coupon.CouponConditionQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketRequestQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketStaticsQo;
import com.tormeria.patient.pojo.qo.coupon.CouponMarketUpdateQo;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.coupon.CouponCalStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponListVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketStaticsVo;
import com.tormeria.patient.pojo.vo.coupon.CouponMarketVo;
import com.tormeria.patient.pojo.vo.coupon.CouponSearchVo;
import com.tormeria.patient.service.IPatientInfoBusiness;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.ExcelUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static com.tormeria.patient.utils.TransactionUtil.runAfterCommit;

@Service
public class ICouponMarketServiceImpl implements ICouponMarketService {

    private static final Logger log = LoggerFactory.getLogger(ICouponMarketServiceImpl.class);
    /**
     * Filler value for every statistics field when the statistics query returns nothing; see
     * initZeroData.
     */
    private static final String ZERO = "0";

    /**
     * 1W
     */
    private static final  Integer ONE_THRSOND = 10000;


    /**
     * Chunk size for inserting fetched patient ids; for example 1,234 ids become three batch
     * inserts of 500, 500 and 234 rows.
     */
    private final static int PAGE_SIZE = 500;

    /**
     * Base URL that queryPatientIds prefixes to the patient-id lookup endpoint.
     */
    @Value("${data-integrate-host}")
    private String dataIntegrateHost;

    /**
     * Used only to resolve the brand id from the requesting user id, both when building a campaign
     * row and when scoping list queries.
     */
    @Resource
    private BiChronicDiseaseTemplateDao biChronicDiseaseTemplateDao;


    /**
     * Main DAO for campaign rows and all of their link tables (drug, patient, store, coupon) and
     * statistics.
     */
    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private BiPatientInfoDao biPatientInfoDao;

    /**
     * Passed to RabbitMqUtils when an accurate-marketing campaign schedules its delayed message.
     */
    @Resource
    private RabbitTemplate rabbitTemplate;

    /**
     * Source of the drug links for the group ids given in a save or update request.
     */
    @Autowired
    private GroupDrugLinkDao groupDrugLinkDao;

    /**
     * Used only to read the "total" of a patient query when checking the accurate-marketing
     * recipient limit.
     */
    @Resource
    private IPatientInfoBusiness iPatientInfoBusiness;


    /**优惠券营销信息保存
     *
     * @param conditionDto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveCouponMarketInfo(CouponMarketRequestQo conditionDto) {
        // Order matters here: the campaign row is inserted first to obtain its generated id, and
        // that insert also writes the computed status back into conditionDto.
        // couponAccurateSendDelayTask reads that status and id, and the rule and coupon link rows
        // need the id. Any BusinessException thrown later, for example an empty coupon list, rolls
        // back the already inserted row because of rollbackFor = Exception.class.
        log.info("优惠券营销保存conditionDto={}", JSON.toJSONString(conditionDto));
        // Checked before anything is written, so a duplicate theme leaves no rows behind.
        boolean b = checkCouponMarketRepeat(conditionDto,MarketTypeEnum.COUPON.getValue());
        if (b) {
            throw  new BusinessException("营销活动主题重复，请修改");
        }
        // A non-null, non-empty group id string replaces any drug list in the request with the
        // drugs linked to those groups.
        if (null!=conditionDto.getGroupIds()&&!conditionDto.getGroupIds().equals("")) {
            List<GroupDrugLinkInfo> groupDrugLinkInfos = groupDrugLinkDao.selectListNew(conditionDto.getGroupIds());
            //去重
            List<GroupDrugLinkInfo> uniqueCouponMarketDrugRegDtos = groupDrugLinkInfos.stream()
                    .collect(Collectors.collectingAndThen(Collectors.toMap(GroupDrugLinkInfo::getProductCode, dto -> dto, (dto1, dto2) -> dto1), map -> new ArrayList<>(map.values())));
            // The deduplicated list keeps one link per product code, the first one met. For
            // example, two groups that both link product P1 produce one P1 row. The list comes
            // from the values of the map built by toMap, so it carries no ordering guarantee.
            List<CouponMarketDrugRegDto> couponMarketDrugRegDtos = new ArrayList<>();
            for (GroupDrugLinkInfo groupDrugLinkInfo : uniqueCouponMarketDrugRegDtos) {
                CouponMarketDrugRegDto couponMarketDrugRegDto = new CouponMarketDrugRegDto();
                couponMarketDrugRegDto.setDrugSpec(groupDrugLinkInfo.getDrugSpec());
                couponMarketDrugRegDto.setProductCode(groupDrugLinkInfo.getProductCode());
                couponMarketDrugRegDto.setProductName(groupDrugLinkInfo.getProductName());
                couponMarketDrugRegDto.setDrugId(groupDrugLinkInfo.getDrugItemId());
                couponMarketDrugRegDto.setManufacturer(groupDrugLinkInfo.getManufacturer());
                couponMarketDrugRegDtos.add(couponMarketDrugRegDto);
            }
            log.info("生效群组药品New{}",JSON.toJSONString(couponMarketDrugRegDtos));
            conditionDto.setCouponMarketDrugRegDtos(couponMarketDrugRegDtos);
            // Forces the effect drug type after expansion; setConsumeVipDrug stores these rows
            // only when this value and the market type both equal CONSUME_VIP's value.
            conditionDto.setEffectDrugType(2);
        }

        // 保存优惠卷营销信息
        Long couponMarketId = saveCouponMarket(conditionDto);
        // 优惠券精准营销消费会员场景延时发送
        couponAccurateSendDelayTask(conditionDto, couponMarketId);
        //保存营销规则内容
        setCouponMarketRule(conditionDto, couponMarketId, false);
        //保存营销优惠券
        setCouponMarketCoupon(conditionDto, couponMarketId, false);

        // Always true; every failure reaches the caller as an exception and rolls the transaction
        // back.
        return true;
    }

    /**
     * 校验营销名称重复
     * @param conditionDto
     * @param type
     * @return
     */
    private boolean checkCouponMarketRepeat(CouponMarketRequestQo conditionDto,Integer type) {
        // The lookup is by theme and type, with the primary id passed as null when the request
        // carries none (a create).
        CouponMarketDo couponMarketDo = biCouponMarketDao.getCouponMarketInfoByName(conditionDto.getMarketTheme(),ObjectUtil.isEmpty(conditionDto.getCouponMarketPrimaryId() )?null:Long.valueOf(conditionDto.getCouponMarketPrimaryId()),type);
        // Update case: a match counts as a duplicate only when its id does not equal the request's
        // primary id, so an edit that keeps its own theme passes.
        if (null!=couponMarketDo&&ObjectUtil.isNotEmpty(conditionDto.getCouponMarketPrimaryId())&&!couponMarketDo.getId().equals(conditionDto.getCouponMarketPrimaryId())) {
            return true;
        }
        // Create case: any existing campaign with the same theme and type counts as a duplicate.
        if (null!=couponMarketDo&&ObjectUtil.isEmpty(conditionDto.getCouponMarketPrimaryId())) {
            return true;
        }
        return  false;
    }


    /**
     * 会员消费精准营销延时发送
     * @param conditionDto
     * @param couponMarketId
     */
    private void couponAccurateSendDelayTask(CouponMarketRequestQo conditionDto, Long couponMarketId) {
        // Only accurate-marketing campaigns are limited and scheduled here; every other market
        // type leaves this method without effect.
        if(CouponMarketTypeEnum.ACCURATE_MARKET.getValue().equals(conditionDto.getMarketType())){
            // When the patient type is not CONSUME_VIP's value, the recipient count comes from the
            // "total" of a patient query. Page 1 with size 20 keeps the fetched page small, since
            // only the total is read.
            if (!CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getEffectPatientType())) {
                PatientInFoListVo patientInFoListVo = new PatientInFoListVo();
                patientInFoListVo.setPageIndex(1);
                patientInFoListVo.setPageSize(20);

                Object patientList = iPatientInfoBusiness.getPatientList(patientInFoListVo);
                JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(patientList));
                // The total is parsed as an int. Reaching the limit fails: a total of 10000
                // throws, while 9999 passes.
                Object total = jsonObject.get("total");
                // 查询人员超过一万 不能保存
                if (ONE_THRSOND<=Integer.parseInt(String.valueOf(total))) {
                    throw  new BusinessException("精准营销当前发送人员不能超过10000条");
                }

            }else {
                // With an explicit patient list its size is used; otherwise the ids are fetched
                // synchronously from the remote service just to count them.
                List<String> patientIds;
                if (CollectionUtil.isEmpty(conditionDto.getCouponMarketPatientRegDtos())) {
                    patientIds = queryPatientIds(conditionDto);
                }else {
                    patientIds = conditionDto.getCouponMarketPatientRegDtos().stream().map(p -> p.getPatientId()).collect(Collectors.toList());
                }
                // Same limit as above, applied to the id count: 10000 ids throw, 9999 pass.
                if (ONE_THRSOND<=patientIds.size()) {
                    throw  new BusinessException("精准营销当前发送人员不能超过10000条");
                }
            }
            // The status compared here is the one setCouponMarketStatus copied into conditionDto
            // while the campaign row was built, so this method must run after that row is built.
            if (CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getStatus())) {
                // 定时发送 保存营销信息后开始倒计时
                String grantTime = conditionDto.getGrantTime();
                // The delay is measured from the moment this line runs, not from the commit.
                long  millis = System.currentTimeMillis();
                long timestamp = DateUtils.parseDate(grantTime).getTime();
                // The delay is whole seconds, truncated by integer division; a grant time 90,500
                // ms ahead gives 90. The send is wrapped in runAfterCommit instead of being called
                // inline while the transaction is open.
                runAfterCommit(() -> RabbitMqUtils.couponAccurateMarketRouting(rabbitTemplate,couponMarketId, (timestamp - millis)/1000));
            }
        }
    }

    /**
     * 保存营销规则内容
     * @param conditionDto
     * @param couponMarketId
     * @param isUpdate
     */
    private void setCouponMarketRule(CouponMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        //1、消费会员部分药品
        setConsumeVipDrug(conditionDto, couponMarketId, isUpdate);
        //2、非主动激活VIP部分人员
        setNoActiveVipPatient(conditionDto, couponMarketId, isUpdate);
        //3、非精准营销消费VIP部分门店
        setNoAccurateVipStore(conditionDto, couponMarketId, isUpdate);
    }

    /**
     * Applies only to campaigns that are not accurate-marketing and whose store type equals
     * CONSUME_VIP's value; all other campaigns keep their store rows untouched, even on update.
     */
    private void setNoAccurateVipStore(CouponMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        if (!(CouponMarketTypeEnum.ACCURATE_MARKET.getValue().equals(conditionDto.getMarketType())) && CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getEffectStoreType())) {
            //用户选择部分门店
            List<CouponMarketStoreRegDto> storeRegDtos = conditionDto.getCouponMarketStoreRegDtos();
            // An empty store list throws, which rolls back the whole save or update, including the
            // main campaign row.
            if (CollectionUtil.isEmpty(storeRegDtos)) {
                throw  new BusinessException("部分门店不能为空");
            }
            // 更新 删除
            if (isUpdate) {
                // On update the old store rows are deleted before the new ones are inserted, so
                // the stored set is replaced, not merged.
                biCouponMarketDao.deleteCouponMarketStoreById(couponMarketId);
            }
            List<CouponMarketStoreRegDo> storeRegDos = Lists.newArrayList();
            storeRegDtos.forEach(p -> {
                CouponMarketStoreRegDo couponMarketStoreRegDo = new CouponMarketStoreRegDo();
                // The copied fields are followed by forced timestamps, campaign id and status, so
                // values for these in the request are overwritten.
                BeanUtils.copyProperties(p,couponMarketStoreRegDo);
                couponMarketStoreRegDo.setCreateTime(new Date());
                couponMarketStoreRegDo.setUpdateTime(new Date());
                couponMarketStoreRegDo.setCouponMarketId(couponMarketId);
                couponMarketStoreRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                storeRegDos.add(couponMarketStoreRegDo);
            });
            // Always true when reached, because the empty input list was rejected above.
            if (CollectionUtil.isNotEmpty(storeRegDos)) {
                biCouponMarketDao.batchInsertStoreReg(storeRegDos);
            }
        }
    }

    /**
     * Applies unless the market type equals VIP_ACTIVE's value and only when the patient type
     * equals CONSUME_VIP's value.
     */
    private void setNoActiveVipPatient(CouponMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        if (!(CouponMarketTypeEnum.VIP_ACTIVE.getValue().equals(conditionDto.getMarketType())) && CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getEffectPatientType())) {
            //用户选择部分人员, 未指定人员时按筛选条件异步查询人员ID
            if (isUpdate) {
                // Old patient rows are removed before the branch below, so on update an empty
                // request list leaves the campaign without patient rows until the async fetch
                // inserts new ones.
                biCouponMarketDao.deleteCouponMarketPatientById(couponMarketId);
            }
            List<CouponMarketPatientRegDto> patientRegDtos = conditionDto.getCouponMarketPatientRegDtos();
            if (CollectionUtil.isEmpty(patientRegDtos)) {
                new ThreadPoolExecutor(4,
                        5,
                        3000L,
                        TimeUnit.MILLISECONDS,
                        new ArrayBlockingQueue<>(5));
                // The async fetch gets the request's primary id on update and the newly generated
                // id on create. It is registered through runAfterCommit, and runAsync without an
                // executor uses the common ForkJoinPool. A failure is only logged by
                // exceptionally, and the caller has already received its result.
                if (isUpdate) {
                    runAfterCommit(() -> CompletableFuture.runAsync(() -> {
                        asyncQueryData(conditionDto,Long.valueOf(conditionDto.getCouponMarketPrimaryId()) );
                    }).exceptionally(ex -> {
                        log.error("异步查询营销人员失败couponMarketId={}", couponMarketId, ex);
                        return null;
                    }));
                }else {
                    runAfterCommit(() -> CompletableFuture.runAsync(() -> {
                        asyncQueryData(conditionDto,couponMarketId );
                    }).exceptionally(ex -> {
                        log.error("异步查询营销人员失败couponMarketId={}", couponMarketId, ex);
                        return null;
                    }));
                }

            }else {
                // An explicit patient list is inserted synchronously, inside the save or update
                // transaction.
                batchInsertPatientReg(couponMarketId, patientRegDtos);
            }
        }
    }

    /**
     * 异步查询人数据
     * @param conditionDto
     * @param couponMarketId
     */
    private void asyncQueryData(CouponMarketRequestQo conditionDto, Long couponMarketId) {
        // Mutates the shared request object so that later readers see a non-empty condition
        // object; queryPatientIds applies the same default on its own.
        if (ObjectUtil.isEmpty(conditionDto.getPatientConditions())) {
            conditionDto.setPatientConditions(new PatientInFoListVo());
        }
        long start = System.currentTimeMillis();
        List<String> patientIds = queryPatientIds(conditionDto);
        long end = System.currentTimeMillis();
        // Elapsed time is logged in whole seconds, so a call of under one second logs 0.
        log.info("查询id消耗时长：{}s",(end-start)/1000);
        // 批量插入营销人的关联人员确定营销对象
        if (CollectionUtil.isNotEmpty(patientIds)) {
            CouponMarketDto couponMarketTargetSendPersonNums =null;
            int currentSendPersonNums = ObjectUtil.isEmpty(couponMarketTargetSendPersonNums)?0:couponMarketTargetSendPersonNums.getTargetSendPersonNums();
            // currentSendPersonNums is 0 on this path, so the target equals the number of fetched
            // ids; 1,234 ids store a target of 1234.
            int targetSendPersonNums = new AtomicInteger(currentSendPersonNums).addAndGet(patientIds.size());
            // Each chunk of at most PAGE_SIZE ids becomes one batch insert, which keeps single
            // statements bounded for large id lists.
            List<List<String>> partition = Lists.partition(patientIds, PAGE_SIZE);
            partition.forEach(p -> {
                batchInsertCouponPatientReg(couponMarketId, p);
            });
            // The target count and flag are written only after every chunk has been inserted.
            biCouponMarketDao.updateCouponTarget(couponMarketId,targetSendPersonNums);
            biCouponMarketDao.updateCouponMarketFlag(couponMarketId);

        }else {
            // With no ids returned, no patient rows are written and neither the target count nor
            // the flag is updated.
            log.warn("按条件未查询到营销人员couponMarketId={}", couponMarketId);
        }
    }

    private List<String> queryPatientIds(CouponMarketRequestQo p) {
        // Posts the patient conditions as JSON, or an empty PatientInFoListVo when there are none,
        // to the integration endpoint. It then reads the response's "data" field as a list of id
        // strings by re-serializing it and parsing it as an array.
        String result = HttpRequest.post(dataIntegrateHost + "/integrate/patient/getPatientIdsByConditions")
                .body(JSON.toJSONString(ObjectUtil.isEmpty(p.getPatientConditions())?new PatientInFoListVo():p.getPatientConditions())).execute().body();
        JSONObject jsonObject = JSON.parseObject(result);
        Object obj = jsonObject.get("data");
        return JSON.parseArray(JSON.toJSONString(obj), String.class);
    }

    /**
     * Builds rows from bare patient ids, so only the id, campaign id, timestamps and status are
     * set.
     */
    private void batchInsertCouponPatientReg(Long couponMarketId, List<String> patientIds) {
        List<CouponMarketPatientRegDo> patientRegDos = Lists.newArrayList();
        patientIds.forEach(pId -> {
            CouponMarketPatientRegDo couponMarketPatientRegDo = new CouponMarketPatientRegDo();
            couponMarketPatientRegDo.setCreateTime(new Date());
            couponMarketPatientRegDo.setUpdateTime(new Date());
            couponMarketPatientRegDo.setCouponMarketId(couponMarketId);
            couponMarketPatientRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            couponMarketPatientRegDo.setPatientId(pId);
            patientRegDos.add(couponMarketPatientRegDo);
        });
        if (CollectionUtil.isNotEmpty(patientRegDos)) {
            biCouponMarketDao.batchInsertPatientReg(patientRegDos);
        }
    }

    /**
     * Builds rows from request DTOs by copying their properties, then forces timestamps, campaign
     * id and status as in the other link writers.
     */
    private void batchInsertPatientReg(Long couponMarketId, List<CouponMarketPatientRegDto> patientRegDtos) {
        List<CouponMarketPatientRegDo> patientRegDos = Lists.newArrayList();
        patientRegDtos.forEach(p -> {
            CouponMarketPatientRegDo couponMarketPatientRegDo = new CouponMarketPatientRegDo();
            BeanUtils.copyProperties(p,couponMarketPatientRegDo);
            couponMarketPatientRegDo.setCreateTime(new Date());
            couponMarketPatientRegDo.setUpdateTime(new Date());
            couponMarketPatientRegDo.setCouponMarketId(couponMarketId);
            couponMarketPatientRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            patientRegDos.add(couponMarketPatientRegDo);
        });
        if (CollectionUtil.isNotEmpty(patientRegDos)) {
            biCouponMarketDao.batchInsertPatientReg(patientRegDos);
        }
    }


    /**
     * Runs only when both the market type and the effect drug type equal CONSUME_VIP's value; in
     * that case an empty drug list is an error.
     */
    private void setConsumeVipDrug(CouponMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        if (CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getMarketType()) && CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getEffectDrugType())) {
            List<CouponMarketDrugRegDto> couponMarketDrugRegDtos = conditionDto.getCouponMarketDrugRegDtos();
            if (CollectionUtil.isEmpty(couponMarketDrugRegDtos)) {
                throw new BusinessException("消费会员部门药品不能为空");
            }
            // 更新 删除
            if (isUpdate) {
                // Delete-then-insert on update, so the stored drug set matches the request
                // exactly.
                biCouponMarketDao.deleteCouponMarketDrugById(couponMarketId);
            }

            List<CouponMarketDrugRegDo> drugRegDos = Lists.newArrayList();
            couponMarketDrugRegDtos.forEach(p -> {
                CouponMarketDrugRegDo couponMarketDrugRegDo = new CouponMarketDrugRegDo();
                BeanUtils.copyProperties(p,couponMarketDrugRegDo);
                couponMarketDrugRegDo.setCreateTime(new Date());
                couponMarketDrugRegDo.setUpdateTime(new Date());
                couponMarketDrugRegDo.setCouponMarketId(couponMarketId);
                couponMarketDrugRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
                drugRegDos.add(couponMarketDrugRegDo);
            });
            if (CollectionUtil.isNotEmpty(drugRegDos)) {
                biCouponMarketDao.batchInsertDrugReg(drugRegDos);
            }
        }
    }


    /**
     * 保存营销优惠券主体
     * @param conditionDto
     * @param couponMarketId
     * @param isUpdate
     */
    private void setCouponMarketCoupon(CouponMarketRequestQo conditionDto, Long couponMarketId, boolean isUpdate) {
        // Unlike the rule writers, this step always runs, so every save and update must carry at
        // least one coupon.
        List<CouponMarketCouponRegDto> couponMarketCouponRegDtos = conditionDto.getCouponMarketCouponRegDtos();
        if (CollectionUtil.isEmpty(couponMarketCouponRegDtos)) {
            throw new BusinessException("选择的优惠券不能为空");
        }
        if (isUpdate) {
            // Existing coupon links are dropped before reinsertion, so an update replaces the
            // whole coupon set.
            biCouponMarketDao.deleteCouponMarketCouponById(couponMarketId);
        }
        List<CouponMarketCouponRegDo> couponRegDos = Lists.newArrayList();
        couponMarketCouponRegDtos.forEach(p -> {
            CouponMarketCouponRegDo couponMarketCouponRegDo = new CouponMarketCouponRegDo();
            BeanUtils.copyProperties(p,couponMarketCouponRegDo);
            couponMarketCouponRegDo.setCreateTime(new Date());
            couponMarketCouponRegDo.setUpdateTime(new Date());
            couponMarketCouponRegDo.setCouponMarketId(couponMarketId);
            couponMarketCouponRegDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            couponRegDos.add(couponMarketCouponRegDo);
        });
        if (CollectionUtil.isNotEmpty(couponRegDos)) {
            biCouponMarketDao.batchInsertCouponReg(couponRegDos);
        }
    }

    /**
     * 保存营销活动主体
     * @param conditionDto
     * @return
     */
    private Long saveCouponMarket(CouponMarketRequestQo conditionDto) {
        // The id is read back from couponMarketDo after the insert, so the DAO insert must
        // populate the generated key on the object.
        CouponMarketDo couponMarketDo = getCouponMarketDo(conditionDto, false);
        biCouponMarketDao.insert(couponMarketDo);
        return couponMarketDo.getId();
    }

    /**
     * Shared by create and update. It also changes conditionDto: the activity times are widened to
     * whole days and the computed status is written back. Calling it twice on the same request
     * would append the time suffixes twice.
     */
    private CouponMarketDo getCouponMarketDo(CouponMarketRequestQo conditionDto, boolean isUpdate) {
        // The brand id is looked up from the requesting user, not taken from the request.
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        CouponMarketDo couponMarketDo = new CouponMarketDo();
        couponMarketDo.setMarketTheme(conditionDto.getMarketTheme());
        couponMarketDo.setType(MarketTypeEnum.COUPON.getValue());
        couponMarketDo.setMarketType(conditionDto.getMarketType());
        // An empty store, patient or drug type defaults to INITIAL_STATUS's value.
        couponMarketDo.setEffectStoreType(ObjectUtil.isEmpty(conditionDto.getEffectStoreType())? BaseStatusEnum.INITIAL_STATUS.getValue():conditionDto.getEffectStoreType());
        couponMarketDo.setEffectPatientType(ObjectUtil.isEmpty(conditionDto.getEffectPatientType())?BaseStatusEnum.INITIAL_STATUS.getValue():conditionDto.getEffectPatientType());
        couponMarketDo.setEffectDrugType(ObjectUtil.isEmpty(conditionDto.getEffectDrugType())?BaseStatusEnum.INITIAL_STATUS.getValue():conditionDto.getEffectDrugType());
        couponMarketDo.setSmsSendFlag(conditionDto.getSmsSendFlag());
        couponMarketDo.setCreateTime(new Date());
        couponMarketDo.setCreatePerson(conditionDto.getUserId());
        //设置活动起止时间
        String activityStartTime = conditionDto.getActivityStartTime();
        String activityEndTime = conditionDto.getActivityEndTime();
        // Both bounds must be present; then the start gets 00:00:00 and the end gets 23:59:59, so
        // a single-day campaign covers that whole day. If only one is present, neither is changed.
        if (StringUtils.isNotBlank(activityStartTime) && StringUtils.isNotBlank(activityEndTime)) {
            conditionDto.setActivityStartTime(activityStartTime+" 00:00:00");
            conditionDto.setActivityEndTime(activityEndTime+" 23:59:59");
        }
        couponMarketDo.setConditionJson(ObjectUtil.isEmpty(conditionDto.getPatientConditions())?null:JSON.toJSONString(conditionDto.getPatientConditions()));
        // Parsed after widening, so the stored times and the status computation both use the
        // full-day bounds.
        couponMarketDo.setActivityStartTime(DateUtils.parseDate(conditionDto.getActivityStartTime()));
        couponMarketDo.setActivityEndTime(DateUtils.parseDate(conditionDto.getActivityEndTime()));
        // isAll is set only when there are neither conditions nor an explicit patient list;
        // otherwise it stays unset on the row.
        if (ObjectUtil.isEmpty(conditionDto.getPatientConditions())&&CollectionUtil.isEmpty(conditionDto.getCouponMarketPatientRegDtos())) {
            couponMarketDo.setIsAll(BaseStatusEnum.INITIAL_STATUS.getValue());
        }
        //设置营销活动状态
        setCouponMarketStatus(couponMarketDo, conditionDto);
        // By this point setCouponMarketStatus has copied the status into conditionDto, which
        // couponAccurateSendDelayTask relies on.
        couponMarketDo.setUpdateTime(new Date());
        //品牌id
        couponMarketDo.setBrandId(brandId);
        couponMarketDo.setGrantTime(conditionDto.getGrantTime());
        couponMarketDo.setOneConsumerAmount(ObjectUtil.isEmpty(conditionDto.getConsumeThresholdAmount())?null:conditionDto.getConsumeThresholdAmount());
        // A non-empty give count must be numeric; otherwise Integer.valueOf throws
        // NumberFormatException, and the transaction rolls back.
        couponMarketDo.setSendCouponNums(ObjectUtil.isEmpty(conditionDto.getGiveCount())?null:Integer.valueOf(conditionDto.getGiveCount()));
        // 自定义发送人员数量
        calTargetPatientCount(conditionDto, couponMarketDo);
        // Only updates set the id, which updateCouponMarket uses to target the existing row;
        // inserts leave it for the DAO to fill.
        if (isUpdate) {
            couponMarketDo.setId(Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
        }
        // The SMS fields are filled, and required, only when the SMS flag equals INITIAL_STATUS's
        // value; otherwise they stay null on the row.
        if (BaseStatusEnum.INITIAL_STATUS.getValue().equals(conditionDto.getSmsSendFlag())) {
            // 设置短信模版信息
            setSmsSendFlagCouponMarket(conditionDto, couponMarketDo);
         }
        return couponMarketDo;
    }

    /**
     * 设置营销活动状态
     * @param couponMarketDo
     */
    private void setCouponMarketStatus(CouponMarketDo couponMarketDo,CouponMarketRequestQo conditionDto) {
        // Status by current time: STARTING when start <= now < end, END when now > end, and
        // NO_START otherwise, which includes any time before the start.
        long startTime = DateUtils.parseDate(conditionDto.getActivityStartTime()).getTime();
        long endTime = DateUtils.parseDate(conditionDto.getActivityEndTime()).getTime();
        long  millis = System.currentTimeMillis();
        if (millis>=startTime&&millis<endTime) {
            couponMarketDo.setStatus(CouponMarketStatusEnum.STARTING.getValue());
        }else if(millis>endTime) {
            couponMarketDo.setStatus(CouponMarketStatusEnum.END.getValue());
        }else {
            couponMarketDo.setStatus(CouponMarketStatusEnum.NO_START.getValue());
        }
        // Written back so the delayed-send step can read the status without reloading the row.
        conditionDto.setStatus(couponMarketDo.getStatus());
    }


    /**
     * 确定营销对象人员
     * @param conditionDto
     * @param couponMarketDo
     */
    private void calTargetPatientCount(CouponMarketRequestQo conditionDto, CouponMarketDo couponMarketDo) {
        // Only an explicit patient list sets the target here; for condition-based selection the
        // count is written later by asyncQueryData.
        if (CouponMarketTypeEnum.CONSUME_VIP.getValue().equals(conditionDto.getEffectPatientType())) {
            if (CollectionUtil.isNotEmpty(conditionDto.getCouponMarketPatientRegDtos())) {
                couponMarketDo.setTargetSendPersonNums(conditionDto.getCouponMarketPatientRegDtos().size());
            }
        }

    }

    /**
     * Joins the SMS condition codes with commas; ["a","b"] becomes "a,b". The empty-list check
     * guarantees a trailing comma exists for deleteCharAt to remove.
     */
    private void setSmsSendFlagCouponMarket(CouponMarketRequestQo conditionDto, CouponMarketDo couponMarketDo) {
        StringBuilder stringBuilder = new StringBuilder();
        StringBuilder smsConditionStr = new StringBuilder();
        List<String> smsConditions = conditionDto.getSmsConditions();
        if (CollectionUtil.isEmpty(smsConditions)) {
            throw new BusinessException("短信模版条件不能为空");
        }
        smsConditions.forEach(p -> {
            smsConditionStr.append(p);
            smsConditionStr.append(",");
        });
        smsConditionStr.deleteCharAt(smsConditionStr.lastIndexOf(","));
        couponMarketDo.setSmsConditions(smsConditionStr.toString());
        couponMarketDo.setSmsConditionNames(conditionDto.getSmsConditionNames());
        couponMarketDo.setSmsTheme(conditionDto.getSmsTheme());
        couponMarketDo.setSmsTemplateContent(conditionDto.getSmsTemplateContent());
    }

    @Override
    public PageInfo<CouponMarketVo> queryCouponMarketList(CouponMarketQo conditionDto) {

        // The PageInfo total and page data come from the list returned under PageHelper when
        // paging was started; without paging it wraps the full list.
        List<CouponMarketVo> couponMarketVos = getCouponMarketVos(conditionDto);
        PageInfo<CouponMarketVo> couponMarketVoPageInfo = new PageInfo<>(couponMarketVos);
        return  couponMarketVoPageInfo;
    }

    private List<CouponMarketVo> getCouponMarketVos(CouponMarketQo conditionDto) {
        // The brand lookup runs before preProcess, so the page started there applies to the
        // campaign list query and not to this lookup.
        String brandId = biChronicDiseaseTemplateDao.getBrandIdByUser(conditionDto.getUserId());
        conditionDto.setBrandId(brandId);
        preProcess(conditionDto);
        // This must be the first query after PageHelper.startPage on this thread for the paging to
        // apply to it.
        List<CouponMarketVo> couponMarketVos = biCouponMarketDao.queryCouponMarketList(conditionDto);
        return couponMarketVos;
    }

    /**
     * 数据前置处理
     *  @param conditionDto
     */
    private void preProcess(CouponMarketQo conditionDto) {
        // Paging starts only when both index and size are present; otherwise the whole filtered
        // list is returned, which the export relies on.
        if (ObjectUtil.isNotEmpty(conditionDto.getPageIndex()) && ObjectUtil.isNotEmpty(conditionDto.getPageSize())) {
            PageHelper.startPage(conditionDto.getPageIndex(),conditionDto.getPageSize());
        }
        //设置活动起止时间
        String activityStartTime = conditionDto.getActivityStartTime();
        String activityEndTime = conditionDto.getActivityEndTime();
        // Same whole-day widening as for saving: the start gets 00:00:00 and the end 23:59:59, and
        // only when both bounds are given.
        if (StringUtils.isNotBlank(activityStartTime) && StringUtils.isNotBlank(activityEndTime)) {
            conditionDto.setActivityStartTime(activityStartTime+" 00:00:00");
            conditionDto.setActivityEndTime(activityEndTime+" 23:59:59");
        }
    }

    @Override
    public void downCouponMarketList(CouponMarketQo conditionDto, HttpServletResponse response) {
        // Reuses the list query, so the export honours the same filters, and it is paged when the
        // request carries an index and size.
        List<CouponMarketVo> couponMarketVos = getCouponMarketVos(conditionDto);

        try {
            // An export failure is logged and reported to the caller.
            ExcelUtils.exportExcel(couponMarketVos,null,"优惠券营销列表导出",CouponMarketVo.class,"优惠券营销列表导出",true,response);
        } catch (IOException e) {
            // The IOException is logged with its stack trace, then reported as a
            // BusinessException.
            log.error("优惠券营销列表导出", e);
            throw new BusinessException("优惠券营销列表导出失败");
        }
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateCouponMarketInfo(CouponMarketRequestQo conditionDto) {
        // Mirrors the save flow with the request's primary id and isUpdate = true, which turns
        // every link writer into delete-then-insert. updateCouponMarket runs first because it sets
        // the status read by couponAccurateSendDelayTask.
        boolean b = checkCouponMarketRepeat(conditionDto, MarketTypeEnum.COUPON.getValue());
        if (b) {
            throw  new BusinessException("营销活动主题重复，请修改");
        }
        // Same group-to-drug expansion and product-code deduplication as in saving.
        if (null!=conditionDto.getGroupIds()&&!conditionDto.getGroupIds().equals("")) {
            List<GroupDrugLinkInfo> groupDrugLinkInfos = groupDrugLinkDao.selectListNew(conditionDto.getGroupIds());
            List<GroupDrugLinkInfo> uniqueCouponMarketDrugRegDtos = groupDrugLinkInfos.stream()
                    .collect(Collectors.collectingAndThen(Collectors.toMap(GroupDrugLinkInfo::getProductCode, dto -> dto, (dto1, dto2) -> dto1), map -> new ArrayList<>(map.values())));
            List<CouponMarketDrugRegDto> couponMarketDrugRegDtos = new ArrayList<>();
            for (GroupDrugLinkInfo groupDrugLinkInfo : uniqueCouponMarketDrugRegDtos) {
                CouponMarketDrugRegDto couponMarketDrugRegDto = new CouponMarketDrugRegDto();
                couponMarketDrugRegDto.setDrugSpec(groupDrugLinkInfo.getDrugSpec());
                couponMarketDrugRegDto.setProductCode(groupDrugLinkInfo.getProductCode());
                couponMarketDrugRegDto.setProductName(groupDrugLinkInfo.getProductName());
                couponMarketDrugRegDto.setDrugId(groupDrugLinkInfo.getDrugItemId());
                couponMarketDrugRegDto.setManufacturer(groupDrugLinkInfo.getManufacturer());
                couponMarketDrugRegDtos.add(couponMarketDrugRegDto);
            }
            log.info("生效群组药品New{}",JSON.toJSONString(couponMarketDrugRegDtos));
            conditionDto.setCouponMarketDrugRegDtos(couponMarketDrugRegDtos);
            // Forces the same effect drug type as in saving, so the expanded drugs follow
            // setConsumeVipDrug's rules.
            conditionDto.setEffectDrugType(2);
        }
        // 更新营销活动
        updateCouponMarket(conditionDto);
         // 优惠券精准营销消费会员场景延时发送
        couponAccurateSendDelayTask(conditionDto, Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
        // 更新营销活动规则内容
        setCouponMarketRule(conditionDto,Long.valueOf(conditionDto.getCouponMarketPrimaryId()),true);
        //保存营销优惠券
        setCouponMarketCoupon(conditionDto,Long.valueOf(conditionDto.getCouponMarketPrimaryId()),true);
        // Always true; failures surface as exceptions that roll back the whole update.
        return true;
    }

    /**
     *  更新营销活动
     * @param conditionDto
     */
    private void updateCouponMarket(CouponMarketRequestQo conditionDto) {
        // The row is rebuilt in full from the request, including recomputed status and time
        // bounds, with the id set from the primary id.
        CouponMarketDo couponMarketDo = getCouponMarketDo(conditionDto,true);
        biCouponMarketDao.updateCouponMarket(couponMarketDo);
    }


    /**
     * 删除优惠券营销活动
     * @param conditionDto
     * @return
     */
    @Override
    public Boolean deleteCouponMarketInfo(CouponMarketUpdateQo conditionDto) {
        // No row is removed here: request fields such as the status are copied onto an otherwise
        // empty campaign object and passed to updateCouponMarket for the given id. This method is
        // not transactional.
        log.info("优惠券营销删除/结束接口：{}", JSON.toJSONString(conditionDto));
        CouponMarketDo couponMarketDo = new CouponMarketDo();
        BeanUtils.copyProperties(conditionDto,couponMarketDo);
        // 删除状态
        couponMarketDo.setId(Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
        biCouponMarketDao.updateCouponMarket(couponMarketDo);
        return true;
    }

    @Override
    public CouponMarketRequestQo getCouponMarketDetailById(CouponMarketUpdateQo conditionDto) {
        // 查询营销活动信息
        CouponMarketDo couponMarketDo = biCouponMarketDao.queryCouponAccurateMarketById(Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
        // Detail fields are loaded by passing the already fetched campaign row back to the DAO.
        CouponMarketRequestQo couponMarketDetailById = biCouponMarketDao.getCouponMarketDetailById(couponMarketDo);
        // The patient count is filled only for condition-based or isAll campaigns, as the size of
        // the stored patient id list; other campaigns leave it unset.
        if (ObjectUtil.isNotEmpty(couponMarketDo.getConditionJson())||BaseStatusEnum.INITIAL_STATUS.getValue().equals(couponMarketDo.getIsAll())) {
            List<String> couponMarketPatientRegIdById = biCouponMarketDao.getCouponMarketPatientRegIdById(Long.valueOf(conditionDto.getCouponMarketPrimaryId()));
            couponMarketDetailById.setPatientIdCount(couponMarketPatientRegIdById.size());
        }
        // Restores the structured patient conditions from the stored JSON for the caller.
        couponMarketDetailById.setPatientConditions(JSON.parseObject(couponMarketDetailById.getConditionJson(), PatientInFoListVo.class));
        return couponMarketDetailById;
    }

    @Override
    public CouponCalStaticsVo queryCouponMarketStaticsCount(CouponMarketStaticsQo  conditionDto) {
        // The DAO result is normalised so the caller always receives an object.
        CouponCalStaticsVo couponCalStaticsVo = biCouponMarketDao.queryCouponMarketStaticsCount(conditionDto);
        return  initZeroData(couponCalStaticsVo);
    }

    /**
     *  设置默认值
     * @param couponCalStaticsVo
     */
    private CouponCalStaticsVo initZeroData(CouponCalStaticsVo couponCalStaticsVo) {
        // With no statistics row, every field of the returned object is the string "0" instead of
        // a null object.
        if (ObjectUtil.isEmpty(couponCalStaticsVo)) {
            CouponCalStaticsVo zeroStaticsVo = new CouponCalStaticsVo();
            zeroStaticsVo.setIntegrateCheckCouponNums(ZERO);
            zeroStaticsVo.setIntegrateConsumeOrderNums(ZERO);
            zeroStaticsVo.setIntegrateCouponAmount(ZERO);
            zeroStaticsVo.setIntegrateOrderAmount(ZERO);
            zeroStaticsVo.setTotalGrossProfit(ZERO);
            return zeroStaticsVo;
        }
        return  couponCalStaticsVo;
    }


    @Override
    public PageInfo<CouponMarketStaticsVo> queryCouponMarketStaticsList(CouponMarketStaticsQo conditionDto) {
        // Same paging contract as the campaign list: preStaticsProcess starts the page right
        // before the statistics query.
        List<CouponMarketStaticsVo>  couponMarketStaticsVos = getCouponMarketStaticsVos(conditionDto);
        PageInfo<CouponMarketStaticsVo> couponMarketStaticsVoPageInfo = new PageInfo<>(couponMarketStaticsVos);
        return couponMarketStaticsVoPageInfo;
    }


    private List<CouponMarketStaticsVo> getCouponMarketStaticsVos(CouponMarketStaticsQo conditionDto) {
        // Must stay directly before the DAO call so that PageHelper pages the statistics query.
        preStaticsProcess(conditionDto);
        List<CouponMarketStaticsVo> couponMarketStaticsVos = biCouponMarketDao.queryCouponMarketStaticsList(conditionDto);
        return couponMarketStaticsVos;
    }

    @Override
    public void downCouponMarketStaticsList(CouponMarketStaticsQo conditionDto, HttpServletResponse response) {
        // Export reuses the statistics query with identical filters and optional paging.
        List<CouponMarketStaticsVo> couponMarketStaticsVos = getCouponMarketStaticsVos(conditionDto);

        try {
            // An export failure is logged and reported to the caller.
            ExcelUtils.exportExcel(couponMarketStaticsVos,null,"优惠券营销统计列表导出",CouponMarketStaticsVo.class,"优惠券营销统计列表导出",true,response);
        } catch (IOException e) {
            // Logs the cause and raises a BusinessException for the caller.
            log.error("优惠券营销统计列表导出", e);
            throw new BusinessException("优惠券营销统计列表导出失败");
        }
    }

/**
 * 查询优惠券数量
 * @param conditionDto
 * @return
 */
@Override
public CouponSearchVo queryCouponCount(CouponConditionQo conditionDto) {
    CouponSearchVo couponSearchVo = new CouponSearchVo();
    List<CouponListVo> couponListVos = biCouponMarketDao.queryCouponCount(conditionDto);
    // The count is set only when the requested coupon status equals INITIAL_STATUS's value; it is
    // then the number of returned rows, so 3 rows give 3. For other statuses only the list is
    // returned.
    if (BaseStatusEnum.INITIAL_STATUS.getValue().equals(conditionDto.getCouponStatus())) {
        couponSearchVo.setCouponCount(ObjectUtil.isEmpty(couponListVos.size())?0:couponListVos.size());
    }
    couponSearchVo.setCouponListVoList(couponListVos);
    return  couponSearchVo;
}

    /**
     * Paging follows the same rule as preProcess, starting only when both index and size are
     * present.
     */
    private void preStaticsProcess(CouponMarketStaticsQo conditionDto) {
        if (ObjectUtil.isNotEmpty(conditionDto.getPageIndex()) && ObjectUtil.isNotEmpty(conditionDto.getPageSize())) {
            PageHelper.startPage(conditionDto.getPageIndex(),conditionDto.getPageSize());
        }
        String activityStartTime = conditionDto.getActivityStartTime();
        String activityEndTime = conditionDto.getActivityEndTime();
        if (StringUtils.isNotBlank(activityStartTime) && StringUtils.isNotBlank(activityEndTime)) {
        }
        // 设置时间统计区间
        String grantStartTime = conditionDto.getGrantStartTime();
        String grantEndTime = conditionDto.getGrantEndTime();
        // Only the grant range is widened here, to 00:00:00 and 23:59:59, and only when both
        // bounds are given.
        if (StringUtils.isNotBlank(grantStartTime) && StringUtils.isNotBlank(grantEndTime)) {
            conditionDto.setGrantStartTime(grantStartTime+" 00:00:00");
            conditionDto.setGrantEndTime(grantEndTime+" 23:59:59");
        }
    }
}
