/*
 * Maps one cold-chain thermometer assigned to a store. It holds the device's number, group and
 * equipment identifiers, purpose, device type and status, plus creator and timestamps.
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
 * 冷链温度计
 */
@Getter
@Setter
@Table(name = "ps_cold_chain_thermometer")
public class ColdChainThermometer {
    /**
     * The key has no generator, so code that creates a thermometer must assign it. Reading rows
     * refer to a thermometer through a Long temperatureId of the same type.
     */
    @ApiModelProperty("主键(雪花id)")
    @Id
    @Column(name = "id")
    private Long id;

    @ApiModelProperty("温度计编号")
    @Column(name = "thermometer_number")
    private String thermometerNumber;

    @ApiModelProperty("设备分组号")
    @Column(name = "equipment_group_number")
    private String equipmentGroupNumber;

    /**
     * The field equipmentIem maps to column equipment_iem. Keep both exactly as written, because
     * the mapping depends on that exact column string.
     */
    @ApiModelProperty("设备IEMI")
    @Column(name = "equipment_iem")
    private String equipmentIem;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    @ApiModelProperty("门店名称")
    @Column(name = "store_name")
    private String storeName;

    @ApiModelProperty("生产厂家")
    @Column(name = "manufacturer")
    private String manufacturer;

    @ApiModelProperty("用途")
    @Column(name = "purpose")
    private String purpose;

    @ApiModelProperty("设备类型")
    @Column(name = "device_type")
    private String deviceType;

    /**
     * The status is free text, with no value set defined or checked in this class.
     */
    @ApiModelProperty("温度计状态")
    @Column(name = "thermometer_status")
    private String thermometerStatus;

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
