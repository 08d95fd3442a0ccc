/*
 * Declares the RabbitMQ topology this service uses: one durable delayed-message exchange with
 * twelve queues, each bound to it by its own routing key, plus a separate topic exchange with no
 * bindings here. Producers publish to EXCHANGE_NAME with one of the routing-key constants. The
 * exchange holds each message for its delay and then routes it to the queue whose binding key
 * matches exactly. The constants are public so that senders and listeners share the same names,
 * and the Queue, exchange and Binding beans are declared on the broker by the RabbitAdmin in the
 * application context.
 */
package com.tormeria.patient.rabbitmq;

import java.util.HashMap;
import java.util.Map;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.CustomExchange;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RabbitMqConfig {
    /**
     * 短信-消息队列
     */
    public static final String SMS_QUEUE_NAME = "sms.queue.dev";

    /**
     * Routing key that sends messages on the delayed exchange to SMS_QUEUE_NAME, as wired in
     * bindingSmsRouting.
     */
    public static final String SMS_ROUTING_KEY = "sms.routing.key.dev";
    /**
     * 交换机
     */
    public static final String EXCHANGE_NAME = "logistics.delayed_exchange_pre_new";
    /**
     * 院后-起始任务-消息队列
     */
    public static final String FOLLOW_DELAYED_TASK_START_MEDICATION_QUEUE_NAME = "follow.delayed.task.start.queue";
    /**
     * 院后-起始任务-路由键
     */
    public static final String FOLLOW_DELAYED_TASK_START_MEDICATION_ROUTING_KEY = "follow.delayed.task.start.routing.key";


    /**
     * 院后-检测任务-消息队列
     */
    public static final String FOLLOW_DELAYED_TASK_DETECTION_MEDICATION_QUEUE_NAME = "follow.delayed.task.detection.queue";
    /**
     * 院后-检测任务-路由键
     */
    public static final String FOLLOW_DELAYED_TASK_DETECTION_MEDICATION_ROUTING_KEY = "follow.delayed.task.detection.routing.key";


    /**
     * 溯源-短信发送任务-消息队列
     */
    public static final String FOLLOW_SMS_SENDING_TASK_QUEUE_NAME = "follow.sms.sending.task.queue";
    /**
     * 溯源-短信发送任务-路由键
     */
    public static final String FOLLOW_SMS_SENDING_TASK_ROUTING_KEY = "follow.sms.sending.task.routing.key";

    /**
     * 定时任务扫描-消息队列
     */
    public static final String SCHEDULED_TASK_SCANNING_QUEUE_NAME = "scheduled.task.scanning.queue";
    /**
     * 定时任务扫描-路由键
     */
    public static final String SCHEDULED_TASK_SCANNING_ROUTING_KEY = "scheduled.task.scanning.routing.key";

    /**
     * 冷链测温任务-消息队列
     */
    public static final String COLD_CHAIN_TEMPERATURE_TASK_QUEUE_NAME = "cold.chain.temperature.task.queue";
    /**
     * 冷链测温任务-路由键
     */
    public static final String COLD_CHAIN_TEMPERATURE_TASK_ROUTING_KEY = "cold.chain.temperature.task.routing.key";

    /**
     * 冷链排队任务-消息队列
     */
    public static final String COLD_CHAIN_WAITING_TASK_QUEUE_NAME = "cold.chain.waiting.task.queue";
    /**
     * 冷链排队任务-路由键
     */
    public static final String COLD_CHAIN_WAITING_TASK_ROUTING_KEY = "cold.chain.waiting.task.routing.key";

    /**
     * 定时任务-短信回获成功回调任务状态及状态一业务表状态
     */
    public static final String SMS_REPORT_SUCCESS_TASK_ROUTING_KEY = "sms.report.success.task.routing.key";
    /**
     * Queue name paired with the key above; despite ROUTING in its name it names a queue, bound in
     * bindingSmsReportSuccessTaskRouting.
     */
    public static final String SMS_REPORT_SUCCESS_TASK_ROUTING_QUEUE_NAME = "sms.report.success.task.queue";

    /**
     * 定时任务 优惠券精准营销触发任务
     */
    public static final String COUPON_ACCURATE_MARKET_TASK_ROUTING_KEY = "coupon.accurate.market.task.routing.key";
    /**
     * Queue name, not a key; bound to the key above in bindingCouponAccurateMarketTaskRouting.
     */
    public static final String COUPON_ACCURATE_MARKET_TASK_ROUTING_QUEUE_NAME = "coupon.accurate.market.task.queue";

    /**
     * 定时任务 会员日患教发送优惠券提醒短信
     */
    public static final String PATIENT_EDU_SMS_TASK_ROUTING_KEY = "patient.edu.sms.task.routing.key";
    /**
     * Queue name, not a key; bound to the key above in bindingPatientEduSmsTaskRouting.
     */
    public static final String PATIENT_EDU_SMS_TASK_ROUTING_QUEUE_NAME = "patient.edu.sms.task.queue";
    /**
     * 检查报告单发送短信通知
     */
    public static final String  EXAM_SEND_SMS_TASK_QUEUE_NAME = "exam.send.sms.task.queue";
    public static final String  EXAM_SEND_SMS_TASK_ROUTING_KEY = "exam.send.sms.task.routing.key";

    /**
     * 定时任务 会员日刺激营销触发任务
     */
    public static final String MEMBER_DAY_MARKETING_ROUTING_KEY = "member.day.marketing.routing.key";
    /**
     * Queue name, not a routing key, despite ending in ROUTING_NAME; memberDayMarketingRouting()
     * declares it.
     */
    public static final String MEMBER_DAY_MARKETING_ROUTING_NAME = "member.day.marketing.routing.queue";

    /**
     * Each Queue(name) bean takes Spring AMQP's defaults: durable, not exclusive and not
     * auto-deleted, so the queue itself survives a broker restart.
     */
    @Bean
    public Queue scheduledTaskScanning(){
        return new Queue(SCHEDULED_TASK_SCANNING_QUEUE_NAME);
    }

    /**
     * Despite its name, this bean is the detection queue and is bound with the detection routing
     * key; the start queue comes from followStartTaskRouting().
     */
    @Bean
    public Queue followDelayedTaskRouting(){
        return new Queue(FOLLOW_DELAYED_TASK_DETECTION_MEDICATION_QUEUE_NAME);
    }

    @Bean
    public Queue followStartTaskRouting(){
        return new Queue(FOLLOW_DELAYED_TASK_START_MEDICATION_QUEUE_NAME);
    }

    @Bean
    public Queue followSmsSendingTaskRouting(){
        return new Queue(FOLLOW_SMS_SENDING_TASK_QUEUE_NAME);
    }

    @Bean
    public Queue coldChainTemperatureTaskRouting(){
        return new Queue(COLD_CHAIN_TEMPERATURE_TASK_QUEUE_NAME);
    }

    @Bean
    public Queue coldChainWaitingTaskRouting(){
        return new Queue(COLD_CHAIN_WAITING_TASK_QUEUE_NAME);
    }
    @Bean
    public Queue smsReportSuccessTaskRouting(){
        return new Queue(SMS_REPORT_SUCCESS_TASK_ROUTING_QUEUE_NAME);
    }
    @Bean
    public Queue couponAccurateMarketRouting(){
        return new Queue(COUPON_ACCURATE_MARKET_TASK_ROUTING_QUEUE_NAME);
    }
    @Bean
    public Queue patientEduSmsRouting(){
        return new Queue(PATIENT_EDU_SMS_TASK_ROUTING_QUEUE_NAME);
    }
    @Bean
    public Queue examSendSmsRouting(){
        return new Queue(EXAM_SEND_SMS_TASK_QUEUE_NAME);
    }

    @Bean
    public Queue memberDayMarketingRouting(){ return new Queue(MEMBER_DAY_MARKETING_ROUTING_NAME); }
    @Bean
    public Queue smsRouting(){
        return new Queue(SMS_QUEUE_NAME);
    }

    /**
     * Exchange type x-delayed-message comes from the RabbitMQ delayed message exchange plugin,
     * which the broker must have enabled for this declaration to succeed. A message with an
     * x-delay header, in milliseconds, is held that long before routing. x-delayed-type direct
     * makes routing after the delay match the binding key exactly. The two booleans make the
     * exchange durable and not auto-deleted.
     */
    @Bean
    CustomExchange customExchange() {
        Map<String, Object> args = new HashMap<>();
        args.put("x-delayed-type", "direct");
        return new CustomExchange(EXCHANGE_NAME, "x-delayed-message", true, false, args);
    }

    /**
     * Topic exchange declared by a fixed name with Spring AMQP's defaults (durable, not
     * auto-deleted); it is separate from the delayed exchange, and no binding in this class
     * targets it.
     */
    @Bean
    public TopicExchange shangRaoPushExchange() {
        return new TopicExchange("-node-push-topic-exchange");
    }

    /**
     * Every binding follows the same pattern: queue bean, delayed exchange bean, exact routing
     * key. noargs() is required because a CustomExchange binding asks for optional arguments
     * before it yields a Binding. A new queue needs a name, a key, a Queue bean and a binding like
     * this one.
     */
    @Bean
    Binding bindingScheduledTaskScanning(){
        return BindingBuilder.bind(scheduledTaskScanning()).to(customExchange()).with(SCHEDULED_TASK_SCANNING_ROUTING_KEY).noargs();
    }

    @Bean
    Binding bindingFollowDelayedTaskRouting(){
        return BindingBuilder.bind(followDelayedTaskRouting()).to(customExchange()).with(FOLLOW_DELAYED_TASK_DETECTION_MEDICATION_ROUTING_KEY).noargs();
    }

    @Bean
    Binding bindingFollowStartTaskRouting(){
        return BindingBuilder.bind(followStartTaskRouting()).to(customExchange()).with(FOLLOW_DELAYED_TASK_START_MEDICATION_ROUTING_KEY).noargs();
    }

    @Bean
    Binding bindingFollowSmsSendingTaskRouting(){
        return BindingBuilder.bind(followSmsSendingTaskRouting()).to(customExchange()).with(FOLLOW_SMS_SENDING_TASK_ROUTING_KEY).noargs();
    }

    @Bean
    Binding bindingColdChainTemperatureTaskRouting(){
        return BindingBuilder.bind(coldChainTemperatureTaskRouting()).to(customExchange()).with(COLD_CHAIN_TEMPERATURE_TASK_ROUTING_KEY).noargs();
    }

    @Bean
    Binding bindingColdChainWaitingTaskRouting(){
        return BindingBuilder.bind(coldChainWaitingTaskRouting()).to(customExchange()).with(COLD_CHAIN_WAITING_TASK_ROUTING_KEY).noargs();
    }

    @Bean
    Binding bindingSmsReportSuccessTaskRouting(){
        return BindingBuilder.bind(smsReportSuccessTaskRouting()).to(customExchange()).with(SMS_REPORT_SUCCESS_TASK_ROUTING_KEY).noargs();
    }

    @Bean
    Binding bindingCouponAccurateMarketTaskRouting(){
        return BindingBuilder.bind(couponAccurateMarketRouting()).to(customExchange()).with(COUPON_ACCURATE_MARKET_TASK_ROUTING_KEY).noargs();
    }
    @Bean
    Binding bindingPatientEduSmsTaskRouting(){
        return BindingBuilder.bind(patientEduSmsRouting()).to(customExchange()).with(PATIENT_EDU_SMS_TASK_ROUTING_KEY).noargs();
    }
    @Bean
    Binding bindingExamSendSmsTaskRouting(){
        return BindingBuilder.bind(examSendSmsRouting()).to(customExchange()).with(EXAM_SEND_SMS_TASK_ROUTING_KEY).noargs();
    }
    @Bean
    Binding BindingMemberDayMarketingRouting(){
        return BindingBuilder.bind(memberDayMarketingRouting()).to(customExchange()).with(MEMBER_DAY_MARKETING_ROUTING_KEY).noargs();
    }

    /**
     * Binds the plain SMS queue; a message published with SMS_ROUTING_KEY and no x-delay header is
     * routed without waiting.
     */
    @Bean
    Binding bindingSmsRouting(){
        return BindingBuilder.bind(smsRouting()).to(customExchange()).with(SMS_ROUTING_KEY).noargs();
    }

}
