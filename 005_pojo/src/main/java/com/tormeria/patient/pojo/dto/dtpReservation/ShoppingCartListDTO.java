/*
 * One cart line: drug details, price and quantity.
 */
package com.tormeria.patient.pojo.dto.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class ShoppingCartListDTO {
    @ApiModelProperty(value = "药品id")
    private String drugId;

    @ApiModelProperty(value = "药品名称")
    private String drugName;

    @ApiModelProperty(value = "规格")
    private String drugSpec;

    @ApiModelProperty(value = "生产企业")
    private String manufacturer;

    @ApiModelProperty(value = "药品图片")
    private String drugPicture;

    /**
     * The price is a String and the quantity a Long.
     */
    @ApiModelProperty(value = "单价")
    private String price;

    @ApiModelProperty(value = "数量")
    private Long itemNum;
}
