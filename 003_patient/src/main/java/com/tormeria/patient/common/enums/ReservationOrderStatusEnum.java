/*
 * Reservation order states coded in steps of ten (0 review, 10 ship, 20 and 21 sign or
 * self-pickup, 30 done, 40 cancelled); getByValue maps a code to its constant.
 */
package com.tormeria.patient.common.enums;

/**
 * 功能描述:预约订单状态
 *
 */
public enum ReservationOrderStatusEnum {

    TO_EXAMINE(0, "待审核"),
    TO_SEND(10, "待发货"),
    TO_SIGN(20, "待签收"),
    TO_GET(21, "待自提"),
    DONE(30, "已完成"),
    CANCEL(40, "已取消")
    ;

    private Integer value;
    private String desc;

    private ReservationOrderStatusEnum(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public Integer getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }



    public static ReservationOrderStatusEnum getByValue(Integer value){
        if (null == value) {
            return null;
        }
        for (ReservationOrderStatusEnum enums : values()) {
            // Equality is tested on the constant's own value, so a negative code is not rejected
            // up front; it simply finds no match and returns null.
            if (enums.getValue().equals(value)) {
                return enums;
            }
        }

        return null;
    }

}
