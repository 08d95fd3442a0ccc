/*
 * Flat Lombok @Data input that joins patient fields (numeric age and gender) with one case, linked
 * by caseId; none of its fields carries a validation annotation.
 */
package com.tormeria.patient.common.vo;

import lombok.Data;

/**
 * 会诊患者录入: 患者信息与会诊病例
 */
@Data
public class PatientConsulVO {
    private Long patientId;
    private String patientViewId;
    private String name;
    private String mobileNumber;
    private String idCard;
    private Integer age;
    private Integer gender;
    private Long userId;
    private Long hospitalId;
    private Long deptId;
    private Long caseId;
    private String normalImages;
    private String inputTime;
}
