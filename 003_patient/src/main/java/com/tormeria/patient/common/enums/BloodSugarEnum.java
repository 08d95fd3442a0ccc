/*
 * Names the ten measurement times for a blood-sugar reading, coded 27 to 36 rather than starting
 * from zero or one. Only a code-to-label lookup exists; there is no reverse lookup to the
 * constant.
 */
package com.tormeria.patient.common.enums;

/**
 * @Description: 血糖状态枚举
 */
public enum BloodSugarEnum {
    /**
     * 空腹
     */
    EMPTY(27, "空腹"),
    /**
     * 早餐前
     */
    BREAKFAST_BEFORE(28, "早餐前"),
    /**
     * 早餐后
     */
    BREAKFAST_AFTER(29, "早餐后"),
    /**
     * 午餐前
     */
    LUNCH_BEFORE(30, "午餐前"),
    /**
     * 午餐后
     */
    LUNCH_AFTER(31, "午餐后"),
    /**
     * 晚餐前
     */
    SUPER_BEFORE(32, "晚餐前"),
    /**
     * 晚餐后
     */
    SUPER_AFTER(33, "晚餐后"),
    /**
     * 睡前
     */
    SLEEP_BEFORE(34, "睡前"),
    /**
     * 半夜12点
     */
    MIDNIGHT_12(35, "半夜12点"),
    /**
     * 凌晨3点
     */
    WEE_HOURS_3(36, "凌晨3点");

    private Integer value;
    private String desc;

    BloodSugarEnum(Integer value, String desc) {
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
     * Any code outside 27 to 36 returns null. For example, 0 passes the non-negative guard but
     * matches nothing, while 31 returns the label of LUNCH_AFTER. Null is rejected first, so
     * value.equals is never called on null.
     */
    public static String getDesc(Integer value) {
        if (null == value || value < 0) {
            return null;
        }
        for (BloodSugarEnum enums : BloodSugarEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
