/*
 * Maps a purchasable package in ps_pharmaceutical_package with a type, name, item count, unit
 * price, total price and status. Accessors only; the key is generated by the database.
 */
package com.tormeria.patient.pojo.model.payAccount;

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
 * 品牌账户可购买的套餐
 */
@Getter
@Setter
@Table(name = "ps_pharmaceutical_package")
public class PharmaceuticalPackage {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;

    @ApiModelProperty("套餐类型")
    @Column(name = "package_type")
    private Integer packageType;

    @ApiModelProperty("套餐名称")
    @Column(name = "package_name")
    private String packageName;

    @ApiModelProperty("套餐条数")
    @Column(name = "total_count")
    private Integer totalCount;

    /**
     * Prices are Double and totalPrice is not derived in this class; 1000 items at 0.05 would give
     * 50 if the writer multiplies them, but doubles only approximate such decimals, so rounding
     * matters when comparing.
     */
    @ApiModelProperty("单价")
    @Column(name = "unit_price")
    private Double unitPrice;

    @ApiModelProperty("套餐总价")
    @Column(name = "total_price")
    private Double totalPrice;

    @ApiModelProperty("数据状态")
    @Column(name = "status")
    private Integer status;
}
