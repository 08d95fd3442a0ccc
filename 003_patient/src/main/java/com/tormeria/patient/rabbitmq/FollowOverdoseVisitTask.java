/*
 * Scheduled job that turns drug orders read by `getOverdoseVisitInfo` into follow-up visit tasks.
 * `calOverdoseVisitInfo` reads up to 1000 rows and drops patients on the SMS blacklist. For each
 * remaining row it gets drug usage, converts the purchased amount into days of supply, and builds
 * a task whose visit window depends on the brand's follow-up configuration. `calUseDrugUsage`
 * overwrites the row's duration, and the window calculation then reads that duration, so the two
 * must run in that order. All collected tasks are inserted and their orders updated inside one
 * transaction.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.FollowScenarioEnum;
import com.tormeria.patient.common.enums.FollowTypeEnum;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.common.enums.SendStatusEnum;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDao;
import com.tormeria.patient.dao.BiPatientFollowConfigDao;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiSmsRecordDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.dto.UsageDrugInfoDTO;
import com.tormeria.patient.pojo.model.SmsRecord;
import com.tormeria.patient.pojo.qo.PatientFollowConfigQO;
import com.tormeria.patient.service.ChronicDiseaseService;
import com.tormeria.patient.service.impl.DrugPrescriptionDetailBusiness;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 创建需要过药回访的订单回访任务配置
 */
@Component
public class FollowOverdoseVisitTask {

    private static final Logger log = LoggerFactory.getLogger(FollowOverdoseVisitTask.class);
    /**
     * Passed to the query as the limit on rows read per run.
     */
    private static final Integer BATCH_NUM = 1000;
    private static final String FOLLOW_OVERDOSE_FLAG="byh-patient-platform:followOverdose:flag";

    /**
     * Defaults to false, so unless `follow.overdoseVisitOpen` is set, every run returns before
     * touching the database.
     */
    @Value("${follow.overdoseVisitOpen:false}")
    private boolean overdoseVisitOpen;
    @Resource
    private BiDrugPrescriptionDao biDrugPrescriptionDao;

    @Resource
    private ChronicDiseaseService chronicDiseaseService;

    @Resource
    private DrugPrescriptionDetailBusiness drugPrescriptionDetailBusiness;

    @Resource
    private BiPatientFollowConfigDao biPatientFollowConfigDao;

    @Resource
    private BiPatientFollowTaskDao biPatientFollowTaskDao;

    @Resource
    private BiDrugOrderDao biDrugOrderDao;

    @Autowired
    private RedisTemplate<String,Object> redisTemplate;

    @Resource
    private BiSmsRecordDao biSmsRecordDao;

    @Resource
    private RedisUtil redisUtil;

    @Resource
    private SmsCommService smsCommService;

    /**
     * Runs every minute unless `follow.cron` overrides it. Any exception rolls back the whole run,
     * including a `BusinessException` from date parsing or a bad amount. The batch insert and the
     * order update are then both discarded.
     */
    @Scheduled(cron = "${follow.cron:0 0/1 * * * ? }")
    @Transactional(rollbackFor = Exception.class)
    @TaskLockAnnotation(keyName=FOLLOW_OVERDOSE_FLAG)
    public void calOverdoseVisitInfo(){
        // Checked before the query so that a disabled job costs nothing.
        if (!overdoseVisitOpen){
            log.info("过药回访订单开关未打开");
            return;
        }
        log.info("过药回访任务开始执行");
        //查询未生成过药回访任务的订单
        List<VisitTasBO> overdoseVisitInfoDtos = biDrugPrescriptionDao.getOverdoseVisitInfo(BATCH_NUM);
        // An empty batch ends the run without inserts or updates.
        if(CollectionUtil.isEmpty(overdoseVisitInfoDtos)){
            log.info("慢病回访-过药回访药品为空或过药回访开关未打开");
            return;
        }
        //黑名单过滤
        dealBackList(overdoseVisitInfoDtos);
        List<PatientFollowTaskBO> followTaskBOS = Lists.newArrayList();
        // A `return` inside this lambda skips only the current row; other rows still produce
        // tasks.
        overdoseVisitInfoDtos.forEach(overdoseVisitInfo -> {
            UsageDrugInfoDTO followDrugUsage = getFollowDrugUsage(overdoseVisitInfo);
            // Days of supply are computed from the per-package duration, so a row without it
            // cannot get a task window.
            if(ObjectUtil.isEmpty(followDrugUsage) || ObjectUtil.isEmpty(followDrugUsage.getWholePackingDuration())){
                log.error("该药品的用药天数为空");
                return;
            }
            //获取过药回访相关配置
            PatientFollowConfigBO patientFollowConfigBO = biPatientFollowConfigDao.getCallbackConfiguration(new PatientFollowConfigQO(FollowTypeEnum.OVERDOSE_VISIT.getValue(), overdoseVisitInfo.getBrandId()));
            // Configuration is looked up per row by follow type and brand, and only status 1
            // counts as enabled; a missing or disabled config skips the row.
            if(Objects.isNull(patientFollowConfigBO) || !Integer.valueOf(1).equals(patientFollowConfigBO.getStatus())){
                log.error("没有找到配置，不生成");
                return;
            }
            // Must precede the window calculation, which reads the duration set here.
            calUseDrugUsage(overdoseVisitInfo,followDrugUsage);
            calUseDrugTaskTimeAndSetFollowInfo(followTaskBOS,overdoseVisitInfo,patientFollowConfigBO);
        });
        log.info("followTaskBOS=={}", JSON.toJSONString(followTaskBOS));
        // Tasks and the order update use the same list, so only orders that actually received a
        // task are updated.
        if(CollectionUtil.isNotEmpty(followTaskBOS)){
            biPatientFollowTaskDao.batchInsertPatientFollowTask(followTaskBOS);
            biDrugOrderDao.batchUpdateDrugOrderInfo(followTaskBOS);
            log.info("生成了{}条回访任务",followTaskBOS.size());
        }
    }

    /**
     * 黑名单过滤
     * @param overdoseVisitInfoDtos
     */
    private void dealBackList(List<VisitTasBO> overdoseVisitInfoDtos) {
        // Patient IDs blacklisted for the chronic-disease follow-up SMS service type.
        List<String> listPerSenId = smsCommService.getBackListPerSenId(BackListServiceTypeEnum.MAN_BING_HUI_FANF.getValue());
        if(!CollectionUtils.isEmpty(listPerSenId)){
            // `removeIf` changes the caller's list in place, so the query result must be a mutable
            // list.
            overdoseVisitInfoDtos.removeIf(next -> listPerSenId.contains(next.getPatientId()));
        }
    }

    /**
     * 根据配置情况计算未来药回访生成的订单时间
     * @param followTaskBOS
     * @param overdoseVisitInfo
     * @param patientFollowConfigBO
     */
    private void calUseDrugTaskTimeAndSetFollowInfo(List<PatientFollowTaskBO> followTaskBOS, VisitTasBO overdoseVisitInfo, PatientFollowConfigBO patientFollowConfigBO) {
        // Drug use is taken to start at prescription entry, falling back to order creation when no
        // prescription time exists.
        Date drugStartTime = ObjectUtil.isEmpty(overdoseVisitInfo.getPrescriptionInputTime())?overdoseVisitInfo.getOrderCreateTime():overdoseVisitInfo.getPrescriptionInputTime();
        Date rebuyRemindDate = overdoseVisitInfo.getRebuyDrugRemindDate();
        Date taskStartTime = null;
        Date taskEndTime=null;

        // For example, a start at day 0 with a duration of 30 gives expiry at day 30.
        Date drugExpireTime = DateUtils.addDay(drugStartTime,overdoseVisitInfo.getDuration());
        log.info("用药到期时间：{},持续天数：{}",drugExpireTime,overdoseVisitInfo.getDuration());
        //用药到期之前
        if(FollowScenarioEnum.BEFORE_THE_EXPIRE_MEDICAL.getValue().equals(patientFollowConfigBO.getTriggerScenario())){
            // With expiry at day 30, `triggerTime` 3 and config duration 5, the window runs from
            // day 27 to day 32.
            taskStartTime = DateUtils.addDay(drugExpireTime, - patientFollowConfigBO.getTriggerTime());
            taskEndTime = DateUtils.addDay(taskStartTime, patientFollowConfigBO.getDuration());
        }
        //用药到期之后
        if(FollowScenarioEnum.AFTER_THE_EXPIRE_MEDICAL.getValue().equals(patientFollowConfigBO.getTriggerScenario())){
            // Same numbers give a window from day 33 to day 38.
            taskStartTime = DateUtils.addDay(drugExpireTime, patientFollowConfigBO.getTriggerTime());
            taskEndTime = DateUtils.addDay(taskStartTime, patientFollowConfigBO.getDuration());
        }
        //到复购时间未复购
        if(FollowScenarioEnum.NO_REBUY_ON_REBUY_TIME.getValue().equals(patientFollowConfigBO.getTriggerScenario())){
            //根据复购提醒短信和区间内复购情况判断是否生成回访任务
           taskStartTime = checkRebuyRemind(overdoseVisitInfo,patientFollowConfigBO);
           // A null start means no rebuy reminder qualified, so no task is added for this row.
           if(taskStartTime == null){
               return;
           }
            taskEndTime = DateUtils.addDay(taskStartTime, patientFollowConfigBO.getDuration());
        }
        log.info("任务执行开始时间taskStartTime：{},任务执行结束时间taskEndTime：{}",taskStartTime,taskEndTime);

        // 设置过药回访任务
        PatientFollowTaskBO patientFollowTaskBO = new PatientFollowTaskBO();
        patientFollowTaskBO.setCreateTime(new Date());
        patientFollowTaskBO.setUpdateTime(new Date());
        patientFollowTaskBO.setBuildType(FollowBuildTypeEnum.OVERDOSE_VISIT.getValue());
        patientFollowTaskBO.setPatientId(overdoseVisitInfo.getPatientId());
        patientFollowTaskBO.setPatientName(overdoseVisitInfo.getPatientName());
        patientFollowTaskBO.setPatientPhone(overdoseVisitInfo.getPatientPhone());
        patientFollowTaskBO.setPatientMemberNo(overdoseVisitInfo.getPatientMemberNo());
        patientFollowTaskBO.setVisitPerson(overdoseVisitInfo.getAccountId());
        patientFollowTaskBO.setVisitName(overdoseVisitInfo.getArchivesCreatePerson());
        patientFollowTaskBO.setVisitTelephone(overdoseVisitInfo.getTelephone());
        patientFollowTaskBO.setVisitEmplNo(overdoseVisitInfo.getEmplNo());
        patientFollowTaskBO.setStoreId(overdoseVisitInfo.getStoreId());
        patientFollowTaskBO.setStoreCode(overdoseVisitInfo.getStoreCode());
        patientFollowTaskBO.setStoreName(overdoseVisitInfo.getStoreName());
        // `mainId` carries the order ID, which links the task back to its order.
        patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_TRIGGER.getValue());
        patientFollowTaskBO.setMainId(overdoseVisitInfo.getOrderId());
        // Each task gets a freshly generated unique number as its ID.
        patientFollowTaskBO.setPatientFollowTaskId(GenSeqUtils.getUniqueNo());
        patientFollowTaskBO.setProductName(overdoseVisitInfo.getProductName());
        patientFollowTaskBO.setProductCode(overdoseVisitInfo.getProductCode());
        patientFollowTaskBO.setDrugSpec(overdoseVisitInfo.getDrugSpec());
        patientFollowTaskBO.setManufacturer(overdoseVisitInfo.getManufacturer());
        patientFollowTaskBO.setDrugId(overdoseVisitInfo.getDrugId());
        patientFollowTaskBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        patientFollowTaskBO.setOther("过药回访任务");
        patientFollowTaskBO.setOrderDetailId(overdoseVisitInfo.getOrderDetailId());
        patientFollowTaskBO.setDuration(overdoseVisitInfo.getDuration());
        try {
                // Formatting to a date string and parsing it back drops the time of day, so the
                // window starts at midnight. A `ParseException` becomes a `BusinessException`,
                // which rolls back the run.
                patientFollowTaskBO.setVisitStarttime(DateUtils.parseDate(DateUtils.formatDate(taskStartTime,"yyyy-MM-dd"),"yyyy-MM-dd"));
            } catch (ParseException e) {
                throw new BusinessException("计算回访任务时间失败");
        }
        try {

            // Truncated to midnight the same way as the start time.
            patientFollowTaskBO.setVisitEndtime(DateUtils.parseDate(DateUtils.formatDate(taskEndTime,"yyyy-MM-dd"),"yyyy-MM-dd"));
        } catch (ParseException e) {
            throw new BusinessException("计算回访任务时间失败");
        }
        // Only rows that reach this point end up in the batch insert.
        followTaskBOS.add(patientFollowTaskBO);
    }

    /**
     * 复购提醒
     * @param overdoseVisitInfo
     * @param patientFollowConfigBO
     * @return
     */
    private Date checkRebuyRemind(VisitTasBO overdoseVisitInfo, PatientFollowConfigBO patientFollowConfigBO) {
        // Without an order ID the reminder SMS cannot be matched, so no task is produced.
        if(ObjectUtil.isEmpty(overdoseVisitInfo.getOrderId())){
            return null;
        }
        // Looks up the rebuy reminder SMS for this exact patient, store, drug and order.
        SmsRecord smsRecord = biSmsRecordDao.getRebuySmsRecordStatusByMainId(overdoseVisitInfo.getPatientId(),overdoseVisitInfo.getStoreId(),overdoseVisitInfo.getDrugId(),overdoseVisitInfo.getOrderId());
        // Only a successfully sent reminder starts the rebuy window; missing or failed sends yield
        // no task.
        if(ObjectUtil.isEmpty(smsRecord) || !SendStatusEnum.SUCCESS.getValue().equals(smsRecord.getSendStatus())){
            log.info("复购提醒短信发送失败或为空");
            return null;
        }
        // The window ends `triggerTime` days after the SMS was sent. For example, an SMS at day 10
        // with `triggerTime` 7 gives a window from day 10 to day 17, and day 17 is returned as the
        // task start.
        Date taskEndTime = DateUtils.addDay(smsRecord.getSendingTime(), patientFollowConfigBO.getTriggerTime());
        //判断区间内是否复购
        Integer count = biDrugOrderDao.getRebuyRemindOrder(overdoseVisitInfo.getPatientId(),overdoseVisitInfo.getStoreId(),overdoseVisitInfo.getDrugId(),smsRecord.getSendingTime(),taskEndTime);
        // Any purchase of the same drug at the same store within the window means the patient
        // rebought, so no follow-up is created.
        if(count>0){
            return null;
        }
        return taskEndTime;
    }

    /**
     * Multiplies the purchased amount by the per-package duration and truncates to whole days. For
     * example, amount "2" with 14 days per package gives 28, while "0.5" with 3 gives 1.5,
     * truncated to 1. Results of 0 or below become 1. A null or non-numeric amount throws from
     * `BigDecimal`, which aborts the run.
     */
    private void calUseDrugUsage(VisitTasBO overdoseVisitInfo, UsageDrugInfoDTO followDrugUsage) {
        String amount = overdoseVisitInfo.getAmount();
        BigDecimal amountCount = new BigDecimal(amount);
        int useDrugDay = Integer.parseInt(String.valueOf(amountCount.multiply(new BigDecimal(followDrugUsage.getWholePackingDuration())).intValue()));
        if (useDrugDay > 0){
            overdoseVisitInfo.setDuration(useDrugDay);
        }else{
            overdoseVisitInfo.setDuration(1);
        }
    }

    /**
     * Returns a non-null DTO even when drug info is missing, so the caller's emptiness check
     * handles that case. When both frequency and dosage are empty, they are filled from the drug's
     * prescription detail. The caller and `calUseDrugUsage` read only `wholePackingDuration` from
     * the result.
     */
    private UsageDrugInfoDTO getFollowDrugUsage(VisitTasBO overdoseVisitInfo) {
        UsageDrugInfoDTO usageDrugInfoDTO = chronicDiseaseService.getDrugInfoById(overdoseVisitInfo.getDrugId());
        if (Objects.isNull(usageDrugInfoDTO)){
            usageDrugInfoDTO = new UsageDrugInfoDTO();
        }
        if (StringUtils.isEmpty(usageDrugInfoDTO.getDayFrequency()) && StringUtils.isEmpty(usageDrugInfoDTO.getDosage())) {
            DrugPrescriptionDetailBO  drugPrescriptionDetailBO = drugPrescriptionDetailBusiness.getDrugPrescriptionDetailByDrugId(overdoseVisitInfo.getDrugId());
            if (Objects.nonNull(drugPrescriptionDetailBO)){
                usageDrugInfoDTO.setDayFrequency(drugPrescriptionDetailBO.getFrequencyDesc());
                usageDrugInfoDTO.setDosage(String.valueOf(drugPrescriptionDetailBO.getSingleDose()));
            }
        }
        return usageDrugInfoDTO;
    }

}
