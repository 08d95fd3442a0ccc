/*
 * Lists the dispensing workflow states of a drug order with spaced-out codes from 5 to 60, plus -1
 * for bad data, and resolves a code back to a label or constant by linear scan.
 */
package com.tormeria.patient.common.enums;

public enum DrugMainStatusEnum {
    ERROR("信息错误", -1),
    NO_EDIT("待编辑", 5),
    NO_EXAMINE("待审核", 10),
    SUCCESS_EXAMINE("待调配", 20),
    FAIL_EXAMINE("审核失败", 30),
    SUCCESS_ALLOCATE("待复核", 40),//调配成功
    FAIL_ALLOCATE("调配失败", 50),
    SUCCESS_RECHECK("复核成功", 55),
    FAIL_RECHECK("复核失败", 56),
    FINISH("已完成", 60);


    private String desc;
    private Integer value;

    DrugMainStatusEnum(String desc, Integer value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * There is no null or negative guard here: the argument's own equals is called, so value must
     * be non-null. getDesc(-1) returns "信息错误" and unknown codes give null.
     */
    public static String getDesc(Integer value) {
        for (DrugMainStatusEnum drugMainStatusEnum : values()) {
            if (value.equals(drugMainStatusEnum.getValue())) {
                return drugMainStatusEnum.getDesc();
            }
        }
        return null;
    }

    /**
     * Same precondition as getDesc; getEnum(40) returns SUCCESS_ALLOCATE.
     */
    public static DrugMainStatusEnum getEnum(Integer value){
        for (DrugMainStatusEnum drugMainStatusEnum : values()) {
            if (value.equals(drugMainStatusEnum.getValue())) {
                return drugMainStatusEnum;
            }
        }
        return null;
    }
}
