/*
 * Holds one order record (number, drug info, purchase time, amount and store) for the API model
 * and for EasyPOI export, where every field becomes a column titled by its @Excel name.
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
public class SalesAnalysisPersonChildDto {

    @ApiModelProperty(value = "订单编号")
    @Excel(name = "订单编号")
    private String orderNo;
    @ApiModelProperty(value = "药品信息")
    @Excel(name = "药品信息")
    private String drugInfo;
    @ApiModelProperty(value = "购买时间")
    @Excel(name = "购买时间")
    private String orderBuyTime;
    /**
     * The amount is a String, so the export writes it exactly as set, with no numeric formatting.
     */
    @ApiModelProperty(value = "消费金额")
    @Excel(name = "消费金额")
    private String orderAmount;
    @ApiModelProperty(value = "销售门店")
    @Excel(name = "销售门店")
    private String saleStoreName;
    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码")
    private String saleStoreNo;

}
