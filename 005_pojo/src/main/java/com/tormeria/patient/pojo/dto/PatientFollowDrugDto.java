/*
 * Represents a drug set up for patient follow-up under a brand, with product details and three
 * Integer switches, converted from a PatientFollowDrugBO. As with the other converters,
 * toDtoPageFromBoPage feeds the BO page's list through toDtoListFromList and toDtoFromBo, then
 * restores the paging figures. Every converter returns null for null input. Only createTime
 * carries a Jackson format, so it is the one field with a fixed text shape in JSON output.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.PatientFollowDrugBO;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * This DTO has no updateTime or status field, so any such BO property is simply not copied.
 */
@ApiModel("患者回访药品")
public class PatientFollowDrugDto {


    /**
     * id is an Integer, so a BO id of a non-assignable type would be skipped by the copy and this
     * field would stay null.
     */
    @ApiModelProperty(value = "")
    private Integer id;

    /**
     * 添加时间
     */
    @ApiModelProperty(value = "添加时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date createTime;


    /**
     * 节点
     */
    @ApiModelProperty(value = "节点")
    private Integer node;


    /**
     * 品牌id
     */
    @ApiModelProperty(value = "品牌id")
    private String pharmaceuticalId;


    /**
     * 药品id
     */
    @ApiModelProperty(value = "药品id")
    private String drugId;

    /**
     * 药品名称
     */
    @ApiModelProperty(value = "药品名称")
    private String productName;


    /**
     * 药品编码
     */
    @ApiModelProperty(value = "药品编码")
    private String productCode;


    /**
     * 生产企业
     */
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    /**
     * 药品规格
     */
    @ApiModelProperty(value = "药品规格")
    private String drugSpec;

    /**
     * 用药指导开关
     */
    @ApiModelProperty(value = "用药指导开关")
    private Integer drugGuideSwitch;

    /**
     * 复购开关
     */
    @ApiModelProperty(value = "复购开关")
    private Integer rebuySwitch;


    /**
     * 过药回访开关
     */
    @ApiModelProperty(value = "过药回访开关")
    private Integer overDoseSwitch;

    /**
     * 药品分类
     */
    @ApiModelProperty(value = "药品分类")
    private String drugCategory;

    /**
     * bo转dto
     * @param bo
     * @return
     */
    public static PatientFollowDrugDto toDtoFromBo(PatientFollowDrugBO bo) {
        if (null == bo) {
            return null;
        }
        PatientFollowDrugDto detailsDto = new PatientFollowDrugDto();
        // Spring matches properties by name and assignable type. The JsonFormat annotation plays
        // no part in the copy; it only affects later JSON serialization.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }


    /**
     * bo集合转化dto集合
     * @param bos
     * @return
     */
    public static List<PatientFollowDrugDto> toDtoListFromList(List<PatientFollowDrugBO> bos) {
        if (null == bos) {
            return null;
        }
        List<PatientFollowDrugDto> socialDetailsDtos = new ArrayList<>();
        // One output entry per input entry, nulls included; for example, a list of 4 with one null
        // yields 4 entries, one of them null.
        for (PatientFollowDrugBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }


    /**
     * 对pageinfo的比那产生转化
     *
     * @param orderBOPageInfo
     * @return
     */
    public static PageInfo<PatientFollowDrugDto> toDtoPageFromBoPage(PageInfo<PatientFollowDrugBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }
        List<PatientFollowDrugBO> bOList = orderBOPageInfo.getList();
        List<PatientFollowDrugDto> dtoList = toDtoListFromList(bOList);
        // Only the four paging figures are copied back. A source page 1 of 3 with size 15 and
        // total 40 keeps those values instead of ones derived from this list.
        PageInfo<PatientFollowDrugDto> PageInfo = new PageInfo<PatientFollowDrugDto>(dtoList);
        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());
        return PageInfo;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the Date object itself. The yyyy-MM-dd HH:mm:ss pattern in GMT+8 applies only when
     * Jackson writes JSON; for example, an instant at 01:00 UTC is written with hour 09.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public Integer getNode() {
        return node;
    }

    public String getPharmaceuticalId() {
        return pharmaceuticalId;
    }

    public String getDrugId() {
        return drugId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    /**
     * The switch fields are Integers with no values defined in this class, so null and any number
     * are accepted and copied unchanged.
     */
    public Integer getDrugGuideSwitch() {
        return drugGuideSwitch;
    }

    public Integer getRebuySwitch() {
        return rebuySwitch;
    }

    public Integer getOverDoseSwitch() {
        return overDoseSwitch;
    }

    public String getDrugCategory() {
        return drugCategory;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setNode(Integer node) {
        this.node = node;
    }

    public void setPharmaceuticalId(String pharmaceuticalId) {
        this.pharmaceuticalId = pharmaceuticalId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public void setDrugGuideSwitch(Integer drugGuideSwitch) {
        this.drugGuideSwitch = drugGuideSwitch;
    }

    public void setRebuySwitch(Integer rebuySwitch) {
        this.rebuySwitch = rebuySwitch;
    }

    public void setOverDoseSwitch(Integer overDoseSwitch) {
        this.overDoseSwitch = overDoseSwitch;
    }

    /**
     * drugCategory is a free String rather than a code, and it is stored as given.
     */
    public void setDrugCategory(String drugCategory) {
        this.drugCategory = drugCategory;
    }
}
