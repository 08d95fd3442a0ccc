/*
 * Holds one follow-up visit task as a mutable bean that carries patient details, the assigned
 * visitor and store, visit times and status, and nested disease, threshold-data and disease-list
 * objects. Callers fill it through the setters and read it through the getters, and Jackson and
 * Swagger read the same properties for JSON and API docs. Nothing is checked or derived on the way
 * in. equals, hashCode and toString all read every field through its getter in the same
 * declaration order, so a field added to the class has to be added to all three to keep equality
 * and hashing consistent.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.dto.PatientDiseaseListDto;
import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization of an instance succeeds only if
 * every non-null field value is serializable too. That covers the list held in patientIcdDtos and
 * the nested ThresholdPatientDataBO and PatientDiseaseListDto objects, not just the String,
 * Integer and Date fields.
 */
public class VisitBO implements Serializable {


    @ApiModelProperty(value = "任务ID")
    private String id;

    /**
     * Boxed Integer, so null stands for "not set" and is kept apart from any numeric code. No
     * range or allowed set of values is enforced here.
     */
    @ApiModelProperty(value = "任务生成类型")
    private Integer buildType;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "患者性别")
    private String patientSex;

    /**
     * Jackson writes this date as only year-month-day in GMT+8, so any time of day is dropped on
     * output. When the pattern is parsed on input, the value becomes midnight of that day in
     * GMT+8, whatever the server's own zone.
     */
    @ApiModelProperty(value = "患者生日")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date patientBirthday;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    /**
     * Kept as free text, separate from patientBirthday. Nothing in this class computes one from
     * the other or keeps the two in step.
     */
    @ApiModelProperty(value = "患者年龄")
    private String patientAge;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;


    @ApiModelProperty(value = "回访人员id")
    private String visitPerson;

    @ApiModelProperty(value = "回访人员名称")
    private String visitName;

    @ApiModelProperty(value = "回访人联系电话")
    private String visitTelephone;

    @ApiModelProperty(value = "回访人员工号")
    private String visitEmplNo;

    @ApiModelProperty(value = "回访门店id")
    private String storeId;

    @ApiModelProperty(value = "回访门店名称")
    private String storeName;

    @ApiModelProperty(value = "回访门店名称")
    private String storeCode;

    @ApiModelProperty(value = "回访开始时间")
    private Date visitStarttime;

    /**
     * Shares the birthday's day-only GMT+8 format. An end time of 18:30 is written as just the
     * day, and when it is read back it becomes midnight GMT+8. Keep this in mind when comparing it
     * with visitStarttime, which keeps its full time.
     */
    @ApiModelProperty(value = "回访结束时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date visitEndtime;

    @ApiModelProperty(value = "回访完成时间")
    private Date visitCompletetime;

    /**
     * Boxed like buildType and type, so a missing status is null rather than 0. equals compares it
     * with Integer.equals, by value, not by reference.
     */
    @ApiModelProperty(value = "任务状态")
    private Integer followStatus;

    @ApiModelProperty(value = "其他描述")
    private String other;

    @ApiModelProperty(value = "关联的检测/药历id")
    private String mainId;

    @ApiModelProperty(value = "随访方式")
    private String followupType;

    @ApiModelProperty(value = "随访内容")
    private String otherFollowup;


    /**
     * May be null or empty, and the two are not equal to each other in equals. List equality is
     * element-by-element and order-sensitive, so the same items in a different order make two
     * objects unequal.
     */
    @ApiModelProperty(value = "病种信息")
    private List<PatientIcdDto> patientIcdDtos;

    @ApiModelProperty(value = "通话记录id")
    private String callRecordId;


    /**
     * Nested object that is compared, hashed and printed through its own equals, hashCode and
     * toString, so equality of this class depends on how that type defines them.
     */
    @ApiModelProperty(value = "回访检测信息")
    private ThresholdPatientDataBO thresholdPatientData;

    /**
     * Same as thresholdPatientData: equality, hashing and printing of this object are delegated to
     * the nested type's methods.
     */
    @ApiModelProperty(value = "回访药历信息")
    private PatientDiseaseListDto patientDiseaseParameter;

    private String productName;

    @ApiModelProperty(value = "营销主题")
    private String marketTheme;

    private Integer type;

    private String script;

    public String getId() {
        return id;
    }

    public Integer getBuildType() {
        return buildType;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientSex() {
        return patientSex;
    }

    /**
     * Returns the stored Date itself, not a copy. A caller that mutates it changes this object in
     * place, including its hashCode while it sits in a hash-based collection.
     */
    public Date getPatientBirthday() {
        return patientBirthday;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientMemberNo() {
        return patientMemberNo;
    }

    public String getVisitPerson() {
        return visitPerson;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getVisitTelephone() {
        return visitTelephone;
    }

    public String getVisitEmplNo() {
        return visitEmplNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public Date getVisitStarttime() {
        return visitStarttime;
    }

    public Date getVisitEndtime() {
        return visitEndtime;
    }

    public Date getVisitCompletetime() {
        return visitCompletetime;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public String getOther() {
        return other;
    }

    public String getMainId() {
        return mainId;
    }

    public String getFollowupType() {
        return followupType;
    }

    public String getOtherFollowup() {
        return otherFollowup;
    }

    /**
     * Returns the stored list reference. Adding or removing items through it changes this object
     * directly and shifts the result of equals and hashCode.
     */
    public List<PatientIcdDto> getPatientIcdDtos() {
        return patientIcdDtos;
    }

    public String getCallRecordId() {
        return callRecordId;
    }

    public ThresholdPatientDataBO getThresholdPatientData() {
        return thresholdPatientData;
    }

    public PatientDiseaseListDto getPatientDiseaseParameter() {
        return patientDiseaseParameter;
    }

    public String getProductName() {
        return productName;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setBuildType(Integer buildType) {
        this.buildType = buildType;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientBirthday(Date patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientMemberNo(String patientMemberNo) {
        this.patientMemberNo = patientMemberNo;
    }

    public void setVisitPerson(String visitPerson) {
        this.visitPerson = visitPerson;
    }

    public void setVisitName(String visitName) {
        this.visitName = visitName;
    }

    public void setVisitTelephone(String visitTelephone) {
        this.visitTelephone = visitTelephone;
    }

    public void setVisitEmplNo(String visitEmplNo) {
        this.visitEmplNo = visitEmplNo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setVisitStarttime(Date visitStarttime) {
        this.visitStarttime = visitStarttime;
    }

    public void setVisitEndtime(Date visitEndtime) {
        this.visitEndtime = visitEndtime;
    }

    public void setVisitCompletetime(Date visitCompletetime) {
        this.visitCompletetime = visitCompletetime;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setFollowupType(String followupType) {
        this.followupType = followupType;
    }

    public void setOtherFollowup(String otherFollowup) {
        this.otherFollowup = otherFollowup;
    }

    /**
     * Stores the caller's list as given, with no copy or null check. Later changes the caller
     * makes to that list show through this object.
     */
    public void setPatientIcdDtos(List<PatientIcdDto> patientIcdDtos) {
        this.patientIcdDtos = patientIcdDtos;
    }

    public void setCallRecordId(String callRecordId) {
        this.callRecordId = callRecordId;
    }

    public void setThresholdPatientData(ThresholdPatientDataBO thresholdPatientData) {
        this.thresholdPatientData = thresholdPatientData;
    }

    public void setPatientDiseaseParameter(PatientDiseaseListDto patientDiseaseParameter) {
        this.patientDiseaseParameter = patientDiseaseParameter;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    /**
     * Two instances are equal only when every one of the fields matches pairwise, with two nulls
     * counting as a match. Dates compare by millisecond instant, and lists and nested objects
     * compare by their own equals.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut that skips all field comparisons when an object is compared with
        // itself.
        if (o == this) return true;
        // Rejects null and unrelated types before the cast. The instanceof test also returns false
        // for null, so no separate null check is needed.
        if (!(o instanceof VisitBO)) return false;
        final VisitBO other = (VisitBO) o;
        // Lets a subclass that overrides canEqual refuse equality with a plain VisitBO. This keeps
        // a.equals(b) and b.equals(a) in agreement when one side is a subclass with extra state.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field follows this null-safe pattern: if this side is null, the other must be null
        // too, and otherwise this side's equals decides. The first mismatch returns false at once,
        // so later fields are not read.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$buildType = this.getBuildType();
        final Object other$buildType = other.getBuildType();
        if (this$buildType == null ? other$buildType != null : !this$buildType.equals(other$buildType)) return false;
        final Object this$patientId = this.getPatientId();
        final Object other$patientId = other.getPatientId();
        if (this$patientId == null ? other$patientId != null : !this$patientId.equals(other$patientId)) return false;
        final Object this$patientSex = this.getPatientSex();
        final Object other$patientSex = other.getPatientSex();
        if (this$patientSex == null ? other$patientSex != null : !this$patientSex.equals(other$patientSex))
            return false;
        final Object this$patientBirthday = this.getPatientBirthday();
        final Object other$patientBirthday = other.getPatientBirthday();
        if (this$patientBirthday == null ? other$patientBirthday != null : !this$patientBirthday.equals(other$patientBirthday))
            return false;
        final Object this$patientIdCard = this.getPatientIdCard();
        final Object other$patientIdCard = other.getPatientIdCard();
        if (this$patientIdCard == null ? other$patientIdCard != null : !this$patientIdCard.equals(other$patientIdCard))
            return false;
        final Object this$patientAge = this.getPatientAge();
        final Object other$patientAge = other.getPatientAge();
        if (this$patientAge == null ? other$patientAge != null : !this$patientAge.equals(other$patientAge))
            return false;
        final Object this$patientName = this.getPatientName();
        final Object other$patientName = other.getPatientName();
        if (this$patientName == null ? other$patientName != null : !this$patientName.equals(other$patientName))
            return false;
        final Object this$patientPhone = this.getPatientPhone();
        final Object other$patientPhone = other.getPatientPhone();
        if (this$patientPhone == null ? other$patientPhone != null : !this$patientPhone.equals(other$patientPhone))
            return false;
        final Object this$patientMemberNo = this.getPatientMemberNo();
        final Object other$patientMemberNo = other.getPatientMemberNo();
        if (this$patientMemberNo == null ? other$patientMemberNo != null : !this$patientMemberNo.equals(other$patientMemberNo))
            return false;
        final Object this$visitPerson = this.getVisitPerson();
        final Object other$visitPerson = other.getVisitPerson();
        if (this$visitPerson == null ? other$visitPerson != null : !this$visitPerson.equals(other$visitPerson))
            return false;
        final Object this$visitName = this.getVisitName();
        final Object other$visitName = other.getVisitName();
        if (this$visitName == null ? other$visitName != null : !this$visitName.equals(other$visitName)) return false;
        final Object this$visitTelephone = this.getVisitTelephone();
        final Object other$visitTelephone = other.getVisitTelephone();
        if (this$visitTelephone == null ? other$visitTelephone != null : !this$visitTelephone.equals(other$visitTelephone))
            return false;
        final Object this$visitEmplNo = this.getVisitEmplNo();
        final Object other$visitEmplNo = other.getVisitEmplNo();
        if (this$visitEmplNo == null ? other$visitEmplNo != null : !this$visitEmplNo.equals(other$visitEmplNo))
            return false;
        final Object this$storeId = this.getStoreId();
        final Object other$storeId = other.getStoreId();
        if (this$storeId == null ? other$storeId != null : !this$storeId.equals(other$storeId)) return false;
        final Object this$storeName = this.getStoreName();
        final Object other$storeName = other.getStoreName();
        if (this$storeName == null ? other$storeName != null : !this$storeName.equals(other$storeName)) return false;
        final Object this$storeCode = this.getStoreCode();
        final Object other$storeCode = other.getStoreCode();
        if (this$storeCode == null ? other$storeCode != null : !this$storeCode.equals(other$storeCode)) return false;
        final Object this$visitStarttime = this.getVisitStarttime();
        final Object other$visitStarttime = other.getVisitStarttime();
        if (this$visitStarttime == null ? other$visitStarttime != null : !this$visitStarttime.equals(other$visitStarttime))
            return false;
        final Object this$visitEndtime = this.getVisitEndtime();
        final Object other$visitEndtime = other.getVisitEndtime();
        if (this$visitEndtime == null ? other$visitEndtime != null : !this$visitEndtime.equals(other$visitEndtime))
            return false;
        final Object this$visitCompletetime = this.getVisitCompletetime();
        final Object other$visitCompletetime = other.getVisitCompletetime();
        if (this$visitCompletetime == null ? other$visitCompletetime != null : !this$visitCompletetime.equals(other$visitCompletetime))
            return false;
        final Object this$followStatus = this.getFollowStatus();
        final Object other$followStatus = other.getFollowStatus();
        if (this$followStatus == null ? other$followStatus != null : !this$followStatus.equals(other$followStatus))
            return false;
        final Object this$other = this.getOther();
        final Object other$other = other.getOther();
        if (this$other == null ? other$other != null : !this$other.equals(other$other)) return false;
        final Object this$mainId = this.getMainId();
        final Object other$mainId = other.getMainId();
        if (this$mainId == null ? other$mainId != null : !this$mainId.equals(other$mainId)) return false;
        final Object this$followupType = this.getFollowupType();
        final Object other$followupType = other.getFollowupType();
        if (this$followupType == null ? other$followupType != null : !this$followupType.equals(other$followupType))
            return false;
        final Object this$otherFollowup = this.getOtherFollowup();
        final Object other$otherFollowup = other.getOtherFollowup();
        if (this$otherFollowup == null ? other$otherFollowup != null : !this$otherFollowup.equals(other$otherFollowup))
            return false;
        // Order-sensitive list comparison, so lists holding the same elements in another order
        // fail the check here.
        final Object this$patientIcdDtos = this.getPatientIcdDtos();
        final Object other$patientIcdDtos = other.getPatientIcdDtos();
        if (this$patientIcdDtos == null ? other$patientIcdDtos != null : !this$patientIcdDtos.equals(other$patientIcdDtos))
            return false;
        final Object this$callRecordId = this.getCallRecordId();
        final Object other$callRecordId = other.getCallRecordId();
        if (this$callRecordId == null ? other$callRecordId != null : !this$callRecordId.equals(other$callRecordId))
            return false;
        final Object this$thresholdPatientData = this.getThresholdPatientData();
        final Object other$thresholdPatientData = other.getThresholdPatientData();
        if (this$thresholdPatientData == null ? other$thresholdPatientData != null : !this$thresholdPatientData.equals(other$thresholdPatientData))
            return false;
        final Object this$patientDiseaseParameter = this.getPatientDiseaseParameter();
        final Object other$patientDiseaseParameter = other.getPatientDiseaseParameter();
        if (this$patientDiseaseParameter == null ? other$patientDiseaseParameter != null : !this$patientDiseaseParameter.equals(other$patientDiseaseParameter))
            return false;
        final Object this$productName = this.getProductName();
        final Object other$productName = other.getProductName();
        if (this$productName == null ? other$productName != null : !this$productName.equals(other$productName))
            return false;
        final Object this$marketTheme = this.getMarketTheme();
        final Object other$marketTheme = other.getMarketTheme();
        if (this$marketTheme == null ? other$marketTheme != null : !this$marketTheme.equals(other$marketTheme))
            return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$script = this.getScript();
        final Object other$script = other.getScript();
        if (this$script == null ? other$script != null : !this$script.equals(other$script)) return false;
        // Reached only after all the fields have matched.
        return true;
    }

    /**
     * A subclass that adds its own fields and overrides equals should override this method to test
     * for its own type. Otherwise a base instance could report equality with it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof VisitBO;
    }

    /**
     * Folds every field into one int in the same order equals uses, so equal objects always
     * produce equal hashes. A null field contributes the constant 43 instead of calling hashCode.
     */
    @Override
    public int hashCode() {
        // An odd multiplier, so each field's position affects the result. Swapping two field
        // values generally changes the hash.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        // Worked example: with id "a" ("a".hashCode() is 97), result becomes 1*59+97 = 156. If
        // buildType is null, the next step gives 156*59+43 = 9247. With all fields null, the first
        // step alone yields 1*59+43 = 102.
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $buildType = this.getBuildType();
        result = result * PRIME + ($buildType == null ? 43 : $buildType.hashCode());
        final Object $patientId = this.getPatientId();
        result = result * PRIME + ($patientId == null ? 43 : $patientId.hashCode());
        final Object $patientSex = this.getPatientSex();
        result = result * PRIME + ($patientSex == null ? 43 : $patientSex.hashCode());
        final Object $patientBirthday = this.getPatientBirthday();
        result = result * PRIME + ($patientBirthday == null ? 43 : $patientBirthday.hashCode());
        final Object $patientIdCard = this.getPatientIdCard();
        result = result * PRIME + ($patientIdCard == null ? 43 : $patientIdCard.hashCode());
        final Object $patientAge = this.getPatientAge();
        result = result * PRIME + ($patientAge == null ? 43 : $patientAge.hashCode());
        final Object $patientName = this.getPatientName();
        result = result * PRIME + ($patientName == null ? 43 : $patientName.hashCode());
        final Object $patientPhone = this.getPatientPhone();
        result = result * PRIME + ($patientPhone == null ? 43 : $patientPhone.hashCode());
        final Object $patientMemberNo = this.getPatientMemberNo();
        result = result * PRIME + ($patientMemberNo == null ? 43 : $patientMemberNo.hashCode());
        final Object $visitPerson = this.getVisitPerson();
        result = result * PRIME + ($visitPerson == null ? 43 : $visitPerson.hashCode());
        final Object $visitName = this.getVisitName();
        result = result * PRIME + ($visitName == null ? 43 : $visitName.hashCode());
        final Object $visitTelephone = this.getVisitTelephone();
        result = result * PRIME + ($visitTelephone == null ? 43 : $visitTelephone.hashCode());
        final Object $visitEmplNo = this.getVisitEmplNo();
        result = result * PRIME + ($visitEmplNo == null ? 43 : $visitEmplNo.hashCode());
        final Object $storeId = this.getStoreId();
        result = result * PRIME + ($storeId == null ? 43 : $storeId.hashCode());
        final Object $storeName = this.getStoreName();
        result = result * PRIME + ($storeName == null ? 43 : $storeName.hashCode());
        final Object $storeCode = this.getStoreCode();
        result = result * PRIME + ($storeCode == null ? 43 : $storeCode.hashCode());
        final Object $visitStarttime = this.getVisitStarttime();
        result = result * PRIME + ($visitStarttime == null ? 43 : $visitStarttime.hashCode());
        final Object $visitEndtime = this.getVisitEndtime();
        result = result * PRIME + ($visitEndtime == null ? 43 : $visitEndtime.hashCode());
        final Object $visitCompletetime = this.getVisitCompletetime();
        result = result * PRIME + ($visitCompletetime == null ? 43 : $visitCompletetime.hashCode());
        final Object $followStatus = this.getFollowStatus();
        result = result * PRIME + ($followStatus == null ? 43 : $followStatus.hashCode());
        final Object $other = this.getOther();
        result = result * PRIME + ($other == null ? 43 : $other.hashCode());
        final Object $mainId = this.getMainId();
        result = result * PRIME + ($mainId == null ? 43 : $mainId.hashCode());
        final Object $followupType = this.getFollowupType();
        result = result * PRIME + ($followupType == null ? 43 : $followupType.hashCode());
        final Object $otherFollowup = this.getOtherFollowup();
        result = result * PRIME + ($otherFollowup == null ? 43 : $otherFollowup.hashCode());
        final Object $patientIcdDtos = this.getPatientIcdDtos();
        result = result * PRIME + ($patientIcdDtos == null ? 43 : $patientIcdDtos.hashCode());
        final Object $callRecordId = this.getCallRecordId();
        result = result * PRIME + ($callRecordId == null ? 43 : $callRecordId.hashCode());
        final Object $thresholdPatientData = this.getThresholdPatientData();
        result = result * PRIME + ($thresholdPatientData == null ? 43 : $thresholdPatientData.hashCode());
        final Object $patientDiseaseParameter = this.getPatientDiseaseParameter();
        result = result * PRIME + ($patientDiseaseParameter == null ? 43 : $patientDiseaseParameter.hashCode());
        final Object $productName = this.getProductName();
        result = result * PRIME + ($productName == null ? 43 : $productName.hashCode());
        final Object $marketTheme = this.getMarketTheme();
        result = result * PRIME + ($marketTheme == null ? 43 : $marketTheme.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $script = this.getScript();
        result = result * PRIME + ($script == null ? 43 : $script.hashCode());
        // The repeated multiply-and-add overflows int as the fields accumulate. Java wraps the
        // value silently, so the result can be negative, which is still a valid hash.
        return result;
    }

    /**
     * Concatenates every field by its getter, so null fields print as "null". Dates print through
     * Date.toString in the JVM's default zone, not the yyyy-MM-dd GMT+8 pattern used for JSON. The
     * list and nested objects print through their own toString.
     */
    @Override
    public String toString() {
        return "VisitBO(id=" + this.getId() + ", buildType=" + this.getBuildType() + ", patientId=" + this.getPatientId() + ", patientSex=" + this.getPatientSex() + ", patientBirthday=" + this.getPatientBirthday() + ", patientIdCard=" + this.getPatientIdCard() + ", patientAge=" + this.getPatientAge() + ", patientName=" + this.getPatientName() + ", patientPhone=" + this.getPatientPhone() + ", patientMemberNo=" + this.getPatientMemberNo() + ", visitPerson=" + this.getVisitPerson() + ", visitName=" + this.getVisitName() + ", visitTelephone=" + this.getVisitTelephone() + ", visitEmplNo=" + this.getVisitEmplNo() + ", storeId=" + this.getStoreId() + ", storeName=" + this.getStoreName() + ", storeCode=" + this.getStoreCode() + ", visitStarttime=" + this.getVisitStarttime() + ", visitEndtime=" + this.getVisitEndtime() + ", visitCompletetime=" + this.getVisitCompletetime() + ", followStatus=" + this.getFollowStatus() + ", other=" + this.getOther() + ", mainId=" + this.getMainId() + ", followupType=" + this.getFollowupType() + ", otherFollowup=" + this.getOtherFollowup() + ", patientIcdDtos=" + this.getPatientIcdDtos() + ", callRecordId=" + this.getCallRecordId() + ", thresholdPatientData=" + this.getThresholdPatientData() + ", patientDiseaseParameter=" + this.getPatientDiseaseParameter() + ", productName=" + this.getProductName() + ", marketTheme=" + this.getMarketTheme() + ", type=" + this.getType() + ", script=" + this.getScript() + ")";
    }
}
