/*
 * One drug item in a list, with its product code, name, specification, maker, unit, suggested
 * price and picture.
 */
package com.tormeria.patient.pojo.dto.main.medicalcloud;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugItemListDTO {
    @ApiModelProperty("药品id")
    private String drugItemId;

    @ApiModelProperty("商品编码")
    private String productCode;

    @ApiModelProperty("商品名称")
    private String productName;

    @ApiModelProperty("规格")
    private String drugSpec;

    @ApiModelProperty("生产厂家")
    private String manufacturer;

    @ApiModelProperty("单位")
    private String measureUnitName;

    /**
     * drugSuggestPrice is a Double, a binary floating value, so it may not hold a price such as
     * 0.1 exactly.
     */
    @ApiModelProperty("建议零售价")
    private Double drugSuggestPrice;

    @ApiModelProperty("图片")
    private String drugPicture;
}
