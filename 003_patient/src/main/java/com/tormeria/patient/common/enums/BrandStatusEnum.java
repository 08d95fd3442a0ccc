/*
 * A two-valued flag telling whether a store is the filing store: 0 for no, 1 for yes. The label
 * and constant lookups both scan values() and return null for a null, negative or unknown code, so
 * callers must null-check the result.
 */
package com.tormeria.patient.common.enums;

public enum BrandStatusEnum {

    /**
     * 不是建档门店
     */
    NOT_FILE_STORE(0, "不是建档门店"),

    /**
     * 建档门店
     */
    ARCHIVE_STORE(1, "建档门店");

    private Integer value;
    private String desc;

    BrandStatusEnum(Integer value, String desc) {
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
        // The guard handles null and negatives. A code of 2 passes it, reaches the end of the loop
        // and returns null.
        if (null == value || value < 0) {
            return null;
        }
        for (BrandStatusEnum enums : BrandStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }
    /**
     * For example, 1 returns ARCHIVE_STORE and 0 returns NOT_FILE_STORE.
     */
    public static BrandStatusEnum getEnumByValue(Integer value) {
        if (null == value || value < 0) {
            return null;
        }
        for (BrandStatusEnum enums : BrandStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
