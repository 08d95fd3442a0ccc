/*
 * Carries one patient's medication-experience record through the API as an identifier, the person
 * who entered it, and text answers on disease and drug awareness, attitude, discomfort, concerns
 * and expectations.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from every field, so any added
 * field joins equality automatically.
 */
@Data
public class ConditionExperienceVO {
    @ApiModelProperty(value = "更新时传入")
    private Integer id;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @ApiModelProperty(value = "疾病了解程度")
    private String diseaseAwareness;

    @ApiModelProperty(value = "药物了解程度")
    private String drugAwareness;

    @ApiModelProperty(value = "用药态度")
    private String medicationAttitude;

    @ApiModelProperty(value = "用药不适")
    private String medicationDiscomfort;

    @ApiModelProperty(value = "用药顾虑")
    private String medicationConcerns;

    @ApiModelProperty(value = "治疗期望")
    private String treatmentExpectation;

    private Integer status;

    private String condition;
}
