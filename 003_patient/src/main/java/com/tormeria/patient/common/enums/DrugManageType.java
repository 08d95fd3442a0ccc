/*
 * Maps the prescription and over-the-counter management types between code 1 or 2, a label and the
 * constant, with static lookups that return null when the input matches nothing.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.utils.StringUtil;

/**
 * 管理类型（1处方药、2非处方药）
 */
public enum DrugManageType {

    PRESCRIPTION_DRUG(1, "处方药"),
    OTC_DRUG(2, "非处方药"),
    ;

    private Integer value;
    private String desc;

    private DrugManageType(Integer value, String desc) {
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
     * Null or negative codes short-circuit to null. Otherwise the first constant with an equal
     * code wins, so getDesc(1) is "处方药" and getDesc(3) is null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugManageType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Matches the label exactly, so getValue("非处方药") gives 2. Blank input returns null without
     * scanning.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (DrugManageType enums : values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }

    public static DrugManageType getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugManageType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
