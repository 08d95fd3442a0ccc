/*
 * Carries one patient's insurance record as plain strings: diagnosis ids and names, drug ids and
 * names, first archive time and the person who changed it, with Lombok generating accessors,
 * equality and both constructors.
 */
package com.tormeria.patient.pojo.dto.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-arguments constructor takes the fields in declaration order, so moving or adding a field
 * changes its parameter order for every caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceDto {

    @ApiModelProperty("修改档案人")
    private String medicalPrimaryId;

    @ApiModelProperty("临床诊断id")
    private String icdIds;
    @ApiModelProperty("临床诊断名称")
    private String icdNames;
    @ApiModelProperty("使用的药物id")
    private String drugIds;
    @ApiModelProperty("使用的药物名称")
    private String drugNames;
    /**
     * Held as text rather than a date type, so its format is whatever the producer writes.
     */
    @ApiModelProperty("首次建档时间")
    private String archivesCreateTime;
    @ApiModelProperty("修改档案人")
    private String archivesModifyPerson;
}
