/*
 * Status sync payload pairing an order number with delivery details, including courier, sender and
 * receiver data.
 */
package com.tormeria.patient.pojo.vo.order.three.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MLRequestSyncOrderStatusVO {
    @ApiModelProperty(value = "订单号")
    private String orderId;
    @ApiModelProperty(value = "配送信息")
    private MLRequestDeliveryInfoVO deliveryInfo;
}
