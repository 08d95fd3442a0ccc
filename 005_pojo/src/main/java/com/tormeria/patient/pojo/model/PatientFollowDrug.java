/*
 * Holds one row of ps_patient_follow_drug, which pairs a drug id and a pharmaceutical id with
 * integer settings: a node, two switches, a business type and a follow person type. Each field
 * maps to the column named in its @Column annotation. Every accessor reads or writes its field
 * directly, with no checks or defaults. Its key is an Integer, while the other follow tables shown
 * here use String keys.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_patient_follow_drug")
public class PatientFollowDrug {
    /**
     * Integer key in the id column, assigned by the database on insert; it stays null on a new
     * object until something sets it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer patientFollowDrugId;
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "create_person")
    private String createPerson;
    @Column(name = "update_time")
    private Date updateTime;
    /**
     * No values are documented here for status or node. Both are boxed, so a row can hold null in
     * either.
     */
    @Column(name = "status")
    private Integer status;
    @Column(name = "node")
    private Integer node;
    /**
     * Both ids are strings; one row ties one drug id to one pharmaceutical id.
     */
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;
    @Column(name = "drug_id")
    private String drugId;
    /**
     * The two switch columns have no documented values. Null, 0 and any other number can all be
     * stored, so callers decide which values mean on.
     */
    @Column(name = "drug_guide_switch")
    private Integer drugGuideSwitch;
    @Column(name = "rebuy_switch")
    private Integer rebuySwitch;
    /**
     * Business type and follow person type are plain codes that this class neither checks nor
     * defaults.
     */
    @Column(name = "business_type")
    private Integer businessType;
    @Column(name = "follow_person_type")
    private Integer followPersonType;

    public Integer getPatientFollowDrugId() {
        return patientFollowDrugId;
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

    public Integer getStatus() {
        return status;
    }

    public Integer getNode() {
        return node;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public String getDrugId() {
        return drugId;
    }

    public Integer getDrugGuideSwitch() {
        return drugGuideSwitch;
    }

    public Integer getRebuySwitch() {
        return rebuySwitch;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public Integer getFollowPersonType() {
        return followPersonType;
    }

    public void setPatientFollowDrugId(Integer patientFollowDrugId) {
        this.patientFollowDrugId = patientFollowDrugId;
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

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setNode(Integer node) {
        this.node = node;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setDrugGuideSwitch(Integer drugGuideSwitch) {
        this.drugGuideSwitch = drugGuideSwitch;
    }

    public void setRebuySwitch(Integer rebuySwitch) {
        this.rebuySwitch = rebuySwitch;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }

    public void setFollowPersonType(Integer followPersonType) {
        this.followPersonType = followPersonType;
    }
}
