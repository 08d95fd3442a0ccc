/*
 * Converts between the two drug categories (code 1 and code 2), their labels and the enum
 * constants. Every static lookup answers null for input it cannot match.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.utils.StringUtil;

/**
 * 特药类型(1=新特药、2=普药)
 */
public enum DrugNewSpecialType {

    SPECIAL_TYPE_MEDICINE(1, "新特药"),
    GENERAL_MEDICINE(2, "普药"),
    ;

    private Integer value;
    private String desc;

    private DrugNewSpecialType(Integer value, String desc) {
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
     * Null or negative codes return null before the scan. getDesc(2) walks past
     * SPECIAL_TYPE_MEDICINE and returns "普药".
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugNewSpecialType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (DrugNewSpecialType enums : values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the constant itself rather than its label, under the same rules: getEnumByValue(1)
     * is SPECIAL_TYPE_MEDICINE and getEnumByValue(5) is null.
     */
    public static DrugNewSpecialType getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugNewSpecialType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
