/*
 * Holds shop visit statistics: the row list, task counts, a completion ratio, a record total and
 * per-type visit ratios.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.vo.ShopVisitStatisticsListVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class ShopVisitStatisticsDTO {

    @ApiModelProperty(value = "列表")
    List<ShopVisitStatisticsListVO> list;

    @ApiModelProperty(value = "总任务数")
    private Integer sumTaskCount;

    @ApiModelProperty(value = "已完成任务数")
    private Integer completeTaskCount;

    @ApiModelProperty(value = "未完成任务数")
    private Integer noTaskCount;

    @ApiModelProperty(value = "已逾期任务数")
    private Integer overdueTaskCount;

    /**
     * The completion ratio is stored twice, as a Double and as a String, and nothing here keeps
     * them in step.
     */
    @ApiModelProperty(value = "完成比例")
    private Double proportion;

    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;

    /**
     * 总记录数
     */
    @ApiModelProperty(value = "总记录数")
    protected long total;

    /**
     * These three ratios are text; per their labels, each is one visit type over total visits.
     */
    @ApiModelProperty(value = "用药回访/总回访")
    private String overDoseCompleteTaskCount;

    @ApiModelProperty(value = "建档回访/总回访")
    private String recordCompleteTaskCount;

    @ApiModelProperty(value = "检测/总回访")
    private String checkCompleteTaskCount;
}
