/*
 * Carries only the order number and a status code, with no delivery data, unlike the order-status
 * sync type.
 */
package com.tormeria.patient.pojo.vo.order.three.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Status sync sent to ML (order/syncStatus).
 */
@Data
public class MLRequestSyncStatusVO {
    @ApiModelProperty(value = "订单号")
    private String orderId;
    @ApiModelProperty(value = "订单状态")
    private Integer status;
}
