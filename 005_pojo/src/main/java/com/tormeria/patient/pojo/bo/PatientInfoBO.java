/*
 * Carries a patient record enriched for API responses: it extends PatientInfo with diagnosis
 * codes, store and coupon details, activity fields, filing person and time fields, WeChat card
 * state and patient-type flags. Each field is reached only through a plain getter and setter pair
 * that stores or returns the reference as given, with no validation, conversion or cross-field
 * logic. Related fields such as icdCode, icdCodes and patientIcdDtos therefore stay independent,
 * and callers must keep them consistent. The class-level Jackson annotation drops null properties
 * from JSON output, so a field left unset is absent rather than null. The phone and medical-region
 * accessors override PatientInfo's and point them at fields declared here.
 */
package com.tormeria.patient.pojo.bo;

import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.model.PatientInfo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * NON_NULL is checked per property when serializing, so a field set to an empty string or an empty
 * list still appears in the output; only null is dropped.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientInfoBO extends PatientInfo implements Serializable {


    /**
     * Has neither Javadoc nor a Swagger description, and nothing in this class reads or checks it;
     * the value is kept exactly as set.
     */
    private Integer operationType;

    /**
     * 病种icd编号集合
     */
    @ApiModelProperty("病种icd编号集合")
    private List<String> icdCodes;

    /**
     * 疾病icd编码
     */
    @ApiModelProperty("ICD诊断编码")
    private String icdCode;

    /**
     * 疾病名称
     */
    @ApiModelProperty("ICD诊断名称")
    private String icdName;

    /**
     * 药房id
     */
    @ApiModelProperty("药房id")
    private String storeId;

    /**
     * 药店名称
     */
    @ApiModelProperty("药房名称")
    private String storeName;

    /**
     * 年龄
     */
    @ApiModelProperty("年龄")
    private Integer age;

    /**
     * 会员标签
     */
    @ApiModelProperty("会员标签")
    private List<String> labels;

    /**
     * 病种
     */
    @ApiModelProperty("病种")
    private List<PatientIcdDto> patientIcdDtos;

    /**
     * 品牌下该患者数量
     */
    @ApiModelProperty("品牌下该患者数量")
    private Integer brandPatientNumber;

    /**
     * 药店下该患者数量
     */
    @ApiModelProperty("药店下该患者数量")
    private Integer storeIdPatientNumber;

    /**
     * 所属药店名称list
     */
    @ApiModelProperty("所属药店")
    private String storeList;

    /**
     * 处方医院名称list
     */
    @ApiModelProperty("处方医院")
    private String prescriptionList;
    /**
     *    医保所属地
     */
    @ApiModelProperty("医保所属地")
    private String medicalRegion;
    /**
     * 所属药店id
     */
    private String storeCodes;

    /**
     * mobile, storeMobile and patientPhone are three separate fields, so setting one leaves the
     * other two unchanged.
     */
    private String mobile;

    /**
     * 门店手机号
     */
    @ApiModelProperty("门店手机号")
    private String storeMobile;
    /**
     * 门店详细地址
     */
    @ApiModelProperty("门店详细地址")
    private String storeAddress;

    /**
     * No Swagger description; like every field here it is only stored and returned, never derived
     * from the store fields.
     */
    private String area;

    /**
     * Holds a single value, while storeCodes is a separate string; neither is computed from the
     * other or from storeId.
     */
    private String storeCode;

    /**
     * 优惠券名称
     */
    @ApiModelProperty("优惠券名称")
    private String couponName;

    /**
     * 优惠券数量
     */
    @ApiModelProperty("优惠券数量")
    private String couponCount;

    /**
     * The overriding getPatientPhone and setPatientPhone read and write only this field, so code
     * holding this object as a PatientInfo gets this value and not the parent's implementation.
     */
    private String patientPhone;
    /**
     * 药店名称
     */
    @ApiModelProperty("药店名称")
    private String storeNameStr;

    /**
     * 患者名称
     */
    @ApiModelProperty("患者名称")
    private String patientNameStr;

    /**
     * 活动主题
     */
    @ApiModelProperty("活动主题")
    private String theme;
    /**
     * 活动时间
     */
    @ApiModelProperty("活动时间")
    private String activityTime;

    /**
     * 活动地点
     */
    @ApiModelProperty("活动地点")
    private String location;

    /**
     * 主讲人
     */
    @ApiModelProperty("主讲人")
    private String speaker;


    /**
     * The filing people and times are plain strings; nothing here parses them, so any date format
     * is whatever the caller writes.
     */
    @ApiModelProperty("慢病建档人")
    private String mbCreatePerson;

    @ApiModelProperty("慢病建档时间")
    private String mbCreateTime;

    @ApiModelProperty("门诊统筹建档人")
    private String mztcCreateEmp;

    @ApiModelProperty("门诊统筹建档时间")
    private String mztcCreateTime;

    /**
     * 微信开卡code
     */
    @ApiModelProperty("微信开卡code")
    private String userCardCode;

    /**
     * 是否开卡字段
     */
    @ApiModelProperty("是否开卡字段")
    private Integer isWxOpenCard;

    /**
     * 卡券id
     */
    @ApiModelProperty("卡券id")
    private String wxMemberCardId;

    /**
     * 患者类型：1：dtp
     */
    @ApiModelProperty("患者类型：1：dtp")
    private Integer isDtp;

    /**
     * 患者类型：1:普药
     */
    @ApiModelProperty("患者类型：1:普药")
    private Integer isCommon;

    /**
     * 适应症
     */
    @ApiModelProperty("患者适应症")
    private String patientIndication;

    public Integer getOperationType() {
        return operationType;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes to it show in this
     * object; null when never set.
     */
    public List<String> getIcdCodes() {
        return icdCodes;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public Integer getAge() {
        return age;
    }

    public List<String> getLabels() {
        return labels;
    }

    public List<PatientIcdDto> getPatientIcdDtos() {
        return patientIcdDtos;
    }

    /**
     * Integer rather than int, so an unset count stays null and is left out of the JSON instead of
     * reading as 0.
     */
    public Integer getBrandPatientNumber() {
        return brandPatientNumber;
    }

    public Integer getStoreIdPatientNumber() {
        return storeIdPatientNumber;
    }

    public String getStoreList() {
        return storeList;
    }

    public String getPrescriptionList() {
        return prescriptionList;
    }

    /**
     * Overrides the parent's getter to return this class's medicalRegion field, so calls made
     * through a PatientInfo reference land here too.
     */
    @Override
    public String getMedicalRegion() {
        return medicalRegion;
    }

    public String getStoreCodes() {
        return storeCodes;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStoreMobile() {
        return storeMobile;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getArea() {
        return area;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * The coupon count is kept as text, so no numeric check or arithmetic happens in this class.
     */
    public String getCouponCount() {
        return couponCount;
    }

    @Override
    public String getPatientPhone() {
        return patientPhone;
    }

    public String getStoreNameStr() {
        return storeNameStr;
    }

    public String getPatientNameStr() {
        return patientNameStr;
    }

    public String getTheme() {
        return theme;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getLocation() {
        return location;
    }

    public String getSpeaker() {
        return speaker;
    }

    public String getMbCreatePerson() {
        return mbCreatePerson;
    }

    public String getMbCreateTime() {
        return mbCreateTime;
    }

    public String getMztcCreateEmp() {
        return mztcCreateEmp;
    }

    public String getMztcCreateTime() {
        return mztcCreateTime;
    }

    public String getUserCardCode() {
        return userCardCode;
    }

    /**
     * Integer flag with no fixed range here; null means unset and is omitted from serialized
     * output.
     */
    public Integer getIsWxOpenCard() {
        return isWxOpenCard;
    }

    public String getWxMemberCardId() {
        return wxMemberCardId;
    }

    /**
     * isDtp and isCommon are separate flags, with 1 marking each type; the class neither stops
     * both being 1 nor gives any meaning to other values.
     */
    public Integer getIsDtp() {
        return isDtp;
    }

    public Integer getIsCommon() {
        return isCommon;
    }

    public String getPatientIndication() {
        return patientIndication;
    }

    /**
     * The setters below assign directly, without trimming or checking, so passing null clears a
     * field and drops it from JSON output.
     */
    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setIcdCodes(List<String> icdCodes) {
        this.icdCodes = icdCodes;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    /**
     * Keeps the caller's list reference, so changes the caller later makes to that list show
     * through getLabels.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setPatientIcdDtos(List<PatientIcdDto> patientIcdDtos) {
        this.patientIcdDtos = patientIcdDtos;
    }

    public void setBrandPatientNumber(Integer brandPatientNumber) {
        this.brandPatientNumber = brandPatientNumber;
    }

    public void setStoreIdPatientNumber(Integer storeIdPatientNumber) {
        this.storeIdPatientNumber = storeIdPatientNumber;
    }

    public void setStoreList(String storeList) {
        this.storeList = storeList;
    }

    public void setPrescriptionList(String prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    /**
     * Overrides the parent's setter, so the value goes only into this class's medicalRegion and is
     * returned by the overriding getter above.
     */
    @Override
    public void setMedicalRegion(String medicalRegion) {
        this.medicalRegion = medicalRegion;
    }

    public void setStoreCodes(String storeCodes) {
        this.storeCodes = storeCodes;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Overrides the parent's setter and writes only this class's patientPhone, matching the
     * overriding getter.
     */
    @Override
    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setStoreNameStr(String storeNameStr) {
        this.storeNameStr = storeNameStr;
    }

    public void setPatientNameStr(String patientNameStr) {
        this.patientNameStr = patientNameStr;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSpeaker(String speaker) {
        this.speaker = speaker;
    }

    public void setMbCreatePerson(String mbCreatePerson) {
        this.mbCreatePerson = mbCreatePerson;
    }

    public void setMbCreateTime(String mbCreateTime) {
        this.mbCreateTime = mbCreateTime;
    }

    public void setMztcCreateEmp(String mztcCreateEmp) {
        this.mztcCreateEmp = mztcCreateEmp;
    }

    public void setMztcCreateTime(String mztcCreateTime) {
        this.mztcCreateTime = mztcCreateTime;
    }

    public void setUserCardCode(String userCardCode) {
        this.userCardCode = userCardCode;
    }

    public void setIsWxOpenCard(Integer isWxOpenCard) {
        this.isWxOpenCard = isWxOpenCard;
    }

    public void setWxMemberCardId(String wxMemberCardId) {
        this.wxMemberCardId = wxMemberCardId;
    }

    public void setIsDtp(Integer isDtp) {
        this.isDtp = isDtp;
    }

    public void setIsCommon(Integer isCommon) {
        this.isCommon = isCommon;
    }

    /**
     * Like every setter here, this stores the value unchanged; patientIndication has no link to
     * the ICD fields.
     */
    public void setPatientIndication(String patientIndication) {
        this.patientIndication = patientIndication;
    }

}
