/*
 * Converts drug usage business objects into API response objects, singly, as a list, or as a
 * PageHelper page, each level delegating to the one below. Unlike a straight property copy, the
 * single-object converter takes the DTO id from the business object's drugUsageId after copying
 * same-named properties. The page converter copies the whole page description from the source page
 * except its content, which it replaces with the converted list. Null input at any level returns
 * null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugUsageBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 描述：用法表映射实体类
 * </p>
 */
@ApiModel(value = "用法表")
public class DrugUsageDto {




    /**
     * Set by toDtoFromBo from drugUsageId, not from any id property of the business object.
     */
    @ApiModelProperty("")
    private String id;



    @ApiModelProperty("")
    private Date createTime;



    @ApiModelProperty("")
    private Date updateTime;



    @ApiModelProperty("")
    private Long version;



    @ApiModelProperty("")
    private String remark;



    @ApiModelProperty("")
    private String dateSign;



    @ApiModelProperty("")
    private Integer rowId;



    @ApiModelProperty("用法描述")
    private String usageDesc;


    @ApiModelProperty("用法编码")
    private String usageCode;


    /**
     * Copied by name like the other fields; nothing in this class fills it otherwise.
     */
    @ApiModelProperty("医院名称的首字母")
    private String hospitalNameFirstLetter;



    /**
     * The id assignment must come after copyProperties, because if it came first an id property on
     * the business object would overwrite it. When drugUsageId is null the result has a null id
     * even if the copy set one.
     */
    public static DrugUsageDto toDtoFromBo(DrugUsageBO bo) {
        if (null == bo) {
            return null;
        }
        DrugUsageDto detailsDto = new DrugUsageDto();

        BeanUtils.copyProperties(bo,detailsDto);
        detailsDto.setId(bo.getDrugUsageId());
        return detailsDto;
    }

    /**
     * Keeps size and order. Null elements stay null and an empty list yields a new empty list.
     */
    public static List<DrugUsageDto> toDtoListFromList(List<DrugUsageBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugUsageDto> socialDetailsDtos = new ArrayList<>();
        for (DrugUsageBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugUsageDto> toDtoPageFromBoPage(PageInfo<DrugUsageBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugUsageBO> bOList = orderBOPageInfo.getList();
        List<DrugUsageDto> dtoList = toDtoListFromList(bOList);
        // Page number, page count, page size, total, row range, first/last and previous/next flags
        // and navigation numbers are copied from the source page after construction. A PageInfo
        // built from a plain list would otherwise report a total equal to this page's size.
        PageInfo<DrugUsageDto> PageInfo1 = new PageInfo<DrugUsageDto>(dtoList);
        // The list property is excluded so the converted DTO list set by the constructor is not
        // swapped for the source page's business objects, which generic erasure would let through
        // at runtime.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo1, "list");
        PageInfo1.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo1.setPages(orderBOPageInfo.getPages());
        PageInfo1.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo1.setTotal(orderBOPageInfo.getTotal());
        return PageInfo1;
    }

    public String getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public Long getVersion() {
        return version;
    }

    public String getRemark() {
        return remark;
    }

    public String getDateSign() {
        return dateSign;
    }

    public Integer getRowId() {
        return rowId;
    }

    public String getUsageDesc() {
        return usageDesc;
    }

    public String getUsageCode() {
        return usageCode;
    }

    public String getHospitalNameFirstLetter() {
        return hospitalNameFirstLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDateSign(String dateSign) {
        this.dateSign = dateSign;
    }

    public void setRowId(Integer rowId) {
        this.rowId = rowId;
    }

    public void setUsageDesc(String usageDesc) {
        this.usageDesc = usageDesc;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }

    public void setHospitalNameFirstLetter(String hospitalNameFirstLetter) {
        this.hospitalNameFirstLetter = hospitalNameFirstLetter;
    }
}
