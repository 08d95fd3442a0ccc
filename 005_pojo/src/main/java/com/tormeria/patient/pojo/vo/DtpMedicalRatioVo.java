/*
 * Holds two integer completeness figures for patient medication records, general and tumour, with
 * Lombok accessors and constructors.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class DtpMedicalRatioVo {

    /**
     * The all-args constructor takes this value first, then the tumour value, following
     * declaration order.
     */
    @ApiModelProperty("通用药历完整度")
    private Integer patientMedicineCurrency;

    @ApiModelProperty("肿瘤药历完整度")
    private Integer patientMedicineTumour;

}
