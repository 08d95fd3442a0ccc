/*
 * Ordering rules for choosing follow-up targets by purchases: most recent purchase first, or
 * highest three-month purchase frequency or amount first. Each rule has a code from 1 to 3 and a
 * label. The lookups only translate between code, label and constant and do no sorting themselves.
 */
package com.tormeria.patient.common.enums.coupon;

import com.tormeria.patient.utils.StringUtil;

/**
 * 回访类型发放规则
 */
public enum VisitPersonGrantRuleEnum {

    CONSUMER_TIME(1, "按消费时间由近到远"),

    CONSUMER_FREQUENCY(2, "近三个月消费频次由高到低"),

    CONSUMER_AMOUNT(3, "近三个月消费金额由高到低");

    private Integer value;

    private String desc;

    VisitPersonGrantRuleEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return this.value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (VisitPersonGrantRuleEnum enums : VisitPersonGrantRuleEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Matches labels exactly, so a caller must pass the full text as declared; blank or unmatched
     * input gives null.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (VisitPersonGrantRuleEnum enums : VisitPersonGrantRuleEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
    /**
     * 1 gives CONSUMER_TIME; null, negative or unknown codes give null.
     */
    public static VisitPersonGrantRuleEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (VisitPersonGrantRuleEnum enums : VisitPersonGrantRuleEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
