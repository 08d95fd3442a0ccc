/*
 * Lists seven service types coded 1 to 7, covering phone and SMS marketing plus follow-up tasks
 * and pharmacy SMS for two patient programmes. Callers turn a stored Integer code into the label
 * with getDesc or into the constant with getEnumByValue. Both walk values() and return null for
 * anything outside 1 to 7, including null. The codes are unique, so the first match is the only
 * match.
 */
package com.tormeria.patient.common.enums;

public enum BackListServiceTypeEnum {

    /**
     * 1电话营销
     */
    DIAN_HUA(1, "电话营销"),
    /**
     * 2短信营销
     */
    DUAN_XIN(2, "短信营销"),
    /**
     * 3慢病回访任务
     */
    MAN_BING_HUI_FANF(3, "慢病回访任务"),
    /**
     * 4慢病药事短信
     */
    MAN_BING_YAO_SHI(4, "慢病药事短信"),
    /**
     * 5dtp回访任务
     */
    DTP_HUI_FANG(5, "dtp回访任务"),
    /**
     * 6dtp药事短信
     */
    DTP_YAO_SHI(6, "dtp药事短信"),

    /**
     * 7患教服务短信
     */
    HUAN_JIAO_FU_WU(7, "患教服务短信");


    /**
     * Set only by the constructor and never by a setter, so each constant keeps the same code.
     */
    private Integer value;
    private String desc;

    BackListServiceTypeEnum(Integer value, String desc) {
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
        if (null == value || value < 0) {
            return null;
        }
        for (BackListServiceTypeEnum enums : BackListServiceTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * For example, 5 returns DTP_HUI_FANG, and 8 scans all seven constants and returns null.
     */
    public static BackListServiceTypeEnum getEnumByValue(Integer value) {
        if (null == value || value < 0) {
            return null;
        }
        for (BackListServiceTypeEnum enums : BackListServiceTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
