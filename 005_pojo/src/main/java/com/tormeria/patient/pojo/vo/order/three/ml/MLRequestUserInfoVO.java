/*
 * Sender and receiver name, phone and address of an order, all as free text; the delivery info
 * type extends it to add courier fields.
 */
package com.tormeria.patient.pojo.vo.order.three.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MLRequestUserInfoVO {
    @ApiModelProperty(value = "发货人")
    private String senderName;

    @ApiModelProperty(value = "发货人电话")
    private String senderPhone;

    @ApiModelProperty(value = "发货地址")
    private String senderAddr;

    @ApiModelProperty(value = "收货人")
    private String recvName;

    @ApiModelProperty(value = "收货人电话")
    private String recvPhone;

    @ApiModelProperty(value = "收货地址")
    private String recvAddr;
}
