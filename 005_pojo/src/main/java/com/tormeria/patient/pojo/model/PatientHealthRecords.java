/*
 * Carries one patient's lifestyle, body-measure and history row from ps_patient_health_records as
 * a mutable bean, tied to a patient only through the patientId string. Every field is a String,
 * Date or numeric wrapper, so each may be null, and each has a plain getter and setter. No method
 * computes or checks anything: bmi and bodySurfaceArea are stored as given rather than derived
 * from height and weight. The last three fields also carry Swagger @ApiModelProperty text.
 */
package com.tormeria.patient.pojo.model;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 健康档案
 */
@Table(name = "ps_patient_health_records")
public class PatientHealthRecords {

    /**
     * GenerationType.IDENTITY leaves key creation to the database on insert, so new rows are
     * normally saved with patientHealthRecordsId unset and read it back afterwards.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String patientHealthRecordsId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "patient_id")
    private String patientId;

    /**
     * smoked and drinkedWine are Strings, while their durations are Integer. Nothing links a flag
     * to its duration, so a duration can be set while the flag is empty, or the reverse.
     */
    @Column(name = "smoked")
    private String smoked;

    @Column(name = "smoked_duration")
    private Integer smokedDuration;

    @Column(name = "drinked_wine")
    private String drinkedWine;

    @Column(name = "drinked_duration")
    private Integer drinkedDuration;

    /**
     * dietSalt through emotionSituation hold Integer codes. The bean puts no range on them, so any
     * int or null is accepted and stored.
     */
    @Column(name = "diet_salt")
    private Integer dietSalt;

    @Column(name = "diet_greasy")
    private Integer dietGreasy;

    @Column(name = "sport_situation")
    private Integer sportSituation;

    @Column(name = "emotion_situation")
    private Integer emotionSituation;

    /**
     * bmi and bodySurfaceArea are separate stored values. Calling setHeight or setWeight leaves
     * them as they were, so whoever changes the measures must set these two again to keep them in
     * step.
     */
    @Column(name = "bmi")
    private Double bmi;

    @Column(name = "waistline")
    private Double waistline;

    @Column(name = "body_surface_area")
    private Double bodySurfaceArea;

    @Column(name = "height")
    private Double height;

    @Column(name = "weight")
    private Double weight;

    /**
     * hobby and the three history fields are free text, and no format or content is checked here.
     */
    @Column(name = "hobby")
    private String hobby;

    @Column(name = "medical_history")
    private String medicalHistory;

    @Column(name = "allergy_history")
    private String allergyHistory;

    @Column(name = "family_medical_history")
    private String familyMedicalHistory;

    /**
     * status and patientType are nullable Integer codes. A null unboxed into an int throws
     * NullPointerException.
     */
    @Column(name = "status")
    private Integer status;
    @Column(name = "patient_type")
    private Integer patientType;
    @ApiModelProperty("疾病分期")
    @Column(name = "disease_stage")
    private String diseaseStage;

    @ApiModelProperty("乳腺癌分子分型")
    @Column(name = "breast_class")
    private String breastClass;

    @ApiModelProperty("其他合并症")
    @Column(name = "other_comorb")
    private String otherComorb;

    /**
     * Getters return the held references directly, so mutating a returned createTime or updateTime
     * changes this object as well.
     */
    public String getPatientHealthRecordsId() {
        return patientHealthRecordsId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getSmoked() {
        return smoked;
    }

    public Integer getSmokedDuration() {
        return smokedDuration;
    }

    public String getDrinkedWine() {
        return drinkedWine;
    }

    public Integer getDrinkedDuration() {
        return drinkedDuration;
    }

    public Integer getDietSalt() {
        return dietSalt;
    }

    public Integer getDietGreasy() {
        return dietGreasy;
    }

    public Integer getSportSituation() {
        return sportSituation;
    }

    public Integer getEmotionSituation() {
        return emotionSituation;
    }

    public Double getBmi() {
        return bmi;
    }

    public Double getWaistline() {
        return waistline;
    }

    public Double getBodySurfaceArea() {
        return bodySurfaceArea;
    }

    public Double getHeight() {
        return height;
    }

    public Double getWeight() {
        return weight;
    }

    public String getHobby() {
        return hobby;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getFamilyMedicalHistory() {
        return familyMedicalHistory;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getPatientType() {
        return patientType;
    }

    public String getDiseaseStage() {
        return diseaseStage;
    }

    public String getBreastClass() {
        return breastClass;
    }

    public String getOtherComorb() {
        return otherComorb;
    }

    /**
     * Setters store whatever they receive, including null, with no validation and no link between
     * related fields.
     */
    public void setPatientHealthRecordsId(String patientHealthRecordsId) {
        this.patientHealthRecordsId = patientHealthRecordsId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setSmoked(String smoked) {
        this.smoked = smoked;
    }

    public void setSmokedDuration(Integer smokedDuration) {
        this.smokedDuration = smokedDuration;
    }

    public void setDrinkedWine(String drinkedWine) {
        this.drinkedWine = drinkedWine;
    }

    public void setDrinkedDuration(Integer drinkedDuration) {
        this.drinkedDuration = drinkedDuration;
    }

    public void setDietSalt(Integer dietSalt) {
        this.dietSalt = dietSalt;
    }

    public void setDietGreasy(Integer dietGreasy) {
        this.dietGreasy = dietGreasy;
    }

    public void setSportSituation(Integer sportSituation) {
        this.sportSituation = sportSituation;
    }

    public void setEmotionSituation(Integer emotionSituation) {
        this.emotionSituation = emotionSituation;
    }

    public void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public void setWaistline(Double waistline) {
        this.waistline = waistline;
    }

    public void setBodySurfaceArea(Double bodySurfaceArea) {
        this.bodySurfaceArea = bodySurfaceArea;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public void setFamilyMedicalHistory(String familyMedicalHistory) {
        this.familyMedicalHistory = familyMedicalHistory;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPatientType(Integer patientType) {
        this.patientType = patientType;
    }

    public void setDiseaseStage(String diseaseStage) {
        this.diseaseStage = diseaseStage;
    }

    public void setBreastClass(String breastClass) {
        this.breastClass = breastClass;
    }

    public void setOtherComorb(String otherComorb) {
        this.otherComorb = otherComorb;
    }
}
