/*
 * Maps each follow-up visit type to an integer code and a display label. getDesc(Integer) turns a
 * stored code back into its label by scanning values() in declaration order and returning the
 * first match, or null.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 随访回访类型
 *
 */
public enum FollowsVisitTypeEnum {
    /**
     * 药品回访
     */
    DRUG_RETURN_VISIT(1, "药品回访"),
    /**
     * 药历触发
     */
    DRUG_RECORD_TRIGGER(2, "药历触发"),
    /**
     * 患者用药脱落
     */
    PATIENT_DROPS_OFF_MEDICATION(3, "患者用药脱落"),
    /**
     * 自主回访
     */
    INDEPENDENT_RETURN_VISIT(4, "自主回访"),
    ;

    private FollowsVisitTypeEnum(Integer value, String desc) {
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

    public static String getDesc(Integer value) {
        if(null == value){
            return null;
        }
        FollowsVisitTypeEnum[] array = FollowsVisitTypeEnum.values();
        for (FollowsVisitTypeEnum enums : array) {
            // Uses equals, not ==, because both sides are Integer objects. A negative code is not
            // rejected up front; it finds no match and yields null.
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
