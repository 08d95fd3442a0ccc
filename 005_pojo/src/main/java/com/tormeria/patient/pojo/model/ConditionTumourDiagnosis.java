/*
 * Holds one tumour-diagnosis record for a patient, mapped to ps_condition_tumour_diagnosis in the
 * same way as the stage and follow-up records. Several classifications are stored twice, as a text
 * value and a matching Id field (subcategory with subcategoryId, caseClassification with
 * caseClassificationId, mutationType with mutationTypeId and mutationTypeIdStr), and each copy is
 * set independently. All clinical fields are Strings with no validation; only the audit timestamps
 * are typed.
 */
package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The table is bound here; columns are named explicitly on each mapped field.
 */
@Table(name = "ps_condition_tumour_diagnosis")
public class ConditionTumourDiagnosis {
    /**
     * Integer key produced by the database on insert under IDENTITY generation.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;


    /**
     * Same JSON pattern and Asia/Shanghai zone as the other records, so timestamps render
     * identically across all three.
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


    /**
     * A String, not a Date, so Jackson passes it through unformatted, unlike createTime.
     */
    @Column(name = "diagnosis_time")
    private String diagnosisTime;
    @ApiModelProperty("病种code")
    private String cancerCode;

    /**
     * cancerType and cancerCode are separate Strings; neither is derived from the other here.
     */
    @Column(name = "cancer_type")
    private String cancerType;

    @Column(name = "subcategory")
    private String subcategory;

    /**
     * Id fields are Strings, so an id and its text partner can disagree; the setters do nothing to
     * keep them in step.
     */
    @Column(name = "subcategory_id")
    private String subcategoryId;

    @Column(name = "case_classification")
    private String caseClassification;

    @Column(name = "case_classification_id")
    private String caseClassificationId;

    @Column(name = "test_results")
    private String testResults;

    @Column(name = "mutation_type")
    private String mutationType;

    @Column(name = "mutation_type_id")
    private String mutationTypeId;

    /**
     * mutationTypeId and mutationTypeIdStr are two columns set independently; no conversion
     * between them happens in this class.
     */
    @Column(name = "mutation_type_id_str")
    private String mutationTypeIdStr;

    @Column(name = "tumor_grade")
    private String tumorGrade;

    /**
     * stages and stagesTnm are separate free-text columns with no format checked.
     */
    @Column(name = "stages")
    private String stages;

    @Column(name = "stages_tnm")
    private String stagesTnm;


    @Column(name = "complication")
    private String complication;

    @Column(name = "diagnostic_content")
    private String diagnosticContent;

    public Integer getId() {
        return id;
    }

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

    public String getDiagnosisTime() {
        return diagnosisTime;
    }

    /**
     * Returns the unannotated field as held on the object.
     */
    public String getCancerCode() {
        return cancerCode;
    }

    public String getCancerType() {
        return cancerType;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public String getCaseClassification() {
        return caseClassification;
    }

    public String getCaseClassificationId() {
        return caseClassificationId;
    }

    public String getTestResults() {
        return testResults;
    }

    public String getMutationType() {
        return mutationType;
    }

    public String getMutationTypeId() {
        return mutationTypeId;
    }

    public String getMutationTypeIdStr() {
        return mutationTypeIdStr;
    }

    public String getTumorGrade() {
        return tumorGrade;
    }

    public String getStages() {
        return stages;
    }

    public String getStagesTnm() {
        return stagesTnm;
    }

    public String getComplication() {
        return complication;
    }

    public String getDiagnosticContent() {
        return diagnosticContent;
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

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    public void setCancerCode(String cancerCode) {
        this.cancerCode = cancerCode;
    }

    public void setCancerType(String cancerType) {
        this.cancerType = cancerType;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setCaseClassification(String caseClassification) {
        this.caseClassification = caseClassification;
    }

    public void setCaseClassificationId(String caseClassificationId) {
        this.caseClassificationId = caseClassificationId;
    }

    public void setTestResults(String testResults) {
        this.testResults = testResults;
    }

    public void setMutationType(String mutationType) {
        this.mutationType = mutationType;
    }

    public void setMutationTypeId(String mutationTypeId) {
        this.mutationTypeId = mutationTypeId;
    }

    public void setMutationTypeIdStr(String mutationTypeIdStr) {
        this.mutationTypeIdStr = mutationTypeIdStr;
    }

    public void setTumorGrade(String tumorGrade) {
        this.tumorGrade = tumorGrade;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    public void setStagesTnm(String stagesTnm) {
        this.stagesTnm = stagesTnm;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public void setDiagnosticContent(String diagnosticContent) {
        this.diagnosticContent = diagnosticContent;
    }
}
