/*
 * Serializable query object pairing a coupon id with a store id, both as strings.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class CouponStoreRegQO implements Serializable {
    @ApiModelProperty("优惠券id")
    private String couponId;

    @ApiModelProperty("门店id")
    private String storeId;
}
