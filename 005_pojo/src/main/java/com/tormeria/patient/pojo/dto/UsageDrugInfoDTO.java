/*
 * Carries one drug's usage details: daily frequency, dose, unit, dosage form and total dose as
 * text, plus a BigDecimal smallest-unit count and the days a whole package lasts. Lombok @Data
 * supplies the accessors.
 */
package com.tormeria.patient.pojo.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class UsageDrugInfoDTO {
    private String id;

    @ApiModelProperty("每天次数")
    private String dayFrequency;
    @ApiModelProperty("用量")
    private String dosage;
    @ApiModelProperty("用量单位")
    private String unit;
    @ApiModelProperty("剂型")
    private String dosageForm;
    @ApiModelProperty("总剂量")
    private String totalDosage;

    @ApiModelProperty("最小单位数量")
    private BigDecimal measureNum;

    @ApiModelProperty("药品整包装用药持续天数")
    private Integer wholePackingDuration;
}
