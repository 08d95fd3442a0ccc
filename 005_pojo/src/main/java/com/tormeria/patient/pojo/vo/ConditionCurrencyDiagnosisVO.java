/*
 * Diagnosis record for a patient condition, used to create, edit and delete entries; which id
 * field applies depends on the operation.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * cancerCode and icdName may hold several entries joined by @@##&&, one row is stored per entry.
 */
@Data
public class ConditionCurrencyDiagnosisVO {
    @ApiModelProperty(value = "更新时传入")
    private Integer id;
    @ApiModelProperty(value = "患者id")
    private String patientId;
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    /**
     * operationId is a String while id is an Integer, so the two identify the record through
     * separate fields.
     */
    @ApiModelProperty(value = "操作id，编辑和删除时传入")
    private String operationId;
    @ApiModelProperty(value = "诊断时间")
    private String diagnosticTime;
    @ApiModelProperty(value = "病种id")
    private Long icdId;
    @ApiModelProperty(value = "病种名称")
    private String icdName;
    @ApiModelProperty(value = "录入内容")
    private String remark;
    @ApiModelProperty(value = "病种编码")
    private String cancerCode;
    /**
     * Both lists are single strings rather than collections, so any joining or splitting happens
     * outside this class.
     */
    @ApiModelProperty(value = "icd名称列表")
    private String icdNameList;
    @ApiModelProperty(value = "icd编码列表")
    private String icdCodeList;
    private Integer status;
}
