/*
 * Carries one brand record to API callers: key, name, manager, code, remark, an enabled or
 * disabled status, and creation and update stamps. Like the other transfer objects here, it is
 * built only from PharmaceuticalCompanyBO values. toDtoPageFromBoPage hands the page list to
 * toDtoListFromList, which converts each element with toDtoFromBo, and the page counters are then
 * copied across by hand. A null argument to any converter returns null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PharmaceuticalCompanyBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 品牌表
 *
 */
@ApiModel("品牌表")
public class PharmaceuticalCompanyDto {
    /**
     * String key, the same type that PatientStoreDto uses in pharmaceuticalCompanyId to point at a
     * brand.
     */
    @ApiModelProperty(value = "主键")
    private String id;

    @ApiModelProperty(value = "品牌名称")
    private String pharmaceuticalCompanyName;

    @ApiModelProperty(value = "品牌负责人")
    private String pharmaceuticalManager;

    @ApiModelProperty(value = "品牌编码")
    private String pharmaceuticalCode;

    @ApiModelProperty(value = "备注")
    private String remark;

    /**
     * Boxed, so a missing status stays null rather than 0; the value is copied without any check.
     */
    @ApiModelProperty(value = "状态1:启用;-1:禁用")
    private Integer status;

    @ApiModelProperty(value = "创建时间")
    private Date createTime;

    @ApiModelProperty(value = "品牌创建人")
    private String createBy;

    /**
     * The class has no updateBy property, so if the BO carries one, the copy leaves it behind.
     */
    @ApiModelProperty(value = "更新时间")
    private Date updateTime;

    /**
     * A null BO returns null. Otherwise BeanUtils fills a new DTO from each BO property with a
     * matching name and an assignable type. Unmatched DTO fields stay null, and Date values end up
     * shared between the BO and the DTO.
     */
    public static PharmaceuticalCompanyDto toDtoFromBo(PharmaceuticalCompanyBO bo) {
        if (null == bo) {
            return null;
        }
        PharmaceuticalCompanyDto detailsDto = new PharmaceuticalCompanyDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Builds a new list of the same length in the same order. A null BO inside the list produces a
     * null entry, and an empty list produces an empty list.
     */
    public static List<PharmaceuticalCompanyDto> toDtoListFromList(List<PharmaceuticalCompanyBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PharmaceuticalCompanyDto> socialDetailsDtos = new ArrayList<>();
        for (PharmaceuticalCompanyBO socialPostBO :
                bos) {
            socialDetailsDtos.add(PharmaceuticalCompanyDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<PharmaceuticalCompanyDto> toDtoPageFromBoPage(PageInfo<PharmaceuticalCompanyBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PharmaceuticalCompanyBO> bOList = orderBOPageInfo.getList();
        List<PharmaceuticalCompanyDto> dtoList = PharmaceuticalCompanyDto.toDtoListFromList(bOList);
        // The constructor sizes the page from the converted list alone, so the four setters below
        // restore the source numbers. For example, page 2 of 4 with size 10 and total 37 keeps
        // exactly those values, while other PageInfo fields stay as the constructor computed them.
        PageInfo<PharmaceuticalCompanyDto> PageInfo = new PageInfo<>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public String getId() {
        return id;
    }

    public String getPharmaceuticalCompanyName() {
        return pharmaceuticalCompanyName;
    }

    public String getPharmaceuticalManager() {
        return pharmaceuticalManager;
    }

    public String getPharmaceuticalCode() {
        return pharmaceuticalCode;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStatus() {
        return status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPharmaceuticalCompanyName(String pharmaceuticalCompanyName) {
        this.pharmaceuticalCompanyName = pharmaceuticalCompanyName;
    }

    public void setPharmaceuticalManager(String pharmaceuticalManager) {
        this.pharmaceuticalManager = pharmaceuticalManager;
    }

    public void setPharmaceuticalCode(String pharmaceuticalCode) {
        this.pharmaceuticalCode = pharmaceuticalCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
