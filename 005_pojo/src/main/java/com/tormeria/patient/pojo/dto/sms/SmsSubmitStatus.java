/*
 * The codes run 0 to 2 in declaration order, so each code equals its constant's ordinal, yet code
 * is still the value to store.
 */
package com.tormeria.patient.pojo.dto.sms;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * 短信批次审核状态
 */
@Getter
@AllArgsConstructor
public enum SmsSubmitStatus {
    WAITING(0, "待审核"),
    PASS(1, "通过"),
    NO_PASS(2, "不通过");

    private final Integer code;
    private final String desc;
}
