/*
 * Carries one drug line of a prescription, with dose, frequency, usage, quantity and maker, and
 * converts business objects into it. The single-object converter copies matching properties, the
 * list converter calls it per element, and the page converter builds a PageInfo around the
 * converted list and then restores the source page's number, size, page count and total. All
 * methods are static and return null when handed null.
 */
package com.tormeria.patient.pojo.dto;

import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;
import com.github.pagehelper.PageInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.springframework.beans.BeanUtils;

/**
 * <p>
 * 处方药品表
 * </p>
 *
 */
@Getter
@Setter
@ApiModel(value="处方药品表")
public class DrugPrescriptionDetailDto {


    @ApiModelProperty(value = "")
    private String id ;

    @ApiModelProperty(value = "")
    private Date createTime ;

    @ApiModelProperty(value = "")
    private Date updateTime ;

    @ApiModelProperty(value = "")
    private String remark ;

    @ApiModelProperty(value = "药品ID")
    private String drugId ;

    @ApiModelProperty(value = "药品名称")
    private String drugName ;

    @ApiModelProperty(value = "HIS医嘱编码")
    private String arcimCode ;

    @ApiModelProperty(value = "频次ID")
    private String frequencyId ;

    @ApiModelProperty(value = "频次描述")
    private String frequencyDesc ;

    @ApiModelProperty(value = "用法ID")
    private String usageId ;

    @ApiModelProperty(value = "用法描述")
    private String usageDesc ;

    @ApiModelProperty(value = "药品规格")
    private String drugSpec ;

    @ApiModelProperty(value = "医嘱主表ID")
    private String mainId ;

    @ApiModelProperty(value = "")
    private String storeId ;

    @ApiModelProperty(value = "单次剂量")
    private String singleDose ;

    @ApiModelProperty(value = "疗程（天）")
    private Integer duration ;

    /**
     * Quantity is a Double, so fractional amounts are possible; its unit is held separately in
     * amountUnit.
     */
    @ApiModelProperty(value = "取药量")
    private Double amount;

    @ApiModelProperty(value = "取药量单位")
    private String amountUnit ;

    @ApiModelProperty(value = "医生备注")
    private String docRemark ;
    @ApiModelProperty(value = "生产企业")
    private String manufacturer;
    public static DrugPrescriptionDetailDto toDtoFromBo(DrugPrescriptionDetailBO bo) {
        if (null == bo) {
            return null;
        }
        DrugPrescriptionDetailDto detailsDto = new DrugPrescriptionDetailDto();
        // Only same-named, type-compatible properties are copied, so a renamed or retyped field on
        // either class silently stops being filled.
        BeanUtils.copyProperties(bo, detailsDto);

        return detailsDto;
    }

    /**
     * Returns null, not an empty list, for a null input, so callers must check before iterating.
     */
    public static List<DrugPrescriptionDetailDto> toDtoListFromList(List<DrugPrescriptionDetailBO> bos) {
        if (null == bos) {
            return null;
        }
        List<DrugPrescriptionDetailDto> socialDetailsDtos = new ArrayList<>();

        for (DrugPrescriptionDetailBO socialPostBO : bos) {
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }

        return socialDetailsDtos;
    }

    public static PageInfo<DrugPrescriptionDetailDto> toDtoPageFromBoPage(PageInfo<DrugPrescriptionDetailBO> orderBOPageInfo) {
        if (orderBOPageInfo == null) {
            return null;
        }

        List<DrugPrescriptionDetailBO> bOList = orderBOPageInfo.getList();

        List<DrugPrescriptionDetailDto> dtoList = toDtoListFromList(bOList);
        // Built from a plain ArrayList, the new PageInfo has no link to the original query's
        // paging, so the setters below copy page number, page count, size and total from the
        // source; fields not set here keep whatever the constructor derives from the list.
        PageInfo<DrugPrescriptionDetailDto> PageInfo = new PageInfo<>(dtoList);

        PageInfo.setPageNum(orderBOPageInfo.getPageNum());
        PageInfo.setPages(orderBOPageInfo.getPages());
        PageInfo.setPageSize(orderBOPageInfo.getPageSize());
        PageInfo.setTotal(orderBOPageInfo.getTotal());

        return PageInfo;
    }

}
