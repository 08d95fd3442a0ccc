/*
 * Carries one patient record for output, built from a PatientInfoBO by static converters.
 * toDtoFromBo copies same-named properties with Spring BeanUtils, then turns three '&'-joined
 * strings from the BO into lists. toDtoListFromList applies it to each element, and
 * toDtoPageFromBoPage wraps that list in a PageHelper PageInfo and carries the source paging
 * numbers across. Jackson writes the Date fields as yyyy-MM-dd in GMT+8, so the time of day is
 * dropped. A null input at any level gives null rather than an empty object.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientInfoBO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

/**
 * Plain mutable bean with no validation: every field starts null and is set either by the
 * converters below or through its setter, and Swagger reads the ApiModelProperty text to describe
 * each field.
 */
@ApiModel(value = "患者信息表")
public class PatientInfoDto {


    @ApiModelProperty(value = "patientInfoId")
    private String patientInfoId;

    /**
     * The pattern keeps only the calendar date after shifting to GMT+8. A Date at 20:00 UTC is
     * written as the next day's date, because 20:00 UTC is 04:00 the following morning in GMT+8.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    /**
     * Rendered as yyyy-MM-dd in GMT+8 like createTime, so two updates on the same local day
     * serialize identically.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "患者姓名")
    private String patientName;

    @ApiModelProperty(value = "患者头像")
    private String patientHeadPortrait;

    @ApiModelProperty(value = "年龄")
    private Integer age;

    @ApiModelProperty(value = "患者职业")
    private String patientJob;

    @ApiModelProperty(value = "患者电话")
    private String patientPhone;

    @ApiModelProperty(value = "患者会员卡号")
    private String patientMemberNo;

    @ApiModelProperty(value = "患者性别1男2女")
    private Integer patientSex;

    @ApiModelProperty(value = "患者身份证号")
    private String patientIdCard;

    /**
     * Held as text rather than a Date, so it is written as whatever string the source or setter
     * supplied.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @ApiModelProperty(value = "患者生日")
    private String patientBirthday;

    /**
     * toDtoFromBo does no splitting for this list; it is filled only if the BO exposes a labels
     * property whose type can be assigned to List<String>, or through setLabels.
     */
    @ApiModelProperty(value = "会员标签")
    private List<String> labels;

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

    @ApiModelProperty(value = "详细地址")
    private String detailAddress;

    @ApiModelProperty(value = "状态-1无效1有效")
    private Integer status;

    @ApiModelProperty(value = "患者标识")
    private Integer isPatient;

    @ApiModelProperty(value = "会员标识")
    private Integer isMember;

    @ApiModelProperty(value = "社保卡号")
    private String socialSecurityNo;

    @ApiModelProperty(value = "建档人")
    private String archivesCreatePerson;

    /**
     * Both archive timestamps are written as yyyy-MM-dd in GMT+8, the same as the other Date
     * fields.
     */
    @ApiModelProperty(value = "建档时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date archivesCreateTime;

    @ApiModelProperty(value = "修改档案人")
    private String archivesModifyPerson;

    @ApiModelProperty(value = "修改时间")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date archivesModifyTime;

    @ApiModelProperty(value = "卡积分")
    private Integer cardIntegral;

    @ApiModelProperty(value = "累计消费金额")
    private Double consumeTotalMoney;

    /**
     * Filled by toDtoFromBo from the BO's '&'-joined string: a value of the form X&Y&Z becomes
     * three entries, in that order. A null or empty source string leaves this null.
     */
    @ApiModelProperty(value = "ICD诊断名称")
    private List<String> icdName;

    /**
     * No converter here sets this list; it gets a value only from copyProperties when the BO has a
     * same-named property of an assignable type, or from setPatientIcdDtos.
     */
    @ApiModelProperty(value = "病种")
    private List<PatientIcdDto> patientIcdDtos;

    @ApiModelProperty(value = "医保类型")
    private String medicalType;

    @ApiModelProperty(value = "医保卡号")
    private String medicalCarCode;

    @ApiModelProperty(value = "药房id")
    private String storeId;

    @ApiModelProperty(value = "药房名称")
    private String storeName;

    /**
     * Split from the BO's '&'-joined store string by toDtoFromBo, under the same rules as icdName.
     */
    @ApiModelProperty(value = "所属药房")
    private List<String> storeList;

    /**
     * Also split on '&' by toDtoFromBo; it stays null when the source string is null or empty.
     */
    @ApiModelProperty(value = "处方医院")
    private List<String> prescriptionList;

    @ApiModelProperty(value = "医保所属地")
    private String medicalRegion;

    @ApiModelProperty(value = "是否有药历")
    private Integer patientMedicine;

    @ApiModelProperty(value = "通用药历完整度")
    private Integer patientMedicineCurrency;

    @ApiModelProperty(value = "肿瘤药历完整度")
    private Integer patientMedicineTumour;

    @ApiModelProperty(value = "会员关系")
    private String memRelationType;

    @ApiModelProperty(value = "慢病建档人")
    private String mbCreatePerson;

    /**
     * Stored as text with no JsonFormat, so it is serialized exactly as supplied, unlike the Date
     * archive fields; the same holds for mztcCreateTime.
     */
    @ApiModelProperty(value = "慢病建档时间")
    private String mbCreateTime;

    @ApiModelProperty(value = "门诊统筹建档人")
    private String mztcCreateEmp;

    @ApiModelProperty(value = "门诊统筹建档时间")
    private String mztcCreateTime;

    @ApiModelProperty(value = "患者类型：1：dtp")
    private Integer isDtp;

    @ApiModelProperty(value = "患者类型：1:普药")
    private Integer isCommon;

    @ApiModelProperty(value = "患者适应症")
    private String patientIndication;




    /**
     * Returns null for a null BO, which lets toDtoListFromList keep null entries in place instead
     * of failing. Otherwise it builds a fresh DTO, copies properties, and then fills the three
     * list fields the copy cannot handle.
     */
    public static PatientInfoDto toDtoFromBo(PatientInfoBO bo) {
        if (null == bo) {
            return null;
        }

        PatientInfoDto detailsDto = new PatientInfoDto();
        // Spring copies only properties whose names match and whose source type can be assigned to
        // the target type. icdName, storeList and prescriptionList are Strings on the BO but Lists
        // here, so the copy skips them and leaves them null; the three steps below fill them.
        BeanUtils.copyProperties(bo, detailsDto);
        // isNotEmpty rejects both null and the empty string; without it, an empty string split on
        // '&' would give a one-element list holding an empty string, and null would throw a
        // NullPointerException.
        if(StringUtils.isNotEmpty(bo.getIcdName())){
            // String.split treats '&' as a literal and drops trailing empty pieces but keeps inner
            // ones: A&&B& gives [A, , B]. Arrays.asList returns a fixed-size view, so later add or
            // remove calls on this list throw UnsupportedOperationException.
            detailsDto.setIcdName(Arrays.asList(bo.getIcdName().split("&")));
        }
        if(StringUtils.isNotEmpty(bo.getStoreList())){
            detailsDto.setStoreList(Arrays.asList(bo.getStoreList().split("&")));
        }
        if(StringUtils.isNotEmpty(bo.getPrescriptionList())){
            detailsDto.setPrescriptionList(Arrays.asList(bo.getPrescriptionList().split("&")));
        }
        return detailsDto;
    }

    /**
     * Maps each BO through toDtoFromBo, keeping order and size: a null list gives null, an empty
     * list gives a new empty ArrayList, and a null element becomes a null entry.
     */
    public static List<PatientInfoDto> toDtoListFromList(List<PatientInfoBO> bos) {
        if (null == bos) {
            return null;
        }

        List<PatientInfoDto> socialDetailsDtos = new ArrayList<>();
        for (PatientInfoBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;


    }

    /**
     * Converts a page of BOs into a page of DTOs with the same paging numbers; a null page gives
     * null.
     */
    public static PageInfo<PatientInfoDto> toDtoPageFromBoPage(PageInfo<PatientInfoBO> orderBOPageInfo) {

        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientInfoBO> bOList = orderBOPageInfo.getList();
        List<PatientInfoDto> dtoList = toDtoListFromList(bOList);
        // For a plain list rather than a PageHelper Page, the PageInfo constructor treats the
        // whole list as one page and derives pageNum, pageSize, pages and total from its size. The
        // setters below replace those four with the source page's values. For example, 10 rows
        // from page 3 of a 95-row result would otherwise show as page 1 of 1 with total 10.
        PageInfo<PatientInfoDto> PageInfo1 = new PageInfo<PatientInfoDto>(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        // Only these four values are carried over. Other PageInfo fields, such as the previous and
        // next page numbers or the first and last flags, keep what the constructor derived from
        // the converted list.
        return PageInfo1;
    }



    /**
     * The accessors below read and write fields directly with no checks or copying; Jackson
     * serializes through the getters, and BeanUtils.copyProperties writes through the setters.
     */
    public String getPatientInfoId() {
        return this.patientInfoId;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public String getPatientName() {
        return this.patientName;
    }

    public String getPatientHeadPortrait() {
        return this.patientHeadPortrait;
    }

    public Integer getAge() {
        return this.age;
    }

    public String getPatientJob() {
        return this.patientJob;
    }

    public String getPatientPhone() {
        return this.patientPhone;
    }

    public String getPatientMemberNo() {
        return this.patientMemberNo;
    }

    public Integer getPatientSex() {
        return this.patientSex;
    }

    public String getPatientIdCard() {
        return this.patientIdCard;
    }

    public String getPatientBirthday() {
        return this.patientBirthday;
    }

    public List<String> getLabels() {
        return this.labels;
    }

    public String getProvince() {
        return this.province;
    }

    public String getProvinceCode() {
        return this.provinceCode;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityCode() {
        return this.cityCode;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getDistrictCode() {
        return this.districtCode;
    }

    public String getDetailAddress() {
        return this.detailAddress;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getIsPatient() {
        return this.isPatient;
    }

    public Integer getIsMember() {
        return this.isMember;
    }

    public String getSocialSecurityNo() {
        return this.socialSecurityNo;
    }

    public String getArchivesCreatePerson() {
        return this.archivesCreatePerson;
    }

    public Date getArchivesCreateTime() {
        return this.archivesCreateTime;
    }

    public String getArchivesModifyPerson() {
        return this.archivesModifyPerson;
    }

    public Date getArchivesModifyTime() {
        return this.archivesModifyTime;
    }

    public Integer getCardIntegral() {
        return this.cardIntegral;
    }

    public Double getConsumeTotalMoney() {
        return this.consumeTotalMoney;
    }

    /**
     * Returns the stored list itself. After toDtoFromBo this is the fixed-size list from the '&'
     * split, so callers may replace elements but not add or remove them.
     */
    public List<String> getIcdName() {
        return this.icdName;
    }

    public List<PatientIcdDto> getPatientIcdDtos() {
        return this.patientIcdDtos;
    }

    public String getMedicalType() {
        return this.medicalType;
    }

    public String getMedicalCarCode() {
        return this.medicalCarCode;
    }

    public String getStoreId() {
        return this.storeId;
    }

    public String getStoreName() {
        return this.storeName;
    }

    public List<String> getStoreList() {
        return this.storeList;
    }

    public List<String> getPrescriptionList() {
        return this.prescriptionList;
    }

    public String getMedicalRegion() {
        return this.medicalRegion;
    }

    public Integer getPatientMedicine() {
        return this.patientMedicine;
    }

    public Integer getPatientMedicineCurrency() {
        return this.patientMedicineCurrency;
    }

    public Integer getPatientMedicineTumour() {
        return this.patientMedicineTumour;
    }

    public String getMemRelationType() {
        return this.memRelationType;
    }

    public String getMbCreatePerson() {
        return this.mbCreatePerson;
    }

    public String getMbCreateTime() {
        return this.mbCreateTime;
    }

    public String getMztcCreateEmp() {
        return this.mztcCreateEmp;
    }

    public String getMztcCreateTime() {
        return this.mztcCreateTime;
    }

    public Integer getIsDtp() {
        return this.isDtp;
    }

    public Integer getIsCommon() {
        return this.isCommon;
    }

    public String getPatientIndication() {
        return this.patientIndication;
    }

    /**
     * Setters store the given reference as is; passing null clears the field.
     */
    public void setPatientInfoId(final String patientInfoId) {
        this.patientInfoId = patientInfoId;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setPatientName(final String patientName) {
        this.patientName = patientName;
    }

    public void setPatientHeadPortrait(final String patientHeadPortrait) {
        this.patientHeadPortrait = patientHeadPortrait;
    }

    public void setAge(final Integer age) {
        this.age = age;
    }

    public void setPatientJob(final String patientJob) {
        this.patientJob = patientJob;
    }

    public void setPatientPhone(final String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public void setPatientMemberNo(final String patientMemberNo) {
        this.patientMemberNo = patientMemberNo;
    }

    public void setPatientSex(final Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientIdCard(final String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientBirthday(final String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public void setLabels(final List<String> labels) {
        this.labels = labels;
    }

    public void setProvince(final String province) {
        this.province = province;
    }

    public void setProvinceCode(final String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setCityCode(final String cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistrict(final String district) {
        this.district = district;
    }

    public void setDistrictCode(final String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDetailAddress(final String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setIsPatient(final Integer isPatient) {
        this.isPatient = isPatient;
    }

    public void setIsMember(final Integer isMember) {
        this.isMember = isMember;
    }

    public void setSocialSecurityNo(final String socialSecurityNo) {
        this.socialSecurityNo = socialSecurityNo;
    }

    public void setArchivesCreatePerson(final String archivesCreatePerson) {
        this.archivesCreatePerson = archivesCreatePerson;
    }

    public void setArchivesCreateTime(final Date archivesCreateTime) {
        this.archivesCreateTime = archivesCreateTime;
    }

    public void setArchivesModifyPerson(final String archivesModifyPerson) {
        this.archivesModifyPerson = archivesModifyPerson;
    }

    public void setArchivesModifyTime(final Date archivesModifyTime) {
        this.archivesModifyTime = archivesModifyTime;
    }

    public void setCardIntegral(final Integer cardIntegral) {
        this.cardIntegral = cardIntegral;
    }

    public void setConsumeTotalMoney(final Double consumeTotalMoney) {
        this.consumeTotalMoney = consumeTotalMoney;
    }

    /**
     * Accepts any list, including the fixed-size one toDtoFromBo builds. No copy is made, so later
     * changes to the caller's list show here.
     */
    public void setIcdName(final List<String> icdName) {
        this.icdName = icdName;
    }

    public void setPatientIcdDtos(final List<PatientIcdDto> patientIcdDtos) {
        this.patientIcdDtos = patientIcdDtos;
    }

    public void setMedicalType(final String medicalType) {
        this.medicalType = medicalType;
    }

    public void setMedicalCarCode(final String medicalCarCode) {
        this.medicalCarCode = medicalCarCode;
    }

    public void setStoreId(final String storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(final String storeName) {
        this.storeName = storeName;
    }

    public void setStoreList(final List<String> storeList) {
        this.storeList = storeList;
    }

    public void setPrescriptionList(final List<String> prescriptionList) {
        this.prescriptionList = prescriptionList;
    }

    public void setMedicalRegion(final String medicalRegion) {
        this.medicalRegion = medicalRegion;
    }

    public void setPatientMedicine(final Integer patientMedicine) {
        this.patientMedicine = patientMedicine;
    }

    public void setPatientMedicineCurrency(final Integer patientMedicineCurrency) {
        this.patientMedicineCurrency = patientMedicineCurrency;
    }

    public void setPatientMedicineTumour(final Integer patientMedicineTumour) {
        this.patientMedicineTumour = patientMedicineTumour;
    }

    public void setMemRelationType(final String memRelationType) {
        this.memRelationType = memRelationType;
    }

    public void setMbCreatePerson(final String mbCreatePerson) {
        this.mbCreatePerson = mbCreatePerson;
    }

    public void setMbCreateTime(final String mbCreateTime) {
        this.mbCreateTime = mbCreateTime;
    }

    public void setMztcCreateEmp(final String mztcCreateEmp) {
        this.mztcCreateEmp = mztcCreateEmp;
    }

    public void setMztcCreateTime(final String mztcCreateTime) {
        this.mztcCreateTime = mztcCreateTime;
    }

    public void setIsDtp(final Integer isDtp) {
        this.isDtp = isDtp;
    }

    public void setIsCommon(final Integer isCommon) {
        this.isCommon = isCommon;
    }

    public void setPatientIndication(final String patientIndication) {
        this.patientIndication = patientIndication;
    }

}
