/*
 * Converts prescription-configuration hospital records from business objects into API DTOs, one at
 * a time, as lists and as PageHelper pages. The DTO carries code, name, district, status and
 * creator alongside id and timestamps. Conversion goes from page to list to single object, and
 * each level returns null on null input and hands the rest down. Field values move by Spring
 * BeanUtils name-and-type matching, so renaming a property on one side stops it being copied.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugHospitalBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("处方配置-医院")
public class DrugHospitalDto {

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
     * 录入人员
     */
    @ApiModelProperty(value = "录入人员")
    private String createPerson;
    /**
     * 医院编码
     */
    @ApiModelProperty(value = "医院编码")
    private String hospitalCode;
    /**
     * 医院名称
     */
    @ApiModelProperty(value = "医院名称")
    private String hospitalName;
    /**
     * 医院地区
     */
    @ApiModelProperty(value = "医院地区")
    private String hospitalDistrict;

    /**
     * Null in, null out. Otherwise a fresh DTO receives the BO's matching properties, and its Date
     * fields hold the same objects as the BO.
     */
    public static DrugHospitalDto toDtoFromBo(DrugHospitalBO bo) {
        if (null == bo) {
            return null;
        }
        DrugHospitalDto detailsDto = new DrugHospitalDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Preserves size and order, because each element goes through toDtoFromBo. Nulls in the input
     * remain nulls, and an empty input list gives an empty result.
     */
    public static List<DrugHospitalDto> toDtoListFromList(List<DrugHospitalBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugHospitalDto> socialDetailsDtos = new ArrayList<>();
        for (DrugHospitalBO socialPostBO : bos) {
            socialDetailsDtos.add(DrugHospitalDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugHospitalDto> toDtoPageFromBoPage(PageInfo<DrugHospitalBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugHospitalBO> bOList = orderBOPageInfo.getList();
        List<DrugHospitalDto> dtoList = toDtoListFromList(bOList);
        // The constructor treats dtoList as the whole result. For 15 rows taken from page 4 of
        // 200, it would report page 1, total 15, until the counters below overwrite that.
        PageInfo<DrugHospitalDto> PageInfo = new PageInfo<>(dtoList);
        // Only page number, page count, page size and total come from the BO page. Fields such as
        // the previous and next page keep the constructor's single-page values.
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

    public String getCreatePerson() {
        return createPerson;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getHospitalDistrict() {
        return hospitalDistrict;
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

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalDistrict(String hospitalDistrict) {
        this.hospitalDistrict = hospitalDistrict;
    }
}
