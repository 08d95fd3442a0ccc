package com.tormeria.patient.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.VariableSmsApiVO;
import com.tormeria.patient.service.SmsPushRetryService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 消费rabbitmq中发送短信的队列消息
 */
@Component
public class SmsPushReceiver {


    private static final Logger log = LoggerFactory.getLogger(SmsPushReceiver.class);

    @Autowired
    private RabbitTemplate rabbitTemplate;
    @Resource
    private SmsPushRetryService smsPushRetryService;

    /**
     * 队列监听器（sms.queue.dev）
     * 入参类型：VariableSmsApiVO，打印日志后交给短信重试服务发送
     */
    @RabbitListener(queues = "sms.queue.dev")
    @RabbitHandler
    public void scheduledTaskScanningTaskReceiver(VariableSmsApiVO vo){

         log.info("接收到发送短信延迟队列消息:{}",JSON.toJSONString(vo));

         // Any retry logic belongs to SmsPushRetryService: a message still refused after its tries
         // is dropped there. Any other exception thrown there propagates to the listener container.
         smsPushRetryService.call(vo);
    }

}
