/*
 * Coupon marketing type codes 1 to 4 with labels: new member activation, consuming members,
 * birthday members and precise marketing. Lookups go from code to label, from label to code and
 * from code to constant. Each scans values() in declaration order and returns the first hit.
 */
package com.tormeria.patient.common.enums.coupon;

import com.tormeria.patient.utils.StringUtil;

/**
 * 优惠券营销:营销类型
 */
public enum CouponMarketTypeEnum {

    VIP_ACTIVE(1, "新会员激活"),

    CONSUME_VIP(2, "消费会员"),

    BIRTHDAY_VIP(3, "生日会员"),

    ACCURATE_MARKET(4, "精准营销");

    private Integer value;

    private String desc;

    CouponMarketTypeEnum(Integer value, String desc) {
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
     * Null or negative codes return null at once; 5 scans all four constants without a match and
     * also returns null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (CouponMarketTypeEnum enums : CouponMarketTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Label lookup uses String.equals, so it is case- and whitespace-sensitive; no match gives
     * null.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (CouponMarketTypeEnum enums : CouponMarketTypeEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
    /**
     * 4 gives ACCURATE_MARKET; null, negative or unmatched codes give null.
     */
    public static CouponMarketTypeEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (CouponMarketTypeEnum enums : CouponMarketTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
