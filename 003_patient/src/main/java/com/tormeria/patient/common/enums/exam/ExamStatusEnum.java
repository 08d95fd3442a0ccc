/*
 * Defines the six exam status codes 0 to 5 with their labels. Static lookups turn a numeric code
 * into a label or a constant and return null for anything they cannot match.
 */
package com.tormeria.patient.common.enums.exam;

/**
 * 考试状态 枚举
 */
public enum ExamStatusEnum {
    /**
     * 0删除1待发布2已发布3取消4考试中5已结束
     */
    EXAM_DELETE(0, "删除"),
    EXAM_AWAIT_PUBLISH(1, "待发布"),
    EXAM_IS_PUBLISH(2, "已发布"),
    EXAM_CANCEL(3, "取消"),
    EXAM_IS_ING(4, "考试中"),
    EXAM_IS_END(5, "已结束")
    ;
    private Integer value;
    private String desc;

    ExamStatusEnum(Integer value, String desc) {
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
     * Compares with equals on the boxed Integer, so a value read from a nullable source can be
     * passed straight in. getDesc(4) stops at EXAM_IS_ING and returns its label, while 6 falls
     * through to null.
     */
    public static String getDesc(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (ExamStatusEnum enums : ExamStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Returns null both for null or negative input and for unmatched codes. Callers must
     * null-check the result before calling instance methods on it.
     */
    public static ExamStatusEnum getEnumByValue(Integer value) {
        if (value == null || value < 0) {
            return null;
        }
        for (ExamStatusEnum enums : ExamStatusEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
