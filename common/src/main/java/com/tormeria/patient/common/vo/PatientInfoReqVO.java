/*
 * Request naming one patient; only patientId is required.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotBlank;

/**
 * 患者基础信息请求vo
 */
@Data
public class PatientInfoReqVO {
    @ApiModelProperty("患者id")
    @NotBlank(message = "患者id不能为空")
    private String patientId;
    /**
     * Not validated, so hospitalId and appCode may arrive null or blank.
     */
    @ApiModelProperty("医院id")
    private String hospitalId;
    @ApiModelProperty("应用code")
    private String appCode;
}
