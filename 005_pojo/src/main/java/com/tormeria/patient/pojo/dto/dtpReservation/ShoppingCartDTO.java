/*
 * Cart query result built with Lombok accessors; allCount is set apart from list.size(), and
 * priceSum is kept as text.
 */
package com.tormeria.patient.pojo.dto.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 购物车查询列表返回数据
 *
 */
@Data
public class ShoppingCartDTO {
    @ApiModelProperty("购物车列表")
    private List<ShoppingCartListDTO> list;
    @ApiModelProperty("购物车列表总数")
    private Long allCount;
    @ApiModelProperty("药品价格合计")
    private String priceSum;

}
