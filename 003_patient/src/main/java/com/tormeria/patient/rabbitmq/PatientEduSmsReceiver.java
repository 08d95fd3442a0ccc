/*
 * Takes SMS send requests from patient.edu.sms.task.queue and passes each to
 * ISmsService.sendSmsInfo. Each message gets its own small thread pool, the send runs on that
 * pool, and the listener thread blocks until the send finishes. Any failure is logged and not
 * rethrown.
 */
package com.tormeria.patient.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.pojo.dto.sms.SmsSendConditionDto;
import com.tormeria.patient.service.sms.ISmsService;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PatientEduSmsReceiver {

    private static final Logger log = LoggerFactory.getLogger(PatientEduSmsReceiver.class);

    @Autowired
    private ISmsService smsService;

    @RabbitListener(queues = "patient.edu.sms.task.queue")
    @RabbitHandler
    public void addPatientEduSmsReceiver(SmsSendConditionDto smsSendConditionDto) {
        try {
            // A new pool is built for every message: 4 core threads, at most 5, a 3-second
            // keep-alive and a queue of 5, though only one task is ever submitted to it.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(4, 5, 3000, TimeUnit.MILLISECONDS,
                    new ArrayBlockingQueue<Runnable>(5));
            // The send runs on the pool and the listener waits for it to finish. An exception
            // from sendSmsInfo is rethrown by join and reaches the catch below.
            CompletableFuture<Void> future = CompletableFuture.runAsync(() -> {
                log.info("患教服务短信发送：{}", JSON.toJSONString(smsSendConditionDto));
                smsService.sendSmsInfo(smsSendConditionDto);
            }, threadPoolExecutor);
            // 任务执行完后释放线程池的线程
            threadPoolExecutor.shutdown();
            future.join();
        } catch (Exception e) {
            // Because the exception is caught here, the listener method itself returns normally.
            log.error("发送短信失败！！！", e);
        }
    }
}
