/*
 * Maps employee exam status codes to Chinese labels. The constants are declared in the order 1, 4,
 * 2, 3, so ordinal() does not match the code; use getValue, or getDesc(Integer) for a label.
 */
package com.tormeria.patient.common.enums.exam;

/**
 * 员工考试状态：1 未参加，2 已通过，3 未通过（考试明细导出的"是否通过"列用同一编码）；4 已参加（交卷后判分前）
 */
public enum EmpExamStatusEnum {

    EXAM_NO_ATTEND(1, "未参加"),

    EXAM_ATTEND(4, "已参加"),

    EXAM_IS_PASS(2, "已通过"),

    EXAM_NO_PASS(3, "未通过");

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
        // Scans all four constants and compares each one's own Integer with the argument, so a
        // null argument matches nothing and falls through to null.
        for (EmpExamStatusEnum e : values()) {
            if (e.getValue().equals(value)) {
                return e.getDesc();
            }
        }
        return null;
    }
}
