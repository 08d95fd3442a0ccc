/*
 * Holds one general diagnosis entry of a patient's condition record and converts the
 * business-object form into it. toDtoFromBo copies matching bean properties from a
 * ConditionCurrencyDiagnosisBO. toDtoListFromList applies that to each list element in order.
 * toDtoPageFromBoPage wraps the converted list in a new PageInfo that carries the source paging
 * numbers. Each level returns null for null input.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ConditionCurrencyDiagnosisBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 *
 * 描述:病情资料-通用-诊断情况
 */
@ApiModel(value = "病情资料-通用-诊断情况")
public class ConditionCurrencyDiagnosisDto {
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
     * 操作id
     */
    @ApiModelProperty(value = "操作id")
    private String operationId;

    /**
     * 诊断时间
     */
    @ApiModelProperty(value = "诊断时间")
    private String diagnosticTime;

    /**
     * 病种id
     */
    @ApiModelProperty(value = "病种id")
    private Long icdId;

    /**
     * 病种名称
     */
    @ApiModelProperty(value = "病种名称")
    private String icdName;

    /**
     * 录入内容
     */
    @ApiModelProperty(value = "录入内容")
    private String remark;

    /**
     * Spring's BeanUtils.copyProperties pairs properties by name, reading each BO getter and
     * calling the DTO setter of the same name when the types are assignable; a property present on
     * one side only, or with a different type, is skipped silently and stays null.
     */
    public static ConditionCurrencyDiagnosisDto toDtoFromBo(ConditionCurrencyDiagnosisBO bo) {
        if (null == bo) {
            return null;
        }
        ConditionCurrencyDiagnosisDto detailsDto = new ConditionCurrencyDiagnosisDto();
        // Values are assigned as they are, so the Date instances are shared with the BO, not
        // cloned.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }

    /**
     * Output keeps the input's size and order: three BOs give three DTOs, an empty list gives an
     * empty list, and a null element becomes a null entry because toDtoFromBo returns null for it.
     */
    public static List<ConditionCurrencyDiagnosisDto> toDtoListFromList(List<ConditionCurrencyDiagnosisBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ConditionCurrencyDiagnosisDto> socialDetailsDtos = new ArrayList<ConditionCurrencyDiagnosisDto>();
        for (ConditionCurrencyDiagnosisBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<ConditionCurrencyDiagnosisDto> toDtoPageFromBoPage(PageInfo<ConditionCurrencyDiagnosisBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<ConditionCurrencyDiagnosisBO> bOList = orderBOPageInfo.getList();
        List<ConditionCurrencyDiagnosisDto> dtoList = toDtoListFromList(bOList);
        // A PageInfo built from a plain list derives its paging values from that list alone, so
        // the setters below must run afterwards to restore the source page's numbers; fields not
        // set here keep what the constructor derived.
        PageInfo<ConditionCurrencyDiagnosisDto> PageInfo1 = new PageInfo(dtoList);
        // Example: a source page with pageNum 3, pageSize 10, pages 3 and total 25 holding five
        // BOs yields five DTOs reported as page 3 of 3, size 10, total 25.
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

    public String getOperationId() {
        return operationId;
    }

    public String getDiagnosticTime() {
        return diagnosticTime;
    }

    public Long getIcdId() {
        return icdId;
    }

    public String getIcdName() {
        return icdName;
    }

    public String getRemark() {
        return remark;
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

    public void setOperationId(String operationId) {
        this.operationId = operationId;
    }

    /**
     * Diagnosis time is a String, unlike the Date timestamps, so the copy fills it only if the BO
     * property of this name is String-typed too.
     */
    public void setDiagnosticTime(String diagnosticTime) {
        this.diagnosticTime = diagnosticTime;
    }

    public void setIcdId(Long icdId) {
        this.icdId = icdId;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
