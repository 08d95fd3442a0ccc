/*
 * Runs one round of a targeted coupon campaign for each queued campaign id and reschedules itself
 * while rounds keep finding patients. Each round loads the campaign, fetches patient ids to
 * exclude and queries the matching patients with that exclusion. It then passes their ids, with a
 * shared list, to ICouponMarketCommonService. Finally it appends one INITIAL_STATUS record per
 * patient to that same list and batch-inserts it. The list is new for each message and is filled
 * by dealData and then setFilterBak, so the service call comes before the insert.
 */
package com.tormeria.patient.rabbitmq;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.common.enums.BaseStatusEnum;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientBakDo;
import com.tormeria.patient.service.coupon.ICouponMarketCommonService;
import com.tormeria.patient.utils.RabbitMqUtils;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.amqp.rabbit.annotation.RabbitHandler;
import org.springframework.amqp.rabbit.annotation.RabbitListener;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.stereotype.Component;

/**
 * 券精准营销队列消费
 */
@Component
public class CouponAccurateMarketReceiver {

    private static final Logger log= LoggerFactory.getLogger(CouponAccurateMarketReceiver.class);

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private ICouponMarketCommonService iCouponMarketCommonService;

    @Resource
    private RabbitTemplate rabbitTemplate;

    @RabbitListener(queues = "coupon.accurate.market.task.queue")
    @RabbitHandler
    public void addCouponAccurateMarketReceiver(Long couponMarketId){
       log.info("精准营销活动执行：{}",couponMarketId);
       //获取精准营销券活动

       CouponMarketDo couponMarketDo = biCouponMarketDao.queryCouponAccurateMarketById(couponMarketId);
       // An unknown or empty campaign stops the chain, since no new message is sent.
       if (ObjectUtil.isEmpty(couponMarketDo)){
           log.info("精准营销活动为空");
           return;
       }

       //需要排除的患者id
       List<String> ids = biCouponMarketDao.getCouponMarketPatientIdById(couponMarketId);

       List<CouponMarketPatientBakDo> couponMarketPatientBakDos = Lists.newArrayList();

       //根据条件查询待发券的患者信息
       List<PatientInfo> patientInfos = biCouponMarketDao.getPatientInfoByBrandId(couponMarketDo,ids);

       //赋值
       dealData(couponMarketDo,couponMarketPatientBakDos,patientInfos);

       //保存并过滤结果
       setFilterBak(couponMarketId,couponMarketPatientBakDos,patientInfos);


       // Another round is queued with delay 10 only when this round found patients and
       // conditionTotalFlag differs from INITIAL_STATUS; an empty result or that flag value ends
       // the cycle.
       if (CollectionUtil.isNotEmpty(patientInfos) &&
               !BaseStatusEnum.INITIAL_STATUS.getValue().equals(couponMarketDo.getConditionTotalFlag())){

           //继续发送延时通知队列
           RabbitMqUtils.couponAccurateMarketRouting(rabbitTemplate, couponMarketId, 10L);
       }

    }

    /**
     * Adds one record per patient after any entries already in the list, with both timestamps set
     * to now, status INITIAL_STATUS and the campaign id, then writes the whole list in one batch;
     * a null or empty patient list returns before anything is written.
     */
    private void setFilterBak(Long couponMarketId, List<CouponMarketPatientBakDo> couponMarketPatientBakDos, List<PatientInfo> patientInfos) {

        //保存结果
        if (CollectionUtil.isEmpty(patientInfos)){
            return;
        }
        patientInfos.forEach(patientInfo -> {
            CouponMarketPatientBakDo couponMarketPatientBakDo = new CouponMarketPatientBakDo();
            couponMarketPatientBakDo.setCreateTime(new Date());
            couponMarketPatientBakDo.setUpdateTime(new Date());
            couponMarketPatientBakDo.setPatientId(patientInfo.getPatientInfoId());
            couponMarketPatientBakDo.setCouponMarketId(couponMarketId);
            couponMarketPatientBakDo.setStatus(BaseStatusEnum.INITIAL_STATUS.getValue());
            couponMarketPatientBakDos.add(couponMarketPatientBakDo);
        });

        if (CollectionUtil.isNotEmpty(couponMarketPatientBakDos)){
            biCouponMarketDao.batchInsertCouponPatientBak(couponMarketPatientBakDos);
        }

    }

    /**
     * Collects patient ids in query order and passes them to the common service with the campaign
     * and the list that setFilterBak later inserts; with no patients the service is not called.
     */
    private void dealData(CouponMarketDo couponMarketDo, List<CouponMarketPatientBakDo> couponMarketPatientBakDos, List<PatientInfo> patientInfos) {
        if (CollectionUtil.isEmpty(patientInfos)){
            return;
        }
        List<String> patientIds = patientInfos.stream().map(PatientInfo::getPatientInfoId).collect(Collectors.toList());

        //处理券营销信息
        iCouponMarketCommonService.dealCouponMarketInfo(couponMarketDo,couponMarketPatientBakDos,patientIds);

    }
}
