/*
 * Describes one member's sales analysis for API docs and an easypoi Excel export. Member-level
 * fields carry @Excel with needMerge, so in an export their cells span the rows produced by the
 * nested child list. The order-level fields below have only API descriptions and no Excel column
 * in this class.
 */
package com.tormeria.patient.pojo.dto.salesAnalysis;

import cn.afterturn.easypoi.excel.annotation.Excel;
import cn.afterturn.easypoi.excel.annotation.ExcelCollection;

import io.swagger.annotations.ApiModelProperty;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * The all-args constructor's parameters follow field declaration order, ending with the child
 * list.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SalesAnalysisAmountDto {
    @ApiModelProperty("会员id")
    private String patientInfoId;

    @ApiModelProperty("患者信息")
    @Excel(name = "患者信息",needMerge = true)
    private String patientInfo;

    @ApiModelProperty("电话")
    @Excel(name = "电话",needMerge = true)
    private String mobile;

    @ApiModelProperty("会员卡号")
    @Excel(name = "会员卡号",needMerge = true)
    private String patientNo;

    @ApiModelProperty("所属病种")
    @Excel(name = "所属病种",needMerge = true)
    private String icd;

    @ApiModelProperty("开卡门店")
    @Excel(name = "开卡门店",needMerge = true)
    private String openStoreName;

    @ApiModelProperty("门店编码")
    @Excel(name = "门店编码",needMerge = true)
    private String openStoreCode;

    @ApiModelProperty("所属店员")
    @Excel(name = "所属店员",needMerge = true)
    private String accountName;

    @ApiModelProperty("店员工号")
    @Excel(name = "店员工号",needMerge = true)
    private String accountNo;

    @ApiModelProperty("消费总额（元）")
    @Excel(name = "消费总额（元）",needMerge = true)
    private String saleAmount;

    @ApiModelProperty("购买订单总数")
    @Excel(name = "购买订单总数",needMerge = true)
    private Integer saleOrderCount;

    @ApiModelProperty("订单编号")
    private String orderNo;

    @ApiModelProperty("药品信息")
    private String drugInfo;

    @ApiModelProperty("购买时间")
    private String buyTime;

    @ApiModelProperty("订单金额")
    private String orderAmount;

    @ApiModelProperty("销售门店")
    private String saleStoreName;

    @ApiModelProperty("门店编码")
    private String saleStoreCode;

    @ExcelCollection(name = "")
    @ApiModelProperty("销售分析子集")
    private List<SalesAnalysisPersonChildDto> salesAnalysisPersonChildDtos;

}
