/*
 * One row of per-drug delivery statistics. When easypoi exports a list of these rows, each @Excel
 * name becomes the column header, and @ApiModelProperty documents the same fields for Swagger.
 */
package com.tormeria.patient.pojo.vo.cold;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class StatisticsByDrugResVO {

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

    @ApiModelProperty(value = "配送总量(单)")
    @Excel(name = "配送总量(单)")
    private Integer total;

}
