/*
 * Holds one store's sales totals for the API and a flat EasyPOI export: one spreadsheet row per
 * store, with no child rows or merged cells; Lombok supplies the accessors and constructors.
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
public class SalesAnalysisStoreDto {

    @ApiModelProperty(value = "门店id")
    private String storeId;
    @Excel(name = "门店名称")
    @ApiModelProperty(value = "门店名称")
    private String storeName;
    @Excel(name = "门店编码")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;
    @Excel(name = "所属机构")
    @ApiModelProperty(value = "所属机构")
    private String orgInfoName;
    @Excel(name = "机构ID")
    @ApiModelProperty(value = "机构ID")
    private String orgInfoId;
    @Excel(name = "销售总金额（元）")
    @ApiModelProperty(value = "销售总金额（元）")
    private String saleAmount;
    /**
     * Counts are Integer while the money fields are String, so any amount formatting has to happen
     * before the value is set.
     */
    @Excel(name = "消费总人数（人）")
    @ApiModelProperty(value = "消费总人数（人）")
    private Integer salePersonCount;
    @Excel(name = "销售订单总数")
    @ApiModelProperty(value = "销售订单总数")
    private Integer saleOrderCount;
    @Excel(name = "销售毛利额（元）")
    @ApiModelProperty(value = "销售毛利额（元）")
    private String saleGrossProfit;
}
