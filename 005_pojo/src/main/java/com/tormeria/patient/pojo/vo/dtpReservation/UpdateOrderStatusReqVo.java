/*
 * Order status change request that also carries an express number, a cancel reason and a review
 * reason, plus the user id.
 */
package com.tormeria.patient.pojo.vo.dtpReservation;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class UpdateOrderStatusReqVo {
    @ApiModelProperty(value = "订单id")
    private Long id;
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;
    @ApiModelProperty(value = "快递单号")
    private String expressOrder;
    @ApiModelProperty(value = "取消原因")
    private String cancelReason;
    @ApiModelProperty(value = "审核原因")
    private String verifyReason;
    private String userId;
}
