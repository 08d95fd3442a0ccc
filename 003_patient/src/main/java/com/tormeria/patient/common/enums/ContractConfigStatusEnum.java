/*
 * The lifecycle of a contract configuration, coded draft 1, released 2 and ended 3, with one
 * code-to-label lookup.
 */
package com.tormeria.patient.common.enums;

public enum ContractConfigStatusEnum {
    /**
     * 1-草稿
     */
    DRAFT(1, "草稿"),

    /**
     * 发布
     */
    RELEASE(2, "发布"),

    /**
     * 3-结束
     */
    END(3, "结束");

    private Integer value;
    private String desc;

    ContractConfigStatusEnum(Integer value, String desc) {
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
     * Only null is screened out. 0, negative codes and codes above 3 reach the loop, match nothing
     * and return null. The comparison runs on each constant's own value, which is never null.
     */
    public static String getDesc(Integer value) {
        if (null == value) {
            return null;
        }
        for (ContractConfigStatusEnum enums : ContractConfigStatusEnum.values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }
        return null;
    }
}
