/*
 * Describes an order to be paid; totalAmount and actuallyAmount are BigDecimal, so amounts keep
 * exact decimals, and the two may differ.
 */
package com.tormeria.patient.pojo.dto.pay;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 聚合支付下单参数
 */
@Data
public class CreateOrderDto {
    @ApiModelProperty("商户订单号")
    private String outTradeNo;

    @ApiModelProperty("订单金额")
    private BigDecimal totalAmount;

    @ApiModelProperty("实付金额")
    private BigDecimal actuallyAmount;

    @ApiModelProperty("支付方式")
    private String payChannel;
}
