/*
 * Order-level totals: the full price and the amount actually paid, both kept as strings.
 */
package com.tormeria.patient.pojo.vo.order.three.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MLRequestOrderInfoVO {
    @ApiModelProperty(value = "订单总价")
    private String totalPrice;

    @ApiModelProperty(value = "实付金额")
    private String payPrice;
}
