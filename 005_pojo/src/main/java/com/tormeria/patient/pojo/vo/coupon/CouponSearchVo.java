/*
 * Coupon list response that pairs a coupon count with the CouponListVo rows; Lombok generates
 * accessors, equality and both constructors.
 */
package com.tormeria.patient.pojo.vo.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * 优惠券列表返回类
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponSearchVo {

    @ApiModelProperty(value = "优惠券数量")
    private Integer couponCount;

    @ApiModelProperty(value = "优惠券列表")
    private List<CouponListVo> couponListVoList;
}
