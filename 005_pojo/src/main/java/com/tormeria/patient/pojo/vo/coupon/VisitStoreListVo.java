/*
 * Holds one row of a per-store follow-up visit report, with task counts and call counts for each
 * store. Lombok generates the accessors and constructors, and easypoi uses each @Excel name as a
 * column header when it exports the rows to a spreadsheet.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes the eight fields in declaration order, so adding or reordering
 * fields changes its parameter list for every caller.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class VisitStoreListVo {

    @ApiModelProperty(value = "门店名称")
    @Excel(name = "门店名称")
    private String storeName;
    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码")
    private String storeCode;
    @ApiModelProperty(value = "总回访任务")
    @Excel(name = "总回访任务")
    private Integer totalVisitTaskCount;
    @ApiModelProperty(value = "已完成回访任务")
    @Excel(name = "已完成回访任务")
    private Integer completeVisitTaskCount;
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
