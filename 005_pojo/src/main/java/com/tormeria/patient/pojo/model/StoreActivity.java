/*
 * Maps a store activity row in ps_store_activity with a name, a date range, the stores it applies
 * to and a lifecycle status; @Data adds accessors and value-based equality.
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
@Table(name = "ps_store_activity")
public class StoreActivity {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "activity_name")
    @ApiModelProperty(value = "活动名称")
    private String activityName;

    /**
     * Dates are kept as text; in the fixed-width zero-padded yyyy-MM-dd form, text order matches
     * date order, so start and end compare correctly as plain strings.
     */
    @Column(name = "start_date")
    @ApiModelProperty(value = "活动开始日期 yyyy-MM-dd")
    private String startDate;

    @Column(name = "end_date")
    @ApiModelProperty(value = "活动结束日期 yyyy-MM-dd")
    private String endDate;

    /**
     * A reader has to tell the literal All apart from an id list before splitting the value on
     * commas.
     */
    @Column(name = "applicable_stores")
    @ApiModelProperty(value = "适用门店：All或门店id逗号分隔")
    private String applicableStores;

    @Column(name = "status")
    @ApiModelProperty(value = "活动状态 1未开始 2进行中 3已结束")
    private Integer status;
}
