/*
 * Registration order states, each paired with display text and exposed through IBaseEnum. A static
 * table maps each code to its constant, and getByValue turns a stored code back into the enum.
 */
package com.tormeria.patient.server.enums;

import com.tormeria.framework.enums.IBaseEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约状态
 */
public enum RegistrationOrderStatesEnum implements IBaseEnum {

     STATE_PAYMENT_APPOINTMENTCOMPLETED(100,"预约完成"),

    STATE_PAYMENT_TOPAID(110,"待支付"),

    STATE_PAYMENT_ALREADYPAY(120,"已支付"),

    STATE_PAYMENT_APPLYREFUND(130,"申请退号"),

   // 已退款 且退款退款成功
    STATE_PAYMENT_RETIRED(131,"已退号"),

     STATE_PAYMENT_COMPLETED(140,"已完成"),

    STATE_PAYMENT_CANCEL(150,"已取消");

    private Integer value;
    private String display;

    private static Map<Integer, RegistrationOrderStatesEnum> valueMap = new HashMap<>();

    static {
        for (RegistrationOrderStatesEnum typeEnum : values()) {
            valueMap.put(typeEnum.value, typeEnum);
        }
    }

    RegistrationOrderStatesEnum(Integer value, String display) {
        this.value = value;
        this.display = display;
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    @Override
    public String getDisplay() {
        return this.display;
    }

    /**
     * Returns the matching state, e.g. 131 gives STATE_PAYMENT_RETIRED; an unknown code such as
     * 125, or null, throws IllegalArgumentException instead of returning null.
     */
    public static RegistrationOrderStatesEnum getByValue(Integer value) {
        RegistrationOrderStatesEnum result =  valueMap.get(value);
        if (result == null) {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }

}
