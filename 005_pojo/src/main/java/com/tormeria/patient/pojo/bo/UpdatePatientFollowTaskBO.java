/*
 * Carries the fields an admin may change on a follow-up task.
 */
package com.tormeria.patient.pojo.bo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 管理端修改回访任务，时间为 yyyy-MM-dd HH:mm:ss 字符串
 */
@Data
public class UpdatePatientFollowTaskBO {
    @ApiModelProperty("回访任务id")
    private String patientFollowTaskId;

    @ApiModelProperty("回访人id")
    private String visitPerson;

    @ApiModelProperty("回访人")
    private String visitName;

    /**
     * The start, end and completion times arrive as strings, so they are parsed elsewhere.
     */
    @ApiModelProperty("回访开始时间")
    private String visitStarttime;

    @ApiModelProperty("回访结束时间")
    private String visitEndtime;

    @ApiModelProperty("回访完成时间")
    private String visitCompletetime;

    @ApiModelProperty("回访状态")
    private Integer followStatus;

    /**
     * Holds the remark text.
     */
    @ApiModelProperty("备注")
    private String other;
}
