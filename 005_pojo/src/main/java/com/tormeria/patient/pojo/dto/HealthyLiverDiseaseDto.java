/*
 * Converts chronic liver disease records from HealthyLiverDiseaseBO into the DTO returned to API
 * clients, singly, as a list or as a PageHelper page. Page conversion calls list conversion, which
 * calls toDtoFromBo. There Spring BeanUtils copies the matching properties. No state is shared and
 * call order does not matter. Type, symptoms, complications and diagnosis time are unconstrained
 * Strings.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.HealthyLiverDiseaseBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "慢性肝病")
public class HealthyLiverDiseaseDto  {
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
     * 疾病分类/型/期
     */
    @ApiModelProperty(value="疾病分类/型/期")
    private String cldType;
    /**
     * 主要症状
     */
    @ApiModelProperty(value="主要症状")
    private String cldMainSymptoms;
    /**
     * 合并症
     */
    @ApiModelProperty(value="合并症")
    private String cldComplication;
    /**
     * 确诊时间
     */
    @ApiModelProperty(value="确诊时间")
    private String cldTime;

    public static HealthyLiverDiseaseDto toDtoFromBo(HealthyLiverDiseaseBO bo) {
        // Returns null for a null BO.
        if (null == bo) {return null; }
        HealthyLiverDiseaseDto  detailsDto = new HealthyLiverDiseaseDto ();
        // Matching is by property name and type, so the BO must also use the cld names for these
        // fields to be filled; unmatched ones stay null.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<HealthyLiverDiseaseDto> toDtoListFromList(List<HealthyLiverDiseaseBO> bos) {
        // A null list yields null; an empty list yields an empty one.
        if (null == bos) {return null;}
        List<HealthyLiverDiseaseDto> socialDetailsDtos = new ArrayList<HealthyLiverDiseaseDto>();
        for (HealthyLiverDiseaseBO socialPostBO : bos) {
            // One DTO per BO in order; null BOs give null entries.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<HealthyLiverDiseaseDto> toDtoPageFromBoPage(PageInfo<HealthyLiverDiseaseBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {return null;}
        List<HealthyLiverDiseaseBO> bOList = orderBOPageInfo.getList();
        List<HealthyLiverDiseaseDto> dtoList = toDtoListFromList(bOList);
        // The constructor's paging reflects only this list, so the setters below restore the
        // source's page number, page count, page size and total; the remaining PageInfo fields are
        // not taken from the source.
        PageInfo<HealthyLiverDiseaseDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // Example: source page 1 of 2, pageSize 10, total 12 with ten BOs yields ten DTOs still
        // showing page 1 of 2 and 12 rows.
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

    /**
     * Used by toDtoFromBo; fields start null.
     */
    public HealthyLiverDiseaseDto() {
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


    public String getCldType() {
        return cldType;
    }

    public String getCldMainSymptoms() {
        return cldMainSymptoms;
    }

    public String getCldComplication() {
        return cldComplication;
    }

    public String getCldTime() {
        return this.cldTime;
    }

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

    /**
     * Setters assign as given; BeanUtils fills the DTO through them, so their names must match the
     * BO's property names.
     */
    public void setCldType(String cldType) {
        this.cldType = cldType;
    }

    public void setCldMainSymptoms(String cldMainSymptoms) {
        this.cldMainSymptoms = cldMainSymptoms;
    }

    public void setCldComplication(String cldComplication) {
        this.cldComplication = cldComplication;
    }

    public void setCldTime(final String cldTime) {
        this.cldTime = cldTime;
    }
}
