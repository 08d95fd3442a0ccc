/*
 * Carries the input for placing an SMS quota purchase order: who is buying, how many messages,
 * package price and version, and how payment is made. Lombok generates accessors plus no-args and
 * all-args constructors.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * The all-args constructor takes fields in declaration order, so reordering fields changes its
 * parameter order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SmsPayOrderConditionDto {

    @ApiModelProperty("登陆人id")
    private String userId;

    @ApiModelProperty("短信配额条数")
    private String comboQuota;

    @ApiModelProperty("支付金额")
    private Double payAmount;

    @ApiModelProperty("套餐版本")
    private String comboVersion;

    @ApiModelProperty("支付方式：1：对公汇款支付，2：聚合支付,3:钱包余额")
    private Integer payMethod;

    @ApiModelProperty("1:已打款；2：提交订单后补录打款信息")
    private Integer remitType;

    @ApiModelProperty("汇款银行账号")
    private String remitBankNo;

    @ApiModelProperty("汇款户名")
    private String remitPersonName;

    @ApiModelProperty("汇款时间")
    private Date remitTime;

    @ApiModelProperty("单条短信/电话价格")
    private Double smsUnitPrice;
}
