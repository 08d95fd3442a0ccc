/*
 * Maps one heart failure record row of ps_healthy_heart_failure for a patient: disease class or
 * stage, main symptoms, complications and time of diagnosis, all as text.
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
@Table(name = "ps_healthy_heart_failure")
public class HealthyHeartFailure {
    /**
     * This Integer key is filled by the database identity column on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @ApiModelProperty(value = "id")
    private Integer healthyHeartFailureId;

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
     * The class, type or stage is one text value, so the class does not split it into separate
     * parts.
     */
    @Column(name = "chf_type")
    @ApiModelProperty(value = "疾病分类/型/期")
    private String chfType;

    @Column(name = "chf_main_symptoms")
    @ApiModelProperty(value = "主要症状")
    private String chfMainSymptoms;

    @Column(name = "chf_complication")
    @ApiModelProperty(value = "合并症")
    private String chfComplication;

    /**
     * The diagnosis time is a String, not a Date like createTime. Its format is whatever the
     * caller writes, and it cannot be range-compared as a date without parsing.
     */
    @Column(name = "chf_time")
    @ApiModelProperty(value = "确诊时间")
    private String chfTime;
}
