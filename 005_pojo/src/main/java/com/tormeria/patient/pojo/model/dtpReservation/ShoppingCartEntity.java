/*
 * Maps one cart line in ps_shopping_cart: an account at a store holding a count of one drug, with
 * timestamps. Accessors only; the key is generated on insert.
 */
package com.tormeria.patient.pojo.model.dtpReservation;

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
 * DTP 预约购物车
 */
@Getter
@Setter
@Table(name = "ps_shopping_cart")
public class ShoppingCartEntity {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Cart lines are keyed by account number and store, like addresses.
     */
    @ApiModelProperty("账号")
    @Column(name = "account_no")
    private String accountNo;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("药品id")
    @Column(name = "drug_id")
    private String drugId;

    /**
     * A Long with no bounds in this class, so zero or negative counts are not rejected here.
     */
    @ApiModelProperty("数量")
    @Column(name = "item_num")
    private Long itemNum;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
}
