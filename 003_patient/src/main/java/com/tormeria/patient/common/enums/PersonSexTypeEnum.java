/*
 * Sex codes 1 and 2 with labels 男 and 女, with lookups in both directions: code to label, code to
 * constant, and label back to code. Each lookup scans values() and returns null on no match.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 性别
 *
 */
public enum PersonSexTypeEnum {

    MAN(1, "男"),
    WO_MAN(2, "女");

    private PersonSexTypeEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private Integer value;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static String getDesc(Integer value){
        if(value == null || value <0){
            return null;
        }

        for(PersonSexTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static PersonSexTypeEnum getEnumByValue(Integer value) {
        if (value == null || value <0) {
            return null;
        }
        for(PersonSexTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

    /**
     * Reverse lookup by exact label: "女" returns 2, while any other text, including an empty
     * string, returns null. There is no negative check because the input is a String.
     */
    public static Integer getValue(String value){
        if(value == null){
            return null;
        }

        for(PersonSexTypeEnum enums: values()){
            if (value.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }

        return null;
    }


}
