/*
 * Send status codes 1, 10 and 20 with labels; getDesc maps a code to its label and getEnumByValue
 * maps it to the constant, each by scanning values() in declaration order.
 */
package com.tormeria.patient.common.enums;

public enum SendStatusEnum {

    INITIAL(1, "初始"),


    SUCCESS(10, "成功"),


    FAIL(20, "失败");

    private Integer value;
    private String desc;

    SendStatusEnum(Integer value, String desc) {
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
     * Unlike getEnumByValue, only null is screened here, so a negative code goes through the scan
     * and, matching no constant, ends as null.
     */
    public static String getDesc(Integer value) {
        if (null == value) {
            return null;
        }

        for (SendStatusEnum enums : SendStatusEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }

        return null;
    }
    /**
     * Returns null for null, negative or unmatched codes; for example 10 gives SUCCESS and 15
     * gives null.
     */
    public static SendStatusEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (SendStatusEnum enums : SendStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
