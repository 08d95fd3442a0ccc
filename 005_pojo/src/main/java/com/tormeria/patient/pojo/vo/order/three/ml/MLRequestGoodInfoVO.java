/*
 * One goods line of an order: name, code, quantity, unit price and total price.
 */
package com.tormeria.patient.pojo.vo.order.three.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MLRequestGoodInfoVO {
    @ApiModelProperty(value = "商品名称")
    private String goodsName;

    @ApiModelProperty(value = "商品编码")
    private String customCode;

    @ApiModelProperty(value = "数量")
    private Integer number;

    /**
     * Both prices are strings, so they must be parsed, for example with BigDecimal, before any
     * arithmetic.
     */
    @ApiModelProperty(value = "单价")
    private String unitPrice;

    @ApiModelProperty(value = "总价")
    private String supplierPrice;
}
