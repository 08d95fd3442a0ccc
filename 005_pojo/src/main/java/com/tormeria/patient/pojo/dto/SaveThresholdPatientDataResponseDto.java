/*
 * Carries back the id string created when a patient's indicator record is saved, exposed through
 * one getter and one setter.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 添加患者慢病指标记录返回对象
 */
@ApiModel("添加患者慢病指标记录返回对象")
public class SaveThresholdPatientDataResponseDto {

    @ApiModelProperty("慢病指标记录id")
    private String thresholdPatientDataId;

    public String getThresholdPatientDataId() {
        return thresholdPatientDataId;
    }

    public void setThresholdPatientDataId(String thresholdPatientDataId) {
        this.thresholdPatientDataId = thresholdPatientDataId;
    }
}
