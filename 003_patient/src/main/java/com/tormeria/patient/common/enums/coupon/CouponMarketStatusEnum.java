/*
 * Coupon marketing status codes 1 to 3, for not started, in progress and ended, with labels. Code,
 * label and constant convert into each other by linear scans over values(). Every lookup returns
 * null for null, negative or blank input and for values with no matching constant; nothing here
 * works out a status from dates.
 */
package com.tormeria.patient.common.enums.coupon;

import com.tormeria.patient.utils.StringUtil;

/**
 * 优惠券营销:营销状态
 */
public enum CouponMarketStatusEnum {

    NO_START(1, "未开始"),

    STARTING(2, "进行中"),

    END(3, "已结束");

    private Integer value;

    private String desc;

    CouponMarketStatusEnum(Integer value, String desc) {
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
        for (CouponMarketStatusEnum enums : CouponMarketStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Exact label match, so whitespace or different wording yields null, as does input that
     * StringUtil.isBlank reports blank.
     */
    public static Integer getValue(String desc) {
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (CouponMarketStatusEnum enums : CouponMarketStatusEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
    /**
     * 2 gives STARTING; 0 passes the negative check but matches nothing and gives null.
     */
    public static CouponMarketStatusEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (CouponMarketStatusEnum enums : CouponMarketStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
