/*
 * Holds one medication-experience entry of a patient's condition record, with String fields for
 * disease and drug awareness, attitude, discomfort, concerns and treatment expectation, and
 * converts the business-object form into it. Conversion runs single object, then list, then page,
 * each step calling the previous one, and a null argument at any step returns null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionExperienceBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 *
 * 描述:病情资料-用药体验
 */
@ApiModel(value = "病情资料-用药体验")
public class ConditionExperienceDto {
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
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * 疾病了解程度
     */
    @ApiModelProperty(value = "疾病了解程度")
    private String diseaseAwareness;

    /**
     * 药物了解程度
     */
    @ApiModelProperty(value = "药物了解程度")
    private String drugAwareness;

    /**
     * 用药态度
     */
    @ApiModelProperty(value = "用药态度")
    private String medicationAttitude;

    /**
     * 用药不适
     */
    @ApiModelProperty(value = "用药不适")
    private String medicationDiscomfort;

    /**
     * 用药顾虑
     */
    @ApiModelProperty(value = "用药顾虑")
    private String medicationConcerns;

    /**
     * 治疗期望
     */
    @ApiModelProperty(value = "治疗期望")
    private String treatmentExpectation;

    /**
     * Spring's BeanUtils.copyProperties copies each property that the BO can read and this class
     * can write under the same name with a compatible type; anything else is left at null.
     */
    public static ConditionExperienceDto toDtoFromBo(ConditionExperienceBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionExperienceDto detailsDto = new ConditionExperienceDto();
        // References are copied, not cloned, so the Date values are the same objects the BO holds.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }

    /**
     * Null in gives null out, and empty in gives a new empty list; otherwise there is one DTO per
     * BO in the same order, with null BOs mapped to null entries.
     */
    public static List<ConditionExperienceDto> toDtoListFromList(List<ConditionExperienceBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ConditionExperienceDto> socialDetailsDtos = new ArrayList<ConditionExperienceDto>();
        for (ConditionExperienceBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Example: a source page 4 of 4 with pageSize 15 and total 50 holds five BOs and returns a
     * page of five DTOs still reporting page 4 of 4, size 15, total 50.
     */
    public static PageInfo<ConditionExperienceDto> toDtoPageFromBoPage(PageInfo<ConditionExperienceBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<ConditionExperienceBO> bOList = orderBOPageInfo.getList();
        List<ConditionExperienceDto> dtoList = toDtoListFromList(bOList);
        // Wrapping the plain list makes PageInfo compute paging from these entries alone, so the
        // source's pageNum, pages, pageSize and total are set afterwards; other paging fields keep
        // the values the constructor derived.
        PageInfo<ConditionExperienceDto> PageInfo1 = new PageInfo(dtoList);
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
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

    public String getDiseaseAwareness() {
        return diseaseAwareness;
    }

    public String getDrugAwareness() {
        return drugAwareness;
    }

    public String getMedicationAttitude() {
        return medicationAttitude;
    }

    public String getMedicationDiscomfort() {
        return medicationDiscomfort;
    }

    public String getMedicationConcerns() {
        return medicationConcerns;
    }

    public String getTreatmentExpectation() {
        return treatmentExpectation;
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

    /**
     * Any Integer is accepted, null included; the 1 and -1 meanings are not enforced here.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    /**
     * Setter names are the property names copyProperties matches, so renaming one drops that field
     * from the conversion without an error.
     */
    public void setDiseaseAwareness(String diseaseAwareness) {
        this.diseaseAwareness = diseaseAwareness;
    }

    public void setDrugAwareness(String drugAwareness) {
        this.drugAwareness = drugAwareness;
    }

    public void setMedicationAttitude(String medicationAttitude) {
        this.medicationAttitude = medicationAttitude;
    }

    public void setMedicationDiscomfort(String medicationDiscomfort) {
        this.medicationDiscomfort = medicationDiscomfort;
    }

    public void setMedicationConcerns(String medicationConcerns) {
        this.medicationConcerns = medicationConcerns;
    }

    public void setTreatmentExpectation(String treatmentExpectation) {
        this.treatmentExpectation = treatmentExpectation;
    }
}
