/*
 * One payment part of a synced order, a payment type with its BigDecimal amount, so one order can
 * list several parts.
 */
package com.tormeria.patient.pojo.dto.sync.order;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class SyncOrderStatusPayTypeDto {
    @ApiModelProperty(value = "支付方式")
    private String payType;

    @ApiModelProperty(value = "支付金额")
    private BigDecimal payAmount;
}
