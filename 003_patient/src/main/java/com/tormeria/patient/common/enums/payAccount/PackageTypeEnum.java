/*
 * Lists the four package types, numbered 1 to 4, with their labels. Null-returning static lookups
 * go from the number to a label or a constant.
 */
package com.tormeria.patient.common.enums.payAccount;

/**
 * 支付包类型 1现金(余额) 2短信(提醒类) 3短信(营销类) 4外呼语音
 */
public enum PackageTypeEnum {

    /**
     * 1.现金(余额) 2短信(提醒类) 3短信(营销类) 4外呼语音
     */
    MONEY(1, "现金(余额)"),
    SMS_BASE(2, "短信(提醒类)"),
    SMS_MARKETING(3, "短信(营销类)"),
    VOICE(4, "外呼语音");

    private Integer value;
    private String desc;

    PackageTypeEnum(Integer value, String desc) {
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
     * Code 0 passes the negative guard but matches no constant, so it returns null like any other
     * unknown code. getDesc(3) returns the label of SMS_MARKETING.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (PackageTypeEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
  
    /**
     * Scans in declaration order and returns the first constant whose value equals the input.
     * Since the codes 1 to 4 are distinct, at most one can match.
     */
    public static PackageTypeEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (PackageTypeEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
