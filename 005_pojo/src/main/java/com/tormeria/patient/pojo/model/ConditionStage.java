/*
 * Holds one medication-stage record for a patient, mapped to ps_condition_stage with the same
 * annotation pattern, Date audit fields and plain accessors as the follow-up record. Its fields
 * describe a drug, how and how often it is taken, the quantity bought, the start and end of use
 * and where it was prescribed. All of these are Strings with no parsing, so numeric-looking values
 * such as days or purchaseQuantity are stored and returned as text.
 */
package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The table is bound here; the key type is Integer, unlike the Long key of the follow-up record.
 */
@Table(name = "ps_condition_stage")
public class ConditionStage {
    /**
     * IDENTITY generation: the database produces the key on insert, so new records normally leave
     * id null.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;


    /**
     * JSON rendering matches the other records: text in a year-month-day hour:minute:second
     * pattern in Asia/Shanghai time, with milliseconds not kept.
     */
    @Column(name = "create_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "Asia/Shanghai")
    private Date createTime;


    @Column(name = "update_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "Asia/Shanghai")
    private Date updateTime;

    @Column(name = "status")
    private Integer status;


    @Column(name = "patient_id")
    private String patientId;

    @Column(name = "create_person")
    private String createPerson;

    @Column(name = "medication_stage")
    private String medicationStage;

    /**
     * drugsId and drugsName sit side by side and are set independently; nothing here keeps the
     * name in step with the id.
     */
    @Column(name = "drugs_id")
    private String drugsId;

    @Column(name = "drugs_name")
    private String drugsName;

    @Column(name = "drugs_spec")
    private String drugsSpec;

    @Column(name = "manufacturer")
    private String manufacturer;

    @Column(name = "administration")
    private String administration;

    /**
     * Amount, unit and frequency are three separate Strings; no arithmetic combines them, so no
     * per-day total is computed in this class.
     */
    @Column(name = "every_time")
    private String everyTime;

    @Column(name = "unit")
    private String unit;

    @Column(name = "frequency")
    private String frequency;

    /**
     * Being text, days and purchaseQuantity must be parsed by the caller before comparing or
     * summing, and a non-numeric value is accepted without error.
     */
    @Column(name = "days")
    private String days;

    @Column(name = "purchase_quantity")
    private String purchaseQuantity;

    /**
     * Start and end of use are Strings, so no order between them is checked and both are stored as
     * given.
     */
    @Column(name = "medication_start_time")
    private String medicationStartTime;

    @Column(name = "medication_end_time")
    private String medicationEndTime;

    @Column(name = "prescription_hospital")
    private String prescriptionHospital;

    @Column(name = "prescription_doctor")
    private String prescriptionDoctor;

    private String condition;

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, so mutating it changes this record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getMedicationStage() {
        return medicationStage;
    }

    public String getDrugsId() {
        return drugsId;
    }

    public String getDrugsName() {
        return drugsName;
    }

    public String getDrugsSpec() {
        return drugsSpec;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getAdministration() {
        return administration;
    }

    public String getEveryTime() {
        return everyTime;
    }

    public String getUnit() {
        return unit;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getDays() {
        return days;
    }

    public String getPurchaseQuantity() {
        return purchaseQuantity;
    }

    public String getMedicationStartTime() {
        return medicationStartTime;
    }

    public String getMedicationEndTime() {
        return medicationEndTime;
    }

    public String getPrescriptionHospital() {
        return prescriptionHospital;
    }

    public String getPrescriptionDoctor() {
        return prescriptionDoctor;
    }

    public String getCondition() {
        return condition;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setMedicationStage(String medicationStage) {
        this.medicationStage = medicationStage;
    }

    public void setDrugsId(String drugsId) {
        this.drugsId = drugsId;
    }

    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    public void setDrugsSpec(String drugsSpec) {
        this.drugsSpec = drugsSpec;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setAdministration(String administration) {
        this.administration = administration;
    }

    public void setEveryTime(String everyTime) {
        this.everyTime = everyTime;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setPurchaseQuantity(String purchaseQuantity) {
        this.purchaseQuantity = purchaseQuantity;
    }

    public void setMedicationStartTime(String medicationStartTime) {
        this.medicationStartTime = medicationStartTime;
    }

    public void setMedicationEndTime(String medicationEndTime) {
        this.medicationEndTime = medicationEndTime;
    }

    public void setPrescriptionHospital(String prescriptionHospital) {
        this.prescriptionHospital = prescriptionHospital;
    }

    public void setPrescriptionDoctor(String prescriptionDoctor) {
        this.prescriptionDoctor = prescriptionDoctor;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

}
