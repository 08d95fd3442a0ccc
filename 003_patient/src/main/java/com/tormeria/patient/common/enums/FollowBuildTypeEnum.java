/*
 * Enumerates the ways a follow-up record is created, from drug and medication-record triggers to
 * visits and phone calls, and maps a numeric code to its label.
 */
package com.tormeria.patient.common.enums;

public enum FollowBuildTypeEnum {
    DRUG_TRIGGER(1,"药品触发"),
    DRUG_RECORD_TRIGGER(2,"药历触发"),
    DRUG_ABSCISSION(3,"用药脱落"),
    INDEPENDENT_RETURN_VISIT(4,"自主回访"),
    MEASURE_VISIT(6,"检测回访"),
    DISEASE_MEDICAL_ARCHIVES_VISIT(7,"慢病药历建档"),
    DISEASE_MEDICATION_GUIDANCE(8,"慢病用药指导"),
    DISEASE_RE_PURCHASE_REMINDER(9,"慢病复购提醒"),
    OVERDOSE_VISIT(10,"过药回访"),
    TELEPHONE_VISIT(11,"电话营销"),

    ;


    private Integer value;
    private String desc;

    private FollowBuildTypeEnum(Integer value, String desc) {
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
     * A null code returns null before the loop, so the constant's equals never sees it. Codes are
     * not contiguous: getDesc(5) finds nothing and returns null, while getDesc(6) is "检测回访".
     */
    public static String getDesc(Integer value){
        if (null == value){
            return null;
        }

        for (FollowBuildTypeEnum enums : FollowBuildTypeEnum.values()){
            if (enums.getValue().equals(value)){
                return enums.getDesc();
            }
        }

        return null;
    }
}
