/*
 * Request for several patients at once within one hospital and app.
 */
package com.tormeria.patient.common.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

/**
 * 患者列表请求vo
 */
@Data
public class PatientInfoListReqVO {
    @ApiModelProperty("患者id列表")
    @NotEmpty(message = "患者id列表不能为空")
    private List<String> patientIds;
    @ApiModelProperty("医院id")
    @NotBlank(message = "医院id不能为空")
    private String hospitalId;
    @ApiModelProperty("应用code")
    @NotBlank(message = "应用code不能为空")
    private String appCode;
}
