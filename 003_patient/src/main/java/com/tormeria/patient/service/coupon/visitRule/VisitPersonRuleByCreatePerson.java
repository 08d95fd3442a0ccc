/*
 * Assigns each task the staff member returned by the archive-creator lookup for the task's
 * patientIds, copying that person's fields onto the task through VisitPersonCommonService.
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
 * @description:会员创建人员
 */
@Slf4j
@Service("VisitPersonRuleByCreatePerson")
public class VisitPersonRuleByCreatePerson implements VisitPersonRule {

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private VisitPersonCommonService visitPersonCommonService;

    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDos) {
        // A null or empty list returns at once, without the log line.
        if (CollectionUtil.isNotEmpty(couponMarketOrderDos)) {
            log.info("按会员所属店员分配：{}",JSON.toJSONString(couponMarketDo));
            //分配到店员任务(数据赋值)
            couponMarketOrderDos.forEach(couponMarketOrderDto -> {
                // One DAO query per task; only patientIds is read from the task, and the market is
                // used just for the log.
                CouponMarketOrderDto visitPersonInfo = biCouponMarketDao.getArchivesCreatePersonById(couponMarketOrderDto.getPatientIds());
                // Hutool counts any non-null plain object as not empty, so this skips only a null
                // result, and such a task keeps its current visit fields.
                if(ObjectUtil.isNotEmpty(visitPersonInfo)){
                    //设置任务对象 回访人员字段
                    visitPersonCommonService.setVisitPersonField(couponMarketOrderDto,visitPersonInfo);
                }
            });
        }
    }
}
