/*
 * Classifies drugs into three categories under codes 1 to 3 and translates among code, label and
 * constant with static lookups that return null on no match.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.utils.StringUtil;

/**
 * 药品分类(1=西药、2=中成药、3=中药)
 */
public enum DrugType {

    WESTERN_MEDICINE(1, "西药"),
    CHINESE_PATENT_DRUG(2, "中成药"),
    CHINESE_DRUG(3, "中药"),
    ;

    private Integer value;
    private String desc;

    private DrugType(Integer value, String desc) {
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
     * Guards null and negative codes, then scans in declaration order: getDesc(3) returns "中药" and
     * getDesc(4) returns null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Only an exact label matches, so "中成药" gives 2 while the same label with extra spaces gives
     * null.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (DrugType enums : values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }

    public static DrugType getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (DrugType enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
