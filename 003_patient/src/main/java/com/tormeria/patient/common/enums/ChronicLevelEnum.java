/*
 * Four classification levels, 1 to 4, each with a label. There is no lookup by value.
 */
package com.tormeria.patient.common.enums;

public enum ChronicLevelEnum {
    FIRST("一级分类",1),
    SECOND("二级分类",2),
    THIRD("三级分类",3),
    FOURTH("四级分类",4);

    private Integer val;
    private String desc;

    /**
     * Takes desc before val, the reverse of the other enums, which matches the order of the
     * constant arguments above.
     */
    ChronicLevelEnum(String desc, Integer val){
        this.desc = desc;
        this.val = val;
    }

    public Integer getValue() {
        return val;
    }

    public String getDesc() {
        return desc;
    }
}
