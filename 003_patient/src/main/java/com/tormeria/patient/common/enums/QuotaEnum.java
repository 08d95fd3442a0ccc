/*
 * Lists twelve health indicators with codes 1–12, from BMI and blood pressure through liver, uric
 * acid, Helicobacter pylori and bone density. getDesc maps a code to its label and getEnumByValue
 * to its constant, both by a first-match scan that returns null for null, negative or unknown
 * codes.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 健康指标
 *
 */
public enum QuotaEnum {
    /**
     * BMI
     */
    BMI_ID(1, "BMI"),
    /**
     * 血压
     */
    BLOOD_PRESSURE_ID(2, "血压"),
    /**
     * 血糖
     */
    BLOOD_SUGAR_ID(3, "血糖"),
    /**
     * HbA1c
     */
    HBA1C_ID(4, "HbA1c"),
    /**
     * 胆固醇
     */
    CHOLESTEROL_ID(5, "胆固醇"),
    /**
     * 甘油三脂
     */
    TRIGLYCERIDE_ID(6, "甘油三脂"),
    /**
     * 低密度脂蛋白-胆固醇
     */
    LOW_DENSITY_LIPOPROTEIN_CHOLESTEROL_ID(7, "低密度脂蛋白-胆固醇"),
    /**
     * 高密度脂蛋白
     */
    HIGH_DENSITY_LIPOPROTEIN_ID(8, "高密度脂蛋白"),
    /**
     * 肝脏
     */
    LIVER_ID(9, "肝脏"),
    /**
     * 尿酸
     */
    URIC_ACID_ID(10, "尿酸"),
    /**
     * 幽门螺旋杆菌
     */
    HELICOBACTER_PYLORI_ID(11, "幽门螺旋杆菌"),
    /**
     * 骨密度
     */
    BONE_DENSITY_ID(12, "骨密度"),
    ;

    private QuotaEnum(Integer value, String desc) {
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
        // Null is tested first because value < 0 unboxes the Integer; code 0 passes but matches
        // nothing, so it returns null.
        if(value == null || value <0){
            return null;
        }

        for(QuotaEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static QuotaEnum getEnumByValue(Integer value) {
        if (value == null || value <0) {
            return null;
        }
        // values() returns a fresh array on each call, so every lookup costs one array copy plus
        // up to twelve comparisons.
        for(QuotaEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
