/*
 * Extends ThresholdPatientData with indicator, parent indicator and patient fields for display and
 * sorting. It is Serializable, and null properties are omitted from JSON.
 */
package com.tormeria.patient.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.tormeria.patient.pojo.model.ThresholdPatientData;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok's equals and hashCode here cover only the fields listed below, not inherited ones.
 */
@Data
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ThresholdPatientDataBO extends ThresholdPatientData implements Serializable {
    @ApiModelProperty(value = "父指标id")
    private Integer parentQuotaId;

    @ApiModelProperty(value = "父指标名称")
    private String parentQuotaName;

    @ApiModelProperty(value = "指标名称")
    private String quotaName;

    @ApiModelProperty(value = "指标单位")
    private String quotaUnit;

    @ApiModelProperty(value = "患者性别")
    private String patientSex;

    @ApiModelProperty(value = "患者生日")
    private String patientBirthday;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    @ApiModelProperty(value = "操作人id")
    private String userId;

    /**
     * Age is a String, as is the birthday above.
     */
    @ApiModelProperty(value = "患者年龄")
    private String patientAge;

    /**
     * Order position of the indicator, an Integer.
     */
    @ApiModelProperty(value = "指标排序")
    private Integer sort;
}
