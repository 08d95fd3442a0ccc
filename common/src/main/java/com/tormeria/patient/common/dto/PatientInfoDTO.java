/*
 * Adds userId, hospitalId, relationship and displayName to the patient_info fields that
 * PatientInfoEntity maps, so one object can describe a patient as bound to a user.
 */
package com.tormeria.patient.common.dto;

import lombok.Data;

import java.util.Date;

/**
 * 患者信息 (patient_info; 绑定字段来自 patient_user)
 */
@Data
public class PatientInfoDTO {
    private Long id;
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
    private Date createTime;
    private Date updateTime;
}
