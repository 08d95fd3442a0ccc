/*
 * Assigns each task a staff member in two lookups: first the store of the patient's last sale,
 * then a random pick among that store's candidates for this market, whose fields are copied onto
 * the task.
 */
package com.tormeria.patient.service.coupon.visitRule;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.ObjectUtil;

import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description:最后一次服务门店店员
 */
@Slf4j
@Service("VisitPersonRuleByLastSaleStore")
public class VisitPersonRuleByLastSaleStore implements VisitPersonRule {

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private VisitPersonCommonService visitPersonCommonService;

    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDos) {

        // No log line in this rule; a null or empty list returns at once.
        if (CollectionUtil.isNotEmpty(couponMarketOrderDos)) {
            //分配到店员任务(数据赋值)
            couponMarketOrderDos.forEach(couponMarketOrderDto -> {
                // This record is used only for its visitStoreId.
                CouponMarketOrderDto visitStore = biCouponMarketDao.getLastSaleStoreById(couponMarketOrderDto.getPatientIds());
                // If no last sale store is found, the task is left unchanged and the second query
                // is skipped.
                if(ObjectUtil.isNotEmpty(visitStore)){
                    String activeStoreId = visitStore.getVisitStoreId();
                    //查询最后一次销售门店所有可执行任务店员
                    List<CouponMarketOrderDto> visitPersonInfoList = biCouponMarketDao.getVisitPersonInfo(activeStoreId,couponMarketDo.getId());

                    // 店员人员随机回访
                    if(null !=visitPersonInfoList && visitPersonInfoList.size()>0){
	                    // The index is floor(random × size), always from 0 to size − 1: with 4
	                    // candidates and 0.5 it is 2.
	                    CouponMarketOrderDto visitPersonInfo = visitPersonInfoList.get((int)(Math.random()* visitPersonInfoList.size()));
                        //设置任务对象 回访人员字段
                        visitPersonCommonService.setVisitPersonField(couponMarketOrderDto,visitPersonInfo);
                    }
                }
            });
        }

    }
}
