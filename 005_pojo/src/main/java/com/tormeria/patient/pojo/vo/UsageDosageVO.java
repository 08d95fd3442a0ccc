/*
 * Describes how a drug is taken: doses per day, the amount per dose with its unit and dosage form,
 * plus a total dosage.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UsageDosageVO {

    @ApiModelProperty(value = "每天次数")
    private Integer dayFrequency;
    @ApiModelProperty(value = "每次用量")
    private Double dosage;
    @ApiModelProperty(value = "用量单位")
    private String unit;
    @ApiModelProperty(value = "剂型")
    private String dosageForm;

    @ApiModelProperty(value = "总剂量")
    private Double sumDosage;
}
