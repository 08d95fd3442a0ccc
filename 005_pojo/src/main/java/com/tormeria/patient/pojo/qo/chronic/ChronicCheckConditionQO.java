/*
 * Serializable paged query for chronic-disease check records in a time window, optionally by store
 * or staff name, and grouped by the chosen dimension.
 */
package com.tormeria.patient.pojo.qo.chronic;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class ChronicCheckConditionQO implements Serializable {
    @ApiModelProperty("登陆人员id")
    private String userId;

    /**
     * The dimension code is a String rather than an Integer, so callers send "3", "4" or "5" as
     * text.
     */
    @ApiModelProperty("统计维度 3 明细 4 员工 5 门店")
    private String chronicExportFlag;

    @ApiModelProperty("检测开始时间")
    private String checkStartTime;

    @ApiModelProperty("检测结束时间")
    private String checkEndTime;

    @ApiModelProperty("门店id")
    private String storeId;

    @ApiModelProperty("员工姓名")
    private String staffName;

    @ApiModelProperty("开始页")
    private Integer pageIndex;

    @ApiModelProperty("页大小")
    private Integer pageSize;
}
