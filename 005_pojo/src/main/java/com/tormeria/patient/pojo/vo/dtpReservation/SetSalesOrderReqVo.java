/*
 * Attaches a sales order number to the order with the given Long id, on behalf of a user.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class SetSalesOrderReqVo {
    @ApiModelProperty(value = "订单id")
    private Long id;
    @ApiModelProperty(value = "销售单号")
    private String salesOrder;
    private String userId;
}
