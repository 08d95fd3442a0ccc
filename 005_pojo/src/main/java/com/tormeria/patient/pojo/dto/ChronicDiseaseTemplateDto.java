/*
 * Carries one chronic disease template node to API clients and builds it from business objects.
 * The nodes link into a tree through parentId, and type, sort and the flag codes describe how each
 * indicator is shown and whether it is default, selected or required. toDtoFromBo copies
 * properties by name, and toDtoListFromList maps a list element by element. toDtoPageFromBoPage
 * wraps that list in a PageInfo carrying the source paging. The methods keep no state, so they may
 * be called in any order.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.ChronicDiseaseTemplateBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 慢病信息模板表
 * </p>
 *
 */
@ApiModel("慢病信息模板表")
public class ChronicDiseaseTemplateDto {


    /**
     * The bulk property copy sets id only when the BO's id getter returns a type assignable to
     * Long; otherwise id stays null.
     */
    @ApiModelProperty(value = "主键id")
    private Long id;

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
     * 创建人
     */
    @ApiModelProperty(value = "创建人")
    private String createPerson;

    /**
     * 品牌id
     */
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;

    /**
     * 父节点id
     */
    @ApiModelProperty(value = "父节点id")
    private Long parentId;

    /**
     * 指标名称
     */
    @ApiModelProperty(value = "指标名称")
    private String name;

    /**
     * 分类类型：0:无1:字符串2:日期3:区间4:单选5:多选
     */
    @ApiModelProperty(value = "分类类型：0:无1:字符串2:日期3:区间4:单选5:多选")
    private Integer type;

    /**
     * 指标信息
     */
    @ApiModelProperty(value = "指标信息")
    private String remark;

    /**
     * 排序
     */
    @ApiModelProperty(value = "排序")
    private Integer sort;

    /**
     * 是否是默认模板1:是2:不是
     */
    @ApiModelProperty(value = "是否是默认模板1:是2:不是")
    private Integer isDefault;

    /**
     * 是否选择：1:是-1:不是
     */
    @ApiModelProperty(value = "是否选择：1:是-1:不是")
    private Integer isSelect;

    /**
     * 是否必填：1：是-1：不是
     */
    @ApiModelProperty(value = "是否必填：1：是-1：不是")
    private Integer isRequired;

    /**
     * 状态-1-删除1-正常
     */
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;



    /**
     * Null in gives null out. Otherwise a new DTO receives each BO property whose name and type
     * match a setter here, and the rest stay null. Unlike the call recording conversion, no field
     * is rewritten afterwards.
     */
    public static ChronicDiseaseTemplateDto toDtoFromBo(ChronicDiseaseTemplateBO bo) {
        if (null == bo) {
            return null;
        }
        ChronicDiseaseTemplateDto detailsDto = new ChronicDiseaseTemplateDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * A null list gives null and an empty list gives an empty one. Order is kept, and a null
     * element becomes a null entry because toDtoFromBo returns null for it.
     */
    public static List<ChronicDiseaseTemplateDto> toDtoListFromList(List<ChronicDiseaseTemplateBO> bos) {
        if (null == bos) {
            return null;
        }
        List<ChronicDiseaseTemplateDto> socialDetailsDtos = new ArrayList<>();
        for (ChronicDiseaseTemplateBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * The new PageInfo would otherwise report paging for this list alone, so all paging and
     * navigation fields are taken from the source page. A null page gives null.
     */
    public static PageInfo<ChronicDiseaseTemplateDto> toDtoPageFromBoPage(PageInfo<ChronicDiseaseTemplateBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<ChronicDiseaseTemplateBO> bOList = orderBOPageInfo.getList();
        List<ChronicDiseaseTemplateDto> dtoList = toDtoListFromList(bOList);
        PageInfo<ChronicDiseaseTemplateDto> PageInfo = new PageInfo<>(dtoList);
        // Copies every matching PageInfo property from the source page except list. The source
        // list holds BOs and would otherwise replace the converted DTO list built just above.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo, "list");
        // These four repeat values that the bulk copy already sets, so they end equal to the
        // source page either way.
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Long getId() {
        return id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getCreatePerson() {
        return createPerson;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public Long getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public Integer getIsSelect() {
        return isSelect;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public Integer getStatus() {
        return status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setCreatePerson(String createPerson) {
        this.createPerson = createPerson;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsSelect(Integer isSelect) {
        this.isSelect = isSelect;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
