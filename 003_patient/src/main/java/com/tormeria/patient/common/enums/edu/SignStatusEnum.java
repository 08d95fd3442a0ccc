/*
 * Maps the stored sign-up status codes 0, 1 and 2 to constants with Chinese labels. Static lookups
 * convert in both directions by scanning values() in a loop, and they return null when nothing
 * matches.
 */
package com.tormeria.patient.common.enums.edu;

import com.tormeria.patient.utils.StringUtil;

/**
 * 报名状态 0未报名1已报名2已签到 枚举
 */
public enum SignStatusEnum {
    /**
     * 0未报名1已报名2已签到
     */
    NO_SIGN_UP(0, "未报名"),
    SIGN_UP(1, "已报名"),
    SIGNED(2, "已签到");

    private Integer value;
    private String desc;

    SignStatusEnum(Integer value, String desc) {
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
     * 根据值获取描述
     */
    public static String getDesc(Integer value) {
        // Null or negative codes return null at once. Every declared code is 0 or above, so a
        // negative one could never match anyway.
        if (value == null || value < 0) {
            return null;
        }
        for (SignStatusEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Reverse lookup by exact label text, for example getValue("已签到") returns 2. A blank string
     * returns null before the loop, so the equals call never runs on null.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (SignStatusEnum enums : values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }

    /**
     * Uses the same guard as getDesc but returns the constant itself. An unknown code such as 3
     * falls through to null, so callers must check before use.
     */
    public static SignStatusEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (SignStatusEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
