/*
 * Maps one cold-chain ice-pack record owned by a store. It has the same shape as the box record: a
 * caller-assigned id, a store link, manufacturer, free-text status, creator and timestamps.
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
 * 冷链冰排
 */
@Getter
@Setter
@Table(name = "ps_cold_chain_raft")
public class ColdChainRaft {
    @ApiModelProperty("主键(雪花id)")
    @Id
    @Column(name = "id")
    private Long id;

    @ApiModelProperty("冰排编号")
    @Column(name = "raft_number")
    private String raftNumber;

    @ApiModelProperty("门店id")
    @Column(name = "store_id")
    private String storeId;

    /**
     * The store name is copied next to storeId, so renaming a store leaves rows already written
     * with the old name.
     */
    @ApiModelProperty("门店名称")
    @Column(name = "store_name")
    private String storeName;

    @ApiModelProperty("生产厂家")
    @Column(name = "manufacturer")
    private String manufacturer;

    @ApiModelProperty("冰排状态")
    @Column(name = "raft_status")
    private String raftStatus;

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
