package com.tormeria.patient.pojo.dto.coupon;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 营销活动响内容优惠券dto
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketCouponDto {

    /**
     * 优惠券id
     */
    private Long couponId;

    /**
     * 优惠券编号
     */
    private String couponCode;

    /**
     * 发放数量
     */
    private Integer couponNums;
}
