/*
 * getValue returns the code and getDesc the Chinese label. Codes 0 to 3 follow declaration order,
 * so here ordinal() happens to equal the code.
 */
package com.tormeria.patient.common.enums.exam;

/**
 * 试题、试卷、培训状态：0 删除，1 待发布，2 已发布，3 禁用
 */
public enum QuestionStatusEnum {

    DELETE(0, "删除"),

    AWAIT_PUBLISH(1, "待发布"),

    IS_PUBLISH(2, "已发布"),

    BAN(3, "禁用");

    private Integer value;
    private String desc;

    QuestionStatusEnum(Integer value, String desc) {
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
