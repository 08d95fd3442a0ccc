/*
 * Publishes delayed messages to a single exchange, "logistics.delayed_exchange_pre_new", with one
 * routing key per kind of task: scheduled scans, follow-up start and detection, SMS sending,
 * cold-chain status and waiting, coupon marketing, exam SMS and member-day marketing. Each sender
 * lets RabbitTemplate convert the payload and uses a post-processor lambda to set the x-delay
 * header, which a delayed-message exchange reads in milliseconds. Most callers pass the delay in
 * seconds, and the sender multiplies it by ONE_THOUSAND. MemberDayMarketingRouting instead derives
 * its delay from a clock time through buildScheduleBeginTime, which already returns milliseconds.
 */
package com.tormeria.patient.utils;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;

/**
 * @ Description   :  mq消息
 */
public class RabbitMqUtils {

    private static final Logger log = LoggerFactory.getLogger(RabbitMqUtils.class);

    /**
     * Seconds-to-milliseconds factor used for every x-delay value in this class.
     */
    public static final int ONE_THOUSAND = 1000;


    /**
     * Header name that the delayed-message exchange reads for the hold time.
     */
    public static final String DELAY_STRING = "x-delay";

    /**
     * 发送定时任务扫描延迟消息
     * @param rabbitTemplate
     * @param msg
     * @param orderExpireTime
     */
    public static void senderScheduledTaskScanning(RabbitTemplate rabbitTemplate, String msg, Long orderExpireTime){
        // With orderExpireTime 30, msg is held for 30 * 1000 = 30000 ms before it is routed with
        // the scanning key. A null orderExpireTime throws on unboxing inside the post-processor.
        rabbitTemplate.convertAndSend(
                "logistics.delayed_exchange_pre_new",
                "scheduled.task.scanning.routing.key",
                msg,
                message -> {
                    message.getMessageProperties().setHeader(DELAY_STRING, orderExpireTime * ONE_THOUSAND);
                    return message;
                });
    }

    /**
     * 发送多久开始任务路由：
     * @param rabbitTemplate
     * @param visitTasBO
     * @param orderExpireTime
     */
    public static void senderFollowStartTaskRouting(RabbitTemplate rabbitTemplate, VisitTasBO visitTasBO, Long orderExpireTime){
        // Logs the task as JSON together with its delay before sending. The payload object itself
        // goes to the template's message converter.
        log.info("==========="+ JSONObject.toJSONString(visitTasBO)+"--MQ--"+orderExpireTime);
        rabbitTemplate.convertAndSend(
                "logistics.delayed_exchange_pre_new",
                "follow.delayed.task.start.routing.key",
                visitTasBO,
                message -> {
                    message.getMessageProperties().setHeader(DELAY_STRING, orderExpireTime * ONE_THOUSAND);
                    return message;
                });
    }

    /**
     * 发送多久开始随访检测任务路由：
     * @param rabbitTemplate
     * @param visitTasBO
     * @param orderExpireTime
     */
    public static void senderFollowDelayedTaskRouting(RabbitTemplate rabbitTemplate, VisitTasBO visitTasBO, Long orderExpireTime){
        // Uses the same exchange and delay rule as the start routing above but with the detection
        // routing key, so one VisitTasBO can be scheduled under two different keys.
        rabbitTemplate.convertAndSend(
                "logistics.delayed_exchange_pre_new",
                "follow.delayed.task.detection.routing.key",
                visitTasBO,
                message -> {
                    message.getMessageProperties().setHeader(DELAY_STRING, orderExpireTime * ONE_THOUSAND);
                    return message;
                });
    }

    /**
     * 开始发送短信任务路由：
     * @param rabbitTemplate
     * @param smsRecordBO
     * @param orderExpireTime
     */
    public static void senderFollowSmsSendingTaskRouting(RabbitTemplate rabbitTemplate, SmsRecordBO smsRecordBO, Long orderExpireTime){
        // SmsRecordBO is serialized by the template's message converter, and its delay is
        // orderExpireTime seconds.
        rabbitTemplate.convertAndSend(
                "logistics.delayed_exchange_pre_new",
                "follow.sms.sending.task.routing.key",
                smsRecordBO,
                message -> {
                    message.getMessageProperties().setHeader(DELAY_STRING, orderExpireTime * ONE_THOUSAND);
                    return message;
                });
    }

    /**
     * 查询冷链设备状态
     * @param rabbitTemplate
     * @param coldChainId
     * @param expireTime
     */
    public static void senderColdChainQueryDevStatusTaskRouting(RabbitTemplate rabbitTemplate,Long coldChainId, Long expireTime){
        // The payload is only the cold-chain id as a Long. This status query and the waiting task
        // below differ only in routing key.
        rabbitTemplate.convertAndSend(
                "logistics.delayed_exchange_pre_new",
                "cold.chain.temperature.task.routing.key",
                coldChainId,
                message -> {
                    message.getMessageProperties().setHeader(DELAY_STRING, expireTime * ONE_THOUSAND);
                    return message;
                });
    }

    /**
     * 冷链等待任务
     * @param rabbitTemplate
     * @param coldChainId
     * @param expireTime
     */
    public static void senderColdChainWaitingTaskRouting(RabbitTemplate rabbitTemplate,Long coldChainId, Long expireTime){
        rabbitTemplate.convertAndSend(
                "logistics.delayed_exchange_pre_new",
                "cold.chain.waiting.task.routing.key",
                coldChainId,
                message -> {
                    message.getMessageProperties().setHeader(DELAY_STRING, expireTime * ONE_THOUSAND);
                    return message;
                });
    }

    /**
     * 定期执行精准营销
     * @param rabbitTemplate
     * @param couponMarketId
     * @param expireTime
     */
    public static void couponAccurateMarketRouting(RabbitTemplate rabbitTemplate,Long couponMarketId, Long expireTime){
        rabbitTemplate.convertAndSend(
                "logistics.delayed_exchange_pre_new",
                "coupon.accurate.market.task.routing.key",
                couponMarketId,
                message -> {
                    message.getMessageProperties().setHeader(DELAY_STRING, expireTime * ONE_THOUSAND);
                    return message;
                });
    }

    /**
     *  发送体检通知事件
     * @param rabbitTemplate
     * @param examId
     * @param expireTime
     */
    public static void examSendSmsTaskRouting(RabbitTemplate rabbitTemplate,String examId, Long expireTime){
        // Zero or negative delays are dropped without sending anything, and a null expireTime
        // throws here on unboxing.
        if(expireTime>0) {
            rabbitTemplate.convertAndSend(
                    "logistics.delayed_exchange_pre_new",
                    "exam.send.sms.task.routing.key",
                    examId,
                    message -> {
                        message.getMessageProperties().setHeader(DELAY_STRING, expireTime * ONE_THOUSAND);
                        return message;
                    });
        }
    }

    /**
     *  发送会员日营销事件
     * @param rabbitTemplate
     */
    public static void MemberDayMarketingRouting(RabbitTemplate rabbitTemplate,String memberDayMarketingBO,String time){
        //初始化配置时间大于当前时间
        long expireTime = buildScheduleBeginTime(time);
        // Only a positive offset is sent, and a zero or negative result skips the message
        // silently.
        if(expireTime>0){
            rabbitTemplate.convertAndSend(
                    "logistics.delayed_exchange_pre_new",
                    "member.day.marketing.routing.key",
                    memberDayMarketingBO,
                    message -> {
                        // No multiplication here, because buildScheduleBeginTime already returns
                        // milliseconds.
                        message.getMessageProperties().setHeader(DELAY_STRING, expireTime);
                        return message;
                    });
        }
    }

    /**
     * 计算任务开始时间相对于当前时间起始时间
     *
     * @param time
     */
    public static long buildScheduleBeginTime(String time) {
        //系统当前时间 yyyy-MM-dd HH:mm:ss
        String nowDateTimeStr = DateUtils.getCurrentDateToString();
        //系统当前时间：yyyy-MM-dd
        String scheduleDateStr = DateUtils.dateToSimpleString(new Date());
        //拼接根据系统时间和配置时间 yyyy-MM-dd HH:mm:ss
        String newDateTimeStr = scheduleDateStr + " " + time + ":00";
        //拼接根据系统时间和配置时间：yyyy-MM-dd HH:mm:ss
        Date expirationDateTime = DateUtils.stringToFullDate(newDateTimeStr);
        // time is expected as "HH:mm", so "08:30" becomes today's date plus " 08:30:00". Both
        // strings are parsed with the same full-date method, so they share the same precision in
        // seconds.
        Date nowDateTime = DateUtils.stringToFullDate(nowDateTimeStr);
        //单位-秒
        long seconds = DateUtils.secondsBetween1(nowDateTime,expirationDateTime);
        // Converts the seconds from secondsBetween1 to milliseconds for the x-delay header; for
        // example, 5400 s becomes 5400000 ms.
        return seconds * ONE_THOUSAND;
    }
}
