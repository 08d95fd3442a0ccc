package com.tormeria.patient.pojo.vo.order.three.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * Delivery info of an ML order status sync: courier data on top of sender/receiver.
 */
@Data
public class MLRequestDeliveryInfoVO extends MLRequestUserInfoVO {
    @ApiModelProperty(value = "配送单号")
    private String channelDelNum;
    @ApiModelProperty(value = "配送商名称")
    private String contractorName;
    @ApiModelProperty(value = "配送员姓名")
    private String deliveryName;
    @ApiModelProperty(value = "配送员电话")
    private String deliveryPhone;
}
