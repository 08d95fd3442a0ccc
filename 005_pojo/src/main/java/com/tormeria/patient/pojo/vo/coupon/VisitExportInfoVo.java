/*
 * Holds the shared visit-task and call counts used as Excel export columns, and the staff and
 * store export classes extend it to add their identifying columns. Lombok builds accessors and
 * constructors over these seven fields only.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description 营销回访统计数据Vo: 导出信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class VisitExportInfoVo {

    /**
     * A subclass's all-args constructor covers only the subclass's own fields, so these counts
     * must be filled through setters.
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
