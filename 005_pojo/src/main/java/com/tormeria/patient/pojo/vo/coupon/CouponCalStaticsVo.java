/*
 * Holds aggregate coupon campaign statistics as a Lombok data object, with every count and amount
 * carried as a String rather than a number.
 */
package com.tormeria.patient.pojo.vo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the five Strings in field declaration order, so reordering fields
 * silently swaps constructor arguments.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponCalStaticsVo {

    @ApiModelProperty(value = "累计核销/发送优惠券")
    private String integrateCheckCouponNums;

    @ApiModelProperty(value = "累计成交订单")
    private String integrateConsumeOrderNums;

    @ApiModelProperty(value = "活动累计优惠金额")
    private String integrateCouponAmount;

    @ApiModelProperty(value = "活动累计订单金额")
    private String integrateOrderAmount;

    @ApiModelProperty(value = "总毛利额")
    private String totalGrossProfit;
}
