/*
 * Maps one diagnosis entry recorded for a patient, naming the disease by icdId, icdName and
 * cancerCode and recording who entered it and a status. Lombok @Data adds equals, hashCode and
 * toString over all fields, including the two unannotated list strings at the end.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Data
@Table(name = "ps_condition_currency_diagnosis")
public class ConditionCurrencyDiagnosis {
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer id;

    @Column(name = "create_time")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @Column(name = "update_time")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @Column(name = "status")
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @Column(name = "patient_id")
    @ApiModelProperty(value = "患者id")
    private String patientId;

    @Column(name = "create_person")
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @Column(name = "operation_id")
    @ApiModelProperty(value = "操作id")
    private String operationId;

    /**
     * The diagnosis time is a String, not a Date, so no parsing or range checking happens here.
     */
    @Column(name = "diagnostic_time")
    @ApiModelProperty(value = "诊断时间")
    private String diagnosticTime;

    @Column(name = "icd_id")
    @ApiModelProperty(value = "病种id")
    private Long icdId;

    @Column(name = "icd_name")
    @ApiModelProperty(value = "病种名称")
    private String icdName;

    @Column(name = "remark")
    @ApiModelProperty(value = "录入内容")
    private String remark;

    @Column(name = "cancer_code")
    @ApiModelProperty(value = "病种编码")
    private String cancerCode;

    @ApiModelProperty(value = "icd名称列表")
    private String icdNameList;

    @ApiModelProperty(value = "icd编码列表")
    private String icdCodeList;
}
