/*
 * Carries one aggregated payment: channel and method, merchant and sub-merchant ids, order number,
 * amount due and amount paid, scanned pay code, signature and nonce, callback URL, result code and
 * discount text.
 */
package com.tormeria.patient.common;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class AggregationPayVo {
    /**
     *支付渠道
     */
    private String   payChannel;
    /**
     *支付方式
     */
    private String   payType;
    /**
     *第三方商户号
     */
    private String   mchCode;
    /**
     *交易号
     */
    private String   serviceCode;
    /**
     *商户号
     */
    private String   userSign;
    /**
     *子商户号
     */
    private String   subUserSign;
    /**
     *商户订单号
     */
    private String   outTradeNo;
    /**
     *应收金额
     */
    private BigDecimal totalAmount;
    /**
     *实收金额
     */
    private BigDecimal actuallyAmount;
    /**
     *订单标题
     */
    private String   productInfo;
    /**
     *微信付款码
     */
    private String   authCode;
    /**
     *签名
     */
    private String   sign;
    /**
     *随机字符串
     */
    private String    nonceStr;

    /**
     *微信支付回调URL
     */
    private String    payNotifyUrl;
    /**
     *申请结果
     */
    private String    applyCode;
     /**
     *优惠信息
     */
    private String    discountVo;
}
