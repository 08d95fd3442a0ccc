/*
 * Lombok @Data row whose String patientId has the same type as PsPatientEntity.patientId, not its
 * Long id.
 */
package com.tormeria.patient.common.model;

import lombok.Data;

/**
 * 就诊卡 (ps_patient_card)
 */
@Data
public class PsPatientCardEntity {
    private Long id;
    private String patientId;
    private String cardNo;
    private String cardType;
}
