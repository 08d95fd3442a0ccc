/*
 * getValue returns the stored code, 1 or 2, and getDesc its Chinese label. Nothing here maps a
 * code back to its constant.
 */
package com.tormeria.patient.common.enums;

/**
 * 患者类型：1 患者（ps_patient_split_info），2 会员（ps_patient_info）
 */
public enum PatientTypeEnum {

    PATIENT(1, "患者"),

    MEMBER(2, "会员");

    private Integer value;
    private String desc;

    PatientTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
