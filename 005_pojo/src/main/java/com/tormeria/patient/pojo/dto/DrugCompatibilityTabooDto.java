/*
 * Converts drug compatibility-taboo business objects into API-facing DTOs, one at a time, as lists
 * and as PageHelper pages. The DTO carries the ingredient, preparation, taboo, stability and
 * source text fields, plus id, timestamps and status. The page converter calls the list converter,
 * which calls the single-object converter for each element, so all three share the same null
 * handling and property copying. Spring's BeanUtils copies properties by matching name and
 * compatible type, so a field renamed on only one side stays null here without any error.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugCompatibilityTabooBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

@ApiModel("药品禁忌查询")
public class DrugCompatibilityTabooDto {
    /**
     * id
     */
    @ApiModelProperty(value = "id")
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
     * 药品成分
     */
    @ApiModelProperty(value = "药品成分")
    private String drugPharmaceuticalIngredients;
    /**
     * 配置方法
     */
    @ApiModelProperty(value = "配置方法")
    private String drugConfigurationMethod;
    /**
     * 配伍禁忌
     */
    @ApiModelProperty(value = "配伍禁忌")
    private String drugCompatibilityTaboo;
    /**
     * 溶液、稀释液的稳定性
     */
    @ApiModelProperty(value = "溶液、稀释液的稳定性")
    private String drugSolutionDilutionStability;
    /**
     * 资料来源
     */
    @ApiModelProperty(value = "资料来源")
    private String drugSourceOfInformation;
    /**
     * 状态-1-删除1-正常
     */
    @ApiModelProperty(value = "状态-1-删除1-正常")
    private Integer status;

    /**
     * Returns null for a null BO, so callers can pass absent lookups straight through. Otherwise
     * it copies every readable BO property whose name and type match a setter here. Reference
     * values such as the Date fields are shared with the BO rather than cloned.
     */
    public static DrugCompatibilityTabooDto toDtoFromBo(DrugCompatibilityTabooBO bo) {
        if (null == bo) {
            return null;
        }
        DrugCompatibilityTabooDto detailsDto = new DrugCompatibilityTabooDto();
        BeanUtils.copyProperties(bo, detailsDto);
        return detailsDto;
    }

    /**
     * Keeps size and order, because each element maps through toDtoFromBo. A null element becomes
     * a null entry at the same index, an empty input gives a new empty list, and only a null input
     * list returns null.
     */
    public static List<DrugCompatibilityTabooDto> toDtoListFromList(List<DrugCompatibilityTabooBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugCompatibilityTabooDto> socialDetailsDtos = new ArrayList<>();
        for (DrugCompatibilityTabooBO socialPostBO : bos) {
            socialDetailsDtos.add(DrugCompatibilityTabooDto.toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    /**
     * Rebuilds the page around the converted rows. The DTO list is wrapped in a fresh PageInfo,
     * then the BO page's metadata is copied over it, so clients see the paging of the original
     * query rather than that of the converted list.
     */
    public static PageInfo<DrugCompatibilityTabooDto> toDtoPageFromBoPage(PageInfo<DrugCompatibilityTabooBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<DrugCompatibilityTabooBO> bOList = orderBOPageInfo.getList();
        List<DrugCompatibilityTabooDto> dtoList = toDtoListFromList(bOList);
        PageInfo<DrugCompatibilityTabooDto> PageInfo = new PageInfo<>(dtoList);
        // Copies the remaining page metadata, such as the navigation fields, by property name.
        // list is excluded because the BO rows would otherwise replace the DTO rows the
        // constructor just set.
        BeanUtils.copyProperties(orderBOPageInfo, PageInfo, "list");
        // For example, 10 rows from page 3 of a 47-row result would otherwise read page 1 of 1,
        // total 10.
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

    public String getDrugPharmaceuticalIngredients() {
        return drugPharmaceuticalIngredients;
    }

    public String getDrugConfigurationMethod() {
        return drugConfigurationMethod;
    }

    public String getDrugCompatibilityTaboo() {
        return drugCompatibilityTaboo;
    }

    public String getDrugSolutionDilutionStability() {
        return drugSolutionDilutionStability;
    }

    public String getDrugSourceOfInformation() {
        return drugSourceOfInformation;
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

    public void setDrugPharmaceuticalIngredients(String drugPharmaceuticalIngredients) {
        this.drugPharmaceuticalIngredients = drugPharmaceuticalIngredients;
    }

    public void setDrugConfigurationMethod(String drugConfigurationMethod) {
        this.drugConfigurationMethod = drugConfigurationMethod;
    }

    public void setDrugCompatibilityTaboo(String drugCompatibilityTaboo) {
        this.drugCompatibilityTaboo = drugCompatibilityTaboo;
    }

    public void setDrugSolutionDilutionStability(String drugSolutionDilutionStability) {
        this.drugSolutionDilutionStability = drugSolutionDilutionStability;
    }

    public void setDrugSourceOfInformation(String drugSourceOfInformation) {
        this.drugSourceOfInformation = drugSourceOfInformation;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
