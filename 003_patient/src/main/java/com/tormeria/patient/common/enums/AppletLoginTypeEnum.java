/*
 * Two applet login types, coded 1 and 2, with a label lookup and a constant lookup keyed on an
 * Integer code. Each lookup scans values() in declaration order and returns null for a null,
 * negative or unknown code.
 */
package com.tormeria.patient.common.enums;

public enum AppletLoginTypeEnum {

    PHONE_LOGIN(1, "手机号登录"),
    WX_ACCOUNT_LOGIN(2, "微信一键登录");

    private Integer value;
    private String desc;

    AppletLoginTypeEnum(Integer value, String desc) {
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
        // value.equals is called on the input, so the null check must come first to avoid a
        // NullPointerException.
        if (null == value || value < 0) {
            return null;
        }
        for (AppletLoginTypeEnum enums : AppletLoginTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * For example, 2 returns WX_ACCOUNT_LOGIN, while 0 passes the guard, matches nothing and
     * returns null.
     */
    public static AppletLoginTypeEnum getEnumByValue(Integer value) {
        if (null == value || value < 0) {
            return null;
        }
        for (AppletLoginTypeEnum enums : AppletLoginTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
