/*
 * Lombok @Data row of patient_medical_record; ids are kept as strings, and the patient's name and
 * id card sit beside complaint, illness history and diagnosis.
 */
package com.tormeria.patient.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 患者病历 (patient_medical_record)
 */
@Data
public class PatientMedicalRecordEntity {
    private Long id;
    private String patientId;
    private String patientIdCard;
    private String patientName;
    private String networkHospitalCode;
    private String businessCode;
    private String hospitalId;
    private String doctorId;
    private String mainSuit;
    private String presentIllness;
    private String pastHistory;
    private String diagnosis;
    private Date createTime;
    private Date updateTime;
}
