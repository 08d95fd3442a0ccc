/*
 * Filter for a patient's coupons by status, and unlike the query classes in the parent package it
 * is not Serializable.
 */
package com.tormeria.patient.pojo.qo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CouponConditionQo {
    @ApiModelProperty("登陆人员id")
    private String userId;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("优惠券状态")
    private Integer couponStatus;
}
