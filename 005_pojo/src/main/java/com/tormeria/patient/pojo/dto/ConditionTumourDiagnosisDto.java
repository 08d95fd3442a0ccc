/*
 * Maps tumour-diagnosis business objects to an API DTO that carries the diagnosis time, cancer
 * type and subtype, pathology and mutation results, grade, staging and comorbidities. The three
 * static converters nest: the page converter relies on the list converter, which relies on the
 * single-object converter, and each level returns null for a null input. Copies are shallow and
 * matched by property name, so the DTO and the BO share Date instances after conversion.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionTumourDiagnosisBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 *     说明: 病情资料-肿瘤-诊断情况
 * </p>
 * <br>
 */
@ApiModel(value = "病情资料-肿瘤-诊断情况")
public class ConditionTumourDiagnosisDto {

    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * Only 1 for normal and -1 for disabled are documented; the value is copied from the BO
     * without any check.
     */
    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    @ApiModelProperty(value = "录入人员")
    private String createPerson;

    /**
     * Held as a String, so copyProperties fills it only when the BO's diagnosisTime getter returns
     * a type that can be assigned to String; otherwise it stays null.
     */
    @ApiModelProperty(value = "确诊时间")
    private String diagnosisTime;

    @ApiModelProperty(value = "癌症种类")
    private String cancerType;

    @ApiModelProperty(value = "小类")
    private String subcategory;

    @ApiModelProperty(value = "病例分类")
    private String caseClassification;

    @ApiModelProperty(value = "病理检测结果")
    private String testResults;

    @ApiModelProperty(value = "基因突变类型")
    private String mutationType;

    @ApiModelProperty(value = "肿瘤级别")
    private String tumorGrade;

    @ApiModelProperty(value = "分期")
    private String stages;

    @ApiModelProperty(value = "分期TNM")
    private String stagesTnm;

    @ApiModelProperty(value = "合并症")
    private String complication;

    @ApiModelProperty(value = "其他疾病诊断内容")
    private String diagnosticContent;

    /**
     * For a non-null BO, BeanUtils.copyProperties goes through the DTO's setters and, for each one
     * that has a same-named readable BO property of an assignable type, passes the BO's value
     * through unchanged. DTO properties without such a match, such as a field renamed on the BO,
     * stay null.
     */
    public static ConditionTumourDiagnosisDto toDtoFromBo(ConditionTumourDiagnosisBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionTumourDiagnosisDto detailsDto = new ConditionTumourDiagnosisDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }


    /**
     * Maps element by element in input order: a null list returns null, an empty list returns a
     * new empty ArrayList, and a null element becomes a null entry.
     */
    public static List<ConditionTumourDiagnosisDto> toDtoListFromList(List<ConditionTumourDiagnosisBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ConditionTumourDiagnosisDto> socialDetailsDtos = new ArrayList<>();
        for (ConditionTumourDiagnosisBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Wrapping the converted list in a new PageInfo makes PageInfo derive its counts from that
     * list, so pageNum, pages, pageSize and total are copied back from the source page afterwards.
     * With a source of pageNum 2, pageSize 20, total 45 and pages 3, the result reports those same
     * numbers while holding the 20 or fewer converted DTOs.
     */
    public static PageInfo<ConditionTumourDiagnosisDto> toDtoPageFromBoPage(PageInfo<ConditionTumourDiagnosisBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return  null;
        }
        List<ConditionTumourDiagnosisBO> bOList = orderBOPageInfo.getList();
        List<ConditionTumourDiagnosisDto> dtoList = toDtoListFromList(bOList);
        PageInfo<ConditionTumourDiagnosisDto> dtoPageInfo = new PageInfo<>(dtoList);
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

    public String getDiagnosisTime() {
        return diagnosisTime;
    }

    public String getCancerType() {
        return cancerType;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getCaseClassification() {
        return caseClassification;
    }

    public String getTestResults() {
        return testResults;
    }

    public String getMutationType() {
        return mutationType;
    }

    public String getTumorGrade() {
        return tumorGrade;
    }

    public String getStages() {
        return stages;
    }

    public String getStagesTnm() {
        return stagesTnm;
    }

    public String getComplication() {
        return complication;
    }

    public String getDiagnosticContent() {
        return diagnosticContent;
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

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    public void setCancerType(String cancerType) {
        this.cancerType = cancerType;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setCaseClassification(String caseClassification) {
        this.caseClassification = caseClassification;
    }

    public void setTestResults(String testResults) {
        this.testResults = testResults;
    }

    public void setMutationType(String mutationType) {
        this.mutationType = mutationType;
    }

    public void setTumorGrade(String tumorGrade) {
        this.tumorGrade = tumorGrade;
    }

    public void setStages(String stages) {
        this.stages = stages;
    }

    public void setStagesTnm(String stagesTnm) {
        this.stagesTnm = stagesTnm;
    }

    public void setComplication(String complication) {
        this.complication = complication;
    }

    public void setDiagnosticContent(String diagnosticContent) {
        this.diagnosticContent = diagnosticContent;
    }
}
