/*
 * Once a day at 08:00, and only when the configured environment matches, sends medication-guidance
 * and repurchase-reminder SMS for prescription details whose remind date is today. sendSMS first
 * takes a Redis flag so that instances sharing that Redis do not run the job together. It then
 * loads today's details with their drug orders, drops blacklisted patients, groups the details by
 * order and passes each group to sendDrugGuidanceSms and sendRepurchaseReminderSms. Both helpers
 * build records through setSmsRecordsByType and smsContentCombination, send each record, and
 * append it to one shared list that is batch-inserted before the flag is deleted.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.common.enums.BackListServiceTypeEnum;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.common.enums.SmsTypeEnum;
import com.tormeria.patient.dao.BiDrugPrescriptionDetailDao;
import com.tormeria.patient.manage.PushManage;
import com.tormeria.patient.pojo.bo.DrugOrderBO;
import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.model.DrugPrescriptionDetail;
import com.tormeria.patient.pojo.qo.DrugPrescriptionDetailQO;
import com.tormeria.patient.service.ISmsRecordBusiness;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.GenSeqUtils;
import com.tormeria.patient.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class ScheduledSendBuyOrderTask {

    private static final Logger log = LoggerFactory.getLogger(ScheduledSendBuyOrderTask.class);

    @Autowired
    private ThreeConfig threeConfig;

    @Autowired
    private BiDrugPrescriptionDetailDao biDrugPrescriptionDetailDao;

    @Autowired
    private ISmsRecordBusiness iSmsRecordBusiness;

    @Autowired
    private PushManage pushManage;

    /**
     * Value stored under the run flag; only whether the key exists is ever checked, not this
     * content.
     */
    public static final String SUCCESS = "1";

    @Autowired
    private RedisTemplate<String,Object> redisTemplate;

    @Autowired
    private SmsCommService smsCommService;

    @Autowired
    private FollowSmsSendingTaskReceiver followSmsSendingTaskReceiver;

    /**
     * Redis key of the run flag; it exists from acquisition until sendSMS deletes it at the end or
     * the one-hour expiry removes it.
     */
    private final static String SEND_SMS = "byh-patient-platform:sendSMS:flag";

    @Scheduled(cron = "0 0 8 * * ?")
    public void sendSMS(){
        // Any other environment value, compared without regard to case, returns before the flag is
        // touched, so the job does nothing there.
        if (!"ycrmyy".equalsIgnoreCase(threeConfig.getEnvironment())){
            log.info("不执行定时");
            return;
        }
        // setIfAbsent writes the key only when it is missing; the one-hour expiry clears the flag
        // if a run never reaches the delete at the end.
        Boolean acquired = redisTemplate.opsForValue().setIfAbsent(SEND_SMS,SUCCESS,1L,TimeUnit.HOURS);
        // Boolean.TRUE.equals treats both false and a null reply as not acquired, so the run is
        // skipped in either case.
        if(!Boolean.TRUE.equals(acquired)){
            return;
        }
        log.info("开始发送定时发送指导短信");
        // 获取当前日期
        String nowTime = DateUtils.formatDate(new Date(),"yyyy-MM-dd");
        DrugPrescriptionDetailQO drugPrescriptionDetailQO = new DrugPrescriptionDetailQO();
        // Today's date as a yyyy-MM-dd string is the remind-time filter for the query, and the
        // same string is compared against each detail's buy and rebuy dates below.
        drugPrescriptionDetailQO.setRemindTimeString(nowTime);
        log.info("查询慢病服务短信发送sql");
        // 查询提醒时间为今天的订单详情
        List<DrugPrescriptionDetailBO> detailBOS = biDrugPrescriptionDetailDao.getDrugPrescriptionDetailAndMainByRemindTime(drugPrescriptionDetailQO);

        //取出对应的药品订单信息
        List<DrugOrderBO> drugOrderBOS = detailBOS.parallelStream().map(i->i.getDrugOrderBO()).filter(Objects::nonNull).collect(Collectors.toList());
        //获取患者信息
        List<String> patients = drugOrderBOS.parallelStream().map(i->i.getPatientId()).collect(Collectors.toList());
        //排除黑名单中的患者
        List<String> listPerSenId = smsCommService.getBackListPerSenId(BackListServiceTypeEnum.MAN_BING_YAO_SHI.getValue());
        // Filtering runs only when both the blacklist and the query result are non-empty.
        if(CollectionUtils.isNotEmpty(listPerSenId) && CollectionUtils.isNotEmpty(detailBOS)){
            // Removes details whose order belongs to a blacklisted patient; details without an
            // order survive here but are dropped by the grouping filter below, because the loop
            // reads each group's order.
            detailBOS.removeIf(next -> Objects.nonNull(next.getDrugOrderBO()) && listPerSenId.contains(next.getDrugOrderBO().getPatientId()));
        }
        //根据orderId分组
        Map<String, List<DrugPrescriptionDetailBO>> detailMap = detailBOS.stream().filter(i -> Objects.nonNull(i.getDrugOrderBO())).collect(Collectors.groupingBy(DrugPrescriptionDetail::getOrderId));
        // 批量短信
        List<SmsRecordBO> smsRecordBOList = new ArrayList<>();
        // groupingBy never creates an empty list, so every group has at least one detail for
        // get(0).
        for (String s : detailMap.keySet()) {
            List<DrugPrescriptionDetailBO> detailBOSingleMap = detailMap.get(s);
            // All details in a group share one orderId, so the first detail's order supplies the
            // patient, store and app data for every record built in this iteration.
            DrugOrderBO drugOrderBO = detailBOSingleMap.get(0).getDrugOrderBO();
            // 筛选购药提醒时间等于今天的
            List<DrugPrescriptionDetailBO> buyDetailBOS = detailBOSingleMap.stream().filter( p -> Objects.nonNull(p.getBuyDrugRemindDate()) && nowTime.equals(DateUtils.formatDate(p.getBuyDrugRemindDate(),"yyyy-MM-dd"))).collect(Collectors.toList());
            // 符合条件 发送指导短信
            if (CollectionUtils.isNotEmpty(buyDetailBOS)){
                // Produces one guidance record per order covering all matching details; a detail
                // whose buy and rebuy dates are both today gets both kinds of message.
                sendDrugGuidanceSms(smsRecordBOList,drugOrderBO,buyDetailBOS);
            }
            // 筛选复购提醒时间等于今天的
            List<DrugPrescriptionDetailBO> reBuyDetailBOS = detailBOSingleMap.stream().filter( p -> Objects.nonNull(p.getRebuyDrugRemindDate()) && nowTime.equals(DateUtils.formatDate(p.getRebuyDrugRemindDate(),"yyyy-MM-dd"))).collect(Collectors.toList());
            // 符合条件 发送复购提醒短信
            if (CollectionUtils.isNotEmpty(reBuyDetailBOS)){
                // Produces one record per matching detail, e.g. an order with three details, two
                // of them with rebuy date today, yields two repurchase records.
                sendRepurchaseReminderSms(smsRecordBOList,drugOrderBO,reBuyDetailBOS);
            }
        }
        // 批量保存
        if (CollectionUtils.isNotEmpty(smsRecordBOList)) {
            // Records from all orders are saved in one call; nothing is written when no detail
            // matched.
            iSmsRecordBusiness.batchInsertSms(smsRecordBOList);
        }
        log.info("发送完同步订单消息");
        // Deleting the flag lets a later run start without waiting for the one-hour expiry.
        redisTemplate.delete(SEND_SMS);
    }

    /**
     * Builds, sends and collects one record per detail, each carrying that detail's code, id and
     * name.
     */
    private void sendRepurchaseReminderSms(List<SmsRecordBO> smsRecordBOList, DrugOrderBO drugOrderBO, List<DrugPrescriptionDetailBO> reBuyDetailBOS) {
        for (DrugPrescriptionDetailBO reBuyDetailBO : reBuyDetailBOS) {
            SmsRecordBO smsRecordBO = this.setSmsRecordsByType(drugOrderBO,SmsTypeEnum.RE_PURCHASE_REMINDER.getValue());
            smsRecordBO.setProductCode(reBuyDetailBO.getArcimCode());
            smsRecordBO.setDrugId(reBuyDetailBO.getDrugId());
            smsRecordBO.setProductName(reBuyDetailBO.getDrugName());
            // The product name set just above must come first, because the repurchase text and the
            // parameter map both read it from the record.
            smsRecordBO.setSmsContent(this.smsContentCombination(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue(),smsRecordBO));
            Map<String,String> smsParameters = new HashMap<>();
            smsParameters.put("shopName" , smsRecordBO.getStoreName());
            smsParameters.put("drugName" , smsRecordBO.getProductName());
            smsRecordBO.setSmsParameters(smsParameters);
            smsRecordBO.setTemplateCode("yydqtx");
            // The record is sent before being added to the shared list, using the order's app
            // code.
            followSmsSendingTaskReceiver.sendAliSms(smsRecordBO,pushManage,drugOrderBO.getAppCode(),"1",log);
            smsRecordBOList.add(smsRecordBO);
        }
    }

    /**
     * Builds a single record for the whole list of details in one order.
     */
    private void sendDrugGuidanceSms(List<SmsRecordBO> smsRecordBOList, DrugOrderBO drugOrderBO, List<DrugPrescriptionDetailBO> buyDetailBOS) {
        SmsRecordBO smsRecordBO = this.setSmsRecordsByType(drugOrderBO,SmsTypeEnum.MEDICATION_GUIDANCE.getValue());
        // Codes, names and ids are each joined with commas after empty values are dropped, e.g.
        // names "A", "" and "B" give "A,B", so positions across the three joined strings may not
        // line up.
        smsRecordBO.setProductCode(buyDetailBOS.stream().map(DrugPrescriptionDetail::getArcimCode).filter(StringUtil::isNotEmpty).collect(Collectors.joining(",")));
        smsRecordBO.setProductName(buyDetailBOS.stream().map(DrugPrescriptionDetail::getDrugName).filter(StringUtil::isNotEmpty).collect(Collectors.joining(",")));
        smsRecordBO.setDrugId(buyDetailBOS.stream().map(DrugPrescriptionDetail::getDrugId).filter(StringUtil::isNotEmpty).collect(Collectors.joining(",")));
        smsRecordBO.setSmsContent(this.smsContentCombination(SmsTypeEnum.MEDICATION_GUIDANCE.getValue(),smsRecordBO));
        Map<String,String> smsParameters = new HashMap<>();
        smsParameters.put("shopName" , smsRecordBO.getStoreName());
        smsParameters.put("name" , smsRecordBO.getPatientName());
        smsRecordBO.setSmsParameters(smsParameters);
        smsRecordBO.setTemplateCode("mb_hlyytx");
        followSmsSendingTaskReceiver.sendAliSms(smsRecordBO,pushManage,drugOrderBO.getAppCode(),"1",log);
        smsRecordBOList.add(smsRecordBO);
    }

    /**
     * Starts every record from the order: the same Date is used for create, update and sending
     * time, and both statuses begin at the initial value.
     */
    private SmsRecordBO setSmsRecordsByType(DrugOrderBO drugOrderBO,Integer smsType){
        Date date = new Date();
        SmsRecordBO smsRecordBO = new SmsRecordBO();
        smsRecordBO.setSmsRecordId(GenSeqUtils.getUniqueNo());
        smsRecordBO.setCreateTime(date);
        smsRecordBO.setUpdateTime(date);
        smsRecordBO.setPatientId(drugOrderBO.getPatientId());
        smsRecordBO.setPatientName(drugOrderBO.getPatientName());
        smsRecordBO.setPatientPhone(drugOrderBO.getPatientPhone());
        smsRecordBO.setStoreId(drugOrderBO.getStoreId());
        smsRecordBO.setStoreCode(drugOrderBO.getStoreCode());
        smsRecordBO.setStoreName(drugOrderBO.getStoreName());
        // Left empty here; both callers overwrite it with detail-based ids.
        smsRecordBO.setDrugId(null);
        smsRecordBO.setSendingTime(date);
        smsRecordBO.setSmsType(smsType);
        smsRecordBO.setBusinessType(2);
        // Links the record to its drug order.
        smsRecordBO.setMainId(drugOrderBO.getDrugOrderId());
        // 状态默认为初始状态
        smsRecordBO.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        smsRecordBO.setSendStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
        return smsRecordBO;
    }


    /**
     * Builds the fixed message text: guidance uses the store and patient names, repurchase uses
     * the store and product names.
     */
    public String smsContentCombination(Integer smsType,SmsRecordBO smsRecordBO){
        if(smsType.equals(SmsTypeEnum.MEDICATION_GUIDANCE.getValue())){
            return smsRecordBO.getStoreName()+"提醒：尊敬的"+smsRecordBO.getPatientName()+"会员您好，药品使用期间，请遵医嘱用药；合理饮食、作息规律、适量运动。感谢您对我们的信赖和支持！";
        }else if(smsType.equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue())){
            return smsRecordBO.getStoreName()+"提醒：您好，"+smsRecordBO.getProductName()+"用药即将到期，请遵医嘱使用，勿擅自更改剂量或停药影响疗效。如需预约可来店咨询！";
        }
        // Any other SMS type yields null content.
        return null;
    }
}
