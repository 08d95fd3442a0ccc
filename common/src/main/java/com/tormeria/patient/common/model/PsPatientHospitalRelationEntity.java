/*
 * Lombok @Data row linking a patient, by String patientId, to one hospitalId and appCode pair,
 * both also kept as Strings.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 患者与医院、应用的关联 (ps_patient_hospital_relation)
 */
@Data
public class PsPatientHospitalRelationEntity {
    private Long id;
    private String patientId;
    private String hospitalId;
    private String appCode;
    private Date createTime;
    private Date updateTime;
}
