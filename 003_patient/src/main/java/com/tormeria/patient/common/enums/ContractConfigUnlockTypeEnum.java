/*
 * getValue returns the stored integer code and getDesc its Chinese label. No method maps a code
 * back to its constant.
 */
package com.tormeria.patient.common.enums;

/**
 * 合约解锁方式：1 逐张解锁，2 一次性全部解锁
 */
public enum ContractConfigUnlockTypeEnum {

    SHEET(1, "逐张解锁"),

    ALL(2, "一次性全部解锁");

    private Integer value;
    private String desc;

    ContractConfigUnlockTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
