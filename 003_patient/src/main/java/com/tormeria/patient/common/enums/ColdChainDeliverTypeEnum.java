/*
 * Distinguishes cold-chain delivery (0) from normal delivery (1), with one code-to-label lookup.
 */
package com.tormeria.patient.common.enums;

import java.util.Arrays;
import java.util.Optional;

public enum ColdChainDeliverTypeEnum {

    COLD_CHAIN(0, "冷链"),
    NORMAL(1, "一般");

    private Integer code;
    private String desc;

    /**
     * Scans values() in order. A null code or any other code, such as 2, yields an empty String
     * instead of null, so callers can use the result without a null check.
     */
    public static String getColdChainDeliverType(Integer code) {
        Optional<ColdChainDeliverTypeEnum> first = Arrays.stream(ColdChainDeliverTypeEnum.values())
                .filter(item -> item.getCode().equals(code)).findFirst();
        if (first.isPresent()) {
            return first.get().getDesc();
        }
        return new String();
    }

    ColdChainDeliverTypeEnum(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    ColdChainDeliverTypeEnum() {
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
