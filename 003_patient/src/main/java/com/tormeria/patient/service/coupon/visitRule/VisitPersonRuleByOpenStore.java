/*
 * Assigns each task a staff member picked at random from the candidates of the card-opening store,
 * taken from the task's own activeStoreId, and copies that person's fields onto it.
 */
package com.tormeria.patient.service.coupon.visitRule;

import cn.hutool.core.collection.CollectionUtil;

import com.tormeria.patient.dao.BiCouponMarketDao;
import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Service;

/**
 * @description: 开卡门店
 */
@Slf4j
@Service("VisitPersonRuleByOpenStore")
public class VisitPersonRuleByOpenStore implements VisitPersonRule {

    @Resource
    private BiCouponMarketDao biCouponMarketDao;

    @Resource
    private VisitPersonCommonService visitPersonCommonService;

    @Override
    public void setVisitPersonInfo(CouponMarketDo couponMarketDo, List<CouponMarketOrderDto> couponMarketOrderDos) {
        if(CollectionUtil.isNotEmpty(couponMarketOrderDos)){
            //分配到店员任务(数据赋值)
            couponMarketOrderDos.forEach(couponMarketOrderDto -> {
                // Read from the task itself with no lookup and passed to the query as is, with no
                // null check.
                String activeStoreId = couponMarketOrderDto.getActiveStoreId();
                //查询开卡门店所有可执行任务店员
                List<CouponMarketOrderDto> visitPersonInfoList = biCouponMarketDao.getVisitPersonInfo(activeStoreId,couponMarketDo.getId());
                // 店员人员随机回访
                if(null !=visitPersonInfoList && visitPersonInfoList.size()>0){
                    // Candidates are limited to this store and this market's id; truncating random
                    // × size gives a valid index, for example 5 candidates and 0.99 give 4.95,
                    // index 4.
                    CouponMarketOrderDto visitPersonInfo = visitPersonInfoList.get((int)(Math.random()* visitPersonInfoList.size()));
                    //设置任务对象 回访人员字段
                    visitPersonCommonService.setVisitPersonField(couponMarketOrderDto,visitPersonInfo);
                }

            });
        }

    }
}
