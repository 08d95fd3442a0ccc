/*
 * Tracks the progress of a follow-up task through initial, in progress, overdue and completed,
 * codes 1 to 4, with a null-safe label lookup.
 */
package com.tormeria.patient.common.enums;

public enum FollowsFollowStatusEnum {
    DRUG_TRIGGER(1,"初始"),
    DRUG_RECORD_TRIGGER(2,"进行中"),
    DRUG_ABSCISSION(3,"已逾期"),
    INDEPENDENT_RETURN_VISIT(4,"已完成"),

    ;
    private Integer value;
    private String desc;

    private FollowsFollowStatusEnum(Integer value, String desc) {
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
     * Lookup goes by number rather than constant name: getDesc(3) returns "已逾期", and null or
     * unknown codes return null.
     */
    public static String getDesc(Integer value){
        if (null == value){
            return null;
        }

        for (FollowsFollowStatusEnum enums : FollowsFollowStatusEnum.values()){
            if (enums.getValue().equals(value)){
                return enums.getDesc();
            }
        }

        return null;
    }
}
