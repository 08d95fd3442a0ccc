/*
 * Result row holding a month label, patient and sales counts as strings, and a BigDecimal dto
 * value, with Lombok accessors, equals and toString.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;

@Data
@ToString
public class DtoAnalysisResVo {

    @ApiModelProperty("月份")
    private String month;

    @ApiModelProperty("患者数量")
    private String patientCount;

    @ApiModelProperty("销售数量")
    private String salesQuantity;

    @ApiModelProperty("DTO")
    private BigDecimal dto;


}
