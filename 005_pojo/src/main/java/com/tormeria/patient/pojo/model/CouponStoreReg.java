/*
 * Maps one link between a coupon and a store, so a coupon tied to several stores has one row per
 * store.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_coupon_store_reg")
public class CouponStoreReg {
    /**
     * This key is a Long, while the coupon-drug link uses an Integer key, so code handling both
     * cannot share one id type.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Long id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "store_id")
    @ApiModelProperty(value = "药房id")
    private String storeId;

    @Column(name = "coupon_id")
    @ApiModelProperty(value = "优惠券id")
    private String couponId;
}
