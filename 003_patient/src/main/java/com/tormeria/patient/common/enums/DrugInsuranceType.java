/*
 * Maps the four drug insurance categories between an integer code, a display label and the
 * constant itself. Static lookups work in each direction and return null, rather than throwing,
 * when nothing matches.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.utils.StringUtil;

/**
 * 医保类型(1=甲类医保、2=乙类医保、3=丙类医保、4=非医保)
 */
public enum DrugInsuranceType {

    A_MEDICAL_INSURANCE(1, "甲类医保"),
    B_MEDICAL_INSURANCE(2, "乙类医保"),
    C_MEDICAL_INSURANCE(3, "丙类医保"),
    NO_MEDICAL_INSURANCE(4, "非医保"),
    ;

    private Integer value;
    private String desc;

    private DrugInsuranceType(Integer value, String desc) {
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
     * Null or negative codes return null at once. Otherwise a linear scan returns the first label
     * whose code matches, e.g. getDesc(2) yields "乙类医保" and getDesc(0) falls through the loop to
     * null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugInsuranceType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Reverse lookup that needs an exact label match, so getValue("丙类医保") gives 3. A label
     * rejected by StringUtil.isBlank returns null before the scan.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (DrugInsuranceType enums : values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }

    public static DrugInsuranceType getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugInsuranceType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
