/*
 * Carries one coupon's registration data (id, name, amount, minimum spend and count) as a Lombok
 * bean. The all-args constructor takes the fields in declaration order, and the boxed types let
 * any value stay null when it is unset.
 */
package com.tormeria.patient.pojo.dto.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * 优惠券注册信息dto
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketCouponRegDto {
    /**
     * The bare string sets the Swagger description. The id is a boxed Long, so it is null until it
     * is assigned.
     */
    @ApiModelProperty("优惠券id")
    private Long couponId;

    /**
     * 优惠券名称
     */
    @ApiModelProperty(name = "优惠券名称")
    private String couponName;

    /**
     * 优惠券金额
     */
    @ApiModelProperty(name = "优惠券金额")
    private Double couponAmount;

    /**
     * 最小消费金额
     */
    @ApiModelProperty(name = "最小消费金额")
    private Double couponMinLimitAmount;

    /**
     * 优惠券数量
     */
    @ApiModelProperty(name = "优惠券数量")
    private Integer couponNums;
}
