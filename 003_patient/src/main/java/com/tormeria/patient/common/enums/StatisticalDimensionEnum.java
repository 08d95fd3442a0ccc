/*
 * Statistics dimension codes 1 to 3, for staff, store and drug, with labels. The lookups scan the
 * constants and compare with Integer.equals, so boxed values match by number and not by reference.
 */
package com.tormeria.patient.common.enums;

public enum StatisticalDimensionEnum {

    SHOP_ASSISTANT_DIMENSION(1, "店员维度"),

    STORE_DIMENSIONS(2, "门店维度"),

    DRUG_DIMENSION(3, "药品维度");

    private Integer value;
    private String desc;

    StatisticalDimensionEnum(Integer value, String desc) {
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
     * Only null returns early; any other code that matches no constant, negative or not, falls
     * through to null.
     */
    public static String getDesc(Integer value) {
        if (null == value) {
            return null;
        }

        for (StatisticalDimensionEnum enums : StatisticalDimensionEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }

        return null;
    }
    /**
     * Null and negative codes return null before scanning; 3 gives DRUG_DIMENSION and 4 gives
     * null.
     */
    public static StatisticalDimensionEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (StatisticalDimensionEnum enums : StatisticalDimensionEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
