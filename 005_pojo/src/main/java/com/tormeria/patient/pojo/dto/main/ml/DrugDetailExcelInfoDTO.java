/*
 * One drug line for a prescription spreadsheet export; quantities and prices are already strings,
 * so they must be formatted before they reach this object.
 */
package com.tormeria.patient.pojo.dto.main.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class DrugDetailExcelInfoDTO {
    @ApiModelProperty("药品名称")
    private String drugName;

    @ApiModelProperty("规格")
    private String drugSpec;

    @ApiModelProperty("生产厂家")
    private String manufacturer;

    @ApiModelProperty("用法用量")
    private String dosage;

    @ApiModelProperty("数量")
    private String amount;

    @ApiModelProperty("单价")
    private String unitPrice;

    @ApiModelProperty("总价")
    private String totalPrice;
}
