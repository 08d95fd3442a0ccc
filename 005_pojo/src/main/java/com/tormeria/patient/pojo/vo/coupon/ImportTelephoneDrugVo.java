/*
 * Binds one imported spreadsheet row naming a product a telemarketing account may promote, reading
 * the name and code columns by their @Excel headers.
 */
package com.tormeria.patient.pojo.vo.coupon;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导入电销账号可推广药品
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ImportTelephoneDrugVo {

    @ApiModelProperty(value = "商品名称")
    @Excel(name = "商品名称")
    private String productName;

    @ApiModelProperty(value = "商品编码")
    @Excel(name = "商品编码")
    private String productCode;
}
