/*
 * Status of a cold-chain unit keyed "1" to "3", labelled normal, abnormal and disabled, with
 * string lookups in both directions. Null, empty or unmatched input gives null in either
 * direction.
 */
package com.tormeria.patient.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum ColdChainEnum {

    NORMAL("1", "正常"),
    UNUSUAL("2", "异常"),
    DEACTIVATE("3", "停用");

    private String value;
    private String desc;

    ColdChainEnum(String value, String desc) {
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
     * value.equals runs only after the isEmpty guard, so null never reaches it. For example, "2"
     * returns UNUSUAL's label.
     */
    public static String getDesc(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        for (ColdChainEnum enums : ColdChainEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Matches whole labels exactly, so a label with extra spaces returns null.
     */
    public static String getValue(String desc) {
        if (StringUtils.isEmpty(desc)) {
            return null;
        }
        for (ColdChainEnum enums : ColdChainEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
}
