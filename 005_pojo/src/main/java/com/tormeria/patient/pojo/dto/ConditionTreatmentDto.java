/*
 * Converts treatment-record business objects into Swagger-documented API DTOs, one at a time, as
 * lists or as PageHelper pages. toDtoPageFromBoPage calls toDtoListFromList, which calls
 * toDtoFromBo for each element, so a null at any level comes back as null instead of throwing.
 * Each conversion is a shallow copy matched by property name, so afterwards the BO and the DTO
 * share mutable values such as the Date objects.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionTreatmentBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 *     说明: 病情资料-治疗情况
 * </p>
 * <br>
 */
@ApiModel(value = "病情资料-治疗情况")
public class ConditionTreatmentDto {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * The documented values are 1 for normal and -1 for disabled; this class does not check them,
     * so whatever Integer the BO holds is kept.
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    @ApiModelProperty(value = "治疗史")
    private String treatmentHistory;

    @ApiModelProperty(value = "化疗药品")
    private String chemotherapyDrugs;

    @ApiModelProperty(value = "免疫治疗药物")
    private String immunotherapyDrugs;

    @ApiModelProperty(value = "辅助免疫治疗药物")
    private String adjuvantImmunotherapyDrugs;

    @ApiModelProperty(value = "辅助治疗药物")
    private String adjuvantTreatmentDrugs;

    /**
     * Returns null for a null BO; otherwise Spring's BeanUtils.copyProperties sets each DTO
     * property that has a readable BO property of the same name and an assignable type, so a BO
     * property with a different name or an incompatible type leaves the DTO field null.
     */
    public static ConditionTreatmentDto toDtoFromBo(ConditionTreatmentBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionTreatmentDto detailsDto = new ConditionTreatmentDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }


    /**
     * Keeps the input's size and order: a null list gives null, an empty list gives a new empty
     * list, and a null element gives a null entry at the same index because toDtoFromBo returns
     * null for it.
     */
    public static List<ConditionTreatmentDto> toDtoListFromList(List<ConditionTreatmentBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ConditionTreatmentDto> socialDetailsDtos = new ArrayList<>();
        for (ConditionTreatmentBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * The new PageInfo is built over the converted list alone, so its own page counts would
     * describe only that list; the four setters afterwards restore the source page's numbers. For
     * example, page 3 of a 95-row query at size 10 keeps pageNum 3, pages 10, pageSize 10 and
     * total 95, instead of counts taken from a 10-element list. A null page returns null.
     */
    public static PageInfo<ConditionTreatmentDto> toDtoPageFromBoPage(PageInfo<ConditionTreatmentBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return  null;
        }
        List<ConditionTreatmentBO> bOList = orderBOPageInfo.getList();
        List<ConditionTreatmentDto> dtoList = toDtoListFromList(bOList);
        PageInfo<ConditionTreatmentDto> dtoPageInfo = new PageInfo<>(dtoList);
        dtoPageInfo.setPageNum(orderBOPageInfo.getPageNum());
        dtoPageInfo.setPages(orderBOPageInfo.getPages());
        dtoPageInfo.setPageSize(orderBOPageInfo.getPageSize());
        dtoPageInfo.setTotal(orderBOPageInfo.getTotal());
        return dtoPageInfo;
    }

    public Integer getId() {
        return id;
    }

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

    public String getTreatmentHistory() {
        return treatmentHistory;
    }

    public String getChemotherapyDrugs() {
        return chemotherapyDrugs;
    }

    public String getImmunotherapyDrugs() {
        return immunotherapyDrugs;
    }

    public String getAdjuvantImmunotherapyDrugs() {
        return adjuvantImmunotherapyDrugs;
    }

    public String getAdjuvantTreatmentDrugs() {
        return adjuvantTreatmentDrugs;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    public void setTreatmentHistory(String treatmentHistory) {
        this.treatmentHistory = treatmentHistory;
    }

    public void setChemotherapyDrugs(String chemotherapyDrugs) {
        this.chemotherapyDrugs = chemotherapyDrugs;
    }

    public void setImmunotherapyDrugs(String immunotherapyDrugs) {
        this.immunotherapyDrugs = immunotherapyDrugs;
    }

    public void setAdjuvantImmunotherapyDrugs(String adjuvantImmunotherapyDrugs) {
        this.adjuvantImmunotherapyDrugs = adjuvantImmunotherapyDrugs;
    }

    public void setAdjuvantTreatmentDrugs(String adjuvantTreatmentDrugs) {
        this.adjuvantTreatmentDrugs = adjuvantTreatmentDrugs;
    }
}
