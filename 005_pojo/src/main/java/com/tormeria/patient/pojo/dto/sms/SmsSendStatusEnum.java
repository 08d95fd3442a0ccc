/*
 * Each constant pairs a stored Integer code with a label; because code is a boxed Integer,
 * look-ups by code should compare with equals.
 */
package com.tormeria.patient.pojo.dto.sms;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 短信明细发送状态；WAITING 的编码 0 也是短信平台接口的成功码
 */
@Getter
@AllArgsConstructor
public enum SmsSendStatusEnum {
    WAITING(0, "等待回执"),
    SUCCESS(1, "发送成功"),
    FAIL(2, "发送失败"),
    COMMIT(3, "已提交");

    private final Integer code;
    private final String desc;
}
