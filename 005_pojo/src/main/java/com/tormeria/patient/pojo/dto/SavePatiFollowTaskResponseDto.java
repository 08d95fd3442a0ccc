/*
 * Carries back the id of a newly added follow-up task, held in one field with a getter and setter.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("添加回访任务返回对象")
public class SavePatiFollowTaskResponseDto {
    @ApiModelProperty("回访任务id")
    private String patientFollowTaskId;

    public String getPatientFollowTaskId() {
        return patientFollowTaskId;
    }

    public void setPatientFollowTaskId(String patientFollowTaskId) {
        this.patientFollowTaskId = patientFollowTaskId;
    }
}
