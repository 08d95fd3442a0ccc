package com.tormeria.patient.service.coupon.visitRule;

import com.tormeria.patient.pojo.dto.coupon.CouponMarketOrderDto;
import com.tormeria.patient.pojo.model.coupon.CouponMarketDo;

import java.util.List;

/**
 * @description: 回访人员规则接口
 */
public interface VisitPersonRule {
    /**
     * 分配回访人员
     * @param couponMarketOrderDos
     */
    void setVisitPersonInfo(CouponMarketDo couponMarket, List<CouponMarketOrderDto> couponMarketOrderDos);
}
