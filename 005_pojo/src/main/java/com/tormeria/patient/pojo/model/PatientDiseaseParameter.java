package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Maps table ps_patient_disease_parameter. Each row holds one value submitted for one indicator
 * option of one disease for one patient, plus who first recorded it and when. equals and hashCode
 * are not overridden, so two instances are equal only when they are the same object.
 */
@Table(name = "ps_patient_disease_parameter")
public class PatientDiseaseParameter {
    /**
     * The Java property is patientDiseaseParameterId but the column is id. Queries written against
     * entity properties use the long name, while native SQL uses id. IDENTITY leaves the key to
     * the database on insert.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private String patientDiseaseParameterId;

    /**
     * 创建时间
     */
    @Column(name = "create_time")
    private Date createTime;

    /**
     * 更新时间
     */
    @Column(name = "update_time")
    private Date updateTime;

    /**
     * 患者id
     */
    @Column(name = "patient_id")
    private String patientId;

    /**
     * 病种id
     */
    @Column(name = "disease_id")
    private Long diseaseId;

    /**
     * 指标项id
     */
    @Column(name = "disease_option_id")
    private Long diseaseOptionId;

    /**
     * 录入值
     */
    @Column(name = "submit_value")
    private String submitValue;

    /**
     * 状态
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 操作人id
     */
    @Column(name = "account_id")
    private String accountId;

    /**
     * 首次录入时间
     */
    @Column(name = "first_record_time")
    private Date firstRecordTime;

    /**
     * 首次录入人员
     */
    @Column(name = "first_record_person")
    private String firstRecordPerson;

    /**
     * @return id
     */
    public String getPatientDiseaseParameterId() {
        return patientDiseaseParameterId;
    }

    /**
     * 获取创建时间
     *
     * @return create_time - 创建时间
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 获取更新时间
     *
     * @return update_time - 更新时间
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 获取患者id
     *
     * @return patient_id - 患者id
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * 获取病种id
     *
     * @return disease_id - 病种id
     */
    public Long getDiseaseId() {
        return diseaseId;
    }

    /**
     * 获取指标项id
     *
     * @return disease_option_id - 指标项id
     */
    public Long getDiseaseOptionId() {
        return diseaseOptionId;
    }

    /**
     * 获取录入值
     *
     * @return submit_value - 录入值
     */
    public String getSubmitValue() {
        // The value is kept as text whatever the indicator measures, so numeric readings must be
        // parsed by whoever reads them.
        return submitValue;
    }

    /**
     * 获取状态
     *
     * @return status - 状态
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * 获取操作人id
     *
     * @return account_id - 操作人id
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * 获取首次录入时间
     *
     * @return first_record_time - 首次录入时间
     */
    public Date getFirstRecordTime() {
        return firstRecordTime;
    }

    /**
     * 获取首次录入人员
     *
     * @return first_record_person - 首次录入人员
     */
    public String getFirstRecordPerson() {
        return firstRecordPerson;
    }

    public void setPatientDiseaseParameterId(String patientDiseaseParameterId) {
        this.patientDiseaseParameterId = patientDiseaseParameterId;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 设置更新时间
     *
     * @param updateTime 更新时间
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 设置患者id
     *
     * @param patientId 患者id
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * 设置病种id
     *
     * @param diseaseId 病种id
     */
    public void setDiseaseId(Long diseaseId) {
        this.diseaseId = diseaseId;
    }

    /**
     * 设置指标项id
     *
     * @param diseaseOptionId 指标项id
     */
    public void setDiseaseOptionId(Long diseaseOptionId) {
        this.diseaseOptionId = diseaseOptionId;
    }

    /**
     * 设置录入值
     *
     * @param submitValue 录入值
     */
    public void setSubmitValue(String submitValue) {
        this.submitValue = submitValue;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 设置操作人id
     *
     * @param accountId 操作人id
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * 设置首次录入时间
     *
     * @param firstRecordTime 首次录入时间
     */
    public void setFirstRecordTime(Date firstRecordTime) {
        // First-record time and person are separate from createTime and accountId. No setter fills
        // one from the other, so each must be set explicitly.
        this.firstRecordTime = firstRecordTime;
    }

    /**
     * 设置首次录入人员
     *
     * @param firstRecordPerson 首次录入人员
     */
    public void setFirstRecordPerson(String firstRecordPerson) {
        this.firstRecordPerson = firstRecordPerson;
    }
}
