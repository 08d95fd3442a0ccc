/*
 * Request model for buying a package, holding merchant, package, quantity, price and payment
 * details. Lombok's @Data generates the accessors, and Swagger annotations document each field.
 */
package com.tormeria.patient.pojo.vo.payAccount;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class PackageBuyVo {
    @ApiModelProperty(value = "商户id")
    private String pharmaceuticalId;
    @ApiModelProperty(value = "套餐id")
    private Integer packageId;
    @ApiModelProperty(value = "类型:1现金,2提醒短信类,3营销类短信,4外呼语音")
    private Integer packageType;
    @ApiModelProperty(value = "购买数量")
    private Integer count;
    @ApiModelProperty(value = "套餐价格")
    private Double totalPrice;
    @ApiModelProperty(value = "创建人id")
    private String createPerson;
    /**
     * The bank card number, account name and transfer time below describe a remittance, which is
     * payment method code 1.
     */
    @ApiModelProperty(value = "支付方式：1：对公汇款支付，2：钱包余额，3：聚合")
    private Integer payMethod;
    @ApiModelProperty(value = "汇款银行账号")
    private String bankCardNo;
    @ApiModelProperty(value = "汇款户名")
    private String bankCardName;
    @ApiModelProperty(value = "汇款时间")
    private Date transferTime;
}
