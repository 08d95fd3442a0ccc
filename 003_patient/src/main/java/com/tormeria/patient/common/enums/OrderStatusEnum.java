/*
 * Order payment states with codes 0, 1, 2, 3 and 5; there is no code 4. getDesc and getEnumByValue
 * look a code up by scanning values(), returning the label or the constant, or null for null,
 * negative or unmatched codes.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述: 订单状态
 *
 */
public enum OrderStatusEnum {
    /**
     * 待支付
     */
    NO_PAY(0, "待支付"),
    /**
     * 已支付
     */
    PAID(1, "已支付"),
    /**
     * 已退款
     */
    REFUND(2, "已退款"),
    /**
     * 已取消
     */
    CANCEL(3, "已取消"),
    /**
     * 部分退款
     */
    PART_CANCEL(5, "部分退款"),
    ;

    private OrderStatusEnum(Integer value, String desc) {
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

        for(OrderStatusEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    public static OrderStatusEnum getEnumByValue(Integer value) {
        // 0 is a valid code (NO_PAY) and passes this guard; a request for 4 returns null because
        // no constant carries it.
        if (value == null || value <0) {
            return null;
        }
        for(OrderStatusEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }

}
