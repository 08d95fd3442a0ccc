/*
 * Maps one patient's record of disease and drug awareness, medication attitude, discomfort,
 * concerns and treatment expectations, each stored as free text. It shares the common shape of id,
 * timestamps, status, patient and creator with the other Condition records.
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
@Table(name = "ps_condition_experience")
public class ConditionExperience {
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

    /**
     * The six assessment fields are plain strings with no fixed set of answers here, so any check
     * of allowed answers happens outside this class.
     */
    @Column(name = "disease_awareness")
    @ApiModelProperty(value = "疾病了解程度")
    private String diseaseAwareness;

    @Column(name = "drug_awareness")
    @ApiModelProperty(value = "药物了解程度")
    private String drugAwareness;

    @Column(name = "medication_attitude")
    @ApiModelProperty(value = "用药态度")
    private String medicationAttitude;

    @Column(name = "medication_discomfort")
    @ApiModelProperty(value = "用药不适")
    private String medicationDiscomfort;

    @Column(name = "medication_concerns")
    @ApiModelProperty(value = "用药顾虑")
    private String medicationConcerns;

    @Column(name = "treatment_expectation")
    @ApiModelProperty(value = "治疗期望")
    private String treatmentExpectation;

    @ApiModelProperty(value = "病情类型")
    private String condition;
}
