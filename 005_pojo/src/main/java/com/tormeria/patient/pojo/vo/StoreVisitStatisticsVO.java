/*
 * Carries per-store return-visit task statistics for Swagger-documented API responses and for
 * EasyPOI spreadsheet export. In the export, each @Excel orderNum places its column, from 0 for
 * store name to 7 for completion ratio. Lombok @Data generates accessors, equals, hashCode and
 * toString.
 */
package com.tormeria.patient.pojo.vo;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 门店回访任务统计
 */
@Data
public class StoreVisitStatisticsVO {
    private String id;
    @ApiModelProperty(value = "门店名称")
    @Excel(name = "门店名称",orderNum = "0")
    private String storeName;
    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码",orderNum = "1")
    private String storeCode;
    @ApiModelProperty(value = "参与回访店员人数")
    @Excel(name = "参与回访店员数",orderNum = "2")
    private Integer storePeopleNumber;
    @ApiModelProperty(value = "总任务数")
    @Excel(name = "总任务数",orderNum = "3")
    private Integer totalTasks;
    @ApiModelProperty(value = "已完成")
    @Excel(name = "已完成",orderNum = "4")
    private Integer completedTasks;
    @ApiModelProperty(value = "未完成")
    @Excel(name = "未完成",orderNum = "5")
    private Integer hangTasks;
    @ApiModelProperty(value = "已逾期")
    @Excel(name = "已逾期",orderNum = "6")
    private Integer overdueTasks;
    @ApiModelProperty(value = "完成比例")
    @Excel(name = "完成比例",orderNum = "7")
    private Double completionRatio;
    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;
    private String overDoseCompleteTaskCount;
    private String recordCompleteTaskCount;
    private String checkCompleteTaskCount;
}
