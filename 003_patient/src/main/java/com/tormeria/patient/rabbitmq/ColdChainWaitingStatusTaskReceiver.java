/*
 * Handles a delayed message carrying a cold-chain delivery id and moves the delivery from WAITING
 * to WAITING_ALL if it is still waiting; otherwise it only logs the current status. It runs once
 * per message and does not reschedule itself.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.common.enums.ColdChainDeliverStatusEnum;
import com.tormeria.patient.dao.BiColdChainDao;
import com.tormeria.patient.pojo.dto.cold.ColdChainStatusCondtionDto;
import com.tormeria.patient.pojo.model.ColdChainInfoDo;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 待配送状态自动转单定时任务
 */

@Component
public class ColdChainWaitingStatusTaskReceiver {
    private static final Logger log = LoggerFactory.getLogger(ColdChainWaitingStatusTaskReceiver.class);

    @Autowired
    BiColdChainDao coldChainDao;

    @RabbitListener(queues = "cold.chain.waiting.task.queue")
    @RabbitHandler
    public void addColdChainWaitingTaskReceiver(Long coldChainId){
        log.info("开始执行冷链配送单" + coldChainId + "的自动转单定时任务");
        ColdChainInfoDo chainInfoDo = coldChainDao.getColdChainDeliverById(coldChainId);
        // A missing delivery ends the task with an error log and no status change.
        if (Objects.isNull(chainInfoDo)) {
            log.error("配送单" + coldChainId + "查询异常");
            return;
        }

        // The status is read when the message is handled, so a delivery whose status changed after
        // the message was queued is left untouched.
        if (Objects.equals(ColdChainDeliverStatusEnum.WAITING.getCode(), chainInfoDo.getDeliverStatus())) {

            ColdChainStatusCondtionDto condtionDto = new ColdChainStatusCondtionDto();
            condtionDto.setColdChainId(coldChainId);
            condtionDto.setDeliverStatus(ColdChainDeliverStatusEnum.WAITING_ALL.getCode());

            coldChainDao.updateColdChainDeliverStatus(condtionDto);

        } else {
            log.error("配送单" + coldChainId + "的状态已经为" + ColdChainDeliverStatusEnum.getColdChainDeliverStatusByType(chainInfoDo.getDeliverStatus()));
        }
    }
}
