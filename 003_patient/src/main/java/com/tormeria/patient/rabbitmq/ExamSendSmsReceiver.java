/*
 * Consumes exam ids from a RabbitMQ queue and sends an exam reminder SMS to each participant. The
 * handler loads the exam and stops if it is missing, deleted or cancelled. It maps participants to
 * account records, builds one notice per distinct telephone and hands them, with a template
 * condition, to commonSendSms.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.common.enums.exam.ExamStatusEnum;
import com.tormeria.patient.dao.BiAccountInfoDao;
import com.tormeria.patient.dao.exam.EmpExamInfoDao;
import com.tormeria.patient.dao.exam.ExamManageDao;
import com.tormeria.patient.pojo.bo.AccountInfoBO;
import com.tormeria.patient.pojo.dto.exam.ExamNoticeSendDto;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.pojo.vo.exam.PsEmpExamInfoVo;
import com.tormeria.patient.pojo.vo.exam.PsExamInfoVo;
import com.tormeria.patient.service.exam.impl.ExamSendSmsServiceImpl;
import com.tormeria.patient.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 考试发送短信
 */
@Component
public class ExamSendSmsReceiver {

    private static final Logger log = LoggerFactory.getLogger(ExamSendSmsReceiver.class);

    @Autowired
    ExamManageDao examManageDao;

    @Autowired
    EmpExamInfoDao empExamInfoDao;

    @Autowired
    BiAccountInfoDao biAccountInfoDao;

    @Autowired
    ExamSendSmsServiceImpl examSendSmsService;
    /**
     * 消息队列  实时考试短信推送
     */
    @RabbitListener(queues = "exam.send.sms.task.queue")
    @RabbitHandler
    public void addExamSmsSendReceiver(String examId) {
        // Each early return below ends the handler without throwing, so the message is consumed
        // without any SMS being sent.
        log.info("开始执行考试发送信息,考试id:" + examId);

        PsExamInfoVo examInfoVo = examManageDao.selectById(examId);
        if (Objects.isNull(examInfoVo)) {
            log.error("考试信息不存在");
            return;
        }

        // Only the deleted and cancelled statuses stop sending; every other status carries on.
        if (Objects.equals(examInfoVo.getStatus(), ExamStatusEnum.EXAM_DELETE.getValue()) || Objects.equals(examInfoVo.getStatus(), ExamStatusEnum.EXAM_CANCEL.getValue())) {
            log.info("考试已取消或已删除");
            return;
        }

        //根据考试id查询参加考试人员信息
        List<PsEmpExamInfoVo> examInfoVos = empExamInfoDao.selectEmpExamByExamId(examId);
        if (CollectionUtils.isEmpty(examInfoVos)) {
            log.info("无人参加该考试");
            return;
        }

        List<String> accountIds = examInfoVos.parallelStream().map(PsEmpExamInfoVo::getAccountId).collect(Collectors.toList());

        List<AccountInfoBO> accountInfoBOS = biAccountInfoDao.getByAccountIds(accountIds);
        if (CollectionUtils.isEmpty(accountInfoBOS)) {
            log.error("考试人员信息异常");
            return;
        }

        //考试人员结果发送信息list
        List<String> telList = new ArrayList<>();
        List<ExamNoticeSendDto> examNoticeSendDtos = new ArrayList<>();
        // Removes duplicate phone numbers with a linear contains check. When two accounts share a
        // number, only the first account's login name is used, and accounts with a null telephone
        // yield a single notice.
        for (AccountInfoBO accountInfoBO : accountInfoBOS) {
            if (!telList.contains(accountInfoBO.getTelephone())) {
                ExamNoticeSendDto ed = new ExamNoticeSendDto();
                ed.setExamName(examInfoVo.getExamName());
                ed.setExamTime(DateUtils.formatDateTime(examInfoVo.getExamBeginTime()));
                ed.setPatientPhone(accountInfoBO.getTelephone());
                ed.setAccountName(accountInfoBO.getLoginName());
                examNoticeSendDtos.add(ed);
                telList.add(accountInfoBO.getTelephone());
            }
        }

        try {
            SmsSendConditionDto smsSendConditionDto = new SmsSendConditionDto();
            List<String> smsConditions =new ArrayList<>();
            // The placeholder keys examName and examTime are named like the fields set on each
            // notice. The exam's notice content is used as the template, and its brand id is
            // passed as the pharmaceutical id.
            smsConditions.add("examName");
            smsConditions.add("examTime");
            smsSendConditionDto.setSmsConditions(smsConditions);
            smsSendConditionDto.setSmsTemplateContent(examInfoVo.getNoticeContent());
            smsSendConditionDto.setPharmaceuticalId(examInfoVo.getBrandId());
            smsSendConditionDto.setSmsConditionNames("考试名称、考试时间");
            smsSendConditionDto.setSmsTheme(examInfoVo.getExamName()+"的考试提醒");
            examSendSmsService.commonSendSms(examNoticeSendDtos, smsSendConditionDto);
        } catch (Exception e) {
            log.error("发送考试通知短信失败", e);
        } finally {
            // Returning from finally discards any exception or error still propagating, so a
            // failed send is only logged and nothing reaches the listener container.
            return;
        }
    }

}
