/*
 * Maps one row of ps_coupon_market_drug_reg linking a marketing activity id to a drug id, with the
 * product name, code, maker, spec and category held in the same row. Getters and setters only, and
 * the database generates the key.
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
 * 营销活动关联的药品
 */
@Getter
@Setter
@Table(name = "ps_coupon_market_drug_reg")
public class CouponMarketDrugRegDo {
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

    /**
     * Long, matching the activity id type in the coupon and store link rows, so all three kinds of
     * link can be filtered by the same activity id.
     */
    @ApiModelProperty("营销活动id")
    @Column(name = "coupon_market_id")
    private Long couponMarketId;

    @ApiModelProperty("药品id")
    @Column(name = "drug_id")
    private String drugId;

    @ApiModelProperty("商品名称")
    @Column(name = "product_name")
    private String productName;

    @ApiModelProperty("商品编码")
    @Column(name = "product_code")
    private String productCode;

    @ApiModelProperty("生产厂家")
    @Column(name = "manufacturer")
    private String manufacturer;

    @ApiModelProperty("规格")
    @Column(name = "drug_spec")
    private String drugSpec;

    @ApiModelProperty("药品分类")
    @Column(name = "drug_category")
    private String drugCategory;
}
