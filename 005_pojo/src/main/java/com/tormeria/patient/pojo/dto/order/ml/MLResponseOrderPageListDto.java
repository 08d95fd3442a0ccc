/*
 * One page of orders: total counts every match, while list holds only the entries of the current
 * page.
 */
package com.tormeria.patient.pojo.dto.order.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

/**
 * 美零订单分页列表
 */
@Data
public class MLResponseOrderPageListDto {
    @ApiModelProperty("总条数")
    private Integer total;

    @ApiModelProperty("订单列表")
    private List<MLResponseOrderListDto> list;
}
