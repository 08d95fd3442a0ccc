/*
 * Holds one medication-assessment entry of a patient's condition record, from treatment overview
 * and control situation to compliance fields and a solution, and converts the business-object form
 * into it. toDtoFromBo copies matching bean properties from a ConditionEvaluationBO, and
 * toDtoListFromList maps a list element by element. toDtoPageFromBoPage rebuilds a PageInfo around
 * the mapped list and copies the source's paging figures onto it. Every assessment field after
 * createPerson is a String, and a null input at any level of conversion yields null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionEvaluationBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 *
 * 描述:病情资料-用药评估
 */
@ApiModel(value = "病情资料-用药评估")
public class ConditionEvaluationDto {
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
     * 治疗概况
     */
    @ApiModelProperty(value = "治疗概况")
    private String treatmentOverview;

    /**
     * 具体选项
     */
    @ApiModelProperty(value = "具体选项")
    private String specificOptions;

    /**
     * 具体内容
     */
    @ApiModelProperty(value = "具体内容")
    private String specificContent;

    /**
     * 控制情况
     */
    @ApiModelProperty(value = "控制情况")
    private String controlSituation;

    /**
     * 不良反应体征
     */
    @ApiModelProperty(value = "不良反应体征")
    private String adverseReactions;

    /**
     * 干预计划
     */
    @ApiModelProperty(value = "干预计划")
    private String interventionPlan;

    /**
     * 药物不良事件
     */
    @ApiModelProperty(value = "药物不良事件")
    private String adverseEvent;

    /**
     * 实验室检查
     */
    @ApiModelProperty(value = "实验室检查")
    private String laboratoryExamination;

    /**
     * 服药依从性
     */
    @ApiModelProperty(value = "服药依从性")
    private String drugsCompliance;

    /**
     * 复诊依从性
     */
    @ApiModelProperty(value = "复诊依从性")
    private String consultationCompliance;

    /**
     * 检查依从性
     */
    @ApiModelProperty(value = "检查依从性")
    private String inspectCompliance;

    /**
     * 解决方案
     */
    @ApiModelProperty(value = "解决方案")
    private String solution;

    /**
     * The copy goes by property name and compatible type through Spring's BeanUtils, so each of
     * the twelve String assessment properties is filled only if the BO exposes a getter of the
     * same name; a mismatch leaves that field null with no error.
     */
    public static ConditionEvaluationDto toDtoFromBo(ConditionEvaluationBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionEvaluationDto detailsDto = new ConditionEvaluationDto();
        // Property values are assigned directly, so both Date fields refer to the same objects as
        // in the BO.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }

    /**
     * Each element goes through toDtoFromBo, so a list of four BOs with a null at index 2 becomes
     * four entries with null at index 2; a null list returns null and an empty list returns an
     * empty ArrayList.
     */
    public static List<ConditionEvaluationDto> toDtoListFromList(List<ConditionEvaluationBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ConditionEvaluationDto> socialDetailsDtos = new ArrayList<ConditionEvaluationDto>();
        for (ConditionEvaluationBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ConditionEvaluationDto> toDtoPageFromBoPage(PageInfo<ConditionEvaluationBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        // Only the current page's BOs are converted; the totals describing the whole result come
        // from the source PageInfo below.
        List<ConditionEvaluationBO> bOList = orderBOPageInfo.getList();
        List<ConditionEvaluationDto> dtoList = toDtoListFromList(bOList);
        // Built from a plain list, the new PageInfo treats that list as the whole result, which is
        // why pageNum, pages, pageSize and total are overwritten from the source next; any other
        // PageInfo field keeps the value derived from the list alone.
        PageInfo<ConditionEvaluationDto> PageInfo1 = new PageInfo(dtoList);
        // Example: source page 1 of 5, size 10, total 43 becomes a DTO page reporting page 1 of 5,
        // size 10, total 43 with ten converted entries.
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

    public String getTreatmentOverview() {
        return treatmentOverview;
    }

    public String getSpecificOptions() {
        return specificOptions;
    }

    public String getSpecificContent() {
        return specificContent;
    }

    public String getControlSituation() {
        return controlSituation;
    }

    public String getAdverseReactions() {
        return adverseReactions;
    }

    public String getInterventionPlan() {
        return interventionPlan;
    }

    public String getAdverseEvent() {
        return adverseEvent;
    }

    public String getLaboratoryExamination() {
        return laboratoryExamination;
    }

    public String getDrugsCompliance() {
        return drugsCompliance;
    }

    public String getConsultationCompliance() {
        return consultationCompliance;
    }

    public String getInspectCompliance() {
        return inspectCompliance;
    }

    public String getSolution() {
        return solution;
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
     * Stores any Integer as given, null included; nothing here limits it to the documented 1 or
     * -1.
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
     * Each setter here is how copyProperties writes into the DTO, so a renamed setter silently
     * stops the matching BO value from arriving.
     */
    public void setTreatmentOverview(String treatmentOverview) {
        this.treatmentOverview = treatmentOverview;
    }

    public void setSpecificOptions(String specificOptions) {
        this.specificOptions = specificOptions;
    }

    public void setSpecificContent(String specificContent) {
        this.specificContent = specificContent;
    }

    public void setControlSituation(String controlSituation) {
        this.controlSituation = controlSituation;
    }

    public void setAdverseReactions(String adverseReactions) {
        this.adverseReactions = adverseReactions;
    }

    public void setInterventionPlan(String interventionPlan) {
        this.interventionPlan = interventionPlan;
    }

    public void setAdverseEvent(String adverseEvent) {
        this.adverseEvent = adverseEvent;
    }

    public void setLaboratoryExamination(String laboratoryExamination) {
        this.laboratoryExamination = laboratoryExamination;
    }

    public void setDrugsCompliance(String drugsCompliance) {
        this.drugsCompliance = drugsCompliance;
    }

    public void setConsultationCompliance(String consultationCompliance) {
        this.consultationCompliance = consultationCompliance;
    }

    public void setInspectCompliance(String inspectCompliance) {
        this.inspectCompliance = inspectCompliance;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
