/*
 * Response result codes held as strings, each with display text. A static map built once at class
 * load indexes the constants by code, so getByValue resolves a code without scanning.
 */
package com.tormeria.patient.common.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 返回码的枚举
 *
 */
public enum ReturnCodeEnum {

    SUCCEED("1", "成功"),
    FAILURE("0", "失败"),
    EXCEPTION("202", "服务端异常"),
    PARAMETER_ERROR("402", "参数错误"),
    CONSULTATION_SERVER_ERROR("530", "创建订单异常");

    private String value;

    private String display;

    ReturnCodeEnum(String value, String display) {
        this.value = value;
        this.display = display;
    }

    public String getValue() {
        return value;
    }

    public String getDisplay() {
        return display;
    }

    /**
     * Declared above the static block so that it is initialised before the block fills it.
     */
    private static Map<String, ReturnCodeEnum> valueMap = new HashMap<String, ReturnCodeEnum>();

    static {
        for (ReturnCodeEnum e : values()) {
            valueMap.put(e.value, e);
        }
    }

    public static ReturnCodeEnum getByValue(Integer value) {
        // map keys are strings, so look up by the string form of the code
        ReturnCodeEnum result = valueMap.get(String.valueOf(value));
        // An unknown code throws IllegalArgumentException rather than returning null; a null
        // argument becomes the key "null" and throws too.
        if (result == null) {
            throw new IllegalArgumentException("No element matches " + value);
        }
        return result;
    }

}
