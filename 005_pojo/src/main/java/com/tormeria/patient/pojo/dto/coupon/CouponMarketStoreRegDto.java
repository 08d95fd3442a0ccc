/*
 * Holds a store's id, code and name.
 */
package com.tormeria.patient.pojo.dto.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CouponMarketStoreRegDto {
    @ApiModelProperty(value = "门店id")
    private String storeId;

    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @ApiModelProperty(value = "门店名称")
    private String storeName;
}
