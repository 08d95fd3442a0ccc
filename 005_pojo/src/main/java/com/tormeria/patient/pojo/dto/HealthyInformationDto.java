/*
 * Carries a patient's basic health profile from HealthyInformationBO to API callers, converting
 * one record, a list, or a PageHelper page. The page method builds on the list method, and the
 * list method on the single-record method. That method delegates to Spring BeanUtils for a
 * property-by-property copy matched on name and type. No state is kept between calls. Height,
 * weight, BMI and waistline are Strings like the history and lifestyle fields, so nothing here
 * computes BMI from height and weight or checks that the three agree.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.HealthyInformationBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * Swagger uses these labels to describe the model; apart from id, status and the timestamps every
 * field is a String, so no unit or format is enforced here.
 */
@ApiModel(value = "基本信息")
public class HealthyInformationDto {
    /**
     * id
     */
    @ApiModelProperty(value = "id")
    private Integer id;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;
    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;
    /**
     * 患者id
     */
    @ApiModelProperty(value = "患者id")
    private String patientId;
    /**
     * 身高
     */
    @ApiModelProperty(value = "身高")
    private String height;
    /**
     * 体重
     */
    @ApiModelProperty(value = "体重")
    private String weight;
    /**
     * bmi值
     */
    @ApiModelProperty(value = "bmi值")
    private String bmi;
    /**
     * 腰围
     */
    @ApiModelProperty(value = "腰围")
    private String waistline;
    /**
     * 医保类型
     */
    @ApiModelProperty(value = "医保类型")
    private String healthCare;
    /**
     * 既往病史
     */
    @ApiModelProperty(value = "既往病史")
    private String medicalHistory;
    /**
     * 家族史
     */
    @ApiModelProperty(value = "家族史")
    private String familyHistory;
    /**
     * 过敏史
     */
    @ApiModelProperty(value = "过敏史")
    private String allergicHistory;
    /**
     * 吸烟情况
     */
    @ApiModelProperty(value = "吸烟情况")
    private String smoking;
    /**
     * 饮酒情况
     */
    @ApiModelProperty(value = "饮酒情况")
    private String drinking;
    /**
     * 患者意向
     */
    @ApiModelProperty(value = "患者意向")
    private String intention;

    public static HealthyInformationDto toDtoFromBo(HealthyInformationBO bo) {
        // A null BO gives null.
        if (null == bo) {
            return null;
        }
        HealthyInformationDto detailsDto = new HealthyInformationDto();
        // Each of the sixteen fields is filled only if the BO exposes a getter of the same name
        // and compatible type; mismatched or missing properties stay null instead of raising an
        // error.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<HealthyInformationDto> toDtoListFromList(List<HealthyInformationBO> bos) {
        // A null list returns null; an empty one returns an empty list.
        if (null == bos) {
            return null;
        }
        List<HealthyInformationDto> socialDetailsDtos = new ArrayList<HealthyInformationDto>();
        for (HealthyInformationBO socialPostBO : bos) {
            // Output order and length follow the input; a null BO becomes a null entry.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<HealthyInformationDto> toDtoPageFromBoPage(PageInfo<HealthyInformationBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<HealthyInformationBO> bOList = orderBOPageInfo.getList();
        List<HealthyInformationDto> dtoList = toDtoListFromList(bOList);
        // The new PageInfo computes its paging from the DTO list alone, so the setters that follow
        // copy page number, page count, page size and total from the source; other derived fields
        // such as navigation numbers are not copied.
        PageInfo<HealthyInformationDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // Example: a source page 5 of 7, pageSize 15, total 100, holding 15 BOs, becomes 15 DTOs
        // reported as page 5 of 7 with 100 rows in total.
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

    /**
     * toDtoFromBo needs this constructor; fields stay null until copied or set.
     */
    public HealthyInformationDto() {
    }

    public Integer getId() {
        return this.id;
    }

    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public Integer getStatus() {
        return this.status;
    }

    public String getPatientId() {
        return this.patientId;
    }

    /**
     * Getters return the stored Strings as they are; height and weight are not converted to
     * numbers anywhere in this class.
     */
    public String getHeight() {
        return this.height;
    }

    public String getWeight() {
        return this.weight;
    }

    public String getBmi() {
        return this.bmi;
    }

    public String getWaistline() {
        return this.waistline;
    }

    public String getHealthCare() {
        return this.healthCare;
    }

    public String getMedicalHistory() {
        return this.medicalHistory;
    }

    public String getFamilyHistory() {
        return this.familyHistory;
    }

    public String getAllergicHistory() {
        return this.allergicHistory;
    }

    public String getSmoking() {
        return this.smoking;
    }

    public String getDrinking() {
        return this.drinking;
    }

    public String getIntention() {
        return this.intention;
    }

    /**
     * Setters assign without checks; BeanUtils writes through them, so renaming one stops
     * toDtoFromBo from filling that field.
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setPatientId(final String patientId) {
        this.patientId = patientId;
    }

    public void setHeight(final String height) {
        this.height = height;
    }

    public void setWeight(final String weight) {
        this.weight = weight;
    }

    public void setBmi(final String bmi) {
        this.bmi = bmi;
    }

    public void setWaistline(final String waistline) {
        this.waistline = waistline;
    }

    public void setHealthCare(final String healthCare) {
        this.healthCare = healthCare;
    }

    public void setMedicalHistory(final String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public void setFamilyHistory(final String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setAllergicHistory(final String allergicHistory) {
        this.allergicHistory = allergicHistory;
    }

    public void setSmoking(final String smoking) {
        this.smoking = smoking;
    }

    public void setDrinking(final String drinking) {
        this.drinking = drinking;
    }

    public void setIntention(final String intention) {
        this.intention = intention;
    }
}
