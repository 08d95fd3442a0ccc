/*
 * Maps only the patient_info row: identity, contact, demographic and status fields, without the
 * user binding fields that PatientInfoDTO adds.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 患者 (patient_info)
 */
@Data
public class PatientInfoEntity {
    private Long id;
    private String viewId;
    private String name;
    private String mobileNumber;
    private String idCard;
    private Integer age;
    private Integer gender;
    private Integer status;
    private Date createTime;
    private Date updateTime;
}
