/*
 * Copies the seven fields that identify a visiting staff member and their store from a looked-up
 * record onto a task; the rules that actually pick a visitor call it as their last step.
 */
package com.tormeria.patient.service.coupon.visitRule;

import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;

import org.springframework.stereotype.Component;

@Component
public class VisitPersonCommonService {


    /**
     * Each getter value goes straight to the matching setter with no null check, so a null field
     * in visitPersonInfo is passed on; neither argument may be null.
     */
    public void setVisitPersonField(CouponMarketOrderDto couponMarketOrderDto, CouponMarketOrderDto visitPersonInfo) {
        couponMarketOrderDto.setVisitId(visitPersonInfo.getVisitId());
        couponMarketOrderDto.setVisitName(visitPersonInfo.getVisitName());
        couponMarketOrderDto.setVisitEmplNo(visitPersonInfo.getVisitEmplNo());
        couponMarketOrderDto.setVisitStoreId(visitPersonInfo.getVisitStoreId());
        couponMarketOrderDto.setStoreName(visitPersonInfo.getStoreName());
        couponMarketOrderDto.setStoreCode(visitPersonInfo.getStoreCode());
        couponMarketOrderDto.setVisitTelephone(visitPersonInfo.getVisitTelephone());
    }
}
