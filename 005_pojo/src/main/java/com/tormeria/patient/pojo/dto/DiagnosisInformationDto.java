/*
 * Holds a clinical diagnosis text and an allergy history text, with accessors generated by
 * Lombok's @Data.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 诊断信息传输模型
 */
@Data
public class DiagnosisInformationDto {

    @ApiModelProperty(value = "临床诊断")
    private String diagnosis;

    @ApiModelProperty(value = "过敏史")
    private String allergicHistory;

}
