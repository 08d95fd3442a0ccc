/*
 * Payment methods (WeChat Pay, Alipay, cash, bank card, points, medical insurance) with codes 1–6.
 * getDesc returns a method's label and getEnumByValue its constant; both return null for null,
 * negative or unknown codes.
 */
package com.tormeria.patient.common.enums;

/**
 * 提供支付类型
 *
 */
public enum PayTypeEnum {
    WX(1, "微信支付"),
    ZFB(2, "支付宝"),
    CASH(3, "现金"),
    BANK(4, "银行卡"),
    INTEGRAL(5, "积分"),
    MEDICAL_INSURANCE(6, "医保"),
    ;

    private PayTypeEnum(Integer value, String desc) {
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

        for(PayTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static PayTypeEnum getEnumByValue(Integer value) {
        if (value == null || value <0) {
            return null;
        }
        for(PayTypeEnum enums: values()){
            // Linear scan over six constants; for 6 it returns MEDICAL_INSURANCE on the last
            // iteration.
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
