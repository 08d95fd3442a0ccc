/*
 * Copies hyperuricemia records from HealthyHyperuricBO into the DTO exposed by the API: one
 * record, a list, or a PageHelper page whose pagination is carried across. Conversion flows from
 * page to list to single record. Spring BeanUtils does the per-record copy by matching property
 * names and types. The static methods hold no state. Stage, symptoms, value and complications are
 * all Strings, so huaValue is neither parsed nor range-checked.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.HealthyHyperuricBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel(value = "高尿酸")
public class HealthyHyperuricDto {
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
     * 血症分期
     */
    @ApiModelProperty(value = "血症分期")
    private String huaIllnessLevel;
    /**
     * 基础症状
     */
    @ApiModelProperty(value = "基础症状")
    private String huaInfo;
    /**
     * 建档时血尿值
     */
    @ApiModelProperty(value = "建档时血尿值")
    private String huaValue;
    /**
     * 合并症
     */
    @ApiModelProperty(value = "合并症")
    private String huaComplication;

    public static HealthyHyperuricDto toDtoFromBo(HealthyHyperuricBO bo) {
        // Returns null for a null BO, so a converted list can hold nulls.
        if (null == bo) {
            return null;
        }
        HealthyHyperuricDto detailsDto = new HealthyHyperuricDto();
        // Only properties readable on the BO and writable here under the same name and a
        // compatible type are copied; the rest stay null.
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    public static List<HealthyHyperuricDto> toDtoListFromList(List<HealthyHyperuricBO> bos) {
        if (null == bos) {
            return null;
        }
        List<HealthyHyperuricDto> socialDetailsDtos = new ArrayList<HealthyHyperuricDto>();
        for (HealthyHyperuricBO socialPostBO : bos) {
            // Preserves order, so n BOs give exactly n entries.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<HealthyHyperuricDto> toDtoPageFromBoPage(PageInfo<HealthyHyperuricBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<HealthyHyperuricBO> bOList = orderBOPageInfo.getList();
        List<HealthyHyperuricDto> dtoList = toDtoListFromList(bOList);
        // Building PageInfo from the converted list drops the source's pagination, which the next
        // four setters restore; the list held is the DTO list, not the BO list.
        PageInfo<HealthyHyperuricDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        // With pageNum 1, pageSize 10, pages 0, total 0 and an empty list, the result is an empty
        // page that still reports page 1 and zero rows.
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

    /**
     * No-argument constructor used by toDtoFromBo; all fields start null.
     */
    public HealthyHyperuricDto() {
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

    public String getHuaIllnessLevel() {
        return this.huaIllnessLevel;
    }

    public String getHuaInfo() {
        return this.huaInfo;
    }

    public String getHuaValue() {
        return this.huaValue;
    }

    public String getHuaComplication() {
        return this.huaComplication;
    }

    /**
     * Setters keep values unvalidated; renaming one would stop BeanUtils from filling that
     * property.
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

    public void setHuaIllnessLevel(final String huaIllnessLevel) {
        this.huaIllnessLevel = huaIllnessLevel;
    }

    public void setHuaInfo(final String huaInfo) {
        this.huaInfo = huaInfo;
    }

    public void setHuaValue(final String huaValue) {
        this.huaValue = huaValue;
    }

    public void setHuaComplication(final String huaComplication) {
        this.huaComplication = huaComplication;
    }
}
