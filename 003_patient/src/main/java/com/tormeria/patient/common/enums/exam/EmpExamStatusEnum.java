package com.tormeria.patient.common.enums.exam;

/**
 * 员工考试状态：1 未参加，2 已参加，3 合格，4 不合格
 */
public enum EmpExamStatusEnum {

    EXAM_NO_ATTEND(1, "未参加"),

    EXAM_ATTEND(2, "已参加"),

    EXAM_IS_PASS(3, "合格"),

    EXAM_NO_PASS(4, "不合格");

    private Integer value;
    private String desc;

    EmpExamStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /** null for null or an unknown value. */
    public static String getDesc(Integer value) {
        for (EmpExamStatusEnum e : values()) {
            if (e.getValue().equals(value)) {
                return e.getDesc();
            }
        }
        return null;
    }
}
