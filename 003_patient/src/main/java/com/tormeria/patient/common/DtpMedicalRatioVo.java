/*
 * Holds two integer completeness scores for medication records, one general and one for tumours.
 */
package com.tormeria.patient.common;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.RequiredArgsConstructor;

/**
 * Gives an all-field constructor, and a no-argument one because no field is final.
 */
@AllArgsConstructor
@RequiredArgsConstructor
@Data
public class DtpMedicalRatioVo {

    /**
     * 通用药历完整度
     */
    @ApiModelProperty("通用药历完整度")
    private Integer patientMedicineCurrency;

    /**
     * 肿瘤药历完整度
     */
    @ApiModelProperty("肿瘤药历完整度")
    private Integer patientMedicineTumour;
}
