package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 用药咨询记录表
 */
@Table(name = "ps_patient_medication_consult")
public class PatientMedicationConsult {
    /**
     * patientMedicationConsultId
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer patientMedicationConsultId;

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
     * 患者id
     */
    @Column(name = "patient_id")
    private String patientId;

    /**
     * 咨询时间
     */
    @Column(name = "consult_time")
    private Date consultTime;

    /**
     * 咨询编号
     */
    @Column(name = "consult_code")
    private String consultCode;

    /**
     * icd码
     */
    @Column(name = "icd_code")
    private String icdCode;

    /**
     * 发病时间
     */
    @Column(name = "ill_time")
    private Date illTime;

    /**
     * 用药时间
     */
    @Column(name = "medication_time")
    private Date medicationTime;

    /**
     * 用药记录
     */
    @Column(name = "medication_record")
    private String medicationRecord;

    /**
     * 病例
     */
    @Column(name = "ill_record")
    private String illRecord;

    /**
     * 用药效果
     */
    @Column(name = "medication_effect")
    private String medicationEffect;

    /**
     * 不良反应
     */
    @Column(name = "adverse_reactions")
    private String adverseReactions;

    /**
     * 用药问题
     */
    @Column(name = "consult_question")
    private String consultQuestion;

    /**
     * 回复内容
     */
    @Column(name = "reply_content")
    private String replyContent;

    /**
     * 回复依据
     */
    @Column(name = "reply_basis")
    private String replyBasis;

    /**
     * 门店id
     */
    @Column(name = "store_id")
    private String storeId;

    /**
     * 咨询药师
     */
    @Column(name = "consult_doctor")
    private String consultDoctor;

    /**
     * 咨询类型
     */
    @Column(name = "consult_type")
    private Integer consultType;

    /**
     * 有效状态
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 创建人员
     */
    @Column(name = "create_person")
    private String createPerson;

    /**
     * 药品id
     */
    @Column(name = "drug_id")
    private String drugId;

    /**
     * 获取patientMedicationConsultId
     *
     * @return patientMedicationConsultId
     */
    public Integer getPatientMedicationConsultId() {
        // Stays null on a new record until the row is inserted, because the key comes from the
        // database identity column.
        return patientMedicationConsultId;
    }

    /**
     * 获取createTime
     *
     * @return createTime
     */
    public Date getCreateTime() {
        // Returns the stored Date object itself, not a copy, so changing it through this reference
        // also changes the record's create time.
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
     * 获取患者id
     *
     * @return patientId
     */
    public String getPatientId() {
        return patientId;
    }

    /**
     * 获取咨询时间
     *
     * @return consultTime
     */
    public Date getConsultTime() {
        // Like the other Date fields here, the returned object is shared with this record, and
        // mutating it alters the stored consult time.
        return consultTime;
    }

    /**
     * 获取咨询编号
     *
     * @return consultCode
     */
    public String getConsultCode() {
        return consultCode;
    }

    /**
     * 获取icd码
     *
     * @return icdCode
     */
    public String getIcdCode() {
        // Stored verbatim; no format or length check is applied to the ICD code.
        return icdCode;
    }

    /**
     * 获取发病时间
     *
     * @return illTime
     */
    public Date getIllTime() {
        // Nothing here checks that illness onset comes before medication time; any pair of Dates,
        // including null, is kept as given.
        return illTime;
    }

    /**
     * 获取用药时间
     *
     * @return medicationTime
     */
    public Date getMedicationTime() {
        return medicationTime;
    }

    /**
     * 获取用药记录
     *
     * @return medicationRecord
     */
    public String getMedicationRecord() {
        return medicationRecord;
    }

    /**
     * 获取病例
     *
     * @return illRecord
     */
    public String getIllRecord() {
        return illRecord;
    }

    /**
     * 获取用药效果
     *
     * @return medicationEffect
     */
    public String getMedicationEffect() {
        return medicationEffect;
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
     * 获取用药问题
     *
     * @return consultQuestion
     */
    public String getConsultQuestion() {
        return consultQuestion;
    }

    /**
     * 获取回复内容
     *
     * @return replyContent
     */
    public String getReplyContent() {
        return replyContent;
    }

    /**
     * 获取回复依据
     *
     * @return replyBasis
     */
    public String getReplyBasis() {
        return replyBasis;
    }

    /**
     * 获取门店id
     *
     * @return storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * 获取咨询药师
     *
     * @return consultDoctor
     */
    public String getConsultDoctor() {
        return consultDoctor;
    }

    /**
     * 获取咨询类型
     *
     * @return consultType
     */
    public Integer getConsultType() {
        // Boxed Integer, so it is null when unset, and unboxing a null to int throws
        // NullPointerException.
        return consultType;
    }

    /**
     * 获取有效状态
     *
     * @return status
     */
    public Integer getStatus() {
        // No range of status codes is enforced here; whatever Integer was set, including null, is
        // returned.
        return status;
    }

    /**
     * 获取创建人员
     *
     * @return createPerson
     */
    public String getCreatePerson() {
        return createPerson;
    }

    /**
     * 获取药品id
     *
     * @return drugId
     */
    public String getDrugId() {
        // The same drug_id column, also a String, appears in PatientMedicationGuidance and
        // PatientMedicationInstructions. Matching across them compares text, so "007" and "7" are
        // different drugs.
        return drugId;
    }

    /**
     * 设置patientMedicationConsultId
     *
     * @param patientMedicationConsultId patientMedicationConsultId
     */
    public void setPatientMedicationConsultId(Integer patientMedicationConsultId) {
        // Stores the value as given, including null; nothing ties it to an existing row.
        this.patientMedicationConsultId = patientMedicationConsultId;
    }

    /**
     * 设置createTime
     *
     * @param createTime createTime
     */
    public void setCreateTime(Date createTime) {
        // Keeps the caller's Date reference, so later changes the caller makes to that Date object
        // also show up here.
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
     * 设置患者id
     *
     * @param patientId 患者id
     */
    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * 设置咨询时间
     *
     * @param consultTime 咨询时间
     */
    public void setConsultTime(Date consultTime) {
        this.consultTime = consultTime;
    }

    /**
     * 设置咨询编号
     *
     * @param consultCode 咨询编号
     */
    public void setConsultCode(String consultCode) {
        // No uniqueness check is made, so two records can carry the same consult code.
        this.consultCode = consultCode;
    }

    /**
     * 设置icd码
     *
     * @param icdCode icd码
     */
    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    /**
     * 设置发病时间
     *
     * @param illTime 发病时间
     */
    public void setIllTime(Date illTime) {
        this.illTime = illTime;
    }

    /**
     * 设置用药时间
     *
     * @param medicationTime 用药时间
     */
    public void setMedicationTime(Date medicationTime) {
        this.medicationTime = medicationTime;
    }

    /**
     * 设置用药记录
     *
     * @param medicationRecord 用药记录
     */
    public void setMedicationRecord(String medicationRecord) {
        this.medicationRecord = medicationRecord;
    }

    /**
     * 设置病例
     *
     * @param illRecord 病例
     */
    public void setIllRecord(String illRecord) {
        this.illRecord = illRecord;
    }

    /**
     * 设置用药效果
     *
     * @param medicationEffect 用药效果
     */
    public void setMedicationEffect(String medicationEffect) {
        this.medicationEffect = medicationEffect;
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
     * 设置用药问题
     *
     * @param consultQuestion 用药问题
     */
    public void setConsultQuestion(String consultQuestion) {
        this.consultQuestion = consultQuestion;
    }

    /**
     * 设置回复内容
     *
     * @param replyContent 回复内容
     */
    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    /**
     * 设置回复依据
     *
     * @param replyBasis 回复依据
     */
    public void setReplyBasis(String replyBasis) {
        this.replyBasis = replyBasis;
    }

    /**
     * 设置门店id
     *
     * @param storeId 门店id
     */
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    /**
     * 设置咨询药师
     *
     * @param consultDoctor 咨询药师
     */
    public void setConsultDoctor(String consultDoctor) {
        this.consultDoctor = consultDoctor;
    }

    /**
     * 设置咨询类型
     *
     * @param consultType 咨询类型
     */
    public void setConsultType(Integer consultType) {
        this.consultType = consultType;
    }

    /**
     * 设置有效状态
     *
     * @param status 有效状态
     */
    public void setStatus(Integer status) {
        // Accepts any Integer or null; this class defines no set of valid status values.
        this.status = status;
    }

    /**
     * 设置创建人员
     *
     * @param createPerson 创建人员
     */
    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * 设置药品id
     *
     * @param drugId 药品id
     */
    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }
}
