/*
 * Store insurance categories with codes 1 to 3 and labels, convertible both ways: code to label or
 * constant, and label back to code. Each lookup scans values() in declaration order and returns
 * the first match, with null for anything unmatched.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.utils.StringUtil;

public enum StoreInsuranceType {

    A_MEDICAL_INSURANCE(1, "大病医保"),

    B_MEDICAL_INSURANCE(2, "普通医保"),

    NO_MEDICAL_INSURANCE(3, "无医保");

    private Integer value;
    private String desc;

    StoreInsuranceType(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (StoreInsuranceType enums : StoreInsuranceType.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Reverse lookup by exact label match. Input that StringUtil.isBlank reports blank returns
     * null, and a label with extra spaces or different wording matches nothing and also returns
     * null.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (StoreInsuranceType enums : StoreInsuranceType.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }

    /**
     * 1 yields A_MEDICAL_INSURANCE; null, negative or unknown codes yield null.
     */
    public static StoreInsuranceType getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (StoreInsuranceType enums : StoreInsuranceType.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
