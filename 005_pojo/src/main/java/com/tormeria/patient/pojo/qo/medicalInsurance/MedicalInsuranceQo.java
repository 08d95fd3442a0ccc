/*
 * Request object carrying a user id, a patient id, diagnosis entries and drug entries. Lombok
 * generates accessors, equals, hashCode, toString and both constructors.
 */
package com.tormeria.patient.pojo.qo.medicalInsurance;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MedicalInsuranceQo {
    @ApiModelProperty(value = "登录人员id")
    private  String  userId;
    @ApiModelProperty(value = "临床诊断")
    private List<MedicalInsuranceIcdRegQo> medicalInsuranceIcdRegQos;
    @ApiModelProperty(value = "使用的药物")
    private List<MedicalInsuranceDrugQo>  medicalInsuranceDrugQos;
    @ApiModelProperty(value = "患者主键id")
    private String  patientId;
}
