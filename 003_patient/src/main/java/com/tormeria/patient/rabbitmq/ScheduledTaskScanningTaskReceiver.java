/*
 * Runs a self-renewing scan chain on RabbitMQ. At startup, when scheduledScanOpen is true, setMq
 * sends a first scan message, and each scan the listener handles sends the next one with a delay.
 * A scan takes a Redis flag and splits the span from the derived current date to one day later
 * into windows. For each window it loads follow-up tasks due to start, tasks due to end and SMS
 * records still in INITIAL status, and sends each to its own delayed route, timed to its due
 * moment. It then runs two bulk updates over the whole span, schedules the next scan just past its
 * end, and releases the flag.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.patient.common.enums.FollowBuildTypeEnum;
import com.tormeria.patient.common.enums.SendStatusEnum;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiSmsRecordDao;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.qo.ScheduledTaskQO;
import com.tormeria.patient.pojo.qo.SmsRecordQO;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.RedisUtil;
import com.rabbitmq.client.Channel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/**
 * 定时任务，扫描任务
 */
@Component
public class ScheduledTaskScanningTaskReceiver {


    private static final Logger log = LoggerFactory.getLogger(ScheduledTaskScanningTaskReceiver.class);
    /**
     * 次数 10*60
     */
    public static final long LOND_TIME = 600L;
    /**
     * 分布式锁
     */
    private static final String SCHEDULED_TASK_SCANNING_TASK = "byh-patient-platform:scheduledTaskScanningTask:flag";
    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;
    @Autowired
    private BiSmsRecordDao biSmsRecordDao;

    /**
     * 本实例标识，作为扫描消息内容发送
     */
    public static String IDENT = UUIDUtils.getUUID();
    /**
     * 首次扫描的延迟
     */
    private static final long TIME = 10L;

    /**
     * This only deletes the flag, while redisTemplate sets it, so both must reach the same Redis
     * for the flag to be released.
     */
    @Resource
    private RedisUtil redisUtil;
    @Autowired
    private RedisTemplate<String,Object> redisTemplate;

    /**
     * The default is false, so only instances configured with scheduledScanOpen=true start the
     * chain.
     */
    @Value("${scheduledScanOpen:false}")
    private boolean scheduledScanOpen;


    /**
     * 项目重启发送定时任务
     */

    @PostConstruct
    public void setMq() {
        if (!scheduledScanOpen) {
            return;
        }
        // IDENT is the body of the first message, and each scan re-sends the msg it received, so
        // the whole chain carries the starting instance's identifier.
        RabbitMqUtils.senderScheduledTaskScanning(rabbitTemplate, IDENT, TIME);
    }


    /**
     * 队列监听器（scheduled.task.scanning.queue）
     * 扫描下一天内待开始、待结束的随访任务和待发送短信，投递到对应延迟队列，
     * 处理脱落任务后重新投递下一次扫描消息
     */
    @RabbitListener(queues = "scheduled.task.scanning.queue")
    @RabbitHandler
    public void scheduledTaskScanningTaskReceiver(String msg, Channel channel, Message message) throws IOException {
        log.info("########### message:" + message);
        log.info("消息msg:{}", msg);

        // The Redis flag lets only one consumer scan at a time. A message that finds the flag set
        // is dropped and does not reschedule, so the chain relies on the holder sending the next
        // scan.
        // The 30-minute expiry frees the flag if the holder dies before deleting it.
        Boolean acquired = redisTemplate.opsForValue().setIfAbsent(SCHEDULED_TASK_SCANNING_TASK, "1", 30L, TimeUnit.MINUTES);
        // Boolean.TRUE.equals also treats a null reply as not acquired, so a scan never runs
        // without a confirmed flag.
        if (!Boolean.TRUE.equals(acquired)) {
            return;
        }
        log.info("开始执行扫描任务开始,消息:" + JSONObject.toJSONString(msg));
        try {
            Date nowDate = new Date();
            // nowDate keeps the real instant for computing delays, while now is the derived base
            // of the scan span, and startDate lies one day after it.
            Date now = DateUtils.getDateToDate(nowDate);
            Date startDate = DateUtils.addDay(now, 1);
            DateUtils.addDay(now, 2);
            // Consecutive entries are paired into windows, so a list of 7 boundaries gives 6
            // windows, [0,1] through [5,6]. With fewer than 2 entries no window is scanned, but
            // the routing updates and rescheduling below still run.
            List<String> intervalTimeList = DateUtils.getIntervalDateTimeList(now, startDate, 240);

            for (int i = 1; i < intervalTimeList.size(); i++) {
                ScheduledTaskQO scheduledTask = new ScheduledTaskQO();
                scheduledTask.setStartStartTime(intervalTimeList.get(i - 1));
                scheduledTask.setEndStartTime(intervalTimeList.get(i));
                // The start query leaves out DRUG_ABSCISSION, while the end query below includes
                // it, so those tasks are only routed for their end.
                List<Integer> typeList = new ArrayList<>();
                typeList.add(FollowBuildTypeEnum.DRUG_TRIGGER.getValue());
                typeList.add(FollowBuildTypeEnum.DRUG_RECORD_TRIGGER.getValue());
                typeList.add(FollowBuildTypeEnum.MEASURE_VISIT.getValue());
                typeList.add(FollowBuildTypeEnum.DISEASE_MEDICAL_ARCHIVES_VISIT.getValue());
                typeList.add(FollowBuildTypeEnum.OVERDOSE_VISIT.getValue());
                typeList.add(FollowBuildTypeEnum.TELEPHONE_VISIT.getValue());
                scheduledTask.setBuildTypeList(typeList);

                List<PatientFollowTaskBO> patientStartFollowTasksList = biPatientFollowTaskDao.getPatientFollowTasksListByDate(scheduledTask);

                log.info("扫描待开始任务,当前扫描时间段{}-{}，待开始任务数:{}"
                        , intervalTimeList.get(i - 1)
                        , intervalTimeList.get(i)
                        , patientStartFollowTasksList.size());
                for (PatientFollowTaskBO task : patientStartFollowTasksList) {
                    VisitTasBO visitTasBO = new VisitTasBO();
                    visitTasBO.setPatientFollowTaskId(task.getPatientFollowTaskId());
                    // The delay runs from nowDate, the moment the scan began, to the task's start
                    // time, so each message is due at the task's own start.
                    RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, visitTasBO
                            , DateUtils.getSecondOfTwoDate(nowDate, task.getVisitStarttime()));
                }

                // This is the same window as above, matched on end time instead, with delays
                // measured to visitEndtime.
                ScheduledTaskQO endScheduledTask = new ScheduledTaskQO();
                endScheduledTask.setStartEndTime(intervalTimeList.get(i - 1));
                endScheduledTask.setEndEndTime(intervalTimeList.get(i));
                List<Integer> typeListEnd = new ArrayList<>();
                typeListEnd.add(FollowBuildTypeEnum.DRUG_TRIGGER.getValue());
                typeListEnd.add(FollowBuildTypeEnum.DRUG_RECORD_TRIGGER.getValue());
                typeListEnd.add(FollowBuildTypeEnum.DRUG_ABSCISSION.getValue());
                typeListEnd.add(FollowBuildTypeEnum.MEASURE_VISIT.getValue());
                typeListEnd.add(FollowBuildTypeEnum.DISEASE_MEDICAL_ARCHIVES_VISIT.getValue());
                typeListEnd.add(FollowBuildTypeEnum.OVERDOSE_VISIT.getValue());
                typeListEnd.add(FollowBuildTypeEnum.TELEPHONE_VISIT.getValue());
                endScheduledTask.setBuildTypeList(typeListEnd);

                List<PatientFollowTaskBO> patientEndFollowTasksList = biPatientFollowTaskDao.getPatientFollowTasksListByDate(endScheduledTask);
                log.info("扫描待结束任务,当前扫描时间段{}-{}，待结束任务数:{}"
                        , intervalTimeList.get(i - 1)
                        , intervalTimeList.get(i)
                        , patientEndFollowTasksList.size());
                for (PatientFollowTaskBO task : patientEndFollowTasksList) {
                    VisitTasBO visitTasBO = new VisitTasBO();
                    visitTasBO.setPatientFollowTaskId(task.getPatientFollowTaskId());
                    RabbitMqUtils.senderFollowDelayedTaskRouting(rabbitTemplate, visitTasBO
                            , DateUtils.getSecondOfTwoDate(nowDate, task.getVisitEndtime()));
                }

                SmsRecordQO smsRecord = new SmsRecordQO();

                // SmsRecordQO takes Date bounds, so the window strings from the list are parsed
                // back into dates, whereas ScheduledTaskQO takes them as strings.
                smsRecord.setSendingTimeStartDate(DateUtils.parseYMDFullDateTime(intervalTimeList.get(i - 1)));
                smsRecord.setSendingTimeEndDate(DateUtils.parseYMDFullDateTime(intervalTimeList.get(i)));
                smsRecord.setSendStatus(SendStatusEnum.INITIAL.getValue());
                List<SmsRecordBO> smsRecordBOList = biSmsRecordDao.getSmsRecordListBySend(smsRecord);
                // CollectionUtil.isNotEmpty is false for both null and empty lists, so a window
                // with no INITIAL records sends nothing.
                if(CollectionUtil.isNotEmpty(smsRecordBOList)){
                    log.info("扫描发送短信任务,当前扫描时间段{}-{}，短信任务数:{}"
                            , intervalTimeList.get(i - 1)
                            , intervalTimeList.get(i)
                            , smsRecordBOList.size());
                    for (SmsRecordBO smsRecordBO : smsRecordBOList) {
                        RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate, smsRecordBO
                                , DateUtils.getSecondOfTwoDate(nowDate, smsRecordBO.getSendingTime()));
                    }
                }
            }

            // These updates run once per scan over the whole span from now to startDate, not once
            // per window. The counts they return are only logged.
            ScheduledTaskQO scheduledRoutingTask = new ScheduledTaskQO();
            scheduledRoutingTask.setStartStartTime(DateUtils.formatDateTime(now));
            scheduledRoutingTask.setEndStartTime(DateUtils.formatDateTime(startDate));
            Integer size = biPatientFollowTaskDao.updateTasksByRoutingTask(scheduledRoutingTask);
            log.info("开始扫描脱落任务,当前扫描时间段{}-{}，开始药品脱落任务数:{}，条件{}:"
                    , DateUtils.formatDateTime(now)
                    , DateUtils.formatDateTime(startDate)
                    , size
                    , JSONObject.toJSONString(scheduledRoutingTask));
            Integer updateStatus = biPatientFollowTaskDao.updateStatusByRoutingTask(scheduledRoutingTask);
            log.info("开始扫描脱落任务,当前扫描时间段{}-{}，作废已复购脱落任务数:{}，条件{}:"
                    , DateUtils.formatDateTime(now)
                    , DateUtils.formatDateTime(startDate)
                    , updateStatus
                    , JSONObject.toJSONString(scheduledRoutingTask));

            // For example, if startDate is 36000 units of getSecondOfTwoDate away, the delay is
            // 36000 + 600 = 36600. The next scan therefore fires shortly after the span just
            // scanned ends.
            log.info("等待下一次执行时间：{}", DateUtils.getSecondOfTwoDate(nowDate, startDate) + LOND_TIME);
            // The received msg is passed on unchanged, so the chain keeps the same body from scan
            // to scan.
            RabbitMqUtils.senderScheduledTaskScanning(rabbitTemplate, msg, DateUtils.getSecondOfTwoDate(nowDate, startDate) + LOND_TIME);
            log.info("扫描任务执行完成");
        } catch (Exception e) {
            // Any failure in the windows or the updates skips the normal rescheduling, so the
            // catch must send the next scan itself or the chain ends.
            log.info("扫描任务mq消费异常" + e);
            try {
                Date retryDate = new Date();
                // A fresh date is taken here, and the delay uses the same formula as the normal
                // path: time to one day after the derived date, plus LOND_TIME.
                RabbitMqUtils.senderScheduledTaskScanning(rabbitTemplate, msg, DateUtils.getSecondOfTwoDate(retryDate, DateUtils.addDay(DateUtils.getDateToDate(retryDate), 1)) + LOND_TIME);
            } catch (Exception ex) {
                // If this send also fails, the error is only logged and no further scan message is
                // sent from this consumer.
                log.info("投递下一次扫描消息异常" + ex);
            }
        }
        // This runs after both success and a caught failure, so the next scan message can take the
        // flag without waiting for its 30-minute expiry.
        redisUtil.del(SCHEDULED_TASK_SCANNING_TASK);
        log.info("扫描任务mq消费完毕!");
    }
}
