/*
 * Maps one cold-chain insulated-box record owned by a store, with its manufacturer, status,
 * creator and timestamps. Lombok gives only getters and setters, so two instances with the same id
 * are still unequal.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 冷链保温箱
 */
@Getter
@Setter
@Table(name = "ps_cold_chain_box")
public class ColdChainBox {
    @ApiModelProperty("主键(雪花id)")
    @Id
    @Column(name = "id")
    private Long id;

    @ApiModelProperty("保温箱编号")
    @Column(name = "box_number")
    private String boxNumber;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("门店名称")
    @Column(name = "store_name")
    private String storeName;

    @ApiModelProperty("生产厂家")
    @Column(name = "manufacturer")
    private String manufacturer;

    /**
     * The status is free text: this class defines and checks no allowed values.
     */
    @ApiModelProperty("保温箱状态")
    @Column(name = "box_status")
    private String boxStatus;

    @ApiModelProperty("创建人id")
    @Column(name = "create_id")
    private String createId;

    @ApiModelProperty("创建人名称")
    @Column(name = "create_person")
    private String createPerson;

    @ApiModelProperty("创建时间")
    @Column(name = "create_time")
    private Date createTime;

    @ApiModelProperty("更新时间")
    @Column(name = "update_time")
    private Date updateTime;
}
