/*
 * Holds one row of ps_patient_follow_template, a set of text entries tied to a pharmaceutical id.
 * The entries cover follow-up topics such as adverse reactions, the last visit, dependency, drug
 * withdrawal, administration time, exercise, weight, mood and improvement, plus a remark and an
 * other field. Every topic column is a String, so each can hold a prompt or free text in any form,
 * and nothing here parses or checks it. Each accessor reads or writes its field directly. Status
 * is the only numeric column.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_patient_follow_template")
public class PatientFollowTemplate {
    /**
     * String key in the id column, declared as assigned by the database on insert.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private String patientFollowTemplateId;
    /**
     * Creation and update times carry no serializer annotation, so their JSON form follows the
     * mapper's defaults. Unlike the config and task rows, this row has no create_person column.
     */
    @Column(name = "create_time")
    private Date createTime;
    @Column(name = "update_time")
    private Date updateTime;
    @Column(name = "remark")
    private String remark;
    /**
     * Pharmaceutical id as a string, in a column with the same name as on the config and drug
     * tables.
     */
    @Column(name = "pharmaceutical_id")
    private String pharmaceuticalId;
    /**
     * Each topic column stands alone; a template may leave any of them null.
     */
    @Column(name = "adverse_reactions")
    private String adverseReactions;
    @Column(name = "last_visit")
    private String lastVisit;
    @Column(name = "dependency")
    private String dependency;
    @Column(name = "drug_withdrawal")
    private String drugWithdrawal;
    @Column(name = "administration_time")
    private String administrationTime;
    @Column(name = "sports_conditions")
    private String sportsConditions;
    /**
     * Weight is stored as a String, not a number, so it may hold any text and must be parsed
     * before any arithmetic.
     */
    @Column(name = "weight")
    private String weight;
    @Column(name = "emotional_situation")
    private String emotionalSituation;
    @Column(name = "improvement")
    private String improvement;
    @Column(name = "other")
    private String other;
    /**
     * Status code with no documented values in this class; as a boxed Integer it is null until
     * set.
     */
    @Column(name = "status")
    private Integer status;

    public String getPatientFollowTemplateId() {
        return patientFollowTemplateId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public String getDependency() {
        return dependency;
    }

    public String getDrugWithdrawal() {
        return drugWithdrawal;
    }

    public String getAdministrationTime() {
        return administrationTime;
    }

    public String getSportsConditions() {
        return sportsConditions;
    }

    public String getWeight() {
        return weight;
    }

    public String getEmotionalSituation() {
        return emotionalSituation;
    }

    public String getImprovement() {
        return improvement;
    }

    public String getOther() {
        return other;
    }

    public Integer getStatus() {
        return status;
    }

    public void setPatientFollowTemplateId(String patientFollowTemplateId) {
        this.patientFollowTemplateId = patientFollowTemplateId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setDependency(String dependency) {
        this.dependency = dependency;
    }

    public void setDrugWithdrawal(String drugWithdrawal) {
        this.drugWithdrawal = drugWithdrawal;
    }

    public void setAdministrationTime(String administrationTime) {
        this.administrationTime = administrationTime;
    }

    public void setSportsConditions(String sportsConditions) {
        this.sportsConditions = sportsConditions;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setEmotionalSituation(String emotionalSituation) {
        this.emotionalSituation = emotionalSituation;
    }

    public void setImprovement(String improvement) {
        this.improvement = improvement;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
