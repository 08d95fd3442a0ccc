/*
 * Consumes follow-up SMS tasks from RabbitMQ and sends each one at most once, while its stored
 * record is still in the initial state. The message only supplies a record id, and the full record
 * is reloaded from the database. The store's brand and follow-up settings are then checked and the
 * template and parameters chosen, before the SMS goes out and its status is written onto the
 * in-memory record. For a successful send, the SMS balance is deducted on another thread, and the
 * main thread waits for it before resetting the account and saving the record.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.doctoruser.api.pojo.vo.UcConfigurationVO;
import com.tormeria.patient.common.enums.SendStatusEnum;
import com.tormeria.patient.common.enums.SmsTypeEnum;
import com.tormeria.patient.common.enums.payAccount.PackageTypeEnum;
import com.tormeria.patient.dao.BiPharmaceuticalCompanyDao;
import com.tormeria.patient.dao.BiSmsRecordDao;
import com.tormeria.patient.manage.PushManage;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.bo.SmsResultBO;
import com.tormeria.patient.pojo.bo.StoreFollowBO;
import com.tormeria.patient.pojo.vo.payAccount.DeductionBalanceVo;
import com.tormeria.patient.service.ISmsRecordBusiness;
import com.tormeria.patient.service.payAccount.PayAccountService;
import com.tormeria.patient.service.sms.SmsCommService;
import com.tormeria.patient.utils.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.ObjectUtils;

/**
 * @Description: 随访短信消费
 **/
@Component
public class FollowSmsSendingTaskReceiver {

    private final static Logger log = LoggerFactory.getLogger(FollowSmsSendingTaskReceiver.class);

    /**
     * The result code from the SMS push that counts as a successful send; it is passed into
     * sendAliSms.
     */
    public static final String SUCCESS = "1";

    /**
     * Used as business type 1, as the enabled value of the store affairs statuses, as the required
     * company id (in string form) and as the latch count.
     */
    public static final int ONE =1;

    @Autowired
    private ISmsRecordBusiness iSmsRecordBusiness;

    @Autowired
    private PushManage pushManage;

    @Autowired
    private BiSmsRecordDao biSmsRecordDao;

    @Autowired
    private BiPharmaceuticalCompanyDao biPharmaceuticalCompanyDao;

    @Autowired
    private SmsCommService smsCommService;

    @Resource
    private PayAccountService payAccountService;

    @RabbitListener(queues = "follow.sms.sending.task.queue")
    @RabbitHandler
    public void addFollowDelayedMedicineReceiver(SmsRecordBO smsRecordMq){
        log.info("开始执行短信发送事件开始,消息visitTasBO:" + JSONObject.toJSONString(smsRecordMq));

        // A message whose business type is 1 is dropped here, before any record lookup.
        if (ObjectUtil.isNotEmpty(smsRecordMq) && smsRecordMq.getBusinessType().equals(ONE)){
            return ;
        }
        try {
            //校验 任务关键参数为空，停止执行
            if (ObjectUtils.isEmpty(smsRecordMq) || StringUtil.isEmpty(smsRecordMq.getSmsRecordId())){
                log.info("数据空，停止执行");
                return;
            }
            // 查询任务
            SmsRecordBO smsRecordBO = biSmsRecordDao.getSmsRecordByPid(smsRecordMq.getSmsRecordId());
            //校验 短信状态不为初始，停止执行
            if (ObjectUtils.isEmpty(smsRecordBO) || !smsRecordBO.getSendStatus().equals(SendStatusEnum.INITIAL.getValue())){
                log.info("短信任务==>短信状态不为初始，停止执行：{} ", JSONObject.toJSONString(smsRecordBO));
                return;
            }
            //校验 任务关键参数为空，停止执行
            if (ObjectUtils.isEmpty(smsRecordBO) || StringUtils.isEmpty(smsRecordBO.getStoreName()) || StringUtils.isEmpty(smsRecordBO.getPatientName())){
                log.info("短信任务==>获取短信任务，任务关键参数为空，停止执行：{} ", JSONObject.toJSONString(smsRecordBO));
                return;
            }

            // 校验, 患者手机号为空, 停止执行
            if(StringUtil.isEmpty(smsRecordBO.getPatientPhone())){
                log.info("短信任务==>患者手机号空，停止执行");
                return;
            }

			// 查询门店所属品牌及回访配置
			StoreFollowBO storeFollowBO = biPharmaceuticalCompanyDao.getAppCodeByMainIdV2(smsRecordBO.getMainId(), smsRecordBO.getBusinessType());

            // When a configuration is found, only pharmaceutical company id "1" goes on; any other
            // company returns silently, with no log.
            if (ObjectUtil.isNotEmpty(storeFollowBO) && !String.valueOf(ONE).equals(storeFollowBO.getPharmaceuticalCompanyId())){
                return;
            }

			//校验 处方所属门店品牌异常，停止执行
			if (ObjectUtils.isEmpty(storeFollowBO) || StringUtils.isEmpty(storeFollowBO.getAppCode()) || StringUtils.isEmpty(storeFollowBO.getPharmaceuticalCompanyId())){
				log.info("短信任务==>处方所属门店品牌异常，停止执行药事任务。smsRecordBO：{} ", JSONObject.toJSONString(smsRecordBO));
				return;
			}

            // A record of business type 1 needs pharmaceutical affairs status 1, and any other
            // business type needs chronic affairs status 1; an empty or different status sets the
            // flag and stops the task.
            boolean dtpStoreFlag = (Integer.valueOf(1).equals(smsRecordBO.getBusinessType()) && (ObjectUtil.isEmpty(storeFollowBO.getPharmaceuticalAffairsStatus()) || !storeFollowBO.getPharmaceuticalAffairsStatus().equals(ONE)));
            boolean chronicStoreFlag = (!Integer.valueOf(1).equals(smsRecordBO.getBusinessType()) && (ObjectUtil.isEmpty(storeFollowBO.getChronicAffairsStatus()) || !storeFollowBO.getChronicAffairsStatus().equals(ONE)));
			//校验 所属门店回访设置状态异常/未开启，停止执行
			if (dtpStoreFlag || chronicStoreFlag){
				log.info("短信任务==>所属门店回访设置状态异常/未开启，停止执行药事任务。smsRecordBO：{} ", JSONObject.toJSONString(storeFollowBO));
				return;
			}

            // The update time is set before sending so that it is saved with the record even when
            // the send fails.
            Date nowDate = new Date();
            smsRecordBO.setUpdateTime(nowDate);
            // 处理短信参数
            if (dealSmsParameters(smsRecordBO)) {
                return;
            }
            log.info("短信发送smsRecordBO：{}", JSON.toJSONString(smsRecordBO));
            // 短信发送
            this.sendAliSms(smsRecordBO, pushManage, storeFollowBO.getAppCode(), SUCCESS, log);

            // 异步扣减短信余额，等待扣减完成后再更新记录
            CountDownLatch countDownLatch = new CountDownLatch(ONE);
            CompletableFuture.runAsync((() -> {
                delReduceCount(smsRecordBO, storeFollowBO, countDownLatch);
            }));

            // Waiting here makes sure the order id set by the deduction is on the record before it
            // is saved.
            countDownLatch.await();
            payAccountService.resetPharmaceuticalAccount(storeFollowBO.getPharmaceuticalCompanyId());
            // 修改短信记录
            iSmsRecordBusiness.updateSmsRecord(smsRecordBO);
            log.info("短信发送完成");
        }catch (Exception e){
            // The exception is logged at info level and the message still counts as consumed.
            log.info("短信发送mq消费异常" + e);
        }
        log.info("短信发送mq消费完毕!");
    }
    /**
     * Runs on the common async pool and reads the send status written by sendAliSms; only a
     * successful send is charged.
     */
    private void delReduceCount(SmsRecordBO smsRecordBO, StoreFollowBO storeFollowBO, CountDownLatch countDownLatch){
        log.info("短信扣减逻辑：{}", JSON.toJSONString(smsRecordBO));
        if (SendStatusEnum.SUCCESS.getValue().equals(smsRecordBO.getSendStatus())){
            try {
                DeductionBalanceVo deductionBalanceVo = new DeductionBalanceVo();
                deductionBalanceVo.setPharmaceuticalId(storeFollowBO.getPharmaceuticalCompanyId());
                deductionBalanceVo.setPackageType(PackageTypeEnum.SMS_BASE.getValue());
                // The number of units to charge is read back from the database for this record,
                // not taken as one per message.
                Integer smsConsumerCount = biSmsRecordDao.querySmsConsumerCount(smsRecordBO.getSmsRecordId());
                deductionBalanceVo.setCount(smsConsumerCount);
                deductionBalanceVo.setCreatePerson(smsRecordBO.getCreatePerson());
                Map map = payAccountService.deductionBalance(deductionBalanceVo);
                // The first key of the returned map is taken as the deduction order id; an empty
                // map leaves the order id unset.
                if (ObjectUtil.isNotEmpty(map) && map.keySet().stream().findFirst().isPresent()){
                    String orderId  = (String) map.keySet().stream().findFirst().get();
                    smsRecordBO.setSmsOrderId(orderId);
                }
            }catch (Exception e){
                // A failed count lookup or deduction does not stop the record update; the record is
                // saved with its send status and no order id.
                log.info("短信扣减异常");
            }finally {
                // The count-down sits in finally so that a thrown deduction still releases the
                // waiting consumer thread.
                countDownLatch.countDown();
            }

        }else {
            // Failed sends charge nothing, but the latch must still be released.
            countDownLatch.countDown();
        }
    }

    /**
     * The record is changed in place: any failure, including a missing config or a bad sign JSON,
     * ends as FAIL and never throws.
     */
    public void sendAliSms(SmsRecordBO smsRecordBO, PushManage pushManage, String appCode, String success, Logger log){
        try {
            UcConfigurationVO ucConfigurationVO = pushManage.getClientCode(appCode, "sms");
            // 查询短信配置，并获取短信签名
            String signCode = JSONObject.parseObject(ucConfigurationVO.getClientCode()).getJSONObject("signCode").getString("patientCode");
            log.info("短信发送smsRecordBO：{}", JSON.toJSONString(smsRecordBO));
            // 发送短信
            SmsResultBO smsResultBO = pushManage.iSMSPush("ali", appCode, signCode,smsRecordBO.getTemplateCode(),smsRecordBO.getPatientPhone(), smsRecordBO.getSmsParameters());
            if (ObjectUtils.isEmpty(smsResultBO)) {
                // 短信接口结果为空，状态 发送失败
                smsRecordBO.setSendStatus(SendStatusEnum.FAIL.getValue());
            } else {
                // 根据短信接口结果设置短信状态
                smsRecordBO.setSendStatus(smsResultBO.getCode().equals(success) ? SendStatusEnum.SUCCESS.getValue() : SendStatusEnum.FAIL.getValue());
            }
        }catch (Exception e){
            log.info("发送失败：{}", e.toString());
            smsRecordBO.setSendStatus(SendStatusEnum.FAIL.getValue());
        }
    }
    /**
     * description: 处理短信参数
     *
     * @param smsRecordBO:
     * @method: dealSmsParameters
     * @return: boolean 停止执行
     */
    private boolean dealSmsParameters(SmsRecordBO smsRecordBO) {
        // 短信参数 对接短信模版
        // 用药指导短信轮询
        if(smsRecordBO.getSmsType().equals(SmsTypeEnum.MEDICATION_GUIDANCE.getValue())){
            // Medication guidance uses the brand template with five parameters for brand "1" with
            // business type 1, and otherwise the shop and patient name with mb_hlyytx.
            Map<String, String> smsParameters = new HashMap<>();
            // 特定品牌调取特殊短信模板
            if(String.valueOf(1).equals(smsRecordBO.getSmsBrandId()) && String.valueOf(1).equals(String.valueOf(smsRecordBO.getBusinessType()))){
                this.setSmsParameter(smsRecordBO, smsParameters, "hlyytxv1");
            }else {
                smsParameters.put("shopName",smsRecordBO.getStoreName());
                smsParameters.put("name",smsRecordBO.getPatientName());
                smsRecordBO.setSmsParameters(smsParameters);
                smsRecordBO.setTemplateCode("mb_hlyytx");
            }
        }

        //主动购药推送短信轮询
        if(SmsTypeEnum.RE_NOW_DAY_REMINDER.getValue().equals(smsRecordBO.getRemindNowSmsType()) && smsRecordBO.getSmsType().equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue())){
            // For a same-day repurchase reminder, only brand "1" with business type 1 gets a
            // template here; any other brand keeps the template and parameters already on the
            // record.
            Map<String, String> smsParameters = new HashMap<>();
            // 特定品牌调取特殊短信模板
            if(String.valueOf(1).equals(smsRecordBO.getSmsBrandId()) && String.valueOf(1).equals(String.valueOf(smsRecordBO.getBusinessType()))){
                this.setSmsParameter(smsRecordBO, smsParameters, "hdqprexv");
            }
        }

        // 复购提醒短信轮询
        if(smsRecordBO.getSmsType().equals(SmsTypeEnum.RE_PURCHASE_REMINDER.getValue()) && ObjectUtil.isEmpty(smsRecordBO.getRemindNowSmsType())) {
            // Only the plain repurchase reminder needs a product name; the three checks are
            // separate ifs, and a record matching none of them is sent unchanged.
            if(StringUtils.isEmpty(smsRecordBO.getProductName())){
                log.info("短信任务==>药品名称为空，停止执行：{} ", JSONObject.toJSONString(smsRecordBO));
                return true;
            }
            Map<String, String> smsParameters = new HashMap<>();
            // 特定品牌调取特殊短信模板
            if(String.valueOf(1).equals(smsRecordBO.getSmsBrandId()) && String.valueOf(1).equals(String.valueOf(smsRecordBO.getBusinessType()))){
                this.setSmsParameter(smsRecordBO, smsParameters, "yydqtxv1");
            }else {
                specialRebuySmsParam(smsRecordBO, smsParameters);
            }
        }
        // Returning false lets sending go on, including when no branch above matched.
        return false;
    }

    /**
     * Fills the repurchase template when the brand-specific one does not apply, writing into the
     * map passed in.
     */
    private void specialRebuySmsParam(SmsRecordBO smsRecordBO, Map<String, String> smsParameters) {
        // Examples: business type 1 gives the name parameter and yydqtx; type 2 with brand "1"
        // gives shopName and drugName with fzgy_new; type 2 with brand "2" gives yydqtxv2.
        if(smsRecordBO.getBusinessType().equals(ONE)){
            smsParameters.put("name",smsRecordBO.getProductName());
            smsRecordBO.setSmsParameters(smsParameters);
            smsRecordBO.setTemplateCode("yydqtx");
        }else {
            smsParameters.put("shopName",smsRecordBO.getStoreName());
            smsParameters.put("drugName",smsRecordBO.getProductName());
            smsRecordBO.setSmsParameters(smsParameters);
            if(String.valueOf(1).equals(smsRecordBO.getSmsBrandId())){
                smsRecordBO.setTemplateCode("fzgy_new");
            }else {
                smsRecordBO.setTemplateCode("yydqtxv2");
            }
        }
    }

    /**
     * Puts the five store, patient and product values into the given map, then sets that map and
     * the template code on the record, replacing any earlier values.
     */
    private void setSmsParameter(SmsRecordBO smsRecordBO, Map<String, String> smsParameters, String templateCode) {
        smsParameters.put("shopName",smsRecordBO.getStoreName());
        smsParameters.put("name",smsRecordBO.getPatientName());
        smsParameters.put("shopAddress",smsRecordBO.getDetailAddress());
        smsParameters.put("shopContact",smsRecordBO.getStoreContact());
        smsParameters.put("productName",smsRecordBO.getProductName());
        smsRecordBO.setSmsParameters(smsParameters);
        smsRecordBO.setTemplateCode(templateCode);
    }
}
