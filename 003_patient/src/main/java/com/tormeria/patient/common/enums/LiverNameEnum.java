/*
 * Names two liver measurements, stiffness and fat attenuation, under codes 36 and 37; the
 * constants are NORMAL_STATUS and SLIGHT_STATUS, so callers must go by the code and label, not the
 * constant name.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 肝脏
 *
 */
public enum LiverNameEnum {

    /**
     * 肝脏硬度
     */
    NORMAL_STATUS(36, "肝脏硬度"),
    /**
     * 脂肪衰度
     */
    SLIGHT_STATUS(37, "脂肪衰度"),
    ;

    private LiverNameEnum(Integer value, String desc) {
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

        for(LiverNameEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static LiverNameEnum getEnumByValue(Integer value) {
        // A code from LiverEnum such as 2 passes this guard but matches nothing here, so it
        // returns null.
        if (value == null || value <0) {
            return null;
        }
        for(LiverNameEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
