/*
 * Marketing channel codes, 1 for coupon marketing and 2 for phone marketing, with lookups from
 * code to label, from label to code and from code to constant, each by linear scan. Null,
 * negative, blank or unmatched input yields null in every lookup.
 */
package com.tormeria.patient.common.enums.coupon;

import com.tormeria.patient.utils.StringUtil;

/**
 * 营销类型
 */
public enum MarketTypeEnum {

    COUPON(1, "优惠券营销"),

    MOBILE(2, "电话营销");

    private Integer value;

    private String desc;

    MarketTypeEnum(Integer value, String desc) {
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
        for (MarketTypeEnum enums : MarketTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Only the two declared labels match exactly; any other text, including a label with
     * surrounding spaces, returns null.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (MarketTypeEnum enums : MarketTypeEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
    /**
     * With two constants the scan compares at most twice; 2 gives MOBILE and 3 gives null.
     */
    public static MarketTypeEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (MarketTypeEnum enums : MarketTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
