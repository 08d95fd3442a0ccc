/*
 * Filters for listing scheduled follow-up tasks, with Lombok accessors. The four time strings form
 * two ranges: the first pair bounds a task's start time and the second pair bounds its end time.
 * buildTypeList admits several trigger types at once.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * <p>定时任务</p>
 *
 */
@Data
public class ScheduledTaskQO {
    /**
     * 回访状态 1 初始 2进行中 3已逾期 4 已完成
     */
    @ApiModelProperty(value = "回访状态 1 初始 2进行中 3已逾期 4 已完成")
    private Integer followStatus;

    @ApiModelProperty(value = "开始开始时间")
    private String startStartTime;

    @ApiModelProperty(value = "结束开始时间")
    private String endStartTime;

    @ApiModelProperty(value = "开始结束时间")
    private String startEndTime;

    @ApiModelProperty(value = "结束结束时间")
    private String endEndTime;

    @ApiModelProperty(value = "任务生成类型:1.药品触发|2.药历触发|3.用药脱落|4.自主回访")
    private List<Integer> buildTypeList;
}
