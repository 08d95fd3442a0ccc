/*
 * Holds one patient follow-up record as a mutable bean: an id, the patient id, who recorded it,
 * when and how the follow-up happened, ten observation/guidance text pairs, free-form notes, the
 * next follow-up time, a condition value, a status code and a follow-up task id. Every value
 * except id (Long) and status (Integer) is a String, so no date, number or choice format is parsed
 * or checked here. Setters store whatever they are given, and getters hand the values back.
 * equals, hashCode and toString all read the same thirty fields, in declaration order, through the
 * getters.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModelProperty;

/**
 * Fields start as null because only the implicit no-arg constructor exists, so any getter can
 * return null until its setter has been called, and equality and hashing treat null as a value in
 * its own right.
 */
public class ConditionFollowupVO {
    /**
     * The annotation documents id as the value supplied on updates; an instance built for a new
     * record leaves it null, and that null still takes part in equals and hashCode.
     */
    @ApiModelProperty("更新时传入")
    private Long id;
    /**
     * patientId is a String, so equals compares it as exact text: "007" and "7" count as different
     * patients here.
     */
    @ApiModelProperty("患者id")
    private String patientId;
    @ApiModelProperty("录入人员")
    private String createPerson;
    /**
     * The time is kept as raw text and never parsed, so two records with the same moment written
     * in different formats, such as "9:00" and "09:00", are unequal.
     */
    @ApiModelProperty("随访时间")
    private String followupTime;
    /**
     * The annotation lists three follow-up modes separated by semicolons, but the field is a plain
     * String and the setter accepts any value, including one outside that list or null.
     */
    @ApiModelProperty("随访方式:电话;微信;面谈;")
    private String followupType;
    /**
     * From here on, each observation field is followed by a matching "-Guidance" field; the two
     * are stored independently, so setting an observation never fills in or clears its guidance.
     */
    @ApiModelProperty("不良反应体征")
    private String adverseReactions;
    @ApiModelProperty("不良反应体征-指导意见")
    private String adverseReactionsGuidance;
    /**
     * The text describes the most recent return visit, with its own guidance field next, following
     * the same pair layout.
     */
    @ApiModelProperty("最近一次复诊情况")
    private String lastVisit;
    @ApiModelProperty("最近一次复诊情况-指导意见")
    private String lastVisitGuidance;
    @ApiModelProperty("用药依从性")
    private String drugCompliance;
    @ApiModelProperty("用药依从性-指导意见")
    private String drugComplianceGuidance;
    /**
     * The reason for stopping medication is free text; nothing here links it to drugCompliance or
     * usageDosage.
     */
    @ApiModelProperty("停药原因")
    private String drugWithdrawal;
    @ApiModelProperty("停药原因-指导意见")
    private String drugWithdrawalGuidance;
    @ApiModelProperty("最新用法用量")
    private String usageDosage;
    @ApiModelProperty("最新用法用量-指导意见")
    private String usageDosageGuidance;
    @ApiModelProperty("是否遵照用药要求")
    private String medicationRequirements;
    @ApiModelProperty("是否遵照用药要求-指导意见")
    private String medicationRequirementsGuidance;
    /**
     * The exercise, weight, emotion and mind-body change pairs continue the same
     * observation/guidance pattern, and each is compared and hashed separately.
     */
    @ApiModelProperty("运动情况")
    private String sports;
    @ApiModelProperty("运动情况-指导意见")
    private String sportsGuidance;
    @ApiModelProperty("体重情况")
    private String weight;
    @ApiModelProperty("体重情况-指导意见")
    private String weightGuidance;
    @ApiModelProperty("情绪情况")
    private String emotion;
    @ApiModelProperty("情绪情况-指导意见")
    private String emotionGuidance;
    @ApiModelProperty("身心改变")
    private String mentalChanges;
    @ApiModelProperty("身心改变-指导意见")
    private String mentalChangesGuidance;
    /**
     * This is a catch-all for follow-up content that fits none of the paired topics, with no
     * guidance field of its own.
     */
    @ApiModelProperty("其他随访内容")
    private String otherFollowup;
    /**
     * The next follow-up time is also plain text; nothing checks that it comes after followupTime.
     */
    @ApiModelProperty("下次随访时间")
    private String nextFollowupTime;
    @ApiModelProperty("回访任务id")
    private String condition;
    /**
     * status carries no annotation and is an Integer, so null is distinct from any number; equals
     * compares it by Integer value, so two separately boxed 5s are equal.
     */
    private Integer status;
    /**
     * followTaskId is the last field and therefore the last one folded into hashCode and printed
     * by toString.
     */
    @ApiModelProperty("回访任务id")
    private String followTaskId;

    /**
     * equals, hashCode and toString read fields through these getters, not directly, so a subclass
     * that overrides a getter also changes how instances compare, hash and print.
     */
    public Long getId() {
        return this.id;
    }

    public String getPatientId() {
        return this.patientId;
    }

    public String getCreatePerson() {
        return this.createPerson;
    }

    public String getFollowupTime() {
        return this.followupTime;
    }

    public String getFollowupType() {
        return this.followupType;
    }

    public String getAdverseReactions() {
        return this.adverseReactions;
    }

    public String getAdverseReactionsGuidance() {
        return this.adverseReactionsGuidance;
    }

    public String getLastVisit() {
        return this.lastVisit;
    }

    public String getLastVisitGuidance() {
        return this.lastVisitGuidance;
    }

    public String getDrugCompliance() {
        return this.drugCompliance;
    }

    public String getDrugComplianceGuidance() {
        return this.drugComplianceGuidance;
    }

    public String getDrugWithdrawal() {
        return this.drugWithdrawal;
    }

    public String getDrugWithdrawalGuidance() {
        return this.drugWithdrawalGuidance;
    }

    public String getUsageDosage() {
        return this.usageDosage;
    }

    public String getUsageDosageGuidance() {
        return this.usageDosageGuidance;
    }

    public String getMedicationRequirements() {
        return this.medicationRequirements;
    }

    public String getMedicationRequirementsGuidance() {
        return this.medicationRequirementsGuidance;
    }

    public String getSports() {
        return this.sports;
    }

    public String getSportsGuidance() {
        return this.sportsGuidance;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getWeightGuidance() {
        return this.weightGuidance;
    }

    public String getEmotion() {
        return this.emotion;
    }

    public String getEmotionGuidance() {
        return this.emotionGuidance;
    }

    public String getMentalChanges() {
        return this.mentalChanges;
    }

    public String getMentalChangesGuidance() {
        return this.mentalChangesGuidance;
    }

    public String getOtherFollowup() {
        return this.otherFollowup;
    }

    public String getNextFollowupTime() {
        return this.nextFollowupTime;
    }

    public String getCondition() {
        return this.condition;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getFollowTaskId() {
        return this.followTaskId;
    }

    /**
     * Setters store the given reference with no check, so passing null clears a field, and a later
     * equals or hashCode call sees the new value at once.
     */
    public void setId(Long id) {
        this.id = id;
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

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Changing status, or any other field, after the object has been put in a hash-based
     * collection changes its hash, and lookups for that entry will then miss.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setFollowTaskId(String followTaskId) {
        this.followTaskId = followTaskId;
    }

    /**
     * Two instances are equal only when all thirty fields match one by one, with null equal only
     * to null; the id gets no special weight, so records with the same id but different text are
     * unequal.
     */
    public boolean equals(Object o) {
        // The identity check returns early, so comparing an object with itself skips all thirty
        // field checks.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without a
        // NullPointerException.
        if (!(o instanceof ConditionFollowupVO)) {
            return false;
        }
        ConditionFollowupVO other = (ConditionFollowupVO) o;
        // Asking the other object whether it accepts this one keeps equality symmetric when a
        // subclass overrides canEqual: if that subclass refuses base instances, base.equals(sub)
        // and sub.equals(base) are both false.
        if (!other.canEqual(this)) {
            return false;
        }
        // Each field uses the same null-safe test: if this side is null, the other must also be
        // null; otherwise the other value must pass equals. The first mismatch returns false, so
        // later fields are not read.
        Object this$id = getId(), other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) {
            return false;
        }
        Object this$patientId = getPatientId(), other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) {
            return false;
        }
        Object this$createPerson = getCreatePerson(), other$createPerson = other.getCreatePerson();
        if (this$createPerson == null ? other$createPerson != null : !this$createPerson.equals(other$createPerson)) {
            return false;
        }
        Object this$followupTime = getFollowupTime(), other$followupTime = other.getFollowupTime();
        if (this$followupTime == null ? other$followupTime != null : !this$followupTime.equals(other$followupTime)) {
            return false;
        }
        Object this$followupType = getFollowupType(), other$followupType = other.getFollowupType();
        if (this$followupType == null ? other$followupType != null : !this$followupType.equals(other$followupType)) {
            return false;
        }
        // Guidance fields are compared just like their observations, so two records that differ
        // only in one guidance text are unequal.
        Object this$adverseReactions = getAdverseReactions(), other$adverseReactions = other.getAdverseReactions();
        if (this$adverseReactions == null ? other$adverseReactions != null : !this$adverseReactions.equals(other$adverseReactions)) {
            return false;
        }
        Object this$adverseReactionsGuidance = getAdverseReactionsGuidance(), other$adverseReactionsGuidance = other.getAdverseReactionsGuidance();
        if (this$adverseReactionsGuidance == null ? other$adverseReactionsGuidance != null : !this$adverseReactionsGuidance.equals(other$adverseReactionsGuidance)) {
            return false;
        }
        Object this$lastVisit = getLastVisit(), other$lastVisit = other.getLastVisit();
        if (this$lastVisit == null ? other$lastVisit != null : !this$lastVisit.equals(other$lastVisit)) {
            return false;
        }
        Object this$lastVisitGuidance = getLastVisitGuidance(), other$lastVisitGuidance = other.getLastVisitGuidance();
        if (this$lastVisitGuidance == null ? other$lastVisitGuidance != null : !this$lastVisitGuidance.equals(other$lastVisitGuidance)) {
            return false;
        }
        Object this$drugCompliance = getDrugCompliance(), other$drugCompliance = other.getDrugCompliance();
        if (this$drugCompliance == null ? other$drugCompliance != null : !this$drugCompliance.equals(other$drugCompliance)) {
            return false;
        }
        Object this$drugComplianceGuidance = getDrugComplianceGuidance(), other$drugComplianceGuidance = other.getDrugComplianceGuidance();
        if (this$drugComplianceGuidance == null ? other$drugComplianceGuidance != null : !this$drugComplianceGuidance.equals(other$drugComplianceGuidance)) {
            return false;
        }
        Object this$drugWithdrawal = getDrugWithdrawal(), other$drugWithdrawal = other.getDrugWithdrawal();
        if (this$drugWithdrawal == null ? other$drugWithdrawal != null : !this$drugWithdrawal.equals(other$drugWithdrawal)) {
            return false;
        }
        Object this$drugWithdrawalGuidance = getDrugWithdrawalGuidance(), other$drugWithdrawalGuidance = other.getDrugWithdrawalGuidance();
        if (this$drugWithdrawalGuidance == null ? other$drugWithdrawalGuidance != null : !this$drugWithdrawalGuidance.equals(other$drugWithdrawalGuidance)) {
            return false;
        }
        Object this$usageDosage = getUsageDosage(), other$usageDosage = other.getUsageDosage();
        if (this$usageDosage == null ? other$usageDosage != null : !this$usageDosage.equals(other$usageDosage)) {
            return false;
        }
        Object this$usageDosageGuidance = getUsageDosageGuidance(), other$usageDosageGuidance = other.getUsageDosageGuidance();
        if (this$usageDosageGuidance == null ? other$usageDosageGuidance != null : !this$usageDosageGuidance.equals(other$usageDosageGuidance)) {
            return false;
        }
        Object this$medicationRequirements = getMedicationRequirements(), other$medicationRequirements = other.getMedicationRequirements();
        if (this$medicationRequirements == null ? other$medicationRequirements != null : !this$medicationRequirements.equals(other$medicationRequirements)) {
            return false;
        }
        Object this$medicationRequirementsGuidance = getMedicationRequirementsGuidance(), other$medicationRequirementsGuidance = other.getMedicationRequirementsGuidance();
        if (this$medicationRequirementsGuidance == null ? other$medicationRequirementsGuidance != null : !this$medicationRequirementsGuidance.equals(other$medicationRequirementsGuidance)) {
            return false;
        }
        Object this$sports = getSports(), other$sports = other.getSports();
        if (this$sports == null ? other$sports != null : !this$sports.equals(other$sports)) {
            return false;
        }
        Object this$sportsGuidance = getSportsGuidance(), other$sportsGuidance = other.getSportsGuidance();
        if (this$sportsGuidance == null ? other$sportsGuidance != null : !this$sportsGuidance.equals(other$sportsGuidance)) {
            return false;
        }
        Object this$weight = getWeight(), other$weight = other.getWeight();
        if (this$weight == null ? other$weight != null : !this$weight.equals(other$weight)) {
            return false;
        }
        Object this$weightGuidance = getWeightGuidance(), other$weightGuidance = other.getWeightGuidance();
        if (this$weightGuidance == null ? other$weightGuidance != null : !this$weightGuidance.equals(other$weightGuidance)) {
            return false;
        }
        Object this$emotion = getEmotion(), other$emotion = other.getEmotion();
        if (this$emotion == null ? other$emotion != null : !this$emotion.equals(other$emotion)) {
            return false;
        }
        Object this$emotionGuidance = getEmotionGuidance(), other$emotionGuidance = other.getEmotionGuidance();
        if (this$emotionGuidance == null ? other$emotionGuidance != null : !this$emotionGuidance.equals(other$emotionGuidance)) {
            return false;
        }
        Object this$mentalChanges = getMentalChanges(), other$mentalChanges = other.getMentalChanges();
        if (this$mentalChanges == null ? other$mentalChanges != null : !this$mentalChanges.equals(other$mentalChanges)) {
            return false;
        }
        Object this$mentalChangesGuidance = getMentalChangesGuidance(), other$mentalChangesGuidance = other.getMentalChangesGuidance();
        if (this$mentalChangesGuidance == null ? other$mentalChangesGuidance != null : !this$mentalChangesGuidance.equals(other$mentalChangesGuidance)) {
            return false;
        }
        Object this$otherFollowup = getOtherFollowup(), other$otherFollowup = other.getOtherFollowup();
        if (this$otherFollowup == null ? other$otherFollowup != null : !this$otherFollowup.equals(other$otherFollowup)) {
            return false;
        }
        Object this$nextFollowupTime = getNextFollowupTime(), other$nextFollowupTime = other.getNextFollowupTime();
        if (this$nextFollowupTime == null ? other$nextFollowupTime != null : !this$nextFollowupTime.equals(other$nextFollowupTime)) {
            return false;
        }
        Object this$condition = getCondition(), other$condition = other.getCondition();
        if (this$condition == null ? other$condition != null : !this$condition.equals(other$condition)) {
            return false;
        }
        // Boxed Integer values are compared with equals, not ==, so status values that are equal
        // but held in different Integer objects still match.
        Object this$status = getStatus(), other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        Object this$followTaskId = getFollowTaskId(), other$followTaskId = other.getFollowTaskId();
        if (this$followTaskId == null ? other$followTaskId != null : !this$followTaskId.equals(other$followTaskId)) {
            return false;
        }
        // Reaching this line means every one of the thirty fields matched.
        return true;
    }

    /**
     * Subclasses can override this to return false for instances that are not of their own kind;
     * equals calls it on the other object to keep the relation symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof ConditionFollowupVO;
    }

    /**
     * The hash folds the thirty fields in the same order equals checks them, so equal objects
     * always produce equal hashes; a field added to equals must be added here too, or that rule
     * breaks.
     */
    public int hashCode() {
        int PRIME = 59;
        // The fold starts at 1 so that even an all-null record gets a fixed, non-zero starting
        // point.
        int result = 1;
        Object $id = getId();
        // Each step multiplies the running value by 59 and adds the field's hash, or 43 for null.
        // With everything null, the first step gives 1*59+43 = 102 and the second gives 102*59+43
        // = 6061. The int overflows silently after a few steps and wraps, which is harmless for
        // hashing.
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        Object $patientId = getPatientId();
        result = result * 59 + ($patientId == null ? 43 : $patientId.hashCode());
        Object $createPerson = getCreatePerson();
        result = result * 59 + ($createPerson == null ? 43 : $createPerson.hashCode());
        Object $followupTime = getFollowupTime();
        result = result * 59 + ($followupTime == null ? 43 : $followupTime.hashCode());
        Object $followupType = getFollowupType();
        result = result * 59 + ($followupType == null ? 43 : $followupType.hashCode());
        Object $adverseReactions = getAdverseReactions();
        result = result * 59 + ($adverseReactions == null ? 43 : $adverseReactions.hashCode());
        // Because every field gets its own multiplication step, swapping the values of an
        // observation and its guidance field normally changes the hash even though the same two
        // strings are present.
        Object $adverseReactionsGuidance = getAdverseReactionsGuidance();
        result = result * 59 + ($adverseReactionsGuidance == null ? 43 : $adverseReactionsGuidance.hashCode());
        Object $lastVisit = getLastVisit();
        result = result * 59 + ($lastVisit == null ? 43 : $lastVisit.hashCode());
        Object $lastVisitGuidance = getLastVisitGuidance();
        result = result * 59 + ($lastVisitGuidance == null ? 43 : $lastVisitGuidance.hashCode());
        Object $drugCompliance = getDrugCompliance();
        result = result * 59 + ($drugCompliance == null ? 43 : $drugCompliance.hashCode());
        Object $drugComplianceGuidance = getDrugComplianceGuidance();
        result = result * 59 + ($drugComplianceGuidance == null ? 43 : $drugComplianceGuidance.hashCode());
        Object $drugWithdrawal = getDrugWithdrawal();
        result = result * 59 + ($drugWithdrawal == null ? 43 : $drugWithdrawal.hashCode());
        Object $drugWithdrawalGuidance = getDrugWithdrawalGuidance();
        result = result * 59 + ($drugWithdrawalGuidance == null ? 43 : $drugWithdrawalGuidance.hashCode());
        Object $usageDosage = getUsageDosage();
        result = result * 59 + ($usageDosage == null ? 43 : $usageDosage.hashCode());
        Object $usageDosageGuidance = getUsageDosageGuidance();
        result = result * 59 + ($usageDosageGuidance == null ? 43 : $usageDosageGuidance.hashCode());
        Object $medicationRequirements = getMedicationRequirements();
        result = result * 59 + ($medicationRequirements == null ? 43 : $medicationRequirements.hashCode());
        Object $medicationRequirementsGuidance = getMedicationRequirementsGuidance();
        result = result * 59 + ($medicationRequirementsGuidance == null ? 43 : $medicationRequirementsGuidance.hashCode());
        Object $sports = getSports();
        result = result * 59 + ($sports == null ? 43 : $sports.hashCode());
        Object $sportsGuidance = getSportsGuidance();
        result = result * 59 + ($sportsGuidance == null ? 43 : $sportsGuidance.hashCode());
        Object $weight = getWeight();
        result = result * 59 + ($weight == null ? 43 : $weight.hashCode());
        Object $weightGuidance = getWeightGuidance();
        result = result * 59 + ($weightGuidance == null ? 43 : $weightGuidance.hashCode());
        Object $emotion = getEmotion();
        result = result * 59 + ($emotion == null ? 43 : $emotion.hashCode());
        Object $emotionGuidance = getEmotionGuidance();
        result = result * 59 + ($emotionGuidance == null ? 43 : $emotionGuidance.hashCode());
        Object $mentalChanges = getMentalChanges();
        result = result * 59 + ($mentalChanges == null ? 43 : $mentalChanges.hashCode());
        Object $mentalChangesGuidance = getMentalChangesGuidance();
        result = result * 59 + ($mentalChangesGuidance == null ? 43 : $mentalChangesGuidance.hashCode());
        Object $otherFollowup = getOtherFollowup();
        result = result * 59 + ($otherFollowup == null ? 43 : $otherFollowup.hashCode());
        Object $nextFollowupTime = getNextFollowupTime();
        result = result * 59 + ($nextFollowupTime == null ? 43 : $nextFollowupTime.hashCode());
        Object $condition = getCondition();
        result = result * 59 + ($condition == null ? 43 : $condition.hashCode());
        Object $status = getStatus();
        // status contributes Integer.hashCode, which is the number itself, so status 0 adds 0
        // while a null status adds 43.
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        Object $followTaskId = getFollowTaskId();
        result = result * 59 + ($followTaskId == null ? 43 : $followTaskId.hashCode());
        // The result may be negative after wrapping; callers that use it as a bucket index must
        // handle the sign themselves, as the standard hash collections do.
        return result;
    }

    /**
     * Every field is printed by name in declaration order, and null values print as the text
     * "null", so an unset field and a field holding the string "null" look the same in the output.
     */
    public String toString() {
        // String concatenation calls each getter once and inlines its value, so logging this
        // object writes out all observation, guidance and identifier text in a single line.
        return "ConditionFollowupVO(id=" + getId() + ", patientId=" + getPatientId() + ", createPerson=" + getCreatePerson() + ", followupTime=" + getFollowupTime() + ", followupType=" + getFollowupType() + ", adverseReactions=" + getAdverseReactions() + ", adverseReactionsGuidance=" + getAdverseReactionsGuidance() + ", lastVisit=" + getLastVisit() + ", lastVisitGuidance=" + getLastVisitGuidance() + ", drugCompliance=" + getDrugCompliance() + ", drugComplianceGuidance=" + getDrugComplianceGuidance() + ", drugWithdrawal=" + getDrugWithdrawal() + ", drugWithdrawalGuidance=" + getDrugWithdrawalGuidance() + ", usageDosage=" + getUsageDosage() + ", usageDosageGuidance=" + getUsageDosageGuidance() + ", medicationRequirements=" + getMedicationRequirements() + ", medicationRequirementsGuidance=" + getMedicationRequirementsGuidance() + ", sports=" + getSports() + ", sportsGuidance=" + getSportsGuidance() + ", weight=" + getWeight() + ", weightGuidance=" + getWeightGuidance() + ", emotion=" + getEmotion() + ", emotionGuidance=" + getEmotionGuidance() + ", mentalChanges=" + getMentalChanges() + ", mentalChangesGuidance=" + getMentalChangesGuidance() + ", otherFollowup=" + getOtherFollowup() + ", nextFollowupTime=" + getNextFollowupTime() + ", condition=" + getCondition() + ", status=" + getStatus() + ", followTaskId=" + getFollowTaskId() + ")";
    }
}
