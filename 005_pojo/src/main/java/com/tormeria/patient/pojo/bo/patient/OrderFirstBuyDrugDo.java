/*
 * Records a patient's first purchase of a drug at a store, linked to a prescription detail and a
 * query item.
 */
package com.tormeria.patient.pojo.bo.patient;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

/**
 * 患者首次购药记录
 */
@Data
public class OrderFirstBuyDrugDo {
    @ApiModelProperty("处方明细id")
    private String preDetailId;

    @ApiModelProperty("状态")
    private Integer status;

    @ApiModelProperty("患者id")
    private String patientId;

    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("药品id")
    private String drugId;

    @ApiModelProperty("查询项id")
    private String queryItemId;

    /**
     * The purchase time is kept apart from the row's create and update times.
     */
    @ApiModelProperty("首次购药时间")
    private Date buyTime;

    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("更新时间")
    private Date updateTime;
}
