/*
 * Lombok @Data row of patient_medical_picture: one picture URL and its type, tied to a record by
 * medicalRecordId.
 */
package com.tormeria.patient.server.entity;

import lombok.Data;

import java.util.Date;

/**
 * 病历图片 (patient_medical_picture)
 */
@Data
public class PatientMedicalPictureEntity {
    private Long id;
    private Long medicalRecordId;
    private Integer medicalPictureType;
    private String pictureUrl;
    private Date createTime;
    private Date updateTime;
}
