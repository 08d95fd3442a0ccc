package com.tormeria.patient.common.config;

/**
 * rabbitmq 路由key
 */
public class RabbitMqConstant {
    /**
     * 路由key
     */
    public static final String PUSH_ROUTER_KEY = "push.msg.umeng.userid";

    /**
     * 对应交换机 须加上应用编码  -node-push-topic-exchange
     */
    public static final String EXCHANGE = "-node-push-topic-exchange";
}
