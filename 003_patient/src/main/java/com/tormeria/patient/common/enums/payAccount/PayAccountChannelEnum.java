/*
 * Enumerates the four payment channels, numbered 1 to 4, with their labels. Static lookups go from
 * the number to a label or to the constant, and return null when nothing fits.
 */
package com.tormeria.patient.common.enums.payAccount;

/**
 * 支付渠道
 */
public enum PayAccountChannelEnum {

    /**
     * 对公转账 现金钱包余额 微信 支付宝
     */
    TRANSFER(1, "对公转账"),
    CASH(2, "现金钱包余额"),

    WECHAT_PAY(3, "微信"),
    ALI_PAY(4, "支付宝");


    private Integer value;
    private String desc;

    PayAccountChannelEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Null, negative and unmatched codes all yield null. For example getDesc(2) returns the label
     * of CASH, while getDesc(5) returns null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (PayAccountChannelEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * Returns the constant for a channel number so callers can switch on it. A null result means
     * the number was missing, negative or unknown.
     */
    public static PayAccountChannelEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (PayAccountChannelEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
