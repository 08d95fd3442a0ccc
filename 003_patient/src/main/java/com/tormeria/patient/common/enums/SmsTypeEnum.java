/*
 * SMS type codes with labels, where SMS_TYPE carries -1 and is what getEnumByValue returns for an
 * unmatched non-negative code.
 */
package com.tormeria.patient.common.enums;

public enum SmsTypeEnum {

    SMS_TYPE(-1, "短信类型"),

    MEDICATION_GUIDANCE(1, "用药指导"),

    RE_PURCHASE_REMINDER(2, "复购提醒"),

    RE_NOW_DAY_REMINDER(3, "复诊当天短信提醒");

    private Integer value;
    private String desc;

    SmsTypeEnum(Integer value, String desc) {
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
     * Only null is rejected here, so getDesc(-1) reaches SMS_TYPE in the scan and returns its
     * label.
     */
    public static String getDesc(Integer value) {
        if (null == value) {
            return null;
        }

        for (SmsTypeEnum enums : SmsTypeEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }

        return null;
    }
    /**
     * A negative code returns null before the scan, so -1 yields null rather than SMS_TYPE; an
     * unknown code such as 9 yields SMS_TYPE, and 2 yields RE_PURCHASE_REMINDER.
     */
    public static SmsTypeEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (SmsTypeEnum enums : SmsTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return SMS_TYPE;
    }
}
