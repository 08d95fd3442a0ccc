/*
 * Holds one follow-up visit row of table ps_patient_follow_visit_record as a plain mutable bean.
 * JPA annotations bind fields to columns, and Jackson's @JsonFormat sets how its three annotated
 * Date fields become JSON text. Beyond getters and setters there is no logic, so rules on values
 * are kept by the code that fills it, such as which codes status, visitType or visitMethod may
 * take and which fields must be set.
 */
package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 患者随访记录表
 */
@Table(name = "ps_patient_follow_visit_record")
public class PatientFollowVisitRecord {

    @Id
    @Column(name = "ppfvr_id")
    private String patientFollowVisitRecordId;

    /**
     * Output uses GMT+8 whatever the server's own zone, so an instant at 00:00 UTC prints with
     * hour 08.
     */
    @Column(name = "create_time")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;

    @Column(name = "create_person")
    private String createPerson;

    @Column(name = "update_time")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date updateTime;

    @Column(name = "visit_id")
    private String visitId;

    @Column(name = "patient_id")
    private String patientId;

    private String patientName;

    private String patientSex;

    private Integer patientAge;
    /**
     * This pattern stops at minutes, so seconds and milliseconds are dropped from JSON output: a
     * visitTime of 14:05:59 is written as 14:05.
     */
    @Column(name = "visit_time")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm",timezone = "GMT+8")
    private Date visitTime;

    @Column(name = "visit_person")
    private String visitPerson;

    @Column(name = "visit_person_name")
    private String visitPersonName;

    @Column(name = "store_id")
    private String storeId;

    private String storeName;


    @Column(name = "visit_content")
    private String visitContent;

    /**
     * status, visitType and visitMethod are Integer wrappers, so null is a legal value here, and
     * unboxing one into an int while it is null throws NullPointerException.
     */
    @Column(name = "status")
    private Integer status;

    @Column(name = "visit_type")
    private Integer visitType;

    private String visitTypeName;

    @Column(name = "visit_method")
    private Integer visitMethod;

    private String visitMethodName;

    @Column(name = "task_id")
    private String taskId;

    /**
     * Getters return the stored reference itself, so a caller that mutates a returned Date also
     * changes this record's createTime, updateTime or visitTime.
     */
    public String getPatientFollowVisitRecordId() {
        return patientFollowVisitRecordId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public Date getVisitTime() {
        return visitTime;
    }

    public String getVisitPerson() {
        return visitPerson;
    }

    public String getVisitPersonName() {
        return visitPersonName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getVisitContent() {
        return visitContent;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getVisitType() {
        return visitType;
    }

    public String getVisitTypeName() {
        return visitTypeName;
    }

    public Integer getVisitMethod() {
        return visitMethod;
    }

    public String getVisitMethodName() {
        return visitMethodName;
    }

    public String getTaskId() {
        return taskId;
    }

    /**
     * Setters assign without checks, so null, blank or out-of-range values are kept as given and
     * go on to persistence or JSON unchanged.
     */
    public void setPatientFollowVisitRecordId(String patientFollowVisitRecordId) {
        this.patientFollowVisitRecordId = patientFollowVisitRecordId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setVisitTime(Date visitTime) {
        this.visitTime = visitTime;
    }

    public void setVisitPerson(String visitPerson) {
        this.visitPerson = visitPerson;
    }

    public void setVisitPersonName(String visitPersonName) {
        this.visitPersonName = visitPersonName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setVisitContent(String visitContent) {
        this.visitContent = visitContent;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setVisitType(Integer visitType) {
        this.visitType = visitType;
    }

    public void setVisitTypeName(String visitTypeName) {
        this.visitTypeName = visitTypeName;
    }

    public void setVisitMethod(Integer visitMethod) {
        this.visitMethod = visitMethod;
    }

    public void setVisitMethodName(String visitMethodName) {
        this.visitMethodName = visitMethodName;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
