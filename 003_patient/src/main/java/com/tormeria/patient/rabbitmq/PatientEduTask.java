/*
 * Every three minutes, when patient.edu is true, loads all patient-education activity rows and
 * recomputes each row's status from its start and end times against the current clock. Every row
 * is then written back. The whole pass runs in one transaction that rolls back on any exception,
 * so a failure partway leaves no statuses changed.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.common.enums.coupon.CouponMarketStatusEnum;
import com.tormeria.patient.dao.BiPatientEduDao;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.model.edu.PatientEduInfoDo;
import com.tormeria.patient.service.sms.ISmsService;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class PatientEduTask {
    private static final Logger log = LoggerFactory.getLogger(PatientEduTask.class);

    @Resource
    private BiPatientEduDao biPatientEduDao;

    @Resource
    private ISmsService smsService;

    /**
     * Switch read from patient.edu, defaulting to false, which makes each scheduled call return at
     * once.
     */
    @Value("${patient.edu:false}")
    private boolean open;

    /**
     * Fires at minute 0 and every third minute after it, each hour.
     */
    @Scheduled(cron = "0 0/3 * * * ? ")
    @Transactional(rollbackFor = {Exception.class})
    public void dealPatientEduTask() {
        if (!open) {
            return;
        }
        //批量更新患教活动的状态
        updatePatientEduInfo();
    }

    private void updatePatientEduInfo() {
        List<PatientEduInfoDo> couponMarketDos = biPatientEduDao.getPatientEduAllInfo();
        // Rows are handled one by one in list order, each with its own update call.
        couponMarketDos.forEach(conditionDto -> updateStatus(conditionDto));
    }

    private void sendSms(PatientEduInfoDo conditionDto) {
        if (CouponMarketStatusEnum.STARTING.getValue().equals(conditionDto.getStatus())) {
            List<String> patientId = biPatientEduDao.getPatientEduPatientRegById(conditionDto.getId());
            SmsSendConditionDto smsSendConditionDto = new SmsSendConditionDto();
            smsSendConditionDto.setSmsConditionNames(conditionDto.getSmsConditionNames());
            smsSendConditionDto.setSmsTemplateContent(conditionDto.getSmsTemplateContent());
            smsSendConditionDto.setSmsTheme(conditionDto.getTheme());
            smsSendConditionDto.setSmsConditions(Arrays.asList(conditionDto.getSmsConditions().split(",")));
            smsSendConditionDto.setUserId(conditionDto.getCreatePerson());
            smsSendConditionDto.setPatientIds(patientId);
            smsService.sendSmsInfo(smsSendConditionDto);
        }
    }

    /**
     * 更新患教活动的状态
     */
    private void updateStatus(PatientEduInfoDo couponMarketDo) {
        // Both activity times must be non-null; they are compared as epoch milliseconds.
        long activityStartTimestamp = couponMarketDo.getActivityStartTime().getTime();
        long activityEndTimestamp = couponMarketDo.getActivityEndTime() .getTime();
        long nowTimestamp = System.currentTimeMillis();
        // The window [start, end) is STARTING and from end onwards is END. Anything else, such as before
        // start, is NO_START.
        if ((nowTimestamp >= activityStartTimestamp) && (nowTimestamp < activityEndTimestamp)) {
            // Example: start 10:00 and end 12:00 give STARTING at 11:59, END at 12:00 and NO_START
            // at 09:59.
            couponMarketDo.setActivityStatus(CouponMarketStatusEnum.STARTING.getValue());
        } else if (nowTimestamp >= activityEndTimestamp) {
            couponMarketDo.setActivityStatus(CouponMarketStatusEnum.END.getValue());
        } else {
            couponMarketDo.setActivityStatus(CouponMarketStatusEnum.NO_START.getValue());
        }
        // Writes the row every time, even when its status has not changed.
        biPatientEduDao.update(couponMarketDo);
    }
}
