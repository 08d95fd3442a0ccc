package com.tormeria.patient.pojo.dto.pay;

/**
 * 支付通知的验签对象：字段与 PayNotifyReqVO 相同，验签时按字段逐个复制
 */
public class PayNotifyAggregationVo extends PayNotifyReqVO {
}
