/*
 * Assigns each task a staff member picked at random from the staff of the store the patient
 * belongs to, found by the task's patientIds, and copies that person's fields onto the task.
 */
package com.tormeria.patient.service.coupon.visitRule;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description:按会员所属门店
 */
@Slf4j
@Service("VisitPersonRuleByPatientStore")
public class VisitPersonRuleByPatientStore implements VisitPersonRule {

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private VisitPersonCommonService visitPersonCommonService;

    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDos) {
        // Logged before the empty check, so it appears even when there are no tasks.
        log.info("按会员所属门店分配店员：{}",JSON.toJSONString(couponMarketDo));
        if(CollectionUtil.isNotEmpty(couponMarketOrderDos)){
            //分配到店员任务(数据赋值)
            couponMarketOrderDos.forEach(couponMarketOrderDto -> {
                //查询会员所属门店店员
                List<CouponMarketOrderDto> visitPersonInfoList = biCouponMarketDao.getPatientStoreById(couponMarketOrderDto.getPatientIds());
                // 店员人员随机回访
                if(null !=visitPersonInfoList && visitPersonInfoList.size()>0){
	                // One query per task, and it takes no market id. Truncating random × size
	                // yields an index from 0 to size − 1; with no candidates the task is left
	                // unchanged.
	                CouponMarketOrderDto visitPersonInfo = visitPersonInfoList.get((int)(Math.random()* visitPersonInfoList.size()));
                    //设置任务对象 回访人员字段
                    visitPersonCommonService.setVisitPersonField(couponMarketOrderDto,visitPersonInfo);
                }

            });
        }

    }
}
