/*
 * Consumes member-day marketing messages and turns each one into one bulk SMS request. The JSON
 * message text is parsed into a plan, and its store, patient ids, test mobile, template text, user
 * and condition names are copied into a send-condition object. That object goes to the SMS
 * service, which does the sending; this class only maps fields and logs.
 */
package com.tormeria.patient.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.pojo.bo.MemberDayMarketingBO;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.vo.PatientInFoListVo;
import com.tormeria.patient.pojo.vo.QueryPatientVo;
import com.tormeria.patient.service.sms.ISmsService;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MemberDayMarketingReceiver {

    private final static Logger log = LoggerFactory.getLogger(MemberDayMarketingReceiver.class);

    @Autowired
    private ISmsService iSmsService;

    @RabbitListener(queues = "member.day.marketing.routing.queue")
    @RabbitHandler
    public void MemberDayMarketingReceiver(String message){
        // Any exception, including a bad or null message, is caught and logged with the message
        // text.
        try {
            MemberDayMarketingBO memberDayMarketingBO = JSON.parseObject(message, MemberDayMarketingBO.class);
            log.info("============>进入会员短信轮询{}", memberDayMarketingBO);
            SmsSendConditionDto smsTemplateConditionDto = new SmsSendConditionDto();
            QueryPatientVo queryPatientVo =new QueryPatientVo();
            // The patient filter holds only the belonging store, taken from the plan's store id;
            // the explicit patient ids are set on their own field.
            queryPatientVo.setBelongStore(memberDayMarketingBO.getStoreId());
            PatientInFoListVo patientConditions = new PatientInFoListVo();
            patientConditions.setQueryPatientVo(queryPatientVo);
            smsTemplateConditionDto.setPatientConditions(patientConditions);
            smsTemplateConditionDto.setPatientIds(memberDayMarketingBO.getPatientIds());
            smsTemplateConditionDto.setTestMobile(memberDayMarketingBO.getTestMobile());
            smsTemplateConditionDto.setSmsTemplateContent(memberDayMarketingBO.getSmsTemplateContent());
            // The template content doubles as the SMS theme, as no separate theme is read from the
            // plan.
            smsTemplateConditionDto.setSmsTheme(memberDayMarketingBO.getSmsTemplateContent());
            smsTemplateConditionDto.setUserId(memberDayMarketingBO.getUserId());
            smsTemplateConditionDto.setSmsConditionNames(memberDayMarketingBO.getSmsConditionNames());
            // the plan keeps no placeholder fields: its template is sent as written
            smsTemplateConditionDto.setSmsConditions(new ArrayList<>());
            log.info("============>进入会员短信轮询smsTemplateConditionDto{}", smsTemplateConditionDto);
            // Sending is synchronous on the listener thread, so a failure here falls into the
            // catch below and is not retried by this method.
            iSmsService.sendSmsInfo(smsTemplateConditionDto);
            log.info("============>会员短信轮询结束");
        } catch (Exception e) {
            log.error("============>会员短信轮询失败, message:{}", message, e);
        }
    }
}
