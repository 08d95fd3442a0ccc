/*
 * Pairs a store id with a patient id as two nullable strings behind plain accessors. Neither field
 * has a rule, and Jackson omits whichever is null when writing JSON.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientStoreRegQO implements Serializable {
    private String storeId;

    private String patientId;

    public String getStoreId() {
        return storeId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
