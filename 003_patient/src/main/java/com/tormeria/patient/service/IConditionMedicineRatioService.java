/*
 * Declares two void update operations, each keyed by a patient id and organ code string.
 */
package com.tormeria.patient.service;

public interface IConditionMedicineRatioService {
    //更新患者用药率
    public void updateCalPatientMedicineRatio(String patientId, String organCode);

    //更新最近就诊、购药时间
    public void updateRecentPatientTime(String patientId, String organCode);

}
