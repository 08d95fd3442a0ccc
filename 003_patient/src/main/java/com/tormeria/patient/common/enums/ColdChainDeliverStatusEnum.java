/*
 * Cold-chain delivery statuses coded 5, 6, 10, 0, 1 and 2, so the codes do not follow declaration
 * order. One static method turns a code into its label.
 */
package com.tormeria.patient.common.enums;

import java.util.Arrays;
import java.util.Optional;

/**
 * 冷链配送状态
 */
public enum ColdChainDeliverStatusEnum {

    WAITING(5, "待抢单"),
    WAITING_ALL(6, "待抢单(完全公开)"),
    /**
     * 配送
     */
    TO_DELIVER(10, "待配送"),
    DELIVERING(0, "配送中"),
    DELIVER_SUCCESS(1, "配送成功"),
    DELIVER_FAIL(2, "配送失败");

    private Integer code;
    private String desc;

    /**
     * Compares with item.getCode().equals(code), so a null code matches nothing. Any miss returns
     * a new empty String rather than null; for example, 3 gives an empty String.
     */
    public static String getColdChainDeliverStatusByType(Integer code) {
        Optional<ColdChainDeliverStatusEnum> first = Arrays.stream(ColdChainDeliverStatusEnum.values())
                .filter(item -> item.getCode().equals(code)).findFirst();
        if (first.isPresent()) {
            return first.get().getDesc();
        }
        return new String();
    }

    ColdChainDeliverStatusEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    ColdChainDeliverStatusEnum() {
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
