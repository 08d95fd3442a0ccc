/*
 * Holds one drug's package-insert text as a mutable bean whose fields the javax.persistence
 * annotations map to columns of ps_patient_medication_instructions, with the id generated by the
 * database on insert under the IDENTITY strategy. Every descriptive section, from composition
 * through approval number, is a free-text String tied to a drug only through drugId, while
 * createTime, updateTime and status carry record bookkeeping. Each getter returns its field as
 * stored and each setter overwrites it without any check, so any field, the id included, may be
 * null until a caller or the database fills it.
 */
package com.tormeria.patient.pojo.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 药品说明书表
 */
@Table(name = "ps_patient_medication_instructions")
public class PatientMedicationInstructions {
    /**
     * patientMedicationInstructionsId
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer patientMedicationInstructionsId;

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
     * 药品id
     */
    @Column(name = "drug_id")
    private String drugId;

    /**
     * 药品组成
     */
    @Column(name = "drug_component")
    private String drugComponent;

    /**
     * 剂型-性状
     */
    @Column(name = "drug_character")
    private String drugCharacter;

    /**
     * 适应证
     */
    @Column(name = "drug_adaptability")
    private String drugAdaptability;

    /**
     * 药品规格
     */
    @Column(name = "drug_spec")
    private String drugSpec;

    /**
     * 用法用量
     */
    @Column(name = "drug_usage_dosage")
    private String drugUsageDosage;

    /**
     * 不良反应
     */
    @Column(name = "drug_adverse_reactions")
    private String drugAdverseReactions;

    /**
     * 禁忌
     */
    @Column(name = "drug_taboo")
    private String drugTaboo;

    /**
     * 注意事项
     */
    @Column(name = "drug_take_note")
    private String drugTakeNote;

    /**
     * 儿童用药
     */
    @Column(name = "drug_for_children")
    private String drugForChildren;

    /**
     * 老人用药
     */
    @Column(name = "drug_for_old")
    private String drugForOld;

    /**
     * 孕妇用药
     */
    @Column(name = "drug_for_pregnant_women")
    private String drugForPregnantWomen;

    /**
     * 药物相互作用
     */
    @Column(name = "drug_interaction")
    private String drugInteraction;

    /**
     * 药物过量
     */
    @Column(name = "drug_overdose")
    private String drugOverdose;

    /**
     * 临床试验
     */
    @Column(name = "drug_clinical_trials")
    private String drugClinicalTrials;

    /**
     * 药理毒理
     */
    @Column(name = "drug_pharmacology_toxicology")
    private String drugPharmacologyToxicology;

    /**
     * 药代动力学
     */
    @Column(name = "drug_pharmacokinetics")
    private String drugPharmacokinetics;

    /**
     * 贮藏
     */
    @Column(name = "drug_storage")
    private String drugStorage;

    /**
     * 包装
     */
    @Column(name = "drug_packaging")
    private String drugPackaging;

    /**
     * 有效期
     */
    @Column(name = "drug_valid_period")
    private String drugValidPeriod;

    /**
     * 执行标准
     */
    @Column(name = "drug_execution_standards")
    private String drugExecutionStandards;

    /**
     * 生产企业
     */
    @Column(name = "drug_production")
    private String drugProduction;

    /**
     * 批准文号
     */
    @Column(name = "drug_approval_number")
    private String drugApprovalNumber;

    /**
     * 有效状态
     */
    @Column(name = "status")
    private Integer status;

    /**
     * 获取patientMedicationInstructionsId
     *
     * @return patientMedicationInstructionsId
     */
    public Integer getPatientMedicationInstructionsId() {
        // Null on a newly built object until a caller sets it or an insert has run and the
        // generated identity value has been written back.
        return patientMedicationInstructionsId;
    }

    /**
     * 获取createTime
     *
     * @return createTime
     */
    public Date getCreateTime() {
        // Returns the very Date instance the field holds, so calling setTime on the result also
        // changes this record's create time.
        return createTime;
    }

    /**
     * 获取updateTime
     *
     * @return updateTime
     */
    public Date getUpdateTime() {
        // Nothing in this class refreshes this value when other fields change; it only moves when
        // setUpdateTime is called.
        return updateTime;
    }

    /**
     * 获取药品id
     *
     * @return drugId
     */
    public String getDrugId() {
        // The drug reference is a String rather than a number, so matching by drug compares text
        // and, for example, "12" and "012" count as different keys.
        return drugId;
    }

    /**
     * 获取药品组成
     *
     * @return drugComponent
     */
    public String getDrugComponent() {
        // Like every section getter below, this returns the text exactly as stored, with no
        // trimming or default, so a section never filled in comes back null rather than empty.
        return drugComponent;
    }

    /**
     * 获取剂型-性状
     *
     * @return drugCharacter
     */
    public String getDrugCharacter() {
        return drugCharacter;
    }

    /**
     * 获取适应证
     *
     * @return drugAdaptability
     */
    public String getDrugAdaptability() {
        return drugAdaptability;
    }

    /**
     * 获取药品规格
     *
     * @return drugSpec
     */
    public String getDrugSpec() {
        return drugSpec;
    }

    /**
     * 获取用法用量
     *
     * @return drugUsageDosage
     */
    public String getDrugUsageDosage() {
        // Dosage is kept as free text, not as numeric amounts, so any calculation on it needs
        // parsing first.
        return drugUsageDosage;
    }

    /**
     * 获取不良反应
     *
     * @return drugAdverseReactions
     */
    public String getDrugAdverseReactions() {
        // This column lives only in this table; nothing in this class links it to the
        // adverse-reaction text kept on consult or guidance records.
        return drugAdverseReactions;
    }

    /**
     * 获取禁忌
     *
     * @return drugTaboo
     */
    public String getDrugTaboo() {
        return drugTaboo;
    }

    /**
     * 获取注意事项
     *
     * @return drugTakeNote
     */
    public String getDrugTakeNote() {
        return drugTakeNote;
    }

    /**
     * 获取儿童用药
     *
     * @return drugForChildren
     */
    public String getDrugForChildren() {
        return drugForChildren;
    }

    /**
     * 获取老人用药
     *
     * @return drugForOld
     */
    public String getDrugForOld() {
        return drugForOld;
    }

    /**
     * 获取孕妇用药
     *
     * @return drugForPregnantWomen
     */
    public String getDrugForPregnantWomen() {
        return drugForPregnantWomen;
    }

    /**
     * 获取药物相互作用
     *
     * @return drugInteraction
     */
    public String getDrugInteraction() {
        return drugInteraction;
    }

    /**
     * 获取药物过量
     *
     * @return drugOverdose
     */
    public String getDrugOverdose() {
        return drugOverdose;
    }

    /**
     * 获取临床试验
     *
     * @return drugClinicalTrials
     */
    public String getDrugClinicalTrials() {
        return drugClinicalTrials;
    }

    /**
     * 获取药理毒理
     *
     * @return drugPharmacologyToxicology
     */
    public String getDrugPharmacologyToxicology() {
        return drugPharmacologyToxicology;
    }

    /**
     * 获取药代动力学
     *
     * @return drugPharmacokinetics
     */
    public String getDrugPharmacokinetics() {
        return drugPharmacokinetics;
    }

    /**
     * 获取贮藏
     *
     * @return drugStorage
     */
    public String getDrugStorage() {
        return drugStorage;
    }

    /**
     * 获取包装
     *
     * @return drugPackaging
     */
    public String getDrugPackaging() {
        return drugPackaging;
    }

    /**
     * 获取有效期
     *
     * @return drugValidPeriod
     */
    public String getDrugValidPeriod() {
        // The validity period is text, not a Date, so comparing it with createTime or updateTime
        // requires parsing.
        return drugValidPeriod;
    }

    /**
     * 获取执行标准
     *
     * @return drugExecutionStandards
     */
    public String getDrugExecutionStandards() {
        return drugExecutionStandards;
    }

    /**
     * 获取生产企业
     *
     * @return drugProduction
     */
    public String getDrugProduction() {
        return drugProduction;
    }

    /**
     * 获取批准文号
     *
     * @return drugApprovalNumber
     */
    public String getDrugApprovalNumber() {
        return drugApprovalNumber;
    }

    /**
     * 获取有效状态
     *
     * @return status
     */
    public Integer getStatus() {
        // Integer rather than int, so a null status column comes back as null here, and unboxing
        // that to int throws NullPointerException.
        return status;
    }

    /**
     * 设置patientMedicationInstructionsId
     *
     * @param patientMedicationInstructionsId patientMedicationInstructionsId
     */
    public void setPatientMedicationInstructionsId(Integer patientMedicationInstructionsId) {
        // With the IDENTITY strategy the key comes from the database, so new rows are expected to
        // leave this unset.
        this.patientMedicationInstructionsId = patientMedicationInstructionsId;
    }

    /**
     * 设置createTime
     *
     * @param createTime createTime
     */
    public void setCreateTime(Date createTime) {
        // Stores the caller's Date reference itself, so later changes to that Date object show
        // through this record.
        this.createTime = createTime;
    }

    /**
     * 设置updateTime
     *
     * @param updateTime updateTime
     */
    public void setUpdateTime(Date updateTime) {
        // Callers must set this on each change themselves, since no code here stamps it.
        this.updateTime = updateTime;
    }

    /**
     * 设置药品id
     *
     * @param drugId 药品id
     */
    public void setDrugId(String drugId) {
        // Accepts any String, including null or empty, with no check that it names an existing
        // drug.
        this.drugId = drugId;
    }

    /**
     * 设置药品组成
     *
     * @param drugComponent 药品组成
     */
    public void setDrugComponent(String drugComponent) {
        this.drugComponent = drugComponent;
    }

    /**
     * 设置剂型-性状
     *
     * @param drugCharacter 剂型-性状
     */
    public void setDrugCharacter(String drugCharacter) {
        this.drugCharacter = drugCharacter;
    }

    /**
     * 设置适应证
     *
     * @param drugAdaptability 适应证
     */
    public void setDrugAdaptability(String drugAdaptability) {
        this.drugAdaptability = drugAdaptability;
    }

    /**
     * 设置药品规格
     *
     * @param drugSpec 药品规格
     */
    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    /**
     * 设置用法用量
     *
     * @param drugUsageDosage 用法用量
     */
    public void setDrugUsageDosage(String drugUsageDosage) {
        // Stored unchanged; no unit or format is enforced on the dosage text.
        this.drugUsageDosage = drugUsageDosage;
    }

    /**
     * 设置不良反应
     *
     * @param drugAdverseReactions 不良反应
     */
    public void setDrugAdverseReactions(String drugAdverseReactions) {
        this.drugAdverseReactions = drugAdverseReactions;
    }

    /**
     * 设置禁忌
     *
     * @param drugTaboo 禁忌
     */
    public void setDrugTaboo(String drugTaboo) {
        this.drugTaboo = drugTaboo;
    }

    /**
     * 设置注意事项
     *
     * @param drugTakeNote 注意事项
     */
    public void setDrugTakeNote(String drugTakeNote) {
        this.drugTakeNote = drugTakeNote;
    }

    /**
     * 设置儿童用药
     *
     * @param drugForChildren 儿童用药
     */
    public void setDrugForChildren(String drugForChildren) {
        this.drugForChildren = drugForChildren;
    }

    /**
     * 设置老人用药
     *
     * @param drugForOld 老人用药
     */
    public void setDrugForOld(String drugForOld) {
        this.drugForOld = drugForOld;
    }

    /**
     * 设置孕妇用药
     *
     * @param drugForPregnantWomen 孕妇用药
     */
    public void setDrugForPregnantWomen(String drugForPregnantWomen) {
        // Like every section setter, this replaces the whole text; there is no append, so earlier
        // content is lost unless the caller merges it first.
        this.drugForPregnantWomen = drugForPregnantWomen;
    }

    /**
     * 设置药物相互作用
     *
     * @param drugInteraction 药物相互作用
     */
    public void setDrugInteraction(String drugInteraction) {
        this.drugInteraction = drugInteraction;
    }

    /**
     * 设置药物过量
     *
     * @param drugOverdose 药物过量
     */
    public void setDrugOverdose(String drugOverdose) {
        this.drugOverdose = drugOverdose;
    }

    /**
     * 设置临床试验
     *
     * @param drugClinicalTrials 临床试验
     */
    public void setDrugClinicalTrials(String drugClinicalTrials) {
        this.drugClinicalTrials = drugClinicalTrials;
    }

    /**
     * 设置药理毒理
     *
     * @param drugPharmacologyToxicology 药理毒理
     */
    public void setDrugPharmacologyToxicology(String drugPharmacologyToxicology) {
        this.drugPharmacologyToxicology = drugPharmacologyToxicology;
    }

    /**
     * 设置药代动力学
     *
     * @param drugPharmacokinetics 药代动力学
     */
    public void setDrugPharmacokinetics(String drugPharmacokinetics) {
        this.drugPharmacokinetics = drugPharmacokinetics;
    }

    /**
     * 设置贮藏
     *
     * @param drugStorage 贮藏
     */
    public void setDrugStorage(String drugStorage) {
        this.drugStorage = drugStorage;
    }

    /**
     * 设置包装
     *
     * @param drugPackaging 包装
     */
    public void setDrugPackaging(String drugPackaging) {
        this.drugPackaging = drugPackaging;
    }

    /**
     * 设置有效期
     *
     * @param drugValidPeriod 有效期
     */
    public void setDrugValidPeriod(String drugValidPeriod) {
        // Any string is accepted, so the validity period carries no guarantee of a parsable
        // duration.
        this.drugValidPeriod = drugValidPeriod;
    }

    /**
     * 设置执行标准
     *
     * @param drugExecutionStandards 执行标准
     */
    public void setDrugExecutionStandards(String drugExecutionStandards) {
        this.drugExecutionStandards = drugExecutionStandards;
    }

    /**
     * 设置生产企业
     *
     * @param drugProduction 生产企业
     */
    public void setDrugProduction(String drugProduction) {
        this.drugProduction = drugProduction;
    }

    /**
     * 设置批准文号
     *
     * @param drugApprovalNumber 批准文号
     */
    public void setDrugApprovalNumber(String drugApprovalNumber) {
        this.drugApprovalNumber = drugApprovalNumber;
    }

    /**
     * 设置有效状态
     *
     * @param status 有效状态
     */
    public void setStatus(Integer status) {
        // No range check: any Integer, including null, is stored as given.
        this.status = status;
    }
}
