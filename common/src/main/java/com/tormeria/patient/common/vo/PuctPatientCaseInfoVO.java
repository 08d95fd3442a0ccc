/*
 * Adds patient fields to PatientCaseInfoVO; because callSuper is set for both equals/hashCode and
 * toString, the inherited case fields take part in comparison and printing.
 */
package com.tormeria.patient.common.vo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * PUCT 录入: 病例字段加患者一般信息
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class PuctPatientCaseInfoVO extends PatientCaseInfoVO {
    private String patientName;
    private String mobileNumber;
    private String idCard;
    private Integer age;
    private Integer gender;
}
