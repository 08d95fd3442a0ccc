/*
 * Identifies which system an order came from, using codes 1–3 with labels. getDesc gives the label
 * and getEnumByValue the constant for a code; both scan values() in declaration order and return
 * the first equal code.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 订单入口来源
 *
 */
public enum MainResourceTypeEnum {
    /**
     * 内部系统
     */
    PATIENT_SYSTEM(1, "内部系统"),
    /**
     * 南华系统
     */
    NAN_HUA_SYSTEM(2, "南华系统"),
    /**
     * 存健康
     */
    CUN_JIAN_KANG_SYSTEM(3, "存健康系统"),
    ;

    private MainResourceTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(Integer value){
        if(value == null || value <0){
            return null;
        }

        for(MainResourceTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static MainResourceTypeEnum getEnumByValue(Integer value) {
        // The null check must stay ahead of value < 0, which unboxes the Integer; code 0 passes
        // this guard but matches no constant and returns null.
        if (value == null || value <0) {
            return null;
        }
        for(MainResourceTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
