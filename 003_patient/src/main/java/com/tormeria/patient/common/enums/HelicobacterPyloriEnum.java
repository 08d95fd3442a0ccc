/*
 * Maps four Helicobacter pylori test kinds to integer codes 38–41 with labels. getDesc and
 * getEnumByValue share one lookup: reject null or negative codes, then scan values() and return
 * the first entry whose value equals the code, or null.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 幽门螺旋杆菌
 *
 */
public enum HelicobacterPyloriEnum {

    /**
     * 胃-牙垢试纸
     */
    STOMACH_TARTAR_TEST_PAPER_STATUS(38, "胃-牙垢试纸"),
    /**
     * 胃-血液试纸
     */
    STOMACH_BLOOD_TEST_PAPER_STATUS(39, "胃-血液试纸"),
    /**
     * 胃-C13
     */
    STOMACH_C13_STATUS(40, "胃-C13"),
    /**
     * 胃-C14
     */
    STOMACH_C14_STATUS(41, "胃-C14"),
    ;

    private HelicobacterPyloriEnum(Integer value, String desc) {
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
        // Null is checked before the < 0 comparison because unboxing a null Integer would throw
        // NullPointerException.
        if(value == null || value <0){
            return null;
        }

        for(HelicobacterPyloriEnum enums: values()){
            // Calling equals on the argument keeps the already null-checked side first; a code
            // such as 37 matches nothing and returns null.
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static HelicobacterPyloriEnum getEnumByValue(Integer value) {
        if (value == null || value <0) {
            return null;
        }
        for(HelicobacterPyloriEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
