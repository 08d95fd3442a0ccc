/*
 * Bundles everything shown for one patient into a single response object. It holds the patient's
 * basic information, health record, chronic-disease entries, two medication histories (tumour and
 * general) and outpatient pooled insurance data.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.dto.medicalInsurance.MedicalInsuranceDto;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * The all-args constructor takes the six fields in the order they are declared, so reordering the
 * fields changes that constructor's parameter order for every caller.
 */
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PatientDetailAndMedicalDto {

    /**
     * 患者基本信息
     */
    @ApiModelProperty("患者基本信息")
    private PatientInfoDto patientInfoDto;

    /**
     * 患者健康档案信息
     */
    @ApiModelProperty("患者健康档案信息")
    private PatientHealthRecordsDto patientHealthRecordsById;

    /**
     * 慢病信息
     */
    @ApiModelProperty("慢病信息")
    private List<PatientDiseaseListDto> patientDiseaseListDtos;

    /**
     * 肿瘤-药历信息
     */
    @ApiModelProperty("肿瘤-药历信息")
    private PatientMedicalDto patientMedicalTurDto;

    /**
     * 通用-药历信息
     */
    @ApiModelProperty("通用-药历信息")
    private PatientMedicalDto patientMedicalCommonDto;

    /**
     * 医保
     */
    @ApiModelProperty("门诊统筹")
    private MedicalInsuranceDto medicalInsuranceVo;

}
