/*
 * Consumes delayed detection messages for follow-up tasks and expires a task still in progress. A
 * task in DRUG_RECORD_TRIGGER, the status the start consumer sets, is moved to DRUG_ABSCISSION and
 * stored. Empty messages, missing tasks and tasks in any other status end the call with no change.
 * The Redis helpers raise cached unFollow counts over store, company and global key patterns.
 */
package com.tormeria.patient.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.enums.FollowsFollowStatusEnum;
import com.tormeria.patient.dao.BiPatientFollowTaskDao;
import com.tormeria.patient.dao.BiPatientStoreDao;
import com.tormeria.patient.pojo.bo.PatientFollowTaskBO;
import com.tormeria.patient.pojo.bo.PatientStoreBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.pojo.dto.main.GetDrugMainTodoValueResponseDto;
import com.tormeria.patient.utils.RedisUtil;
import com.tormeria.patient.utils.StringUtil;

import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 回访任务结束延迟消息消费者
 */
@Component
public class FollowDelayedTaskRoutingReceiver {

    private final static Logger log = LoggerFactory.getLogger(FollowDelayedTaskRoutingReceiver.class);

    @Autowired
    private BiPatientFollowTaskDao biPatientFollowTaskDao;
    @Autowired
    private BiPatientStoreDao biPatientStoreDao;
    @Resource
    private RedisUtil redisUtil;


    /**
     * 回访结束rabbitmq
     *
     * @param visitTasBO 回访
     */
    @RabbitListener(queues = "follow.delayed.task.detection.queue") //延迟队列监控
    @RabbitHandler
    public void addFollowDelayedTaskRoutingReceiver(VisitTasBO visitTasBO) {
        log.info("开始执行回访任务结束事件,消息visitTasBO:" + JSONObject.toJSONString(visitTasBO));
        try {
            //1.判单当前任务是否存在
            if(ObjectUtils.isEmpty(visitTasBO) || StringUtil.isEmpty(visitTasBO.getPatientFollowTaskId())){
                // A null message or blank task id returns normally, so nothing is changed and
                // nothing is rethrown.
                log.info("数据空，停止执行");
                return ;
            }
            //2.查询当前回访任务
            PatientFollowTaskBO patientFollowTaskBO =  biPatientFollowTaskDao.getPatientFollowTaskByPid(visitTasBO.getPatientFollowTaskId());
            //3.判断是否为空
            if(ObjectUtils.isEmpty(patientFollowTaskBO)){
                // A task id with no stored task also returns normally with no change.
                log.info("回访任务丢失，停止执行");
                return ;
            }

            //判断状态
            //任务必须为进行中状态
            if(!Objects.equals(patientFollowTaskBO.getFollowStatus(), FollowsFollowStatusEnum.DRUG_RECORD_TRIGGER.getValue())){
                log.info("任务不为进行中状态，停止执行任务逾期");
                return ;
            }

            //3.修改当前回访状态
            patientFollowTaskBO.setFollowStatus(FollowsFollowStatusEnum.DRUG_ABSCISSION.getValue()); //已过期
            patientFollowTaskBO.setUpdateTime(new Date());
            // The task as loaded, with only status and update time changed here, is passed to
            // updateByPrimaryKey.
            biPatientFollowTaskDao.updateByPrimaryKey(patientFollowTaskBO);
            log.info("任务结束事件mq完成");
        }catch (Exception e){
            // Failures are logged with their detail and rethrown, so the message is not counted
            // as consumed and the container can deliver it again.
            log.error("回访任务结束mq消费异常!", e);
            throw new RuntimeException(e);
        }
        log.info("回访任务结束mq消费完毕!");
    }

    /**
     * 设置待随访缓存数据
     * @param patientFollowTaskBO
     */
    private void setUnfollowRedis(PatientFollowTaskBO patientFollowTaskBO) {
        // Uses the same three key groups as the start consumer: the store id, the store's
        // pharmaceutical company id and all keys under the #0 prefix.
        String storeId = patientFollowTaskBO.getStoreId();
        PatientStoreBO brandByPharmacyId = biPatientStoreDao.getBrandByPharmacyId(storeId);
        Set<String> keys = redisUtil.keys("byh-patient-platform:data-overview:#2*@" + storeId + "*");
        Set<String> keys1 = redisUtil.keys("byh-patient-platform:data-overview:#1*@" + brandByPharmacyId.getPharmaceuticalCompanyId() + "*");
        Set<String> keys2 = redisUtil.keys("byh-patient-platform:data-overview:#0*");
        setUnfollowCacheByRedisKey(keys);
        setUnfollowCacheByRedisKey(keys1);
        setUnfollowCacheByRedisKey(keys2);
    }

    /**
     * Null or empty key sets are skipped. Each cached JSON value has unFollow raised by one and is
     * written back with 1*60*5, that is 300, as the expiry argument, the same value the start
     * consumer passes.
     */
    private void setUnfollowCacheByRedisKey(Set<String> keys){
        if (CollectionUtils.isEmpty(keys)){
            return;
        }
        for (String key : keys) {
            Object o = redisUtil.get(key);
            GetDrugMainTodoValueResponseDto getDrugMainTodoValueResponseDto = JSON.parseObject(o.toString(),GetDrugMainTodoValueResponseDto.class);
            AtomicInteger atomicInteger = new AtomicInteger(getDrugMainTodoValueResponseDto.getUnFollow());
            getDrugMainTodoValueResponseDto.setUnFollow(atomicInteger.incrementAndGet());
            redisUtil.set(key, JSON.toJSONString(getDrugMainTodoValueResponseDto), 1*60*5);
        }
    }
}
