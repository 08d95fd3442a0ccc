/*
 * Grades a liver finding from normal to serious as codes 0–4 with labels. getDesc returns the
 * label and getEnumByValue the constant for a code, both by a linear scan over values(); null,
 * negative or unmatched codes give null.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 肝脏
 *
 */
public enum LiverEnum {
    /**
     * 正常
     */
    NORMAL_STATUS(0, "正常"),
    /**
     * 轻微
     */
    SLIGHT_STATUS(1, "轻微"),
    /**
     * 中度
     */
    MODERATE_STATUS(2, "中度"),
    /**
     * 重度
     */
    SEVERE_STATUS(3, "重度"),
    /**
     * 严重
     */
    SERIOUS_STATUS(4, "严重"),
    ;

    private LiverEnum(Integer value, String desc) {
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
        // Zero passes this guard because it is a real code (NORMAL_STATUS); only values below zero
        // are cut off.
        if(value == null || value <0){
            return null;
        }

        for(LiverEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static LiverEnum getEnumByValue(Integer value) {
        if (value == null || value <0) {
            return null;
        }
        for(LiverEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
