/*
 * Extends PatientSplitInfo with extra values for queries and display: ICD codes, pharmacy store
 * data, per-brand and per-store patient counts, coupon, activity, filing and card-opening fields.
 * All added fields are reference types with hand-written accessors that store and return values
 * unchanged, so any field not set stays null and is left out of Jackson output. Four accessors,
 * for medicalRegion and patientPhone, override the inherited ones and redirect those two
 * properties to fields of this class.
 */
package com.tormeria.patient.pojo.bo.patient;

import com.tormeria.patient.pojo.dto.PatientIcdDto;
import com.tormeria.patient.pojo.model.patient.PatientSplitInfo;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

/**
 * NON_NULL drops null properties when writing, so a receiver sees an unset field, or one set to
 * null, as an absent key.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientSplitInfoBo extends PatientSplitInfo implements Serializable {


    /**
     * 操作类型
     */
    private Integer operationType;

    /**
     * icdCodes holds many codes while icdCode and icdName hold a single pair; nothing here keeps
     * them consistent with each other or with patientIcdDtos.
     */
    @ApiModelProperty(value = "病种icd编号集合")
    private List<String> icdCodes;

    @ApiModelProperty(value = "ICD诊断编码")
    private String icdCode;

    @ApiModelProperty(value = "ICD诊断名称")
    private String icdName;

    @ApiModelProperty(value = "药房id")
    private String storeId;

    @ApiModelProperty(value = "药房名称")
    private String storeName;

    /**
     * Integer rather than int, so an unknown age stays null instead of reading as 0.
     */
    @ApiModelProperty(value = "年龄")
    private Integer age;

    @ApiModelProperty(value = "病种")
    private List<PatientIcdDto> patientIcdDtos;

    /**
     * Both counts are Integers set from outside; null means not set, not zero.
     */
    @ApiModelProperty(value = "品牌下该患者数量")
    private Integer brandPatientNumber;

    @ApiModelProperty(value = "药店下该患者数量")
    private Integer storeIdPatientNumber;


    /**
     * Despite their names, storeList and prescriptionList are single Strings, not collections; any
     * splitting is left to callers.
     */
    @ApiModelProperty(value = "所属药店")
    private String storeList;

    @ApiModelProperty(value = "处方医院")
    private String prescriptionList;

    @ApiModelProperty(value = "医保所属地")
    private String medicalRegion;

    /**
     * storeCodes and storeCode are separate String fields; setting one does not change the other.
     */
    private String storeCodes;

    /**
     * mobile, storeMobile and patientPhone are three independent fields with no link between them
     * in this class.
     */
    private String mobile;

    @ApiModelProperty(value = "门店手机号")
    private String storeMobile;

    @ApiModelProperty(value = "门店详细地址")
    private String storeAddress;

    private String area;

    private String storeCode;

    @ApiModelProperty(value = "优惠券名称")
    private String couponName;

    /**
     * The coupon count is held as a String, so it carries no numeric checks or arithmetic here.
     */
    @ApiModelProperty(value = "优惠券数量")
    private String couponCount;

    private String patientPhone;

    @ApiModelProperty(value = "药店名称")
    private String storeNameStr;

    @ApiModelProperty(value = "患者名称")
    private String patientNameStr;

    @ApiModelProperty(value = "活动主题")
    private String theme;

    @ApiModelProperty(value = "活动时间")
    private String activityTime;

    @ApiModelProperty(value = "活动地点")
    private String location;

    @ApiModelProperty(value = "主讲人")
    private String speaker;


    @ApiModelProperty(value = "慢病建档人")
    private String mbCreatePerson;

    /**
     * These creation times are Strings, not date types; no parsing or formatting happens in this
     * class.
     */
    @ApiModelProperty(value = "慢病建档时间")
    private String mbCreateTime;

    @ApiModelProperty(value = "门诊统筹建档人")
    private String mztcCreateEmp;

    @ApiModelProperty(value = "门诊统筹建档时间")
    private String mztcCreateTime;

    @ApiModelProperty(value = "微信开卡code")
    private String userCardCode;

    /**
     * Integer flag with no fixed values enforced here; null when not set.
     */
    @ApiModelProperty(value = "是否开卡字段")
    private Integer isWxOpenCard;

    @ApiModelProperty(value = "卡券id")
    private String wxMemberCardId;

    @ApiModelProperty(value = "患者适应症")
    private String patientIndication;


    public Integer getOperationType() {
        return operationType;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this object's state.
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

    public List<PatientIcdDto> getPatientIcdDtos() {
        return patientIcdDtos;
    }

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
     * Overrides the inherited getter to return this class's own medicalRegion field; the
     * superclass version is not called, so whatever state it reads is bypassed for this type.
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

    public String getCouponCount() {
        return couponCount;
    }

    /**
     * Same override pattern as getMedicalRegion: patientPhone is read from this class's field, not
     * through the superclass getter.
     */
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

    public Integer getIsWxOpenCard() {
        return isWxOpenCard;
    }

    public String getWxMemberCardId() {
        return wxMemberCardId;
    }

    public String getPatientIndication() {
        return patientIndication;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    /**
     * Stores the caller's list reference without copying; later changes to that list show through
     * getIcdCodes.
     */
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
     * Also stores the reference as given; a null list is accepted and later returned as null.
     */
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
     * Paired with the getMedicalRegion override: writes only this class's field, so the inherited
     * setter, and any state it would set, is skipped.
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
     * Writes only this class's patientPhone field; the inherited setter is not invoked.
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

    /**
     * No range check: any Integer, including null, is stored as given.
     */
    public void setIsWxOpenCard(Integer isWxOpenCard) {
        this.isWxOpenCard = isWxOpenCard;
    }

    public void setWxMemberCardId(String wxMemberCardId) {
        this.wxMemberCardId = wxMemberCardId;
    }

    /**
     * Stored unchanged like every other setter here; none of the setters validate or trim input.
     */
    public void setPatientIndication(String patientIndication) {
        this.patientIndication = patientIndication;
    }
}
