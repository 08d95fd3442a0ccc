/*
 * Maps one hypertension record row of ps_healthy_hypertension for a patient: blood pressure at
 * first visit, its grade, cardiovascular risk level and factors, target organ damage and clinical
 * conditions, all as text.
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
@Table(name = "ps_healthy_hypertension")
public class HealthyHypertension {
    /**
     * This Integer key is filled by the database identity column on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer healthyHypertensionId;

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

    /**
     * The first-visit blood pressure is one string, so a reading such as 150/95 stays a single
     * text value rather than separate systolic and diastolic numbers.
     */
    @Column(name = "htn_sys")
    @ApiModelProperty(value = "初诊血压")
    private String htnSys;

    /**
     * The grade is also text. Nothing here derives it from htnSys, so the two can disagree if a
     * caller sets only one of them.
     */
    @Column(name = "htn_level")
    @ApiModelProperty(value = "血压分级")
    private String htnLevel;

    @Column(name = "htn_cardiovascular_level")
    @ApiModelProperty(value = "心血管风险水平分层")
    private String htnCardiovascularLevel;

    /**
     * Risk factors are a single string, so several factors have to share one value.
     */
    @Column(name = "htn_cardiovascular_reason")
    @ApiModelProperty(value = "心血管危险因素")
    private String htnCardiovascularReason;

    @Column(name = "htn_target_organ")
    @ApiModelProperty(value = "靶器官损害")
    private String htnTargetOrgan;

    @Column(name = "htn_clinical_info")
    @ApiModelProperty(value = "临床疾患")
    private String htnClinicalInfo;
}
