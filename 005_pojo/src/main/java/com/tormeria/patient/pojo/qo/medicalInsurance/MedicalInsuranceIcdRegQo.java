/*
 * Pairs an ICD clinical diagnosis code with its display name for member medical insurance records.
 */
package com.tormeria.patient.pojo.qo.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 会员医保 - ICD
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceIcdRegQo {

    @ApiModelProperty("临床诊断id")
    private String icdCode;

    @ApiModelProperty("临床诊断名称")
    private String icdName;
}
