/*
 * A three-state base status coded 0, 1 and -1, with a label lookup and a constant lookup by value.
 * Unlike the sibling enums, these lookups have no negative-value guard, because FAIL_STATUS uses
 * -1 and must stay reachable.
 */
package com.tormeria.patient.common.enums;

public enum BaseStatusEnum {

    /**
     * 禁用
     */
    PASS_STATUS(0, "禁用"),

    /**
     * 正常
     */
    INITIAL_STATUS(1, "正常"),

    /**
     * 无效
     */
    FAIL_STATUS(-1, "无效");

    private Integer value;
    private String desc;

    BaseStatusEnum(Integer value, String desc) {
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
     * Gets desc.
     *
     * @param value the value
     * @return the desc
     */
    public static String getDesc(Integer value) {
        // Null or unmatched input returns null.
        if (null == value) {
            return null;
        }
        // With no negative check, -1 reaches this loop and matches FAIL_STATUS, so its label is
        // returned.
        for (BaseStatusEnum enums : BaseStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * Screens out only null. For example, 1 returns INITIAL_STATUS, -1 returns FAIL_STATUS and 2
     * returns null.
     */
    public static BaseStatusEnum getEnumByValue(Integer value) {
        if (null == value) {
            return null;
        }
        for (BaseStatusEnum enums : BaseStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
