/*
 * Maps the account data-permission codes 0, 1 and 2 to their labels, and maps a code back to its
 * constant. Both static lookups scan values() in declaration order and compare with
 * Integer.equals, so boxed inputs match by value. Each returns null rather than throwing when
 * nothing matches.
 */
package com.tormeria.patient.common.enums;

/**
 * 账号数据权限
 */
public enum AccountDataAuthEnum {

    /**
     * 账号数据权限
     */
    DATA_ALL(0, "全部账号"),

    /**
     * 账号数据权限
     */
    DATA_PHARMACEUTICAL(1, "品牌权限"),

    /**
     * 账号数据权限
     */
    DATA_STORE(2, "门店权限");

    private Integer value;
    private String desc;

    AccountDataAuthEnum(Integer value, String desc) {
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
     * Gets desc.
     *
     * @param value the value
     * @return the desc
     */
    public static String getDesc(Integer value) {
        // Null and negative codes are rejected before the scan. Every code here is 0 or higher, so
        // a negative code could not match anyway.
        if (null == value || value < 0) {
            return null;
        }
        for (AccountDataAuthEnum enums : AccountDataAuthEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * Uses the same guard and scan as getDesc but returns the constant: 2 gives DATA_STORE, and 3
     * passes the guard, matches nothing and gives null.
     */
    public static AccountDataAuthEnum getEnumByValue(Integer value) {
        if (null == value || value < 0) {
            return null;
        }
        for (AccountDataAuthEnum enums : AccountDataAuthEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
