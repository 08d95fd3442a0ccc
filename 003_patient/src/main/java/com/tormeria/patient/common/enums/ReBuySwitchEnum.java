/*
 * Models the repurchase-reminder switch, with codes 0 (off) and 1 (on). It converts code to label,
 * label back to code, and code to constant, each by scanning values() and returning null when
 * nothing matches.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.utils.StringUtil;

/**
 * 复购提醒开关状态
 *
 */
public enum ReBuySwitchEnum {
    /**
     * 关
     */
    CLOSE(0, "关"),
    /**
     * 开
     */
    OPEN(1, "开"),
    ;
    private ReBuySwitchEnum(Integer value, String desc) {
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
        if(value == null || value < 0 ){
            return null;
        }
        for(ReBuySwitchEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    public static Integer getValue(String desc) {
        // Blank labels return null here; a non-blank label other than 关 or 开 falls through the
        // loop to null.
        if (StringUtil.isBlank(desc)) {
            return null;
        }
        for (ReBuySwitchEnum enums : values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
    public static ReBuySwitchEnum getEnumByValue(Integer value) {
        // 0 passes because it is the CLOSE code; only null and negative values are rejected early.
        if (value == null || value < 0) {
            return null;
        }
        for(ReBuySwitchEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
