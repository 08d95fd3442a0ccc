package com.tormeria.patient.service.coupon;

import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;
import com.tormeria.patient.pojo.model.coupon.CouponMarketPatientBakDo;

import java.util.List;

/**
 * 优惠券营销公共发放和同步erp
 */
public interface ICouponMarketCommonService {

    /**
     * 优惠券营销公共发放和同步erp
     * @param couponMarketBirthDayDo
     * @param couponMarketPatientBakDos
     * @param patientIdList
     */
    void dealCouponMarketInfo(CouponMarketDo couponMarketBirthDayDo, List<CouponMarketPatientBakDo> couponMarketPatientBakDos, List<String> patientIdList);
}
