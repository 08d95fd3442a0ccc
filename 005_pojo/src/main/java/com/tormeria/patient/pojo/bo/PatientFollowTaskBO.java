/*
 * Holds a patient follow-up task together with the extra data one follow-up round needs on top of
 * its base model: observed answers paired with guidance text, patient details, call and seat data,
 * order and marketing references, and form selections with their reasons. It is a plain bean with
 * no logic of its own. Each private field has a public getter and setter that return or store the
 * value as given, with no parsing, validation or copying. Three property pairs override the base
 * model's accessors, so for those the values live in this class's own fields. Instances share no
 * state with one another.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.model.PatientFollowTask;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes instances serialized before the change fail to deserialize. The base
 * model's fields travel through Java serialization only if that model's own state is serializable.
 */
public class PatientFollowTaskBO extends PatientFollowTask implements Serializable {

    /**
     * Boxed Integer, so it is null until set and must be null-checked before unboxing. Compare it
     * with equals rather than ==, since == between two Integer objects compares references outside
     * the small cached range: two Integers holding 1000 can compare unequal.
     */
    private Integer operationType;
    /**
     * 随访开始时间
     */
    @ApiModelProperty(value = "随访开始时间")
    private String followupTime;

    /**
     * 不良反应及处理方法
     */
    @ApiModelProperty(value = "不良反应及处理方法")
    private String adverseReactions;
    /**
     * 不良反应指导意见
     */
    @ApiModelProperty(value = "不良反应指导意见")
    private String adverseReactionsGuidance;
    /**
     * 最后一次复诊
     */
    @ApiModelProperty(value = "最后一次复诊")
    private String lastVisit;
    /**
     * 最后一次复诊指导意见
     */
    @ApiModelProperty(value = "最后一次复诊指导意见")
    private String lastVisitGuidance;
    /**
     * 依存性
     */
    @ApiModelProperty(value = "依存性")
    private String drugCompliance;
    /**
     * 依存性指导意见
     */
    @ApiModelProperty(value = "依存性指导意见")
    private String drugComplianceGuidance;
    /**
     * 停药情况
     */
    @ApiModelProperty(value = "停药情况")
    private String drugWithdrawal;
    /**
     * 停药情况指导意见
     */
    @ApiModelProperty(value = "停药情况指导意见")
    private String drugWithdrawalGuidance;
    /**
     * 最新用法用量
     */
    @ApiModelProperty(value = "最新用法用量")
    private String usageDosage;
    /**
     * 最新用法用量-指导意见
     */
    @ApiModelProperty(value = "最新用法用量-指导意见")
    private String usageDosageGuidance;
    /**
     * 是否遵照用药要求
     */
    @ApiModelProperty(value = "是否遵照用药要求")
    private String medicationRequirements;
    /**
     * 是否遵照用药要求-指导意见
     */
    @ApiModelProperty(value = "是否遵照用药要求-指导意见")
    private String medicationRequirementsGuidance;
    /**
     * 运动状况
     */
    @ApiModelProperty(value = "运动状况")
    private String sports;
    /**
     * 运动状况指导意见
     */
    @ApiModelProperty(value = "运动状况指导意见")
    private String sportsGuidance;
    /**
     * 体重情况
     */
    @ApiModelProperty(value = "体重情况")
    private String weight;
    /**
     * 体重情况指导意见
     */
    @ApiModelProperty(value = "体重情况指导意见")
    private String weightGuidance;
    /**
     * 情绪情况
     */
    @ApiModelProperty(value = "情绪情况")
    private String emotion;
    /**
     * 情绪情况指导意见
     */
    @ApiModelProperty(value = "情绪情况指导意见")
    private String emotionGuidance;
    /**
     * 身心改善
     */
    @ApiModelProperty(value = "身心改善")
    private String mentalChanges;
    /**
     * 身心改善指导意见
     */
    @ApiModelProperty(value = "身心改善指导意见")
    private String mentalChangesGuidance;
    /**
     * 其他随访内容
     */
    @ApiModelProperty(value = "其他随访内容")
    private String otherFollowup;


    /**
     * Free-form String with no annotation or check; whatever the caller sets is returned
     * unchanged.
     */
    private String userId;

    /**
     * 随访方式:电话;微信;面谈;
     */
    @ApiModelProperty(value = "随访方式:电话;微信;面谈;")
    private String followupType;

    /**
     * 患者性别 1 男 2 女
     */
    @ApiModelProperty(value = "患者性别 1 男 2 女")
    private String patientSex;

    /**
     * 患者年龄
     */
    @ApiModelProperty(value = "患者年龄")
    private String patientAge;

    /**
     * 患者生日
     */
    @Column(name = "patient_birthday")
    private Date patientBirthday;

    @Column(name = "patient_id_card")
    private String patientIdCard;



    /**
     * 销售时间
     */
    @ApiModelProperty(value = "销售时间")
    private Date sellTime;

    /**
     * 下次随访时间
     */
    @ApiModelProperty(value = "下次随访时间")
    private String nextFollowupTime;

    @ApiModelProperty(value = "坐席账号")
    private String seatAccount;

    /**
     * 通话记录id  uui
     */
    @Column(name = "通话记录id  uui")
    private String callRecordId;



    /**
     * 病情资料 1:肿瘤;2:通用
     */
    @ApiModelProperty(value = "病情资料 1:肿瘤;2:通用")
    private String condition;

    /**
     * 处方编号
     */
    @ApiModelProperty(value = "处方编号")
    private String threeMainNo;

    /**
     * Stored as text with no format check, whereas couponMarketPrimaryId is typed as Long.
     */
    private String orderDetailId;

    /**
     * The class fixes neither a unit nor a range here, so zero, negative or null values pass
     * through unchanged.
     */
    private Integer duration;

    /**
     * 营销活动主键id
     */
    @ApiModelProperty(value = "营销活动主键id")
    private Long couponMarketPrimaryId;

    private String patientFollowTaskBakId;

    /**
     * 营销主题
     */
    @ApiModelProperty(value = "营销主题")
    private String marketTheme;

    /**
     * Integer code with no allowed values defined in this class, and null when unset. It is
     * separate from followupType, which is a String.
     */
    private Integer type;

    /**
     * Free text of any length; nothing here trims or bounds it.
     */
    private String script;

    private String buildTypeName;

    /**
     * 任务紧急标志
     */
    @ApiModelProperty(value = "任务紧急标志")
    private Integer urgentFlag;

    private String indication;

    /**
     * Each ...Select field below is stored independently of its ...Reason partner, and nothing
     * ties them. A reason can be set without a selection or the reverse, so callers that need both
     * must check both.
     */
    private String noBuyDrugSelect;

    private String noBuyDrugReason;

    private String adverseReactionsSelect;

    private String adverseReactionsReason;

    /**
     * delayUsedDrugReason and delayUsedDrugStr are two independent Strings; the class neither
     * builds one from the other nor keeps them in step.
     */
    private String delayUsedDrugReason;

    private String delayUsedDrugStr;

    private String standardMedicalSelect;

    private String standardMedicalNotes;

    /**
     * followUpMedicalType and isUpdateFollowUp are boxed codes with no defined values here. Null
     * means not set, not zero, so handle null before comparing with a code.
     */
    private Integer followUpMedicalType;

    private Integer isUpdateFollowUp;



    /**
     * finishBeforeService and its Guidance follow the same observation-plus-guidance pairing as
     * the fields near the top, but each is set and read separately.
     */
    private String finishBeforeService;

    private String finishBeforeServiceGuidance;

    /**
     * 标签ids
     */
    @ApiModelProperty(value = "标签ids")
    private String chronicVisitLabelIds;

    /**
     * Backs the overridden getStoreCode and setStoreCode, so it hides any storeCode state in the
     * base model. A value set through this object lands here, and base-model code that reads its
     * own field instead of calling the getter will not see it.
     */
    private String storeCode;

    private String salesOrder;

    /**
     * 是否特殊配置
     */
    @ApiModelProperty(value = "是否特殊配置")
    private Integer isSpecConfig;

    /**
     * 特殊配置生成次数
     */
    @ApiModelProperty(value = "特殊配置生成次数")
    private Integer specGenSum;

    /**
     * Like every getter below, returns the stored reference as is, or null if the setter was never
     * called; none applies a default.
     */
    public Integer getOperationType() {
        return operationType;
    }

    /**
     * Times such as this one and nextFollowupTime are plain Strings with no enforced format.
     * Comparing or sorting them as dates works only if all writers use one format.
     */
    public String getFollowupTime() {
        return followupTime;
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

    public String getUserId() {
        return userId;
    }

    public String getFollowupType() {
        return followupType;
    }

    /**
     * Returns the code string unchecked; a value other than the documented codes, or null, passes
     * through.
     */
    public String getPatientSex() {
        return patientSex;
    }

    /**
     * Age is stored, not computed from patientBirthday. The two are set independently and can
     * disagree, for example a birthday implying 40 while patientAge holds 39.
     */
    public String getPatientAge() {
        return patientAge;
    }

    /**
     * Returns the same mutable Date the setter received, not a copy, so calling setTime on the
     * result also changes this object's birthday.
     */
    public Date getPatientBirthday() {
        return patientBirthday;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    /**
     * Shares its Date the same way as patientBirthday: the stored object is handed out uncopied.
     */
    public Date getSellTime() {
        return sellTime;
    }

    public String getNextFollowupTime() {
        return nextFollowupTime;
    }

    public String getSeatAccount() {
        return seatAccount;
    }

    public String getCallRecordId() {
        return callRecordId;
    }

    /**
     * Returned as a String code; nothing restricts it to the two documented values.
     */
    public String getCondition() {
        return condition;
    }

    public String getThreeMainNo() {
        return threeMainNo;
    }

    public String getOrderDetailId() {
        return orderDetailId;
    }

    public Integer getDuration() {
        return duration;
    }

    /**
     * Boxed Long, so it is null when never set, and unboxing it without a check throws
     * NullPointerException.
     */
    public Long getCouponMarketPrimaryId() {
        return couponMarketPrimaryId;
    }

    public String getPatientFollowTaskBakId() {
        return patientFollowTaskBakId;
    }

    public String getMarketTheme() {
        return marketTheme;
    }

    public Integer getType() {
        return type;
    }

    public String getScript() {
        return script;
    }

    public String getBuildTypeName() {
        return buildTypeName;
    }

    /**
     * Boxed flag where null is distinct from 0, so a test like getUrgentFlag() == 1 throws
     * NullPointerException when the flag was never set.
     */
    public Integer getUrgentFlag() {
        return urgentFlag;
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

    public Integer getFollowUpMedicalType() {
        return followUpMedicalType;
    }

    public Integer getIsUpdateFollowUp() {
        return isUpdateFollowUp;
    }

    public String getFinishBeforeService() {
        return finishBeforeService;
    }

    public String getFinishBeforeServiceGuidance() {
        return finishBeforeServiceGuidance;
    }

    /**
     * Several label ids travel in one String. This class neither splits nor validates it, so the
     * separator is whatever the writer used.
     */
    public String getChronicVisitLabelIds() {
        return chronicVisitLabelIds;
    }

    /**
     * Overrides the base model's getter, so callers that hold this object as a PatientFollowTask
     * still get this class's storeCode.
     */
    @Override
    public String getStoreCode() {
        return storeCode;
    }

    public String getSalesOrder() {
        return salesOrder;
    }

    /**
     * Same override pattern as getStoreCode: the base model's isSpecConfig state is bypassed for
     * this object.
     */
    @Override
    public Integer getIsSpecConfig() {
        return isSpecConfig;
    }

    /**
     * Overridden along with setSpecGenSum, so reads and writes through either type both use this
     * class's field.
     */
    @Override
    public Integer getSpecGenSum() {
        return specGenSum;
    }

    /**
     * Like every setter here, stores the argument as given; passing null clears the value, and
     * nothing is validated.
     */
    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setFollowupTime(String followupTime) {
        this.followupTime = followupTime;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setFollowupType(String followupType) {
        this.followupType = followupType;
    }

    /**
     * Accepts any string; keeping the value to the documented codes is the caller's job.
     */
    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    /**
     * Keeps the caller's Date object itself, so later changes the caller makes to that Date show
     * up here.
     */
    public void setPatientBirthday(Date patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    /**
     * Stores the caller's Date uncopied, like setPatientBirthday.
     */
    public void setSellTime(Date sellTime) {
        this.sellTime = sellTime;
    }

    public void setNextFollowupTime(String nextFollowupTime) {
        this.nextFollowupTime = nextFollowupTime;
    }

    public void setSeatAccount(String seatAccount) {
        this.seatAccount = seatAccount;
    }

    public void setCallRecordId(String callRecordId) {
        this.callRecordId = callRecordId;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setThreeMainNo(String threeMainNo) {
        this.threeMainNo = threeMainNo;
    }

    public void setOrderDetailId(String orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setCouponMarketPrimaryId(Long couponMarketPrimaryId) {
        this.couponMarketPrimaryId = couponMarketPrimaryId;
    }

    public void setPatientFollowTaskBakId(String patientFollowTaskBakId) {
        this.patientFollowTaskBakId = patientFollowTaskBakId;
    }

    public void setMarketTheme(String marketTheme) {
        this.marketTheme = marketTheme;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setScript(String script) {
        this.script = script;
    }

    public void setBuildTypeName(String buildTypeName) {
        this.buildTypeName = buildTypeName;
    }

    public void setUrgentFlag(Integer urgentFlag) {
        this.urgentFlag = urgentFlag;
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

    public void setFollowUpMedicalType(Integer followUpMedicalType) {
        this.followUpMedicalType = followUpMedicalType;
    }

    public void setIsUpdateFollowUp(Integer isUpdateFollowUp) {
        this.isUpdateFollowUp = isUpdateFollowUp;
    }

    public void setFinishBeforeService(String finishBeforeService) {
        this.finishBeforeService = finishBeforeService;
    }

    public void setFinishBeforeServiceGuidance(String finishBeforeServiceGuidance) {
        this.finishBeforeServiceGuidance = finishBeforeServiceGuidance;
    }

    public void setChronicVisitLabelIds(String chronicVisitLabelIds) {
        this.chronicVisitLabelIds = chronicVisitLabelIds;
    }

    /**
     * Writes only this class's field and leaves any base-model storage untouched, which is why
     * getStoreCode must stay overridden alongside it.
     */
    @Override
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setSalesOrder(String salesOrder) {
        this.salesOrder = salesOrder;
    }

    /**
     * Paired with the getIsSpecConfig override. Removing one override but not the other would make
     * writes and reads use different storage.
     */
    @Override
    public void setIsSpecConfig(Integer isSpecConfig) {
        this.isSpecConfig = isSpecConfig;
    }

    @Override
    public void setSpecGenSum(Integer specGenSum) {
        this.specGenSum = specGenSum;
    }
}
