/*
 * Maps one delivery address in ps_address owned by an account number and store, with recipient,
 * phone, address text and a default flag. Accessors only; the key is generated on insert.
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
 * DTP 预约的收货地址
 */
@Getter
@Setter
@Table(name = "ps_address")
public class AddressEntity {
    @ApiModelProperty("主键")
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    /**
     * Addresses are keyed by account number and store, not by a patient id, as cart rows are.
     */
    @ApiModelProperty("账号")
    @Column(name = "account_no")
    private String accountNo;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("收货人")
    @Column(name = "name")
    private String name;

    @ApiModelProperty("联系电话")
    @Column(name = "phone")
    private String phone;

    @ApiModelProperty("收货地址")
    @Column(name = "address")
    private String address;

    /**
     * Nothing in this class stops several rows of one account from holding 1 at the same time.
     */
    @ApiModelProperty("是否默认 1 是 0 否")
    @Column(name = "is_default")
    private Integer isDefault;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
}
