/*
 * Carries the filter values for a patient-medication consultation query as plain fields behind
 * getters and setters, with no logic between them. Every field is a nullable object type, so an
 * unset filter stays null. The class-level Jackson setting leaves null fields out when an instance
 * is written as JSON, and all fields must stay serializable for the Serializable contract.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientMedicationConsultQO implements Serializable {
    /**
     * The only numeric filter here; as a Long it can be null, which is how "not set" is told apart
     * from a real id.
     */
    private Long patientMedicationId;
    private String patientSearch;
    private String drugName;
    /**
     * The consultation time window is kept as two raw strings; nothing here parses them, checks
     * their format or checks that start comes before end, so whoever reads this object must do
     * that.
     */
    private String consultTimeStartString;
    private String consultTimeEndString;
    private String consultDoctorName;
    private String storeNameSearch;
    private String userId;

    @ApiModelProperty("药品id")
    private String drugId;

    public Long getPatientMedicationId() {
        return patientMedicationId;
    }

    public String getPatientSearch() {
        return patientSearch;
    }

    public String getDrugName() {
        return drugName;
    }

    public String getConsultTimeStartString() {
        return consultTimeStartString;
    }

    public String getConsultTimeEndString() {
        return consultTimeEndString;
    }

    public String getConsultDoctorName() {
        return consultDoctorName;
    }

    public String getStoreNameSearch() {
        return storeNameSearch;
    }

    public String getUserId() {
        return userId;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setPatientMedicationId(Long patientMedicationId) {
        this.patientMedicationId = patientMedicationId;
    }

    public void setPatientSearch(String patientSearch) {
        this.patientSearch = patientSearch;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setConsultTimeStartString(String consultTimeStartString) {
        this.consultTimeStartString = consultTimeStartString;
    }

    public void setConsultTimeEndString(String consultTimeEndString) {
        this.consultTimeEndString = consultTimeEndString;
    }

    public void setConsultDoctorName(String consultDoctorName) {
        this.consultDoctorName = consultDoctorName;
    }

    public void setStoreNameSearch(String storeNameSearch) {
        this.storeNameSearch = storeNameSearch;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }
}
