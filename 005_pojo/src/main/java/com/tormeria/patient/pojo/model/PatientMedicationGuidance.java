package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用药指导
 */
@Table(name = "ps_patient_medication_guidance")
public class PatientMedicationGuidance {
    /**
     * patientMedicationGuidanceId
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer patientMedicationGuidanceId;

    /**
     * createTime
     */
    @Column(name = "create_time")
    private Date createTime;

    /**
     * updateTime
     */
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * remark
     */
    @Column(name = "remark")
    private String remark;

    /**
     * 药品id
     */
    @Column(name = "drug_id")
    private String drugId;

    /**
     * 用药时间
     */
    @Column(name = "drug_use_time")
    private String drugUseTime;

    /**
     * 用药方法
     */
    @Column(name = "drug_use_method")
    private String drugUseMethod;

    /**
     * 忘记用药处理
     */
    @Column(name = "forget_use_handle")
    private String forgetUseHandle;

    /**
     * 不良反应
     */
    @Column(name = "adverse_reactions")
    private String adverseReactions;

    /**
     * 不宜搭配
     */
    @Column(name = "no_collocation")
    private String noCollocation;

    /**
     * 储存方法
     */
    @Column(name = "storage_method")
    private String storageMethod;

    /**
     * 饮食运动
     */
    @Column(name = "diet_motion")
    private String dietMotion;

    /**
     * 回访提示
     */
    @Column(name = "return_tips")
    private String returnTips;

    /**
     * 有效状态
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 获取patientMedicationGuidanceId
     *
     * @return patientMedicationGuidanceId
     */
    public Integer getPatientMedicationGuidanceId() {
        // Null on a new record until insert, since the key comes from the database identity
        // column.
        return patientMedicationGuidanceId;
    }

    /**
     * 获取createTime
     *
     * @return createTime
     */
    public Date getCreateTime() {
        // Returns the stored Date itself, so mutating it changes this record's create time.
        return createTime;
    }

    /**
     * 获取updateTime
     *
     * @return updateTime
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取remark
     *
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 获取药品id
     *
     * @return drugId
     */
    public String getDrugId() {
        // String key shared in name and type with the drug_id column of the consult and
        // instructions tables. Comparisons are textual, so "007" and "7" do not match.
        return drugId;
    }

    /**
     * 获取用药时间
     *
     * @return drugUseTime
     */
    public String getDrugUseTime() {
        // Free text, unlike the Date medicationTime in PatientMedicationConsult, so it cannot be
        // compared or sorted as a point in time without parsing.
        return drugUseTime;
    }

    /**
     * 获取用药方法
     *
     * @return drugUseMethod
     */
    public String getDrugUseMethod() {
        return drugUseMethod;
    }

    /**
     * 获取忘记用药处理
     *
     * @return forgetUseHandle
     */
    public String getForgetUseHandle() {
        return forgetUseHandle;
    }

    /**
     * 获取不良反应
     *
     * @return adverseReactions
     */
    public String getAdverseReactions() {
        return adverseReactions;
    }

    /**
     * 获取不宜搭配
     *
     * @return noCollocation
     */
    public String getNoCollocation() {
        return noCollocation;
    }

    /**
     * 获取储存方法
     *
     * @return storageMethod
     */
    public String getStorageMethod() {
        return storageMethod;
    }

    /**
     * 获取饮食运动
     *
     * @return dietMotion
     */
    public String getDietMotion() {
        return dietMotion;
    }

    /**
     * 获取回访提示
     *
     * @return returnTips
     */
    public String getReturnTips() {
        return returnTips;
    }

    /**
     * 获取有效状态
     *
     * @return status
     */
    public Integer getStatus() {
        // Boxed Integer; null when unset, and unboxing null to int throws NullPointerException.
        return status;
    }

    /**
     * 设置patientMedicationGuidanceId
     *
     * @param patientMedicationGuidanceId patientMedicationGuidanceId
     */
    public void setPatientMedicationGuidanceId(Integer patientMedicationGuidanceId) {
        this.patientMedicationGuidanceId = patientMedicationGuidanceId;
    }

    /**
     * 设置createTime
     *
     * @param createTime createTime
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置updateTime
     *
     * @param updateTime updateTime
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置remark
     *
     * @param remark remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 设置药品id
     *
     * @param drugId 药品id
     */
    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    /**
     * 设置用药时间
     *
     * @param drugUseTime 用药时间
     */
    public void setDrugUseTime(String drugUseTime) {
        // Stored exactly as given with no parsing, so any text, empty or null, is accepted.
        this.drugUseTime = drugUseTime;
    }

    /**
     * 设置用药方法
     *
     * @param drugUseMethod 用药方法
     */
    public void setDrugUseMethod(String drugUseMethod) {
        this.drugUseMethod = drugUseMethod;
    }

    /**
     * 设置忘记用药处理
     *
     * @param forgetUseHandle 忘记用药处理
     */
    public void setForgetUseHandle(String forgetUseHandle) {
        this.forgetUseHandle = forgetUseHandle;
    }

    /**
     * 设置不良反应
     *
     * @param adverseReactions 不良反应
     */
    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    /**
     * 设置不宜搭配
     *
     * @param noCollocation 不宜搭配
     */
    public void setNoCollocation(String noCollocation) {
        this.noCollocation = noCollocation;
    }

    /**
     * 设置储存方法
     *
     * @param storageMethod 储存方法
     */
    public void setStorageMethod(String storageMethod) {
        this.storageMethod = storageMethod;
    }

    /**
     * 设置饮食运动
     *
     * @param dietMotion 饮食运动
     */
    public void setDietMotion(String dietMotion) {
        this.dietMotion = dietMotion;
    }

    /**
     * 设置回访提示
     *
     * @param returnTips 回访提示
     */
    public void setReturnTips(String returnTips) {
        this.returnTips = returnTips;
    }

    /**
     * 设置有效状态
     *
     * @param status 有效状态
     */
    public void setStatus(Integer status) {
        // Any Integer or null is accepted; no valid range is enforced here.
        this.status = status;
    }
}
