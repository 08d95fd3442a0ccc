package com.tormeria.patient.common.enums;

import cn.hutool.core.util.ObjectUtil;

/**
 * @Description : 会诊类型
 */
public enum MedicalConsultTypeEnums {
    /**
     * 肿瘤会诊
     */
    MEDICINE_TUMOUR("1","1"),
    /**
     * 远程会诊 v1
     */
    MEDICINE_CURRENCY_V1("0","2"),
    /**
     * 远程会诊 v2
     */
    MEDICINE_CURRENCY_V2("2","2"),
    ;

    private String code;
    private String value;

    /**
     * Codes are unique but values are not: both remote consult constants carry "2".
     */
    MedicalConsultTypeEnums(String code, String value) {
        this.code = code;
        this.value = value;
    }

    /**
     * Maps a consult-type code to its value ("0" and "2" give "2"). Null, empty or unknown input
     * returns null.
     */
    public static String getEnumByValue(String code){
        if(ObjectUtil.isEmpty(code)){
            return null;
        }
        for (MedicalConsultTypeEnums enums : values()) {
            if (code.equals(enums.getCode())) {
                return enums.getValue();
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
