/*
 * Lombok's constructor fills code and then desc in that order, and @Getter exposes them as getCode
 * and getDesc.
 */
package com.tormeria.patient.pojo.dto.sms;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 短信充值订单状态：WAITING_PAY/PAYED 为支付状态，DEALING 为处理状态
 */
@Getter
@AllArgsConstructor
public enum SmsPayStatusEnum {
    WAITING_PAY(1, "待支付"),
    PAYED(2, "已支付"),
    DEALING(1, "处理中");

    private final Integer code;
    private final String desc;
}
