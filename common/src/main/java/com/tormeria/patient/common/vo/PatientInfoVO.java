/*
 * One input type for both a patient record and its PatientUserEntity link: userId, hospitalId,
 * relationship and displayName mirror that entity's fields; nothing here is validated.
 */
package com.tormeria.patient.common.vo;

import lombok.Data;

/**
 * 患者信息入参 (patient_info 与 patient_user 共用)
 */
@Data
public class PatientInfoVO {
    private Long id;
    private Long patientId;
    private String viewId;
    private String name;
    private String mobileNumber;
    private String idCard;
    private Integer age;
    private Integer gender;
    private Integer status;
    private Long userId;
    private Long hospitalId;
    private Integer relationship;
    private String displayName;
}
