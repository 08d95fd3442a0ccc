/*
 * Gathers the data for creating or updating a patient record. It holds the login account phone and
 * the patient's name, phone, ID card number, sex code, ICD codes and birthday. It also holds a
 * store id, a company id, a detailed address, the province, city and district each as a name and a
 * code, and a platform code. Each field is a nullable property with a getter and setter and no
 * validation, so checks on the phone, ID card or sex value are left to the code that reads this
 * object. Jackson omits null fields on output, so an absent patientInfoId is not written at all.
 */
package com.tormeria.patient.pojo.qo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class PatientDtpQO implements Serializable {

    /** 患者id，修改是传入，新增不传*/
    @ApiModelProperty(value = "患者id，修改是传入，新增不传")
    private String patientInfoId;

    /**
     * 登录用户手机号
     */
    @ApiModelProperty(value = "登录用户手机号")
    private String accountNo;

    /**
     * 患者姓名
     */
    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    /**
     * 患者电话
     */
    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    /**
     * 患者身份证号
     */
    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    /**
     * 患者性别1男2女
     */
    @ApiModelProperty(value = "患者性别1男2女")
    private Integer patientSex;

    /**
     * 病种icd编号集合
     */
    @ApiModelProperty(value = "病种icd编号集合")
    private List<String> icdCodes;

    /**
     * 详细地址
     */
    @ApiModelProperty(value = "详细地址")
    private String detailAddress;

    /**
     * Store id as a plain String; no Swagger description is attached, so API docs show it without
     * one.
     */
    private String storeId;

    /**
     * Company id, also without a Swagger description, kept as a String like the other ids.
     */
    private String pharmaceuticalCompanyId;

    /**
     * The birthday is held as text, so its date format is not checked here and has to match
     * whatever the reader parses.
     */
    private String patientBirthday;

    /**
     * Each region level is stored as a name plus a code in separate fields; nothing here keeps a
     * name consistent with its code, so set both together.
     */
    @ApiModelProperty(value = "省")
    private String province;

    @ApiModelProperty(value = "省级code")
    private String provinceCode;

    @ApiModelProperty(value = "市")
    private String city;

    @ApiModelProperty(value = "市级code")
    private String cityCode;

    @ApiModelProperty(value = "区")
    private String district;

    @ApiModelProperty(value = "区域code")
    private String districtCode;

    /**
     * The described default of 1 is not applied in this class: the field has no initializer, so it
     * stays null until setPlatform is called and is left out of serialized JSON until then.
     */
    @ApiModelProperty(value = "平台 1 DTP新特药预约 2 示例药房会员管理中心小程序 默认1 ")
    private Integer platform;

    public String getPatientInfoId() {
        return patientInfoId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    /**
     * Returns the raw code; any integer or null passes through, because nothing restricts it to
     * the two documented values.
     */
    public Integer getPatientSex() {
        return patientSex;
    }

    /**
     * Returns the stored list reference, so changes made by the caller are seen by this object.
     */
    public List<String> getIcdCodes() {
        return icdCodes;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getPharmaceuticalCompanyId() {
        return pharmaceuticalCompanyId;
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

    public Integer getPlatform() {
        return platform;
    }

    public void setPatientInfoId(String patientInfoId) {
        this.patientInfoId = patientInfoId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setIcdCodes(List<String> icdCodes) {
        this.icdCodes = icdCodes;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPharmaceuticalCompanyId(String pharmaceuticalCompanyId) {
        this.pharmaceuticalCompanyId = pharmaceuticalCompanyId;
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

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }
}
