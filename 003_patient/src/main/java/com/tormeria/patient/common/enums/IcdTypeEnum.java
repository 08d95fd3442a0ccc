package com.tormeria.patient.common.enums;

/**
 * 病种分类（ps_icd_item.remark）：1 cancer 癌症（恶性肿瘤），2 common 通用
 */
public enum IcdTypeEnum {

    ICD_TYPE_CANCER(1, "cancer"),

    ICD_TYPE_COMMON(2, "common");

    private Integer value;
    private String desc;

    IcdTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /** The remark text of a category value; null for null or an unknown value. */
    public static String getDesc(Integer value) {
        for (IcdTypeEnum e : values()) {
            if (e.getValue().equals(value)) {
                return e.getDesc();
            }
        }
        return null;
    }
}
