/*
 * Names the conditions under which a follow-up is generated, codes 1 to 6, and looks up a label by
 * code.
 */
package com.tormeria.patient.common.enums;

public enum FollowTriggerTypeEnum {
    ALLOCATION_AFTER(1,"调配后"),
    NEXT_BUY(2,"复购"),
    TESTING_ALL(3,"检测后都生成"),
    TESTING_EXCEPTION(4,"检测异常时"),
    NEVER_NO(5,"不生成"),
    NEVER_YES(6,"生成"),

    ;
    private Integer value;
    private String desc;

    private FollowTriggerTypeEnum(Integer value, String desc) {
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
     * Null returns null early. getDesc(4) gives "检测异常时", and codes outside 1 to 6 give null.
     */
    public static String getDesc(Integer value){
        if (null == value){
            return null;
        }

        for (FollowTriggerTypeEnum enums : FollowTriggerTypeEnum.values()){
            if (enums.getValue().equals(value)){
                return enums.getDesc();
            }
        }

        return null;
    }
}
