/*
 * Maps role codes 1 to 3 to their labels, and the static getDesc turns a stored code back into its
 * label by scanning the constants in declaration order.
 */
package com.tormeria.patient.common.enums;

/**
 * 1: 平台管理员
 * 2: 门店店长
 * 3: 非默认
 */
public enum RoleDefaultEnum {

    SUPER_ADMINISTRATORS(1, "平台管理员"),

    DRUGSTORE_ADMINISTRATORS(2, "门店店长"),

    NORMAL_ADMINISTRATORS(3, "非默认");


    private Integer value;
    private String desc;

    RoleDefaultEnum(Integer value, String desc) {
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
     * Null or negative codes return null at once, and codes with no constant, such as 0 or 4, fall
     * through the scan to null; getDesc(2) returns the store manager label.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (RoleDefaultEnum enums : RoleDefaultEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
