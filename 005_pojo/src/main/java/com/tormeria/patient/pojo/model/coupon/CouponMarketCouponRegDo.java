/*
 * Maps one row of ps_coupon_market_coupon_reg tying a marketing activity id to a coupon id, with
 * the coupon's name, amount, minimum spend and number of copies kept in the same row. Accessors
 * only; the key is generated by the database on insert.
 */
package com.tormeria.patient.pojo.model.coupon;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 营销活动关联的优惠券
 */
@Getter
@Setter
@Table(name = "ps_coupon_market_coupon_reg")
public class CouponMarketCouponRegDo {
    @ApiModelProperty("主键id")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty("营销活动id")
    @Column(name = "coupon_market_id")
    private Long couponMarketId;

    @ApiModelProperty("优惠券id")
    @Column(name = "coupon_id")
    private Long couponId;

    @ApiModelProperty("优惠券名称")
    @Column(name = "coupon_name")
    private String couponName;

    /**
     * Amounts are Double, which holds binary approximations: 0.1 + 0.2 yields 0.30000000000000004,
     * so comparing against a threshold or summing money values is affected by rounding.
     */
    @ApiModelProperty("优惠金额")
    @Column(name = "coupon_amount")
    private Double couponAmount;

    @ApiModelProperty("使用门槛")
    @Column(name = "coupon_min_limit_amount")
    private Double couponMinLimitAmount;

    @ApiModelProperty("发放张数")
    @Column(name = "coupon_nums")
    private Integer couponNums;
}
