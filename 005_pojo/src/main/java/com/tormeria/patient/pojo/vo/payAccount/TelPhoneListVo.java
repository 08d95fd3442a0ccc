/*
 * Carries one store's phone-usage figures for a period for API responses and spreadsheet export:
 * each @Excel name becomes a column header when EasyPoi writes the list, and Lombok supplies
 * accessors and both constructors.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 功能描述:电话用量VO
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TelPhoneListVo {

    @Excel(name = "门店编码")
    @ApiModelProperty(value = "门店编码")
    private String storeCode;

    @Excel(name = "门店名称")
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    @Excel(name = "所在地区")
    @ApiModelProperty(value = "所在地区")
    private String area;

    @Excel(name = "消费类型")
    @ApiModelProperty(value = "消费类型")
    private String consumerType;

    /**
     * Initial, end and consumed minutes are set independently; nothing here computes or checks one
     * from the others.
     */
    @Excel(name = "电话期初值(分钟)")
    @ApiModelProperty(value = "电话期初值(分钟)")
    private Integer telInitValue;

    @Excel(name = "电话期末值(分钟)")
    @ApiModelProperty(value = "电话期末值(分钟)")
    private Integer telEndValue;

    @Excel(name = "本期发生消费数量(分钟)")
    @ApiModelProperty(value = "本期发生消费数量(分钟)")
    private Integer telConsumerCount;
}
