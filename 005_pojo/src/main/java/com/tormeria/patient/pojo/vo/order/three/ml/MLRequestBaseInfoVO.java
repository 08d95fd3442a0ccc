/*
 * Basic identification of an incoming order: its external id, shop code, daily channel serial
 * number and delivery mode.
 */
package com.tormeria.patient.pojo.vo.order.three.ml;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class MLRequestBaseInfoVO {
    @ApiModelProperty(value = "美零订单id")
    private String viewId;

    @ApiModelProperty(value = "门店编码")
    private Long shopCode;

    @ApiModelProperty(value = "渠道当日流水号")
    private Long channelDaySn;

    @ApiModelProperty(value = "配送方式")
    private Integer deliverType;
}
