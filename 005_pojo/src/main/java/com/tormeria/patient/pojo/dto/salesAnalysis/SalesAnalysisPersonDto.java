/*
 * Holds one member's sales-analysis record for both the API model and an EasyPOI Excel export.
 * Member columns marked needMerge are written once and merged vertically across the rows generated
 * from the child list, so a member with three purchases spans three rows. Lombok generates the
 * accessors, equality and both constructors.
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
 * The generated all-args constructor takes its parameters in field declaration order, so
 * reordering or inserting a field changes every caller's argument list.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public class SalesAnalysisPersonDto {

    @ApiModelProperty(value = "会员id")
    private String patientInfoId;
    @ApiModelProperty(value = "会员信息")
    @Excel(name = "会员信息", needMerge = true)
    private String patientInfo;
    @ApiModelProperty(value = "电话")
    @Excel(name = "电话", needMerge = true)
    private String  mobile;
    @ApiModelProperty(value = "会员卡号")
    @Excel(name = "会员卡号", needMerge = true)
    private String patientNo;
    @ApiModelProperty(value = "所属病种")
    @Excel(name = "所属病种", needMerge = true)
    private String  icd;
    @ApiModelProperty(value = "开卡门店")
    @Excel(name = "开卡门店", needMerge = true)
    private  String openStoreName;
    @ApiModelProperty(value = "门店编码")
    @Excel(name = "门店编码", needMerge = true)
    private  String openStoreCode;
    @ApiModelProperty(value = "所属店员")
    @Excel(name = "所属店员", needMerge = true)
    private  String accountName;
    @ApiModelProperty(value = "店员工号")
    @Excel( name = "店员工号", needMerge = true)
    private  String accountNo;
    @ApiModelProperty(value = "消费总额（元）")
    @Excel( name = "消费总额（元）", needMerge = true)
    private String orderTotalAmount;
    @ApiModelProperty(value = "订单编号")
    private String orderNo;
    @ApiModelProperty(value = "药品信息")
    private  String drugInfo;
    @ApiModelProperty(value = "购买时间")
    private String orderBuyTime;
    @ApiModelProperty(value = "消费金额")
    private  String orderAmount;
    @ApiModelProperty(value = "销售门店")
    private String  saleStoreName;
    @ApiModelProperty(value = "门店编码")
    private  String saleStoreNo;

    /**
     * Each child element becomes its own row beside the merged member columns.
     */
    @ApiModelProperty(value = "销售分析子集")
    @ExcelCollection(name = "")
    private  List<SalesAnalysisPersonChildDto> salesAnalysisPersonChildDtos;
}
