/*
 * Four blood-pressure grades coded 0 to 3, ordered by their labels from normal to severe. A label
 * lookup and a constant lookup are both keyed on the code and share the same guard and linear
 * scan.
 */
package com.tormeria.patient.common.enums;

public enum BloopPressureEnum {

    /**
     * 正常
     */
    NORMAL_STATUS(0, "正常"),
    /**
     * 轻度
     */
    THIN_STATUS(1, "轻度"),
    /**
     * 中度
     */
    OVERWEIGHT_STATUS(2, "中度"),
    /**
     * 重度
     */
    OBESITY_STATUS(3, "重度");

    private Integer value;
    private String desc;

    BloopPressureEnum(Integer value, String desc) {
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
        // Null or negative input returns null before any comparison. Codes above 3 fall through
        // the loop to the final null.
        if (null == value || value < 0) {
            return null;
        }
        for (BloopPressureEnum enums : BloopPressureEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * For example, 2 returns OVERWEIGHT_STATUS and 4 returns null.
     */
    public static BloopPressureEnum getEnumByValue(Integer value) {
        if (null == value || value < 0) {
            return null;
        }
        for (BloopPressureEnum enums : BloopPressureEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
