/*
 * Runs on a schedule to turn chronic-disease prescription detail rows into stored re-purchase
 * reminder SMS records. Each run fetches a batch of rows, passes them to the blacklist service,
 * and keeps rows whose rebuy switch is initial and whose rebuy flag is empty. For each kept row it
 * loads or creates the brand's follow-up config and derives the medication days from the drug's
 * whole-package duration. It then sets a send date counted back from the expiry date and marks the
 * detail failed, or inserts an SMS record and marks it initial. A record whose date passes the
 * DateUtils check is also queued on RabbitMQ with a delay in seconds; a per-order
 * medication-guidance path builds records the same way.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.FollowScenarioEnum;
import com.tormeria.patient.common.enums.FollowStatusEnum;
import com.tormeria.patient.common.enums.FollowTypeEnum;
import com.tormeria.patient.common.enums.FollowsConfigEnum;
import com.tormeria.patient.common.enums.SendStatusEnum;
import com.tormeria.patient.common.enums.SmsTypeEnum;
import com.tormeria.patient.common.enums.coupon.CouponMarketTypeEnum;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.dao.BiDrugPrescriptionDao;
import com.tormeria.patient.dao.BiPatientFollowConfigDao;
import com.tormeria.patient.dao.BiSmsRecordDao;
import com.tormeria.patient.exception.BusinessException;
import com.tormeria.patient.pojo.bo.PatientFollowConfigBO;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.dto.UsageDrugInfoDTO;
import com.tormeria.patient.pojo.qo.PatientFollowConfigQO;
import com.tormeria.patient.service.ChronicDiseaseService;
import com.tormeria.patient.service.IPatientFollowConfigBusiness;
import com.tormeria.patient.service.sms.BlackListCommonService;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;
import com.google.common.collect.Lists;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

@Component
public class ChronicSmsScanningTask {
    private static final Logger log = LoggerFactory.getLogger(ChronicSmsScanningTask.class);

    /**
     * Passed to getChronicSmsRecordHf as its batch argument on every run.
     */
    private static final Integer BATCH_NUM = 100;

    /**
     * Key name given to TaskLockAnnotation on the scheduled method.
     */
    private static final String CHRONIC_SMS_FLAG = "byh-patient-platform:chronicSmsFlag:flag";

    /**
     * Compared as the string "1" against the record's SMS brand id to pick the reminder wording in
     * smsContentCombination.
     */
    private static final long ONE = 1L;

    /**
     * Defaults to false, so the scheduled job returns at once unless the property is set to true.
     */
    @Value("${follow.chronicSmsScanOpen:false}")
    private boolean chronicSmsScanOpen;

    @Resource
    private BiDrugPrescriptionDao biDrugPrescriptionDao;

    @Resource
    private ChronicDiseaseService chronicDiseaseService;

    @Resource
    private BiPatientFollowConfigDao biPatientFollowConfigDao;

    @Resource
    private BiSmsRecordDao biSmsRecordDao;

    @Autowired
    private IPatientFollowConfigBusiness patientFollowConfigBusiness;

    @Resource
    private RedisUtil redisUtil;

    @Autowired
    private RabbitTemplate rabbitTemplate;

    @Resource
    private BiDrugOrderDao biDrugOrderDao;

    @Autowired
    private SmsCommService smsCommService;

    @Resource
    private BlackListCommonService blackListCommonService;

    /**
     * 发送短信
     * 0 0/10 * * * ?  每隔10分钟 执行一次
     */
    @Scheduled(cron = "${follow.cron:0 0/10 * * * ? }")
    @Transactional(rollbackFor = Exception.class)
    @TaskLockAnnotation(keyName = CHRONIC_SMS_FLAG)
    public void ChronicSmsScanningInfo(){
        // The property is checked on every tick rather than at startup, so the cron keeps firing
        // even while the job is switched off.
        if(!chronicSmsScanOpen){
            return;
        }
        // Taken once per run, so every row in the batch is compared against the same instant.
        Date nowDate = new Date();
        log.info("慢病短信发送任务执行");
        List<SmsRecordBO> chronicSmsRecord = biDrugPrescriptionDao.getChronicSmsRecordHf(BATCH_NUM);
        if(CollectionUtils.isEmpty(chronicSmsRecord)){
            log.info("短信任务==>不包含药品，停止执行");
            return;
        }
        //处理黑名单
        blackListCommonService.dealBlackList(chronicSmsRecord,
                BackListServiceTypeEnum.MAN_BING_YAO_SHI.getValue(),
                SmsRecordBO.class);
        //复购提醒
        if(dealRebuySms(chronicSmsRecord, nowDate)){
            return;
        }
    }

    private boolean dealRebuySms(List<SmsRecordBO> chronicSmsRecord,Date nowDate){
        // A row is kept only if its rebuy switch equals INITIAL_STATUS and its rebuy SMS flag is
        // null or empty; rows already flagged are not scheduled again here.
        List<SmsRecordBO> rebuySmsRecordBo =
                chronicSmsRecord.stream()
                        .filter(item-> BaseStatusEnum.INITIAL_STATUS.getValue().equals(item.getRebugSwitch())
                                && ObjectUtil.isEmpty(item.getRebuySmsFlag())).collect(Collectors.toList());
        if(rebuySmsSend(rebuySmsRecordBo, nowDate)){
            return true;
        }
        return false;
    }

    /**
     * 用药指导
     * @param chronicSmsRecord
     * @param nowDate
     */
    private void drugGuiganceSms(List<SmsRecordBO> chronicSmsRecord, Date nowDate){
        // Rows are grouped by order id, so each order yields one guidance record.
        // Collectors.groupingBy throws NullPointerException if any kept row has a null order id.
        Map<String,List<SmsRecordBO>> drugGuideSwitchSmsRecordBoMap =
                chronicSmsRecord.stream()
                        .filter(item->BaseStatusEnum.INITIAL_STATUS.getValue().equals(item.getDrugGuideSwitch())
                                && ObjectUtil.isEmpty(item.getBuyGuiganceSmsFlag()))
                        .collect(Collectors.groupingBy(SmsRecordBO::getOrderId));

        // The config, send time and customer fields for an order all come from the first row in
        // its group.
        for (String orderId : drugGuideSwitchSmsRecordBoMap.keySet()) {
            //订单维度查询一次用药指导配置
            PatientFollowConfigBO medicationGuidance = getPatientFollowConfigBO(FollowTypeEnum.DISEASE_MEDICATION_GUIDANCE,drugGuideSwitchSmsRecordBoMap.get(orderId).get(0),FollowsConfigEnum.DISEASE_MEDICATION_GUIDANCE);
            Date medicationGuidanceDate = null;
            //用药指导配置已开启
            if(!ObjectUtils.isEmpty(medicationGuidance)
                    && FollowStatusEnum.OPENED.getValue().equals(medicationGuidance.getStatus())
            )
            {
                smsCommService.setSmsSendTime(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0),drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getPrescriptionInputTime(),false);
                // Only the AFTER_PURCHASE scenario sets a date: prescription input time plus
                // triggerTime days, so a triggerTime of 3 gives three days after input.
                if(FollowScenarioEnum.AFTER_PURCHASE.getValue().equals(medicationGuidance.getTriggerScenario())){
                    medicationGuidanceDate = DateUtils.addDay(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getPrescriptionInputTime(), medicationGuidance.getTriggerTime());
                }

                // Detail ids from every row of the order are collected, so the status update below
                // covers the whole order at once.
                List<String> collect = drugGuideSwitchSmsRecordBoMap.get(orderId).stream().map(SmsRecordBO::getPrescriptionDetailId).collect(Collectors.toList());
                // A computed date earlier than now gets FAIL_STATUS on all of the order's details,
                // and no SMS record is inserted.
                if (medicationGuidanceDate.getTime() < nowDate.getTime()){
                    log.info("药事回访=用药指导=>购药后计算执行日期小于当日，不添加短信任务，计算的日期{},当前日期{}", JSONObject.toJSONString(medicationGuidanceDate), JSONObject.toJSONString(nowDate));
                    biDrugOrderDao.updateGuiganceSmsDetail(collect, BaseStatusEnum.FAIL_STATUS.getValue());
                    continue;
                }
                insertAndSendDrugGuiganceSms(drugGuideSwitchSmsRecordBoMap, orderId, medicationGuidance, medicationGuidanceDate, nowDate);
                // The details are set to INITIAL_STATUS only after the record has been inserted
                // and possibly queued.
                biDrugOrderDao.updateGuiganceSmsDetail(collect, BaseStatusEnum.INITIAL_STATUS.getValue());
            }
        }
    }

    private PatientFollowConfigBO getPatientFollowConfigBO(FollowTypeEnum diseaseMedicationGuidance, SmsRecordBO smsRecordBO, FollowsConfigEnum diseaseMedicationGuidance2) {
        // The lookup is by follow-type value and the row's brand id. Creation below uses
        // FollowsConfigEnum's follow type instead, so the two enums passed in must describe the
        // same follow-up.
        PatientFollowConfigBO medicationGuidance = biPatientFollowConfigDao.getCallbackConfiguration(new PatientFollowConfigQO(diseaseMedicationGuidance.getValue(),smsRecordBO.getBrandId()));
        if(Objects.isNull(medicationGuidance)
                ||BaseStatusEnum.FAIL_STATUS.getValue().equals(medicationGuidance.getStatus())){ //配置不存在或已失效时新增配置
            medicationGuidance = patientFollowConfigBusiness.insertFollowConfig(diseaseMedicationGuidance2.getFollowType(),smsRecordBO.getBrandId());
        }
        return medicationGuidance;
    }

    private void insertAndSendDrugGuiganceSms(Map<String, List<SmsRecordBO>> drugGuideSwitchSmsRecordBoMap, String orderId, PatientFollowConfigBO medicationGuidance, Date medicationGuidanceDate, Date nowDate) {
        // The record is built first and inserted before any queueing, so a queued message always
        // has a stored row behind it.
        SmsRecordBO smsRecordBO = getSmsRecordBO(drugGuideSwitchSmsRecordBoMap, orderId, medicationGuidanceDate);
        insertSmsRecord(smsRecordBO);
        log.info("药事回访=用药指导=>添加用药指导任务，当前配置:"+JSONObject.toJSONString(medicationGuidance));
        // 立即执行
        if(DateUtils.contrastRemoveHourMinuteSecond(nowDate,medicationGuidanceDate)){
            log.info("药事回访=用药指导=>发送时间为"+2+"日内，立刻添加执行mq");
            RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate,smsRecordBO, DateUtils.getSecondOfTwoDate(nowDate, smsRecordBO.getSendingTime()));
        }
    }

    private SmsRecordBO getSmsRecordBO(Map<String, List<SmsRecordBO>> drugGuideSwitchSmsRecordBoMap, String orderId, Date medicationGuidanceDate) {
        // A new record is built rather than reusing a fetched row, because one record stands for
        // every row of the order.
        SmsRecordBO smsRecordBO = new SmsRecordBO();
        smsRecordBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        smsRecordBO.setSendStatus(SendStatusEnum.INITIAL.getValue());
        smsRecordBO.setBusinessType(CouponMarketTypeEnum.CONSUME_VIP.getValue()); //默认消费会员
        // Passing true makes the product list use getProductNameRepeat for each row.
        specialSmsBuyDrug(drugGuideSwitchSmsRecordBoMap.get(orderId), smsRecordBO,true);
        List<String> ductCodes = drugGuideSwitchSmsRecordBoMap.get(orderId).stream().map(SmsRecordBO::getProductCode).collect(Collectors.toList());
        // insertSmsRecord replaces this id with another UUID before inserting, so the stored id is
        // that later one.
        smsRecordBO.setSmsRecordId(UUIDUtils.getUUID());
        smsRecordBO.setSmsType(SmsTypeEnum.MEDICATION_GUIDANCE.getValue());
        smsRecordBO.setSendingTime(medicationGuidanceDate);
        smsRecordBO.setDrugId(null);
        // Empty product codes are dropped before joining, so codes "A", "" and "B" give "A,B".
        smsRecordBO.setProductCode(ductCodes.stream().filter(StringUtil::isNotEmpty).collect(Collectors.joining(",")));
        smsRecordBO.setPatientId(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getPatientId());
        smsRecordBO.setPatientName(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getPatientName());
        smsRecordBO.setPatientPhone(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getPatientPhone());
        smsRecordBO.setStoreId(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getStoreId());
        smsRecordBO.setStoreName(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getStoreName());
        smsRecordBO.setStoreCode(drugGuideSwitchSmsRecordBoMap.get(orderId).get(0).getStoreCode());
        // The content reads storeName and patientName, so it must be built after those setters
        // have run.
        smsRecordBO.setSmsContent(smsContentCombination(SmsTypeEnum.MEDICATION_GUIDANCE.getValue(),smsRecordBO));
        smsRecordBO.setMainId(orderId);
        return smsRecordBO;
    }
    //深复制
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    /**
     * Builds "name x amount," for each row and then deletes the last comma; rows A with amount 2
     * and B with amount 1 give "Ax2,Bx1". With an empty list there is no comma, and
     * deleteCharAt(-1) throws StringIndexOutOfBoundsException. The result overwrites the target's
     * productName.
     */
    private void specialSmsBuyDrug(List<SmsRecordBO> smsRecordBOByMain, SmsRecordBO smsRecordBO,Boolean flag) {
        StringBuilder sb = new StringBuilder();
        if(!CollectionUtils.isEmpty(smsRecordBOByMain)){
            for (SmsRecordBO bo:smsRecordBOByMain) {
                if(!flag)
                    sb.append(bo.getProductName()+"x"+bo.getDrugAmount()+",");
                else
                    sb.append(bo.getProductNameRepeat()+"x"+bo.getDrugAmount()+",");
            }
        }
        smsRecordBO.setProductName(sb.deleteCharAt(sb.lastIndexOf(",")).toString());
    }

    private boolean rebuySmsSend(List<SmsRecordBO> rebuySmsRecordBo, Date nowDate) {
        PatientFollowConfigBO rePurchaseReminder;
        for(SmsRecordBO smsRecordBO:rebuySmsRecordBo){
            //查询复购提醒配置
            rePurchaseReminder = getPatientFollowConfigBO(FollowTypeEnum.DISEASE_RE_PURCHASE_REMINDER,smsRecordBO,FollowsConfigEnum.DISEASE_RE_PURCHASE_REMINDER);
            // Rows without a drug duration are skipped, and their detail status is left unchanged.
            if(queryAndCalDrugUsage(smsRecordBO)) continue;
            Date purchaseReminderDate = null;
            //短信发送时间 改为开方时间
            smsCommService.setSmsSendTime(smsRecordBO,smsRecordBO.getPrescriptionInputTime(),false);
            // The duration was just set by calUseDrugUsage, so expiry is input time plus the
            // derived medication days.
            Date medicalExpirationTime = DateUtils.addDay(smsRecordBO.getPrescriptionInputTime(),smsRecordBO.getDuration());
            if(!ObjectUtils.isEmpty(rePurchaseReminder)
                    && FollowStatusEnum.OPENED.getValue().equals(rePurchaseReminder.getStatus())
            )
            {
                if(FollowScenarioEnum.BEFORE_EXPIRATION_OF_MEDICATION.getValue().equals(rePurchaseReminder.getTriggerScenario())){
                    // The reminder is triggerTime days before expiry; a duration of 30 with
                    // triggerTime 5 gives 25 days after input.
                    purchaseReminderDate = DateUtils.addDay(medicalExpirationTime, -rePurchaseReminder.getTriggerTime().intValue());
                }
                // A past reminder date marks only this one detail as failed, through
                // updateSmsDetail.
                if (purchaseReminderDate.getTime() < nowDate.getTime()){
                    log.info("药事回访=复购提醒=>到期时间计算后日期小于当日，不添加短信任务，计算的日期{},当前日期{}", JSONObject.toJSONString(purchaseReminderDate), JSONObject.toJSONString(nowDate));
                    biDrugOrderDao.updateSmsDetail(smsRecordBO.getPrescriptionDetailId(), BaseStatusEnum.FAIL_STATUS.getValue());
                    continue;
                }
                insertAndSendRebuySms(smsRecordBO, rePurchaseReminder, nowDate, purchaseReminderDate);
                biDrugOrderDao.updateSmsDetail(smsRecordBO.getPrescriptionDetailId(), BaseStatusEnum.INITIAL_STATUS.getValue());
            }
        }
        // Every path ends here with false, so dealRebuySms also yields false.
        return false;
    }

    private void insertAndSendRebuySms(SmsRecordBO smsRecordBO, PatientFollowConfigBO rePurchaseReminder, Date nowDate, Date purchaseReminderDate) {
        // The fetched row itself becomes the SMS record. Its productName is overwritten with
        // "namexamount" before the content that embeds it is built.
        specialSmsBuyDrug(Lists.newArrayList(smsRecordBO),smsRecordBO,false);
        smsRecordBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        smsRecordBO.setSendStatus(SendStatusEnum.INITIAL.getValue());
        smsRecordBO.setBusinessType(CouponMarketTypeEnum.CONSUME_VIP.getValue()); //默认消费会员
        smsRecordBO.setSmsRecordId(UUIDUtils.getUUID());
        smsRecordBO.setSmsType(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue());
        smsRecordBO.setSendingTime(purchaseReminderDate);
        smsRecordBO.setSmsContent(smsContentCombination(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue(),smsRecordBO));
        // The main id links the reminder to the row's order id.
        smsRecordBO.setMainId(smsRecordBO.getOrderId());
        insertSmsRecord(smsRecordBO);
        log.info("药事回访=复购提醒=>添加复购提醒任务，当前配置:"+JSONObject.toJSONString(rePurchaseReminder));
        if(DateUtils.contrastRemoveHourMinuteSecond(nowDate,purchaseReminderDate)){
            log.info("药事回访=复购提醒=>发送时间为当日，立刻发送");
            RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate,smsRecordBO, DateUtils.getSecondOfTwoDate(nowDate, smsRecordBO.getSendingTime()));
        }
    }

    private boolean queryAndCalDrugUsage(SmsRecordBO smsRecordBO) {
        // getFollowDrugUsage never returns null; it substitutes an empty DTO, so the
        // missing-duration check is what rejects drugs that were not found.
        UsageDrugInfoDTO followDrugUsage = getFollowDrugUsage(smsRecordBO.getDrugId()); //实时
        if(ObjectUtil.isEmpty(followDrugUsage) || ObjectUtil.isEmpty(followDrugUsage.getWholePackingDuration())){
            log.error("该药品的用药天数为空");
            return true;
        }
        calUseDrugUsage(smsRecordBO,followDrugUsage);
        return false;
    }

    /**
     * Throws BusinessException with code "-1" on empty input. Each call assigns a fresh UUID and
     * then returns the DAO's insert result.
     */
    public Integer insertSmsRecord(SmsRecordBO bo) {
        if(ObjectUtils.isEmpty(bo)) {
            throw new BusinessException("-1", "新增短信记录参数为空");
        }
        bo.setSmsRecordId(UUIDUtils.getUUID());
        return biSmsRecordDao.insert(bo);
    }

    /**
     * 短信组合
     * @param smsType
     * @param smsRecordBO
     * @return
     */
    public  String smsContentCombination(Integer smsType, SmsRecordBO smsRecordBO) {
        // The template is chosen by SMS type; any other type returns null, and a null smsType
        // throws NullPointerException from equals.
        if(smsType.equals(SmsTypeEnum.MEDICATION_GUIDANCE.getValue())){
            return smsRecordBO.getStoreName()+"提醒：尊敬的"+ smsRecordBO.getPatientName()+ "会员您好，药品使用期间，请遵医嘱用药；合理饮食、作息规律、适量运动。感谢您对我们的信赖和支持！";
        }else if(smsType.equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue())){
            // Brand id "1" gets the "medication about to expire" wording; every other brand gets
            // the "re-purchase time reached" wording.
            if(String.valueOf(ONE).equals(smsRecordBO.getSmsBrandId())){
                return smsRecordBO.getStoreName()+"提醒：您好，"+ smsRecordBO.getProductName()+ "用药即将到期，请遵医嘱使用，勿擅自更改剂量或停药影响疗效。如需预约可来店咨询！";
            }
            return smsRecordBO.getStoreName()+"提醒：您好，"+ smsRecordBO.getProductName()+ "用药即将到复购时间，请遵医嘱使用，勿擅自更改剂量或停药影响疗效。如需预约可联系我们！";
        }
        return null;
    }

    private void calUseDrugUsage(SmsRecordBO smsRecordBo, UsageDrugInfoDTO followDrugUsage) {
        String amount = smsRecordBo.getAmount();
        // The amount string is parsed by BigDecimal, so a non-numeric value throws
        // NumberFormatException and a null value throws NullPointerException.
        BigDecimal amountCount = new BigDecimal(amount);
        //计算该药品的用药天数
        int useDrugDay = Integer.parseInt(String.valueOf(amountCount.multiply(new BigDecimal(followDrugUsage.getWholePackingDuration().intValue())).intValue()));
        // A product of zero or less, for example "0.2" times 3 truncated to 0, is raised to one
        // day so the expiry date never stays at the input time.
        if(useDrugDay > 0){
            smsRecordBo.setDuration(useDrugDay);
        }else{
            smsRecordBo.setDuration(1);
        }
    }

    private UsageDrugInfoDTO getFollowDrugUsage(String drugId) {
        // A null lookup result is replaced by an empty DTO, which leaves the decision to the
        // duration check in queryAndCalDrugUsage.
        UsageDrugInfoDTO usageDrugInfoDTO=chronicDiseaseService.getDrugInfoById(drugId);
        if(Objects.isNull(usageDrugInfoDTO))
        {
            usageDrugInfoDTO=new UsageDrugInfoDTO();
        }
        return usageDrugInfoDTO;
    }

}
