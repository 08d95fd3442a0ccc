/*
 * Supplies the exam-notice hooks of AbstractCommonSendSmsService for ExamNoticeSendDto recipients:
 * keying recipients by phone number, recording one send-detail row per recipient under a batch,
 * and logging the request before the base class sends it. The phone-number map built by
 * getMoblieToIdentity is the same key space that saveSmsSendInfo walks, pairing each phone with
 * its recipient and its text.
 */
package com.tormeria.patient.service.exam.impl;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.SmsServiceDao;
import com.tormeria.patient.pojo.dto.exam.ExamNoticeSendDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendStatusEnum;
import com.tormeria.patient.pojo.model.sms.SmsSendDetailDo;
import com.tormeria.patient.service.sms.AbstractCommonSendSmsService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @Description : 考试推送短信
 */

@Service
public class ExamSendSmsServiceImpl extends AbstractCommonSendSmsService<ExamNoticeSendDto> {
    private static final Logger log = LoggerFactory.getLogger(ExamSendSmsServiceImpl.class);
    @Resource
    private SmsServiceDao smsServiceDao;

    @Override
    public void saveSmsSendInfo(Map<String, ExamNoticeSendDto> moblieToPatientInfoMap,
                                Map<String, String> telephoneToMap, Long batchId, SmsSendConditionDto smsSendConditionDto) {
        List<SmsSendDetailDo> smsSendDetailList = new ArrayList<>();
        // Each phone key yields one row: the recipient's account name, the text found under the
        // same phone in telephoneToMap, committed status and initial fail flag; all rows go to the
        // database in one batch insert.
        moblieToPatientInfoMap.keySet().forEach( key -> {
            SmsSendDetailDo smsSendDetailDo = new SmsSendDetailDo();
            smsSendDetailDo.setSmsBatchId(batchId);
            smsSendDetailDo.setPatientName(moblieToPatientInfoMap.get(key).getAccountName());
            smsSendDetailDo.setMobile(key);
            smsSendDetailDo.setSmsContent(telephoneToMap.get(key));
            smsSendDetailDo.setSendStatus(SmsSendStatusEnum.COMMIT.getCode());
            smsSendDetailDo.setCreateTime(new Date());
            smsSendDetailDo.setUpdateTime(new Date());
            smsSendDetailDo.setPharmaceuticalId(smsSendConditionDto.getPharmaceuticalId());
            smsSendDetailDo.setSmsFailFlag(BaseStatusEnum.INITIAL_STATUS.getValue());
            smsSendDetailList.add(smsSendDetailDo);
        });
        smsServiceDao.batchInsertSmsDetailInfo(smsSendDetailList);
    }

    @Override
    public Map<String, ExamNoticeSendDto> getMoblieToIdentity(List<ExamNoticeSendDto> splitData) {
        // Collectors.toMap throws IllegalStateException when two recipients share a phone number,
        // so duplicates must be removed before this call.
        return splitData
                .stream().collect(Collectors.toMap(ExamNoticeSendDto::getPatientPhone, Function.identity()));
    }

    @Override
    public void commonSendSms(List<ExamNoticeSendDto> dataList, SmsSendConditionDto smsSendConditionDto) {
        // Serializes the full recipient list and send conditions to JSON at info level before
        // delegating unchanged to the base implementation.
        log.info("考试通知发送短信,参数dataList:{}", JSON.toJSONString(dataList));
        log.info("考试通知发送短信,参数smsSendConditionDto:{}", JSON.toJSONString(smsSendConditionDto));
        super.commonSendSms(dataList, smsSendConditionDto);
    }
}
