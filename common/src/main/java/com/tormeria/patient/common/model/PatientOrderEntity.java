/*
 * Order row linking a patient to user, hospital, doctor and case, with a service code and separate
 * state and status codes.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

import java.util.Date;

/**
 * 患者订单 (patient_order)
 */
@Data
public class PatientOrderEntity {
    private Long id;
    private String viewId;
    private Long patientId;
    private Long userId;
    private Long hospitalId;
    private Long doctorId;
    private Long caseId;
    private String subUserUuid;
    private Integer serviceCode;
    /**
     * state and status are distinct Integer columns, so each is set on its own.
     */
    private Integer state;
    private Integer status;
    private Date createTime;
    private Date updateTime;
}
