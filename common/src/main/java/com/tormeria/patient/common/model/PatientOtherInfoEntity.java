/*
 * Free-text extra information for one case of one patient, held in content, with status and
 * timestamps.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 患者病例其他信息 (patient_other_info)
 */
@Data
public class PatientOtherInfoEntity {
    private Long id;
    private Long patientId;
    private Long caseId;
    private String content;
    private Integer status;
    private Date createTime;
    private Date updateTime;
}
