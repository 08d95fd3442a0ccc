/*
 * Two monitoring purposes, delivery monitoring ("1") and refrigerated-cabinet monitoring ("2"),
 * with a key-to-label lookup and a label-to-key lookup. Each returns null for null, empty or
 * unknown input.
 */
package com.tormeria.patient.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum ColdChainPurposeEnum {

    NORMAL("1", "配送监控"),
    UNUSUAL("2", "冷藏柜监控");

    private String value;
    private String desc;

    ColdChainPurposeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * For example, "2" returns UNUSUAL's label, and "3" scans both constants and returns null.
     */
    public static String getDesc(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        for (ColdChainPurposeEnum enums : ColdChainPurposeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * The inverse of getDesc: because the labels are unique, passing the result of getDesc("1")
     * back in returns "1".
     */
    public static String getValue(String desc) {
        if (StringUtils.isEmpty(desc)) {
            return null;
        }
        for (ColdChainPurposeEnum enums : ColdChainPurposeEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
}
