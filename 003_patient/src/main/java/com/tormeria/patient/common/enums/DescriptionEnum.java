/*
 * Six work states coded 1 to 6, labelled with camel-case English words such as afterCallWork. Only
 * a code-to-label lookup is provided.
 */
package com.tormeria.patient.common.enums;

public enum DescriptionEnum {

    FREE(1, "free"),
    BUSY(2, "busy"),
    REST(3, "rest"),
    NOT_READY(4, "notReady"),
    AFTER_CALL_WORK(5, "afterCallWork"),

    /**
     * 离线
     */
    OFFLINE(6, "offline");


    private Integer value;
    private String desc;

    DescriptionEnum(Integer value, String desc) {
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
        // Null and negative codes stop at the guard, while 0 and codes above 6 fall through the
        // loop and return null. For example, 5 returns "afterCallWork", the exact string stored in
        // desc.
        if (null == value || value < 0) {
            return null;
        }
        for (DescriptionEnum enums : DescriptionEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
