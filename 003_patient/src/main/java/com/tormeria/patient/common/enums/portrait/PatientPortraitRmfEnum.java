/*
 * Pairs each three-character code of 0s and 1s with a customer-category label. All eight
 * combinations are used once each, and one static method looks up the label for a code.
 */
package com.tormeria.patient.common.enums.portrait;

import com.tormeria.patient.utils.StringUtil;

/**
 * rmf 客户分类
 */
public enum PatientPortraitRmfEnum {
    IMPORT_MAIN("011", "重要保持"),
    IMPORT_VALUE("001", "重要价值"),
    IMPORT_DEVELOP("000", "重要发展"),
    IMPORT_RETENTION("111", "重要挽留"),
    COMMON_IMPORT("010", "一般重要"),
    COMMON_MEMBER("101", "一般客户"),
    COMMON_RETENTION("110", "一般挽留"),
    NOT_VALUE("100","无价值"),
    ;

    private String code;
    private String desc;

    /**
     * Matches the exact code string, so getDesc("011") returns the label of IMPORT_MAIN. Leading
     * zeros count, so "11" does not match and returns null. Blank input returns null before the
     * loop.
     */
    public static String getDesc(String code) {
        if (StringUtil.isBlank(code)) {
            return null;
        }
        for (PatientPortraitRmfEnum enums : PatientPortraitRmfEnum.values()) {
            if (code.equals(enums.getCode())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    PatientPortraitRmfEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
