/*
 * Payment-record states with codes 1, 2 and 5, numbered differently from OrderStatusEnum, where
 * paid is 1 rather than 2. Lookups by code return the label or the constant by scanning values(),
 * or null.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 订单状态
 *
 */
public enum PayOrderRecordStatusEnum {
    /**
     * 待支付
     */
    NO_PAY(1, "待支付"),
    /**
     * 已支付
     */
    PAID(2, "已支付"),
    /**
     * 已退款
     */
    REFUND(5, "已退款"),
    ;

    private PayOrderRecordStatusEnum(Integer value, String desc) {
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

        for(PayOrderRecordStatusEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static PayOrderRecordStatusEnum getEnumByValue(Integer value) {
        // Codes 3 and 4 pass this guard but match no constant, so they return null, like null or
        // negative input.
        if (value == null || value <0) {
            return null;
        }
        for(PayOrderRecordStatusEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
