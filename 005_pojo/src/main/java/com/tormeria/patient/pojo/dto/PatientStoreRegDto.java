/*
 * Transfer object for one link between a patient and a store: an Integer id, audit times, a status
 * code, and the String keys of the store and the patient. Its three static converters work in one
 * direction only, from PatientStoreRegBO values. A PageHelper page is unwrapped, its list is
 * mapped element by element through toDtoFromBo, and the page counters are copied onto the new
 * page. A null input gives null at each step.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientStoreRegBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 患者跟门店关联表
 *
 */
@ApiModel("患者跟门店关联表")
public class PatientStoreRegDto {
    /**
     * This key is an Integer, unlike the two String keys it links; storeId has the same type as
     * the String id of PatientStoreDto.
     */
    @ApiModelProperty(value = "id")
    private Integer id;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    @ApiModelProperty(value = "状态1正常-1禁用")
    private Integer status;

    @ApiModelProperty(value = "门店id")
    private String storeId;

    @ApiModelProperty(value = "患者id")
    private String patientId;

    /**
     * A null BO returns null. Otherwise a fresh DTO is filled by BeanUtils from the BO properties
     * with the same name and a compatible type, and any Date is shared rather than cloned.
     */
    public static PatientStoreRegDto toDtoFromBo(PatientStoreRegBO bo) {
        if (null == bo) {
            return null;
        }
        PatientStoreRegDto detailsDto = new PatientStoreRegDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Keeps input order and size and turns a null element into a null entry. A null list yields
     * null, and an empty list an empty list.
     */
    public static List<PatientStoreRegDto> toDtoListFromList(List<PatientStoreRegBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientStoreRegDto> socialDetailsDtos = new ArrayList<>();
        for (PatientStoreRegBO socialPostBO :
                bos) {
            socialDetailsDtos.add(PatientStoreRegDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<PatientStoreRegDto> toDtoPageFromBoPage(PageInfo<PatientStoreRegBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientStoreRegBO> bOList = orderBOPageInfo.getList();
        List<PatientStoreRegDto> dtoList = PatientStoreRegDto.toDtoListFromList(bOList);
        // The new PageInfo first derives its counters from the converted list, so the setters
        // below replace them with the counters of the source page.
        PageInfo<PatientStoreRegDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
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

    public String getStoreId() {
        return storeId;
    }

    public String getPatientId() {
        return patientId;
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

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
