/*
 * Pairs an upper-case key such as PHARMACY with a dotted field name such as m.store_id. getDesc
 * maps a field name to its key, and getValue maps a key back to its field name, falling back to
 * the time field when the key is unknown.
 */
package com.tormeria.patient.common.enums;

public enum BuyMedicineQuicklyEnum {
    TIME("m.prescription_input_time", "TIME"),
    PHARMACY("m.store_id", "PHARMACY"),
    HOSPITAL("m.pres_hospital_name", "HOSPITAL"),
    DEPARTMENT("m.pres_dept_name", "DEPARTMENT");

    private String value;
    private String desc;

    BuyMedicineQuicklyEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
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
    public static String getDesc(String value) {
        // Null and empty strings return null at once. Matching is exact and case-sensitive.
        if (null == value || "".equals(value)) {
            return null;
        }
        for (BuyMedicineQuicklyEnum enums : BuyMedicineQuicklyEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * An unknown key never yields null: "DOCTOR" scans all four constants and returns TIME's
     * m.prescription_input_time. A null desc throws NullPointerException, because nothing guards
     * desc.equals.
     */
    public static String getValue(String desc) {
        for (BuyMedicineQuicklyEnum value : BuyMedicineQuicklyEnum.values()) {
            if (desc.equals(value.getDesc())) {
                return value.getValue();
            }
        }
        return TIME.getValue();
    }
}
