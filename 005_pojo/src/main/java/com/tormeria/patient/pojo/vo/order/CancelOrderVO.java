/*
 * Names the order to cancel and the user asking for it.
 */
package com.tormeria.patient.pojo.vo.order;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class CancelOrderVO {
    @ApiModelProperty(value = "订单号")
    private String orderId;
    private String userId;
}
