/*
 * One surgery of a patient within a case: its name and time, with status and row timestamps.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 患者手术信息 (patient_surgery_info)
 */
@Data
public class PatientSurgeryInfoEntity {
    private Long id;
    private Long patientId;
    private Long caseId;
    private String surgeryName;
    private Date surgeryTime;
    private Integer status;
    private Date createTime;
    private Date updateTime;
}
