/*
 * Holds coupon settings as plain fields: code, name, type, amount, minimum spend, validity days,
 * store and drug scope with their id lists, and a minimum buy count. Lombok @Data generates the
 * accessors, equals, hashCode and toString, so the class has no logic of its own.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * The generated getters return the stored list objects directly, so changes a caller makes to
 * drugIds or storeIds show up in this object.
 */
@Data
public class SaveManagerCouponVo {

    @ApiModelProperty(value = "id")
    private Long id;
    /**
     * 优惠券编码
     */
    @ApiModelProperty(value = "优惠券编码")
    private String couponCode;
    /**
     * 优惠券名称
     */
    @ApiModelProperty(value = "优惠券名称")
    private String couponName;
    /**
     * 优惠券类型1电子券
     */
    @ApiModelProperty(value = "优惠券类型1电子券")
    private Integer couponClass;
    /**
     * 优惠券金额
     */
    @ApiModelProperty(value = "优惠券金额")
    private Double couponAmount;
    /**
     * 最小消费金额
     */
    @ApiModelProperty(value = "最小消费金额")
    private Double couponMinLimitAmount;
    /**
     * 有效期天数
     */
    @ApiModelProperty(value = "有效期天数")
    private Integer validDays;
    /**
     * 使用门店1全部门店2部分门店
     */
    @ApiModelProperty(value = "使用门店1全部门店2部分门店")
    private Integer applyStoreType;
    /**
     * 适用商品类型1全部2部分商品
     */
    @ApiModelProperty(value = "适用商品类型1全部2部分商品")
    private Integer applyDrugType;

    /**
     * 适用药品id
     */
    @ApiModelProperty(value = "适用药品id")
    private List<String> drugIds;

    /**
     * 适用门店id
     */
    @ApiModelProperty(value = "适用门店id")
    private List<String> storeIds;

    private String userId;

    private String pharmaceuticalId;

    /**
     * 最少购买数量
     */
    @ApiModelProperty(value = "最少购买数量")
    private Integer minBuyCount;
}
