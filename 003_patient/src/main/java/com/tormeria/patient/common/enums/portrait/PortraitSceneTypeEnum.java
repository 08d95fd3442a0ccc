/*
 * Enumerates the three portrait scene types, each with a numeric value, a Chinese label and a
 * short lowercase code, and converts between them by scanning values(). The numeric values match
 * the sceneType held by the rule config and rule level enums in this package. Every lookup returns
 * null for null, negative, blank or unmatched input.
 */
package com.tormeria.patient.common.enums.portrait;

import com.tormeria.patient.utils.StringUtil;

/**
 * 标签分类 场景类型 1:按活跃度 2:按贡献度 3:按rmf
 */
public enum PortraitSceneTypeEnum {
    /**
     * 1:按活跃度 2:按贡献度 3:按rmf
     */
    PORTRAIT_ACT(1, "按活跃度","act"),
    PORTRAIT_DEG(2, "按贡献度","deg"),
    PORTRAIT_RMF(3, "按rmf","rmf"),;


    private Integer value;
    private String desc;
    /**
     * The short code per scene, one of act, deg or rmf, and the value returned by
     * getCode(Integer).
     */
    private String code;

    /**
     * Maps the number to its label, for example getDesc(1) returns the label of PORTRAIT_ACT.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (PortraitSceneTypeEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * Maps the number to its short code, so getCode(2) returns "deg". Both 4 and -1 return null,
     * the first after a full scan and the second at the guard.
     */
    public static String getCode(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (PortraitSceneTypeEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums.getCode();
            }
        }
        return null;
    }

    /**
     * Reverse lookup on the exact label, so getValue("按rmf") returns 3. "按RMF" does not match,
     * because equals is case-sensitive.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (PortraitSceneTypeEnum enums : values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }

    /**
     * Returns the constant itself, so one call gives access to value, desc and code together. It
     * returns null under the same conditions as the other lookups.
     */
    public static PortraitSceneTypeEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (PortraitSceneTypeEnum enums : values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getCode() {
        return code;
    }

    PortraitSceneTypeEnum(Integer value, String desc, String code) {
        this.value = value;
        this.desc = desc;
        this.code = code;
    }
}
