/*
 * Gathers the lists that make up a patient's medical record into one carrier with no logic of its
 * own: diagnoses, medication experience, guidance, evaluations, drug stages, consultations,
 * follow-ups, images, tumour diagnoses and treatments.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.tormeria.patient.pojo.bo.ConditionDrugsHealthyBO;
import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.tormeria.patient.pojo.bo.ConditionFollowupBO;
import com.tormeria.patient.pojo.bo.ConditionImagesBO;
import com.tormeria.patient.pojo.bo.ConditionStageBO;
import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Lombok generates accessors, equals, hashCode and toString over every list; the all-arguments
 * constructor takes the ten lists in field declaration order, so reordering fields changes its
 * parameter order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class PatientMedicalDto {
    /**
     * Fields start as null under the no-arguments constructor, since nothing here creates empty
     * lists.
     */
    @ApiModelProperty( value = "通用-诊断情况")
    private List<ConditionCurrencyDiagnosisBO> currencyDiagnosisBOS;

    @ApiModelProperty( value = "患者用药体验")
    private List<ConditionExperienceBO> conditionExperienceList;

    @ApiModelProperty( value = "用药和健康指导")
    private List<ConditionDrugsHealthyBO> conditionDrugsHealthyList;

    @ApiModelProperty( value = "患者用药评估")
    private List<ConditionEvaluationBO> conditionEvaluationList;

    @ApiModelProperty( value = "使用的药物")
    private List<ConditionStageBO> conditionStageList;

    /**
     * Unlike its neighbours, this list holds a DTO type rather than a BO.
     */
    @ApiModelProperty( value = "用药咨询与指导")
    private List<PatientIllnessMedicationConsultDto> patientIllnessMedicationConsultDtos;

    @ApiModelProperty( value = "患者用药随访")
    private List<ConditionFollowupBO> conditionFollowupList;

    @ApiModelProperty( value = "图片")
    private List<ConditionImagesBO> conditionImagesList;

    @ApiModelProperty( value = "肿瘤-诊断情况")
    private List<ConditionTumourDiagnosisBO> conditionTumourDiagnosisList;

    @ApiModelProperty( value = "治疗情况")
    private List<ConditionTreatmentBO> conditionTreatmentList;
}
