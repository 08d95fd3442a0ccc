/*
 * Carries the input for redeeming a coupon: coupon code, check code, batch number, patient phone,
 * shop id and staff name are required, while payment amount, order number and gross profit are
 * optional strings.
 */
package com.tormeria.patient.pojo.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
@ApiModel(value = "核销优惠券入数")
public class VerifiCouponVO {
    @ApiModelProperty(value = "优惠券编码")
    @NotNull(message = "优惠券编码不能为空")
    private String couponCode;

    @ApiModelProperty(value = "核销码")
    @NotNull(message = "核销码")
    private String check_code;

    @ApiModelProperty(value = "批次号")
    @NotNull(message = "批次号不能为空")
    private String batchNum;

    @ApiModelProperty(value = "患者手机号")
    @NotNull(message = "患者卡号不能为空")
    private String patientPhone;

    @ApiModelProperty(value = "核销门店id")
    @NotNull(message = "核销门店id不能为空")
    private String verifiShopId;

    @ApiModelProperty(value = "核销人姓名")
    @NotNull(message = "核销人姓名不能为空")
    private String verifiUserName;

    @ApiModelProperty(value = "支付金额")
    private String payAmount;

    @ApiModelProperty(value = "订单号")
    private String saleNum;

    @ApiModelProperty(value = "毛利额")
    private String grossProfit;

}
