/*
 * Holds one row of the ps_drug_interaction table: the active ingredient of one drug, the component
 * it reacts with, the resulting effect, the mechanism and clinical guidance text, plus a status
 * code, a remark and two timestamps. javax.persistence annotations bind each private field to a
 * column, and each field has a getter and setter that only read or assign it. No constructor is
 * declared, so the implicit no-argument one leaves every field null until a setter or the
 * persistence layer fills it.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "ps_drug_interaction")
public class DrugInteraction {

    /**
     * drugInteractionId maps to the column id and is the primary key; IDENTITY generation lets the
     * database assign it on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer drugInteractionId;

    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 备注信息字段
     */
    @Column(name = "remark")
    private String remark;

    /**
     * 药品A有效成分
     */
    @Column(name = "drug_pharmaceutical_ingredients")
    private String drugPharmaceuticalIngredients;

    /**
     * 相互作用成分
     */
    @Column(name = "drug_interacting_component")
    private String drugInteractingComponent;

    /**
     * 临床指导,可能有2个,用分隔符隔开
     */
    @Column(name = "drug_clinical_guidance")
    private String drugClinicalGuidance;

    /**
     * 作用结果 增强 减弱 合成
     */
    @Column(name = "drug_effect_result")
    private String drugEffectResult;

    /**
     * 作用机制说明
     */
    @Column(name = "drug_mechanism_description")
    private String drugMechanismDescription;

    /**
     * An Integer rather than int, so an unset status stays null, which is distinct from any
     * numeric code.
     */
    @Column(name = "status")
    private Integer status;




    public Integer getDrugInteractionId() {
        return drugInteractionId;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it changes this
     * object's create time too.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getDrugPharmaceuticalIngredients() {
        return drugPharmaceuticalIngredients;
    }

    public String getDrugInteractingComponent() {
        return drugInteractingComponent;
    }

    /**
     * Returns the guidance text as stored; when it holds two entries joined by a separator,
     * splitting them is left to the caller.
     */
    public String getDrugClinicalGuidance() {
        return drugClinicalGuidance;
    }

    public String getDrugEffectResult() {
        return drugEffectResult;
    }

    public String getDrugMechanismDescription() {
        return drugMechanismDescription;
    }

    public Integer getStatus() {
        return status;
    }

    public void setDrugInteractionId(Integer drugInteractionId) {
        this.drugInteractionId = drugInteractionId;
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

    public void setDrugPharmaceuticalIngredients(String drugPharmaceuticalIngredients) {
        this.drugPharmaceuticalIngredients = drugPharmaceuticalIngredients;
    }

    public void setDrugInteractingComponent(String drugInteractingComponent) {
        this.drugInteractingComponent = drugInteractingComponent;
    }

    public void setDrugClinicalGuidance(String drugClinicalGuidance) {
        this.drugClinicalGuidance = drugClinicalGuidance;
    }

    public void setDrugEffectResult(String drugEffectResult) {
        this.drugEffectResult = drugEffectResult;
    }

    public void setDrugMechanismDescription(String drugMechanismDescription) {
        this.drugMechanismDescription = drugMechanismDescription;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
