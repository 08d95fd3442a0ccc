/*
 * Lombok @Data row of patient_medical_tags: one tag name for a patient within a business and
 * network hospital, ids held as strings.
 */
package com.tormeria.patient.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 病历标签 (patient_medical_tags)
 */
@Data
public class PatientMedicalTagsEntity {
    private Long id;
    private String patientId;
    private String businessCode;
    private String businessName;
    private String networkHospitalCode;
    private String hospitalId;
    private String doctorId;
    private String tagName;
    private String patientCardNo;
    private Date createTime;
    private Date updateTime;
}
