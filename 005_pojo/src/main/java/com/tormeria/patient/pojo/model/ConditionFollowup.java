/*
 * Holds one follow-up record for a patient as a flat bean mapped to the ps_condition_followup
 * table, with fields bound to columns through javax.persistence annotations and reached through
 * plain getters and setters. Most assessed items come as a pair: a value field followed by a
 * matching guidance field, plus a few select/reason pairs. The accessors do no checking or
 * conversion, so each field holds whatever was last set or loaded, null included. Only the two
 * audit timestamps are typed Date and carry a JSON format; every other time is a plain String.
 */
package com.tormeria.patient.pojo.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The table name is bound here, and the mapped fields name their columns explicitly, so renaming a
 * Java field does not rename its column.
 */
@Table(name = "ps_condition_followup")
public class ConditionFollowup {

    /**
     * Primary key. With IDENTITY generation the database produces the value on insert, so a
     * freshly built record normally leaves id null; it is a Long here, while the stage and
     * diagnosis records use Integer keys.
     */
    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;


    /**
     * Jackson writes and reads this Date as text in a year-month-day hour:minute:second pattern,
     * evaluated in Asia/Shanghai time rather than the JVM's default zone, so every client sees the
     * same wall-clock text; milliseconds are not part of the pattern and are lost in the JSON
     * form.
     */
    @Column(name = "create_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "Asia/Shanghai")
    private Date createTime;


    /**
     * Same JSON format and zone as createTime; nothing in this class refreshes it, so it changes
     * only when setUpdateTime is called or a row is loaded.
     */
    @Column(name = "update_time")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "Asia/Shanghai")
    private Date updateTime;

    /**
     * An Integer rather than an int, so an unset status stays null instead of defaulting to 0.
     */
    @Column(name = "status")
    private Integer status;

    /**
     * Kept as a String with the same name and type as the patientId of the stage and diagnosis
     * records in this package.
     */
    @Column(name = "patient_id")
    private String patientId;

    @Column(name = "create_person")
    private String createPerson;


    /**
     * Free text, not a Date: no pattern is applied or checked, so the string is saved and returned
     * exactly as set, unlike createTime and updateTime.
     */
    @Column(name = "followup_time")
    private String followupTime;


    @Column(name = "followup_type")
    private String followupType;


    /**
     * From here the assessed items share one shape: a column for what was recorded and a matching
     * guidance column, e.g. adverseReactions with adverseReactionsGuidance or sports with
     * sportsGuidance; adding an item means adding both fields and their four accessors.
     */
    @Column(name = "adverse_reactions")
    private String adverseReactions;


    @Column(name = "adverse_reactions_guidance")
    private String adverseReactionsGuidance;


    @Column(name = "last_visit")
    private String lastVisit;


    @Column(name = "last_visit_guidance")
    private String lastVisitGuidance;


    @Column(name = "drug_compliance")
    private String drugCompliance;


    @Column(name = "drug_compliance_guidance")
    private String drugComplianceGuidance;


    @Column(name = "drug_withdrawal")
    private String drugWithdrawal;


    @Column(name = "drug_withdrawal_guidance")
    private String drugWithdrawalGuidance;


    @Column(name = "usage_dosage")
    private String usageDosage;


    @Column(name = "usage_dosage_guidance")
    private String usageDosageGuidance;


    @Column(name = "medication_requirements")
    private String medicationRequirements;


    @Column(name = "medication_requirements_guidance")
    private String medicationRequirementsGuidance;


    @Column(name = "sports")
    private String sports;


    @Column(name = "sports_guidance")
    private String sportsGuidance;


    @Column(name = "weight")
    private String weight;


    @Column(name = "weight_guidance")
    private String weightGuidance;


    @Column(name = "emotion")
    private String emotion;


    @Column(name = "emotion_guidance")
    private String emotionGuidance;


    @Column(name = "mental_changes")
    private String mentalChanges;


    @Column(name = "mental_changes_guidance")
    private String mentalChangesGuidance;


    /**
     * A free-text field with no guidance partner, unlike the paired items above it.
     */
    @Column(name = "other_followup")
    private String otherFollowup;


    /**
     * Also a plain String, so nothing orders it after followupTime.
     */
    @Column(name = "next_followup_time")
    private String nextFollowupTime;

    private  String  condition;

  /**
   * A String reference; nothing here looks it up or checks that it exists.
   */
  @Column(name = "follow_task_id")
    private String followTaskId;

  /**
   * Like followTaskId, a String reference with no lookup or validation in this class.
   */
  @Column(name = "call_record_id")
    private String callRecordId;

    @Column(name = "indication")
    private String indication;

    /**
     * Each Select field is paired with a Reason field; both are independent Strings and no setter
     * ties one to the other, so either may be null while the other is set.
     */
    @Column(name = "no_buy_drug_select")
    private String noBuyDrugSelect;

    @Column(name = "no_buy_drug_reason")
    private String noBuyDrugReason;

    @Column(name = "adverse_reactions_select")
    private String adverseReactionsSelect;
    @Column(name = "adverse_reactions_reason")
    private String adverseReactionsReason;

    /**
     * delayUsedDrugReason and delayUsedDrugStr are set independently; neither is derived from the
     * other.
     */
    @Column(name = "delay_used_drug_reason")
    private String delayUsedDrugReason;
    @Column(name = "delay_used_drug_str")
    private String delayUsedDrugStr;

    /**
     * Same select-plus-notes shape as the pairs above, with no link enforced between the two.
     */
    @Column(name = "standard_medical_select")
    private String standardMedicalSelect;

    @Column(name = "standard_medical_notes")
    private String standardMedicalNotes;
    /**
     * Follows the value-plus-guidance pattern used by the assessed items.
     */
    @Column(name = "finish_before_service")
    private String finishBeforeService;

    @Column(name = "finish_before_service_guidance")
    private String finishBeforeServiceGuidance;



    /**
     * Jackson names the JSON properties from these getters by default, so renaming one changes the
     * JSON key clients see.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that mutates it changes this
     * record's value too.
     */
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

    public String getFollowupTime() {
        return followupTime;
    }

    public String getFollowupType() {
        return followupType;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getAdverseReactionsGuidance() {
        return adverseReactionsGuidance;
    }

    public String getLastVisit() {
        return lastVisit;
    }

    public String getLastVisitGuidance() {
        return lastVisitGuidance;
    }

    public String getDrugCompliance() {
        return drugCompliance;
    }

    public String getDrugComplianceGuidance() {
        return drugComplianceGuidance;
    }

    public String getDrugWithdrawal() {
        return drugWithdrawal;
    }

    public String getDrugWithdrawalGuidance() {
        return drugWithdrawalGuidance;
    }

    public String getUsageDosage() {
        return usageDosage;
    }

    public String getUsageDosageGuidance() {
        return usageDosageGuidance;
    }

    public String getMedicationRequirements() {
        return medicationRequirements;
    }

    public String getMedicationRequirementsGuidance() {
        return medicationRequirementsGuidance;
    }

    public String getSports() {
        return sports;
    }

    public String getSportsGuidance() {
        return sportsGuidance;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeightGuidance() {
        return weightGuidance;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getEmotionGuidance() {
        return emotionGuidance;
    }

    public String getMentalChanges() {
        return mentalChanges;
    }

    public String getMentalChangesGuidance() {
        return mentalChangesGuidance;
    }

    public String getOtherFollowup() {
        return otherFollowup;
    }

    public String getNextFollowupTime() {
        return nextFollowupTime;
    }

    public String getCondition() {
        return condition;
    }

    public String getFollowTaskId() {
        return followTaskId;
    }

    public String getCallRecordId() {
        return callRecordId;
    }

    public String getIndication() {
        return indication;
    }

    public String getNoBuyDrugSelect() {
        return noBuyDrugSelect;
    }

    public String getNoBuyDrugReason() {
        return noBuyDrugReason;
    }

    public String getAdverseReactionsSelect() {
        return adverseReactionsSelect;
    }

    public String getAdverseReactionsReason() {
        return adverseReactionsReason;
    }

    public String getDelayUsedDrugReason() {
        return delayUsedDrugReason;
    }

    public String getDelayUsedDrugStr() {
        return delayUsedDrugStr;
    }

    public String getStandardMedicalSelect() {
        return standardMedicalSelect;
    }

    public String getStandardMedicalNotes() {
        return standardMedicalNotes;
    }

    public String getFinishBeforeService() {
        return finishBeforeService;
    }

    public String getFinishBeforeServiceGuidance() {
        return finishBeforeServiceGuidance;
    }

    /**
     * No check is made here; with IDENTITY generation the key is normally left for the database to
     * produce.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Keeps the caller's Date reference as is, so later changes to that object show up in this
     * record.
     */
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

    public void setFollowupTime(String followupTime) {
        this.followupTime = followupTime;
    }

    public void setFollowupType(String followupType) {
        this.followupType = followupType;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public void setAdverseReactionsGuidance(String adverseReactionsGuidance) {
        this.adverseReactionsGuidance = adverseReactionsGuidance;
    }

    public void setLastVisit(String lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setLastVisitGuidance(String lastVisitGuidance) {
        this.lastVisitGuidance = lastVisitGuidance;
    }

    public void setDrugCompliance(String drugCompliance) {
        this.drugCompliance = drugCompliance;
    }

    public void setDrugComplianceGuidance(String drugComplianceGuidance) {
        this.drugComplianceGuidance = drugComplianceGuidance;
    }

    public void setDrugWithdrawal(String drugWithdrawal) {
        this.drugWithdrawal = drugWithdrawal;
    }

    public void setDrugWithdrawalGuidance(String drugWithdrawalGuidance) {
        this.drugWithdrawalGuidance = drugWithdrawalGuidance;
    }

    public void setUsageDosage(String usageDosage) {
        this.usageDosage = usageDosage;
    }

    public void setUsageDosageGuidance(String usageDosageGuidance) {
        this.usageDosageGuidance = usageDosageGuidance;
    }

    public void setMedicationRequirements(String medicationRequirements) {
        this.medicationRequirements = medicationRequirements;
    }

    public void setMedicationRequirementsGuidance(String medicationRequirementsGuidance) {
        this.medicationRequirementsGuidance = medicationRequirementsGuidance;
    }

    public void setSports(String sports) {
        this.sports = sports;
    }

    public void setSportsGuidance(String sportsGuidance) {
        this.sportsGuidance = sportsGuidance;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeightGuidance(String weightGuidance) {
        this.weightGuidance = weightGuidance;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public void setEmotionGuidance(String emotionGuidance) {
        this.emotionGuidance = emotionGuidance;
    }

    public void setMentalChanges(String mentalChanges) {
        this.mentalChanges = mentalChanges;
    }

    public void setMentalChangesGuidance(String mentalChangesGuidance) {
        this.mentalChangesGuidance = mentalChangesGuidance;
    }

    public void setOtherFollowup(String otherFollowup) {
        this.otherFollowup = otherFollowup;
    }

    public void setNextFollowupTime(String nextFollowupTime) {
        this.nextFollowupTime = nextFollowupTime;
    }

    /**
     * Sets the unannotated field; the value is held on the object whether or not it is persisted.
     */
    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setFollowTaskId(String followTaskId) {
        this.followTaskId = followTaskId;
    }

    public void setCallRecordId(String callRecordId) {
        this.callRecordId = callRecordId;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public void setNoBuyDrugSelect(String noBuyDrugSelect) {
        this.noBuyDrugSelect = noBuyDrugSelect;
    }

    public void setNoBuyDrugReason(String noBuyDrugReason) {
        this.noBuyDrugReason = noBuyDrugReason;
    }

    public void setAdverseReactionsSelect(String adverseReactionsSelect) {
        this.adverseReactionsSelect = adverseReactionsSelect;
    }

    public void setAdverseReactionsReason(String adverseReactionsReason) {
        this.adverseReactionsReason = adverseReactionsReason;
    }

    public void setDelayUsedDrugReason(String delayUsedDrugReason) {
        this.delayUsedDrugReason = delayUsedDrugReason;
    }

    public void setDelayUsedDrugStr(String delayUsedDrugStr) {
        this.delayUsedDrugStr = delayUsedDrugStr;
    }

    public void setStandardMedicalSelect(String standardMedicalSelect) {
        this.standardMedicalSelect = standardMedicalSelect;
    }

    public void setStandardMedicalNotes(String standardMedicalNotes) {
        this.standardMedicalNotes = standardMedicalNotes;
    }

    public void setFinishBeforeService(String finishBeforeService) {
        this.finishBeforeService = finishBeforeService;
    }

    public void setFinishBeforeServiceGuidance(String finishBeforeServiceGuidance) {
        this.finishBeforeServiceGuidance = finishBeforeServiceGuidance;
    }
}
