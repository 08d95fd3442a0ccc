/*
 * Binds a payment result notice: the communication result, the business result with any error
 * code, the payment channel and trade numbers, amount and time, merchant data, the raw notice text
 * and a signature.
 */
package com.tormeria.patient.pojo.dto.pay;

import com.fasterxml.jackson.annotation.JsonFormat;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 聚合支付的支付结果通知
 */
@Data
public class PayNotifyReqVO {
    /**
     * returnCode and resultCode are separate fields: the first reports whether the call got
     * through and the second reports the business result, so a notice can show a working call with
     * a failed payment.
     */
    @ApiModelProperty("通信结果")
    private String returnCode;

    @ApiModelProperty("通信结果描述")
    private String returnMsg;

    @ApiModelProperty("业务结果")
    private String resultCode;

    @ApiModelProperty("错误码")
    private String errCode;

    @ApiModelProperty("错误描述")
    private String errCodeDes;

    @ApiModelProperty("支付方式")
    private String payChannel;

    @ApiModelProperty("服务编码")
    private String serviceCode;

    @ApiModelProperty("支付渠道交易号")
    private String dealTradeNo;

    @ApiModelProperty("商户订单号")
    private String outTradeNo;

    @ApiModelProperty("订单金额")
    private BigDecimal totalAmount;

    /**
     * payTime is read with the pattern yyyy-MM-dd HH:mm:ss in GMT+8, so a time in any other format
     * fails to bind.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty("支付时间")
    private Date payTime;

    @ApiModelProperty("支付流水号")
    private String tradeNo;

    @ApiModelProperty("商户编码")
    private String mchCode;

    @ApiModelProperty("商户号")
    private String mchId;

    @ApiModelProperty("商户名称")
    private String mchName;

    @ApiModelProperty("通知原文")
    private String notifyResultStr;

    @ApiModelProperty("附加数据")
    private String attach;

    @ApiModelProperty("备注")
    private String remake;

    /**
     * PayNotifyAggregationVo extends this class without adding fields, so any field added here
     * also appears there.
     */
    @ApiModelProperty("签名")
    private String sign;

    @ApiModelProperty("应用id")
    private String applyId;
}
