/*
 * Holds one row of SMS purchase order history for display and Excel export. easypoi writes each
 * annotated field as a column titled by its Excel name and placed by its orderNum, from 0 to 8.
 * Every field except smsPayStatus is a String, so values arrive already formatted.
 */
package com.tormeria.patient.pojo.dto.sms;

import cn.afterturn.easypoi.excel.annotation.Excel;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SmsPayOrderRecordDto{

    @ApiModelProperty("订单编号")
    @Excel(name = "订单编号",orderNum = "0")
    private String orderNo;

    @ApiModelProperty("支付金额")
    @Excel(name = "支付金额",orderNum = "1")
    private String payAmount;

    @ApiModelProperty("套餐配额")
    @Excel(name = "套餐配额",orderNum = "2")
    private String comboQuota;

    @ApiModelProperty("支付方式")
    @Excel(name = "支付方式",orderNum = "3")
    private String payMethod;

    @ApiModelProperty("支付时间")
    @Excel(name = "支付时间",orderNum = "4")
    private String payTime;

    @ApiModelProperty("流水号")
    @Excel(name = "流水号",orderNum = "5")
    private String bankNo;

    @ApiModelProperty("订单状态")
    @Excel(name = "订单状态",orderNum = "6")
    private String orderStatus;

    /**
     * This is an Integer with no value mapping, so the column shows the raw status number rather
     * than a label.
     */
    @ApiModelProperty("短信到账状态")
    @Excel(name = "短信到账状态",orderNum = "7")
    private Integer smsPayStatus;

    @ApiModelProperty("创建人")
    @Excel(name = "创建人",orderNum = "8")
    private String createPerson;
}
