/*
 * Holds three states of a follow-up setting under codes -1, 1 and 2, with a null-safe lookup from
 * code to label.
 */
package com.tormeria.patient.common.enums;

public enum FollowStatusEnum {

    AFTER_PURCHASE(-1,"无效"),
    OPENED(1,"已开启"),
    CLOSED(2,"已关闭"),
    ;
    private Integer value;
    private String desc;

    private FollowStatusEnum(Integer value, String desc) {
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
     * getDesc(-1) returns "无效" from AFTER_PURCHASE; null or any other undeclared code returns
     * null.
     */
    public static String getDesc(Integer value){
        if (null == value){
            return null;
        }

        for (FollowStatusEnum enums : FollowStatusEnum.values()){
            if (enums.getValue().equals(value)){
                return enums.getDesc();
            }
        }

        return null;
    }
}
