/*
 * Holds a store's follow-up visit statistics. It has the per-row list and summary counts of
 * participating staff and of tasks by state. It also has the completion ratio in two forms and a
 * record total for paging.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.vo.StoreVisitStatisticsVO;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class StoreVisitStatisticsDTO {

    @ApiModelProperty(value = "列表")
    private List<StoreVisitStatisticsVO> list;
    @ApiModelProperty(value = "参与回访店员人数")
    private Integer storePeopleNumber;
    @ApiModelProperty(value = "总任务数")
    private Integer totalTasks;
    @ApiModelProperty(value = "已完成")
    private Integer completedTasks;
    @ApiModelProperty(value = "未完成")
    private Integer hangTasks;
    @ApiModelProperty(value = "已逾期")
    private Integer overdueTasks;
    @ApiModelProperty(value = "完成比例")
    private Double completionRatio;
    /**
     * Text form of the ratio above; nothing in this class keeps the two in step.
     */
    @ApiModelProperty(value = "完成比例")
    private String completionRatioToString;
    @ApiModelProperty(value = "总记录数")
    protected long total;
}
