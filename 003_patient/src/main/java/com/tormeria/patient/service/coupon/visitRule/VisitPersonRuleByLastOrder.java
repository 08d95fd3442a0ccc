/*
 * Assigns each task the staff member returned by the last-consumer lookup for the task's
 * patientIds, copying that person's fields onto the task.
 */
package com.tormeria.patient.service.coupon.visitRule;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description:最后一次门店店员
 */
@Slf4j
@Service("VisitPersonRuleByLastOrder")
public class VisitPersonRuleByLastOrder implements VisitPersonRule {

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private VisitPersonCommonService visitPersonCommonService;

    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDos) {
        // Logged before the empty check, so it appears even for an empty task list.
        log.info("最后一次销售店员分配：{}",JSON.toJSONString(couponMarketDo));
        if (CollectionUtil.isNotEmpty(couponMarketOrderDos)) {
            //分配到店员任务(数据赋值)
            couponMarketOrderDos.forEach(couponMarketOrderDto -> {
                // One DAO query per task; only patientIds is read from the task.
                CouponMarketOrderDto visitPersonInfo = biCouponMarketDao.getLastConsumerById(couponMarketOrderDto.getPatientIds());
                // Only a null result is skipped, since Hutool counts any non-null plain object as
                // not empty; such a task keeps its current visit fields.
                if(ObjectUtil.isNotEmpty(visitPersonInfo)){
                    //设置任务对象 回访人员字段
                    visitPersonCommonService.setVisitPersonField(couponMarketOrderDto,visitPersonInfo);
                }
            });
        }
    }
}
