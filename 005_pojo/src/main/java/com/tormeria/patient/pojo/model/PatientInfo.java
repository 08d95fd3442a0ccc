/*
 * Maps the patient master row of ps_patient_info into a mutable bean of identity, contact,
 * address, social-security, medical, membership, archive-audit and medicine fields. It has only
 * getters and setters, so nothing derives one field from another. Nothing checks that paired
 * fields agree, such as province with provinceCode or archivesModifyTime with archivesCreateTime.
 * Some field names differ from their columns, so code that builds queries must follow the @Column
 * names.
 */
package com.tormeria.patient.pojo.model;

import com.tormeria.patient.pojo.bo.BackListAnnotation;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 患者表
 */
@Table(name = "ps_patient_info")
public class PatientInfo {

    @Id
    @Column(name = "id")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @BackListAnnotation
    private String patientInfoId;

    /**
     * createTime and updateTime are plain fields with no default, so they stay null unless a
     * caller sets them.
     */
    @Column(name = "create_time")
    private Date createTime;

    @Column(name = "update_time")
    private Date updateTime;

    @Column(name = "patient_name")
    private String patientName;

    @Column(name = "source_channel_name")
    private String sourceChannelName;

    @Column(name = "patient_head_portrait")
    private String patientHeadPortrait;

    @Column(name = "patient_job")
    private String patientJob;

    /**
     * patientPhone, patientIdCard and patientMemberNo are kept as plain Strings. No format, length
     * or uniqueness is checked here.
     */
    @Column(name = "patient_phone")
    private String patientPhone;

    @Column(name = "patient_member_no")
    private String patientMemberNo;

    @Column(name = "patient_card_type")
    private String patientCardType;

    /**
     * Sex is an Integer code here, while PatientFollowVisitRecord holds patientSex as a String, so
     * moving the value between them needs a conversion.
     */
    @Column(name = "patient_sex")
    private Integer patientSex;

    @Column(name = "patient_id_card")
    private String patientIdCard;

    /**
     * patientBirthday is a String rather than a Date, so it is never parsed here. Nothing ties it
     * to patientIdCard or to any age value.
     */
    @Column(name = "patient_birthday")
    private String patientBirthday;

    /**
     * Each place name and its code are set separately: province with provinceCode, city with
     * cityCode, district with districtCode. Changing one without the other leaves the pair
     * disagreeing, and nothing here detects that.
     */
    @Column(name = "province")
    private String province;

    @Column(name = "province_code")
    private String provinceCode;

    @Column(name = "city")
    private String city;

    @Column(name = "city_code")
    private String cityCode;

    @Column(name = "district")
    private String district;

    @Column(name = "district_code")
    private String districtCode;

    @Column(name = "detail_address")
    private String detailAddress;

    /**
     * status, isPatient and isMember are nullable Integer flags. Null is distinct from any number,
     * and unboxing a null throws NullPointerException.
     */
    @Column(name = "status")
    private Integer status;

    @Column(name = "is_patient")
    private Integer isPatient;

    @Column(name = "is_member")
    private Integer isMember;

    @Column(name = "social_security_no")
    private String socialSecurityNo;

    @Column(name = "medical_type")
    private String medicalType;

    @Column(name = "medical_car_code")
    private String medicalCarCode;

    @Column(name = "medical_region")
    private String medicalRegion;

    /**
     * None of the archive create and modify fields is stamped automatically. Each is only what a
     * caller passed to its setter.
     */
    @Column(name = "archives_create_person")
    private String archivesCreatePerson;

    @Column(name = "archives_create_time")
    private Date archivesCreateTime;

    @Column(name = "archives_modify_person")
    private String archivesModifyPerson;

    @Column(name = "archives_modify_time")
    private Date archivesModifyTime;

    /**
     * cardIntegral and consumeTotalMoney are nullable Double values, so an unset total is null
     * rather than 0.0. Code that adds to them must handle null first.
     */
    @Column(name = "card_integral")
    private Double cardIntegral;

    @Column(name = "consume_total_money")
    private Double consumeTotalMoney;

    /**
     * patientMedicine, patientMedicineCurrency and patientMedicineTumour are three independent
     * Integer values. Nothing keeps them consistent with one another.
     */
    @Column(name = "patient_medicine")
    private Integer patientMedicine;

    @Column(name = "patient_medicine_currency")
    private Integer patientMedicineCurrency;

    @Column(name = "patient_medicine_tumour")
    private Integer patientMedicineTumour;

    /**
     * Field and column names differ here: currencyUpdateTime maps to patient_currency_update_time,
     * and the same holds for the three fields after it. Hand-written SQL must use the column
     * names.
     */
    @Column(name = "patient_currency_update_time")
    private Date currencyUpdateTime;

    @Column(name = "patient_tumour_update_time")
    private Date tumourUpdateTime;

    @Column(name = "patient_currency_create_person")
    private String currencyCreatePerson;

    @Column(name = "patient_tumour_create_person")
    private String tumourCreatePerson;

    /**
     * The column name mem_relation_Type is given with an uppercase T exactly as written. The
     * Swagger label only documents the field.
     */
    @ApiModelProperty("会员关系")
    @Column(name = "mem_relation_Type")
    private String memRelationType;

    /**
     * Getters return stored references, so mutating a returned Date such as archivesCreateTime or
     * tumourUpdateTime also changes this object.
     */
    public String getPatientInfoId() {
        return patientInfoId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSourceChannelName() {
        return sourceChannelName;
    }

    public String getPatientHeadPortrait() {
        return patientHeadPortrait;
    }

    public String getPatientJob() {
        return patientJob;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientMemberNo() {
        return patientMemberNo;
    }

    public String getPatientCardType() {
        return patientCardType;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getIsPatient() {
        return isPatient;
    }

    public Integer getIsMember() {
        return isMember;
    }

    public String getSocialSecurityNo() {
        return socialSecurityNo;
    }

    public String getMedicalType() {
        return medicalType;
    }

    public String getMedicalCarCode() {
        return medicalCarCode;
    }

    public String getMedicalRegion() {
        return medicalRegion;
    }

    public String getArchivesCreatePerson() {
        return archivesCreatePerson;
    }

    public Date getArchivesCreateTime() {
        return archivesCreateTime;
    }

    public String getArchivesModifyPerson() {
        return archivesModifyPerson;
    }

    public Date getArchivesModifyTime() {
        return archivesModifyTime;
    }

    public Double getCardIntegral() {
        return cardIntegral;
    }

    public Double getConsumeTotalMoney() {
        return consumeTotalMoney;
    }

    public Integer getPatientMedicine() {
        return patientMedicine;
    }

    public Integer getPatientMedicineCurrency() {
        return patientMedicineCurrency;
    }

    public Integer getPatientMedicineTumour() {
        return patientMedicineTumour;
    }

    public Date getCurrencyUpdateTime() {
        return currencyUpdateTime;
    }

    public Date getTumourUpdateTime() {
        return tumourUpdateTime;
    }

    public String getCurrencyCreatePerson() {
        return currencyCreatePerson;
    }

    public String getTumourCreatePerson() {
        return tumourCreatePerson;
    }

    public String getMemRelationType() {
        return memRelationType;
    }

    /**
     * Setters assign directly with no validation, trimming or null handling. Related fields must
     * be updated together by the caller, for example a code with its name or a medicine flag with
     * its update time and person.
     */
    public void setPatientInfoId(String patientInfoId) {
        this.patientInfoId = patientInfoId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSourceChannelName(String sourceChannelName) {
        this.sourceChannelName = sourceChannelName;
    }

    public void setPatientHeadPortrait(String patientHeadPortrait) {
        this.patientHeadPortrait = patientHeadPortrait;
    }

    public void setPatientJob(String patientJob) {
        this.patientJob = patientJob;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientMemberNo(String patientMemberNo) {
        this.patientMemberNo = patientMemberNo;
    }

    public void setPatientCardType(String patientCardType) {
        this.patientCardType = patientCardType;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setIsPatient(Integer isPatient) {
        this.isPatient = isPatient;
    }

    public void setIsMember(Integer isMember) {
        this.isMember = isMember;
    }

    public void setSocialSecurityNo(String socialSecurityNo) {
        this.socialSecurityNo = socialSecurityNo;
    }

    public void setMedicalType(String medicalType) {
        this.medicalType = medicalType;
    }

    public void setMedicalCarCode(String medicalCarCode) {
        this.medicalCarCode = medicalCarCode;
    }

    public void setMedicalRegion(String medicalRegion) {
        this.medicalRegion = medicalRegion;
    }

    public void setArchivesCreatePerson(String archivesCreatePerson) {
        this.archivesCreatePerson = archivesCreatePerson;
    }

    public void setArchivesCreateTime(Date archivesCreateTime) {
        this.archivesCreateTime = archivesCreateTime;
    }

    public void setArchivesModifyPerson(String archivesModifyPerson) {
        this.archivesModifyPerson = archivesModifyPerson;
    }

    public void setArchivesModifyTime(Date archivesModifyTime) {
        this.archivesModifyTime = archivesModifyTime;
    }

    public void setCardIntegral(Double cardIntegral) {
        this.cardIntegral = cardIntegral;
    }

    public void setConsumeTotalMoney(Double consumeTotalMoney) {
        this.consumeTotalMoney = consumeTotalMoney;
    }

    public void setPatientMedicine(Integer patientMedicine) {
        this.patientMedicine = patientMedicine;
    }

    public void setPatientMedicineCurrency(Integer patientMedicineCurrency) {
        this.patientMedicineCurrency = patientMedicineCurrency;
    }

    public void setPatientMedicineTumour(Integer patientMedicineTumour) {
        this.patientMedicineTumour = patientMedicineTumour;
    }

    public void setCurrencyUpdateTime(Date currencyUpdateTime) {
        this.currencyUpdateTime = currencyUpdateTime;
    }

    public void setTumourUpdateTime(Date tumourUpdateTime) {
        this.tumourUpdateTime = tumourUpdateTime;
    }

    public void setCurrencyCreatePerson(String currencyCreatePerson) {
        this.currencyCreatePerson = currencyCreatePerson;
    }

    public void setTumourCreatePerson(String tumourCreatePerson) {
        this.tumourCreatePerson = tumourCreatePerson;
    }

    public void setMemRelationType(String memRelationType) {
        this.memRelationType = memRelationType;
    }
}
