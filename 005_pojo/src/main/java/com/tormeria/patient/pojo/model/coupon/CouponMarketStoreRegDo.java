/*
 * Maps one row of ps_coupon_market_store_reg linking a marketing activity id to a store, keeping
 * the store's code and name beside its id. Accessors only; the key is assigned by the database.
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
 * 营销活动关联的门店
 */
@Getter
@Setter
@Table(name = "ps_coupon_market_store_reg")
public class CouponMarketStoreRegDo {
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

    /**
     * status has no default here, so a new object leaves it null unless the caller sets it.
     */
    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;

    @ApiModelProperty("营销活动id")
    @Column(name = "coupon_market_id")
    private Long couponMarketId;

    /**
     * Store ids are text here, as in the other store-linked rows of this package.
     */
    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("门店编码")
    @Column(name = "store_code")
    private String storeCode;

    @ApiModelProperty("门店名称")
    @Column(name = "store_name")
    private String storeName;
}
