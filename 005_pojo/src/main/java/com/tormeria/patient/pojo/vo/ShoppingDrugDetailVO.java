/*
 * Paged drug-detail request carrying a drug id, a coupon id, an app code and the user's
 * coordinates as Doubles.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ShoppingDrugDetailVO {
    @ApiModelProperty(value = "当前页")
    private Integer pageIndex;
    @ApiModelProperty(value = "页容量")
    private Integer pageSize;
    @ApiModelProperty(value = "药品id")
    private String drugItemId;
    /**
     * The coordinates are boxed Doubles, so missing values arrive as null rather than zero.
     */
    @ApiModelProperty(value = "用户经度")
    private Double userLongitude;
    @ApiModelProperty(value = "用户纬度")
    private Double userLatitude;
    @ApiModelProperty(value = "优惠券id")
    private String couponId;
    private String appCode;
}
