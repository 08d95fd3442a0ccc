/*
 * Target groups for follow-up visits: all new cardholders, new cardholders who bought within three
 * days, and birthday members, either all of them or split by whether they bought. Codes 1 to 5
 * convert to labels and constants, and labels convert back to codes, by scanning values() in
 * order.
 */
package com.tormeria.patient.common.enums.coupon;

import com.tormeria.patient.utils.StringUtil;

/**
 * 回访人群
 */
public enum VisitPersonTypeEnum {

    NEW_VIP(1, "全部新开卡会员"),

    NEW_VIP_CONSUMER(2, "新开卡会员且3天内有消费的会员"),

    BIRTHDAY_VIP(3, "全部生日会员"),

    BIRTHDAY_CONSUMER(4, "生日消费会员"),

    BIRTHDAY_NO_CONSUMER(5, "生日未消费会员");

    private Integer value;

    private String desc;

    VisitPersonTypeEnum(Integer value, String desc) {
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
     * Null or negative codes, 0, and codes above 5 all return null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (VisitPersonTypeEnum enums : VisitPersonTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Exact label match; input that StringUtil.isBlank reports blank returns null without
     * scanning.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (VisitPersonTypeEnum enums : VisitPersonTypeEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
    /**
     * 5 gives BIRTHDAY_NO_CONSUMER; 6 scans all five constants without a match and gives null.
     */
    public static VisitPersonTypeEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (VisitPersonTypeEnum enums : VisitPersonTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
