/*
 * Lombok data holder for one SMS package purchase order row, covering the brand, quota, payment
 * details, order status, and the handling status with who handled it and when. Every value,
 * including amounts and times, is a String, so no parsing or validation happens here; the Swagger
 * annotations only describe the fields in API docs.
 */
package com.tormeria.patient.pojo.dto.sms;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SmsOrderRecordDto {
    /**
     * 订单编号
     */
    @ApiModelProperty(value = "订单编号")
    private String orderNo;

    /**
     * 品牌名称
     */
    @ApiModelProperty(value = "品牌名称")
    private String brandName;

    /**
     * 品牌编码
     */
    @ApiModelProperty(value = "品牌编码")
    private String brandNo;

    /**
     * 套餐配额
     */
    @ApiModelProperty(value = "套餐配额")
    private String comboQuota;

    /**
     * 支付金额
     */
    @ApiModelProperty(value = "支付金额")
    private String payAmount;

    /**
     * 支付时间
     */
    @ApiModelProperty(value = "支付时间")
    private String payTime;

    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
    private String orderStatus;

    /**
     * 流水号
     */
    @ApiModelProperty(value = "流水号")
    private String bankNo;

    /**
     * 支付方式
     */
    @ApiModelProperty(value = "支付方式")
    private String payMethod;

    /**
     * 处理状态
     */
    @ApiModelProperty(value = "处理状态")
    private String dealStatus;

    /**
     * 处理人
     */
    @ApiModelProperty(value = "处理人")
    private String dealPerson;

    /**
     * Handling time, a plain string like payTime, so its format is whatever the producer supplies.
     */
    @ApiModelProperty(value = "处理时间")
    private String dealTime;
}
