/*
 * Serializable request holding the single order id for an order-detail lookup.
 */
package com.tormeria.patient.pojo.qo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;

@Data
public class OrderDetailQO implements Serializable {
    @ApiModelProperty("订单id")
    private String orderId;
}
