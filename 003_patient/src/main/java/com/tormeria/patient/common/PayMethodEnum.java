package com.tormeria.patient.common;

/**
 * Pay method named by the payment aggregator (payChannel of its notify).
 */
public enum PayMethodEnum {

    WECHAT_PAY("WECHAT_PAY", "微信支付"),

    ALI_PAY("ALI_PAY", "支付宝支付");

    private String value;
    private String desc;

    PayMethodEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
