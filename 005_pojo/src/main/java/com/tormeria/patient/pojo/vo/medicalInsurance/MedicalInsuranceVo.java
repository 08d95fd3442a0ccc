/*
 * Response object for medical insurance data, pairing lists of clinical diagnoses and used drugs
 * with archive details; Lombok supplies accessors and an all-field constructor whose argument
 * order follows the field order.
 */
package com.tormeria.patient.pojo.vo.medicalInsurance;

import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceDrugQo;
import com.tormeria.patient.pojo.qo.medicalInsurance.MedicalInsuranceIcdRegQo;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceVo {


    @ApiModelProperty(value = "临床诊断")
    private List<MedicalInsuranceIcdRegQo> medicalInsuranceIcdRegQos;

    @ApiModelProperty(value = "使用的药物")
    private List<MedicalInsuranceDrugQo> medicalInsuranceDrugQos;

    /**
     * Held as plain text, so its date format depends on whoever fills it.
     */
    @ApiModelProperty("首次建档时间")
    private String archivesCreateTime;

    @ApiModelProperty("修改档案人")
    private String archivesModifyPerson;

    @ApiModelProperty("修改档案人")
    private String medicalPrimaryId;
}
