/*
 * Periodically loads a bounded batch of order rows from the DAO, sets a flag on them by their
 * preDetailId, then converts them and batch-inserts the results. Both writes run inside one Spring
 * transaction that rolls back on any exception, so flagging and inserting commit together or not
 * at all. The method does nothing unless the follow.orderFirstBuyDrug property is true.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;

import com.tormeria.patient.annotation.TaskLockAnnotation;
import com.tormeria.patient.dao.BiDrugOrderDao;
import com.tormeria.patient.pojo.bo.OrderFirstBuyDrugBo;
import com.tormeria.patient.pojo.bo.patient.OrderFirstBuyDrugDo;
import com.tormeria.patient.utils.ConvertUtil;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 随访定时器-首次购药
 *
 */
@Component
public class OrderFirstBuyDrugTask {
    private static final Logger log = LoggerFactory.getLogger(OrderFirstBuyDrugTask.class);
    private static final String ORDER_FIRST_DRUG_FLAG = "byh-patient-platform:orderFirstBuyDrug:flag";
    /**
     * Row count passed to the DAO query.
     */
    private static final Integer BATCH_NUM = 500;

    @Value("${follow.orderFirstBuyDrug:false}")
    private boolean orderFirstBuyDrug;

    @Resource
    private BiDrugOrderDao biDrugOrderDao;

    /**
     * Cron expression read from follow.orderFirstBuyDrugCron, by default every two minutes.
     */
    @Scheduled(cron = "${follow.orderFirstBuyDrugCron:0 0/2 * * * ? }")
    @Transactional(rollbackFor = Exception.class)
    @TaskLockAnnotation(keyName = ORDER_FIRST_DRUG_FLAG)
    public void orderFirstBuyDrugTask(){
        //判断定时任务是否开启
        if (!orderFirstBuyDrug){
            log.info("订单开关未打开");
            return;
        }
        //获取所需的订单
        List<OrderFirstBuyDrugBo> buyDrugBos = biDrugOrderDao.queryOrderFirstBuyDrugByNums(BATCH_NUM);
        // An empty list is only logged; partitioning it yields no sublists, so nothing is written.
        if (CollectionUtil.isEmpty(buyDrugBos)){
            log.info("查询订单为空");
        }
        // Splits the rows into chunks of at most 1000, so each update and insert gets a bounded
        // list.
        List<List<OrderFirstBuyDrugBo>> partition = Lists.partition(buyDrugBos, 1000);
        partition.forEach(subList ->{
            //将其状态更改
            List<String> preDetailId = subList.stream().map(OrderFirstBuyDrugBo::getPreDetailId).collect(Collectors.toList());
            // Within each chunk the flag is set before the insert, and both are part of the same
            // transaction.
            biDrugOrderDao.updateFirstBuyDrugFlag(preDetailId);

            //批量生成数据
            List<OrderFirstBuyDrugDo> orderFirstBuyDrugDos = ConvertUtil.sourceToTarget(subList, OrderFirstBuyDrugDo.class);
            //处理生成数据
            biDrugOrderDao.batchInsertOrderFirstBuyTime(orderFirstBuyDrugDos);
        });
    }



}
