/*
 * Carries one row of per-drug sales totals for the API model and for EasyPOI spreadsheet export.
 * Lombok generates the accessors, a no-argument constructor and an all-arguments constructor that
 * takes the fields in declared order.
 */
package com.tormeria.patient.pojo.dto.salesAnalysis;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SalesAnalysisDrugDto {

    @ApiModelProperty(value = "药品id")
    private String drugId;
    @ApiModelProperty(value = "药品编码")
    @Excel(name = "药品编码")
    private String drugCode;
    @ApiModelProperty(value = "药品名称")
    @Excel(name = "药品名称")
    private String drugName;
    @ApiModelProperty(value = "药品规格")
    @Excel(name = "药品规格")
    private String drugSpec;
    @ApiModelProperty(value = "生产厂家")
    @Excel(name = "生产厂家")
    private String manufacturer;
    @ApiModelProperty(value = "销售总数量")
    @Excel(name = "销售总数量")
    private Integer saleCount;
    @ApiModelProperty(value = "消费总人数（人）")
    @Excel(name = "消费总人数（人）")
    private Integer salePersonCount;
    @ApiModelProperty(value = "销售订单总数")
    @Excel(name = "销售订单总数")
    private Integer saleOrderCount;

}
