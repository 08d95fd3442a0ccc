/*
 * Maps hypertension records from HealthyHypertensionBO to the object returned by the API, for one
 * record, a list or a PageHelper page. The page method reuses the list method, and the list method
 * reuses the single-record method. The copy rule therefore lives in one place: Spring BeanUtils
 * matching property names and types. No state is shared between calls. Blood pressure, grade, risk
 * stratum and the other clinical values are Strings, so no range or format is checked here.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.HealthyHypertensionBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * The Swagger annotations supply Chinese labels for API docs only; they do not constrain values.
 */
@ApiModel(value = "高血压")
public class HealthyHypertensionDto  {
    /**
     * id
     */
    @ApiModelProperty(value="id")
    private Integer id;
    /**
     * 创建时间
     */
    @ApiModelProperty(value="创建时间")
    private Date createTime;
    /**
     * 更新时间
     */
    @ApiModelProperty(value="更新时间")
    private Date updateTime;
    /**
     * 状态1正常-1禁用
     */
    @ApiModelProperty(value="状态1正常-1禁用")
    private Integer status;
    /**
     * 患者id
     */
    @ApiModelProperty(value="患者id")
    private String patientId;
    /**
     * 初诊血压
     */
    @ApiModelProperty(value="初诊血压")
    private String htnSys;
    /**
     * 血压分级
     */
    @ApiModelProperty(value="血压分级")
    private String htnLevel;
    /**
     * 心血管风险水平分层
     */
    @ApiModelProperty(value="心血管风险水平分层")
    private String htnCardiovascularLevel;
    /**
     * 心血管危险因素
     */
    @ApiModelProperty(value="心血管危险因素")
    private String htnCardiovascularReason;
    /**
     * 靶器官损害
     */
    @ApiModelProperty(value="靶器官损害")
    private String htnTargetOrgan;
    /**
     * 临床疾患
     */
    @ApiModelProperty(value="临床疾患")
    private String htnClinicalInfo;

    public static HealthyHypertensionDto toDtoFromBo(HealthyHypertensionBO bo) {
        // Null in, null out; callers get no empty placeholder.
        if (null == bo) {return null; }
        HealthyHypertensionDto  detailsDto = new HealthyHypertensionDto ();
        // Properties are matched by name through getters and setters, so a BO property spelled
        // differently from a field here, for example htnSys, would stay null without any error.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<HealthyHypertensionDto> toDtoListFromList(List<HealthyHypertensionBO> bos) {
        // A null list returns null; an empty list returns an empty ArrayList.
        if (null == bos) {return null;}
        List<HealthyHypertensionDto> socialDetailsDtos = new ArrayList<HealthyHypertensionDto>();
        for (HealthyHypertensionBO socialPostBO : bos) {
            // One DTO per BO in the same order; null elements become null entries.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<HealthyHypertensionDto> toDtoPageFromBoPage(PageInfo<HealthyHypertensionBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {return null;}
        List<HealthyHypertensionBO> bOList = orderBOPageInfo.getList();
        List<HealthyHypertensionDto> dtoList = toDtoListFromList(bOList);
        // A PageInfo built over a plain list derives its values from that list alone, so the
        // source page's pagination has to be written back by the following setters; fields such as
        // navigation numbers are not copied.
        PageInfo<HealthyHypertensionDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // Example: pageNum 2, pageSize 20, pages 4, total 65 with 20 BOs becomes 20 DTOs still
        // reporting page 2 of 4 and 65 rows.
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

    /**
     * Required by toDtoFromBo, which creates the target through it before copying.
     */
    public HealthyHypertensionDto() {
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

    public String getHtnSys() {
        return this.htnSys;
    }

    public String getHtnLevel() {
        return this.htnLevel;
    }

    public String getHtnCardiovascularLevel() {
        return this.htnCardiovascularLevel;
    }

    public String getHtnCardiovascularReason() {
        return this.htnCardiovascularReason;
    }

    public String getHtnTargetOrgan() {
        return this.htnTargetOrgan;
    }

    public String getHtnClinicalInfo() {
        return this.htnClinicalInfo;
    }

    /**
     * Each setter stores its argument unchanged; these are the write paths BeanUtils uses when
     * filling the DTO.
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

    public void setHtnSys(final String htnSys) {
        this.htnSys = htnSys;
    }

    public void setHtnLevel(final String htnLevel) {
        this.htnLevel = htnLevel;
    }

    public void setHtnCardiovascularLevel(final String htnCardiovascularLevel) {
        this.htnCardiovascularLevel = htnCardiovascularLevel;
    }

    public void setHtnCardiovascularReason(final String htnCardiovascularReason) {
        this.htnCardiovascularReason = htnCardiovascularReason;
    }

    public void setHtnTargetOrgan(final String htnTargetOrgan) {
        this.htnTargetOrgan = htnTargetOrgan;
    }

    public void setHtnClinicalInfo(final String htnClinicalInfo) {
        this.htnClinicalInfo = htnClinicalInfo;
    }
}
