/*
 * Each value string equals its constant's name, so getValue returns exactly SUCCESS or FAIL.
 * getDesc gives the matching Chinese word.
 */
package com.tormeria.patient.common.enums;

/**
 * returnCode / resultCode of the payment aggregator's notify.
 */
public enum PayStatusEnum {

    SUCCESS("SUCCESS", "成功"),

    FAIL("FAIL", "失败");

    private String value;
    private String desc;

    PayStatusEnum(String value, String desc) {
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
