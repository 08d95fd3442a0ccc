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
     * Null or empty input returns null. When several constants share a value, the first in
     * declaration order is matched.
     */
    public static String getEnumByValue(String code){
        if(ObjectUtil.isEmpty(code)){
            return null;
        }
        for (MedicalConsultTypeEnums enums : values()) {
            if (code.equals(enums.getValue())) {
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
