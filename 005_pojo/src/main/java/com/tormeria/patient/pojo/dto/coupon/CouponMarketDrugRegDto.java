/*
 * Describes one drug product attached to a coupon marketing activity, with every field held as a
 * String. Lombok supplies the accessors, equality and toString, plus a constructor whose
 * parameters follow field order.
 */
package com.tormeria.patient.pojo.dto.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 营销活动响应内容
 * 优惠券药品dto
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CouponMarketDrugRegDto {
    /**
     * 商品名
     */
    @ApiModelProperty(name = "商品名")
    private String productName;

    /**
     * 药品商品编号
     */
    @ApiModelProperty(name = "药品商品编号")
    private String productCode;

    /**
     * 生产企业
     */
    @ApiModelProperty(name = "生产企业")
    private String manufacturer;

    /**
     * 药品规格
     */
    @ApiModelProperty(name = "药品规格")
    private String drugSpec;

    /**
     * 药品分类
     */
    @ApiModelProperty(name = "药品分类")
    private String drugCategory;

    /**
     * The drug id is a String here, not a Long like the coupon ids, and it is the last all-args
     * constructor parameter.
     */
    @ApiModelProperty("药品id")
    private String drugId;

}
