/*
 * Data transfer object for one order's details: order and payment fields, delivery recipient,
 * refund data, and the insured member's medical-insurance information. Lombok @Data generates the
 * accessors, equals/hashCode and toString, Swagger annotations describe each field, and Jackson
 * writes both dates as "yyyy-MM-dd HH:mm:ss" in the Asia/Shanghai zone.
 */
package com.tormeria.patient.pojo.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;

@Data
public class OrderInformationDto {

    @ApiModelProperty(value = "订单编号")
    private String orderId;

    @ApiModelProperty(value = "订单来源")
    private String presChannelName;

    /**
     * Codes are 0 unpaid, 1 paid, 2 refunded, 3 cancelled, 5 partially refunded; no code 4 is
     * listed.
     */
    @ApiModelProperty(value = "订单状态 0未支付 1已支付 2已退款 3 已取消 5 部分退款")
    private Integer status;

    @ApiModelProperty(value = "消费门店")
    private String storeName;

    @ApiModelProperty(value = "购买时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "Asia/Shanghai")
    private Date payTime;

    /**
     * Sent as a JSON number, while refundAmount and coordinatedPay are sent as strings.
     */
    @ApiModelProperty(value = "支付金额")
    private Double payAmount;

    @ApiModelProperty(value = "支付方式")
    private String payMethod;

    @ApiModelProperty(value = "支付状态")
    private String payStaus;

    /**
     * Codes are 1 delivery, 2 self-pickup, 3 express.
     */
    @ApiModelProperty(value = "订单物流类型 1 配送 2 自提 3 快递")
    private Integer orderLogisticsType;

    @ApiModelProperty(value = "收货人")
    private String destName;

    @ApiModelProperty(value = "收货电话")
    private String destPhone;

    @ApiModelProperty(value = "收货地址")
    private String destAddress;

    @ApiModelProperty(value = "退款时间")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "Asia/Shanghai")
    private Date refundTime;

    @ApiModelProperty(value = "退款金额")
    private String refundAmount;

    @ApiModelProperty(value = "医保人员身份证号")
    private String idCardNo;

    @ApiModelProperty(value = "医保人员编号")
    private String memberNo;

    @ApiModelProperty(value = "医疗类别")
    private String medicalType;

    @ApiModelProperty(value = "医保人员姓名")
    private String memberName;

    @ApiModelProperty(value = "医保人员类别")
    private String memberType;

    @ApiModelProperty(value = "统筹基金支付额")
    private String coordinatedPay;

}
