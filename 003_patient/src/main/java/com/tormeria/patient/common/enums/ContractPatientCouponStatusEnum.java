/*
 * Coupon states for a patient under a contract, coded 1 to 4: awaiting redemption, locked,
 * redeemed and expired. One lookup returns the label for a code.
 */
package com.tormeria.patient.common.enums;

public enum ContractPatientCouponStatusEnum {
    /**
     * 1-待核销；2-待解锁 ；3.已核销；4-已过期；
     */
    AVAILABLE(1, "待核销"),

    /**
     * 待解锁
     */
    LOCK(2, "待解锁"),

    /**
     * 已核销
     */
    USED(3, "已核销"),

    /**
     * 已过期
     */
    EXPIRE(4, "已过期")
    ;

    private Integer value;
    private String desc;

    ContractPatientCouponStatusEnum(Integer value, String desc) {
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
     * Null returns null at once; any other code is compared against each constant's value. For
     * example, 3 returns USED's label and 5 returns null.
     */
    public static String getDesc(Integer value) {
        if (null == value) {
            return null;
        }
        for (ContractPatientCouponStatusEnum enums : ContractPatientCouponStatusEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
