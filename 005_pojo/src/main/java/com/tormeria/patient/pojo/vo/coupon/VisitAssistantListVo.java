/*
 * Holds one row of per-assistant visit statistics for an API response and an Excel export. Swagger
 * annotations describe each field, easypoi's @Excel sets each column header, and Lombok generates
 * accessors, equals, hashCode, toString and both constructors.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 营销回访统计数据Vo: 回访店员列表信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class VisitAssistantListVo {

    /**
     * The generated all-args constructor takes the fields in this declaration order, so reordering
     * them changes its parameter order for every caller.
     */
    @ApiModelProperty(value = "回访店员")
    @Excel(name = "回访店员")
    private  String  visitAssistant;


    @ApiModelProperty(value = "所属门店")
    @Excel(name = "所属门店")
    private String storeName;

    @ApiModelProperty(value = "所属门店")
    @Excel(name = "门店编码")
    private String storeCode;


    /**
     * Counts are boxed Integer, so an unset count stays null rather than zero.
     */
    @ApiModelProperty(value = "总回访任务")
    @Excel(name = "总回访任务")
    private Integer totalVisitTaskCount;

    @ApiModelProperty(value = "已完成回访任务")
    @Excel(name = "已完成回访任务")
    private Integer completeVisitTaskCount;
    
    @ApiModelProperty(value = "进行中回访任务")
    @Excel(name = "进行中回访任务")
    private Integer visitingTaskCount;

    @ApiModelProperty(value = "已逾期回访任务")
    @Excel(name = "已逾期回访任务")
    private Integer overdueVisitTaskCount;

    @ApiModelProperty(value = "总通话次数")
    @Excel(name = "总通话次数")
    private Integer totalCallCount;

    @ApiModelProperty(value = "通话成功")
    @Excel(name = "通话成功")
    private Integer callSuccessCount;

    @ApiModelProperty(value = "通话失败")
    @Excel(name = "通话失败")
    private Integer callFailCount;

}
