/*
 * Turns prescription drug detail business objects into API DTOs. toDtoFromBo copies the properties
 * whose names match, then sets the fields whose names differ, such as arcimCode to drugCode and
 * drugPrescriptionDetailId to drugDetailId, and builds a readable dosage text. toDtoListFromList
 * applies toDtoFromBo to each element in order. getStringIsEmptyReturnEmpty turns null or empty
 * parts into "" so the dosage text never shows "null".
 */
package com.tormeria.patient.pojo.dto.main;

import com.tormeria.patient.pojo.bo.DrugPrescriptionDetailBO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;

@Getter
@Setter
@ApiModel(value = "保存处方药品表详情")
public class GetDrugPrescriptionDetailDto {


    @ApiModelProperty(value = "药品详情id")
    private String drugDetailId;

    @ApiModelProperty(value = "药品id")
    private String drugId;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "药品规格")
    private String drugSpec;

    @ApiModelProperty(value = "门店id")
    private String storeId;

    @ApiModelProperty(value = "具体用法")
    private String dosage;

    @ApiModelProperty(value = "取药量")
    private Double amount;

    @ApiModelProperty(value = "取药量单位")
    private String amountUnit;

    @ApiModelProperty(value = "药品code")
    private String drugCode;

    private String productBatchNum;

    @ApiModelProperty(value = "医生备注")
    private String docRemark;

    @ApiModelProperty(value = "用法id")
    private String usageId;

    @ApiModelProperty(value = "用法描述")
    private String usageDesc;

    @ApiModelProperty(value = "单次剂量")
    private String singleDose;

    @ApiModelProperty(value = "剂量单位名称")
    private String measureUnitName;

    @ApiModelProperty(value = "频次id")
    private String frequencyId;

    @ApiModelProperty(value = "频次描述")
    private String frequencyDesc;

    @ApiModelProperty(value = "用药天数")
    private Integer duration;

    @ApiModelProperty(value = "生产厂商")
    private String manufacturer;

    /**
     * Returns null for a null input, so callers must handle a null result.
     */
    public static GetDrugPrescriptionDetailDto toDtoFromBo(DrugPrescriptionDetailBO bo) {
        if (null == bo) {
            return null;
        }
        GetDrugPrescriptionDetailDto detailsDto = new GetDrugPrescriptionDetailDto();
        // Spring copies only properties with matching names and assignable types. The setters
        // below cover the renamed fields and overwrite some of the copied ones.
        BeanUtils.copyProperties(bo, detailsDto);
        detailsDto.setDrugCode(bo.getArcimCode());
        detailsDto.setProductBatchNum(bo.getProductBatchNum());
        detailsDto.setDrugDetailId(bo.getDrugPrescriptionDetailId());
        // Example: singleDose 2, measureUnitName 片, usageDesc 口服, frequencyDesc 每日三次 and duration
        // 7 give "每次2片,口服,每日三次,7天". If every part is null, the fixed text remains as "每次,,,天".
        detailsDto.setDosage("每次"+getStringIsEmptyReturnEmpty(bo.getSingleDose())+getStringIsEmptyReturnEmpty(bo.getMeasureUnitName())+","+
                        getStringIsEmptyReturnEmpty(bo.getUsageDesc())+","+getStringIsEmptyReturnEmpty(bo.getFrequencyDesc())+","+getStringIsEmptyReturnEmpty(bo.getDuration())+"天");
        detailsDto.setUsageId(bo.getUsageId());
        // A null singleDose becomes "" rather than the "null" that String.valueOf would give.
        // Otherwise its string form replaces the copied value.
        detailsDto.setSingleDose(Objects.nonNull(bo.getSingleDose())?String.valueOf(bo.getSingleDose()):"");
        detailsDto.setMeasureUnitName(bo.getMeasureUnitName());
        detailsDto.setFrequencyId(bo.getFrequencyId());
        detailsDto.setDuration(bo.getDuration());
        detailsDto.setManufacturer(bo.getManufacturer());
        return detailsDto;
    }

    /**
     * A null list gives null, while an empty list gives a new empty list.
     */
    public static List<GetDrugPrescriptionDetailDto> toDtoListFromList(List<DrugPrescriptionDetailBO> bos){
        if (null == bos) {
            return null;
        }
        List<GetDrugPrescriptionDetailDto> socialDetailsDtos = new ArrayList<>();
        for (DrugPrescriptionDetailBO socialPostBO : bos) {
            // A null element becomes a null entry, because toDtoFromBo returns null for it.
            socialDetailsDtos.add(toDtoFromBo(socialPostBO));
        }
        return socialDetailsDtos;
    }

    private static String getStringIsEmptyReturnEmpty(Object target){
        // Any object is read through toString, so an Integer duration of 7 gives "7". A
        // whitespace-only string is not empty and passes through unchanged.
        if(Objects.isNull(target) || StringUtils.isEmpty(target.toString())){
            return "";
        }
        return target.toString();
    }
}
