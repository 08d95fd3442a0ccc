/*
 * Converts drug unit business objects into API response objects, singly, as a list, or as a
 * PageHelper page. The page converter calls the list converter, and the list converter calls the
 * single-object converter. The mapping is a plain Spring BeanUtils property copy with no renamed
 * or derived fields, so every value here comes from a business-object property of the same name
 * and a compatible type. Null input at each level returns null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugUnitBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 描述：单位表映射实体类
 * </p>
 */
@ApiModel(value = "单位表")
public class DrugUnitDto {


    /**
     * The empty Swagger descriptions on this and the next six fields leave them undocumented in
     * the generated API model.
     */
    @ApiModelProperty(value = "")
    private String id;



    @ApiModelProperty(value = "")
    private Date createTime;



    @ApiModelProperty(value = "")
    private Date updateTime;



    @ApiModelProperty(value = "")
    private Long version;



    @ApiModelProperty(value = "")
    private String remark;



    @ApiModelProperty(value = "")
    private String dateSign;



    @ApiModelProperty(value = "")
    private Integer rowId;



    @ApiModelProperty(value = "单位编码")
    private String unitCode;


    @ApiModelProperty(value = "单位名称")
    private String unitName;

    /**
     * 单位类型（库存/整包装/最小计费/剂量）
     */
    @ApiModelProperty(value = "单位类型（库存/整包装/最小计费/剂量）")
    private Integer unitType;


    /**
     * A DTO property whose name or type has no match on the business object keeps its Java default
     * of null, since every field here is a reference type.
     */
    public static DrugUnitDto toDtoFromBo(DrugUnitBO bo) {
        if (null == bo) {
            return null;
        }
        DrugUnitDto detailsDto = new DrugUnitDto();

        BeanUtils.copyProperties(bo,detailsDto);
        return detailsDto;
    }

    /**
     * One output element per input element, in order. Null elements stay null and an empty list
     * yields a new empty list.
     */
    public static List<DrugUnitDto> toDtoListFromList(List<DrugUnitBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugUnitDto> socialDetailsDtos = new ArrayList<>();
        for (DrugUnitBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    public static PageInfo<DrugUnitDto> toDtoPageFromBoPage(PageInfo<DrugUnitBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugUnitBO> bOList = orderBOPageInfo.getList();
        List<DrugUnitDto> dtoList = toDtoListFromList(bOList);
        // The constructor sees only the converted list, so page number, page count, page size and
        // total are then copied from the source page. Other page fields keep the values the
        // constructor derived.
        PageInfo<DrugUnitDto> PageInfo1 = new PageInfo<DrugUnitDto>(dtoList);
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

    public String getUnitCode() {
        return unitCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public Integer getUnitType() {
        return unitType;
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

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitType(Integer unitType) {
        this.unitType = unitType;
    }
}
