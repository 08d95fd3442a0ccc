/*
 * Describes one SMS report row, both as API output documented via Swagger and as an easypoi
 * spreadsheet row whose @Excel names become column headers; Lombok supplies accessors and both
 * constructors.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 出参vo
 * </p>
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class QuerySendSmsListVo {

    /**
     * The all-args constructor follows this declaration order, so reordering fields changes its
     * parameters.
     */
    @ApiModelProperty("门店编码")
    @Excel(name="门店编码")
    private String storeCode;

    @ApiModelProperty("门店名称")
    @Excel(name="门店名称")
    private String storeName;

    @ApiModelProperty("所在地区")
    @Excel(name="所在地区")
    private String area;

    @ApiModelProperty("短信类型")
    @Excel(name="短信类型")
    private String smsType;

    @ApiModelProperty("消费类型")
    @Excel(name="消费类型")
    private String consumerType;

    /**
     * Counts are boxed Integers, so a missing value stays null, not zero.
     */
    @ApiModelProperty("短信期初值(条)")
    @Excel(name="短信期初值(条)")
    private Integer smsInitValue;

    @ApiModelProperty("短信期末值(条)")
    @Excel(name="短信期末值(条)")
    private Integer smsEndValue;

    @ApiModelProperty("本期发生消费数量(条)")
    @Excel(name="本期发生消费数量(条)")
    private Integer smsConsumerCount;

    @ApiModelProperty("备注")
    @Excel(name="备注")
    private String notes;

}
