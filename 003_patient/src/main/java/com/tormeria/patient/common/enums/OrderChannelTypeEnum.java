/*
 * Labels the channel an order was pushed from, using string codes "3" to "6". getEnum resolves a
 * code to its constant and throws a business error for blank input, while getDesc resolves a code
 * to its label and returns null for empty input.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.patient.exception.BusinessException;

import org.apache.commons.lang.StringUtils;

/**
 * 功能描述: 订单类型
 *
 */
public enum  OrderChannelTypeEnum {

    /**
     * 美玲推送订单
     */
    ML_REQUEST_PUSH_ORDER("3", "美玲推送订单"),
    /**
     * 南华英克订单
     */

    NAN_HUA_YING_KE_REQUEST_PUSH_ORDER("4", "南华英克订单"),
    /**
     * 存健康订单
     */
    NAN_HUA_CUN_JIAN_KANG_REQUEST_PUSH_ORDER("5", "存健康订单"),
    /**
     * 系统录入
     */
    PATIENT_ORDER_SYSTEM("6", "系统录入"),

    ;



    private OrderChannelTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    private String value;
    private String desc;

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public static OrderChannelTypeEnum getEnum(String value) {

        // Blank input (null, empty or whitespace) throws BusinessException, but a non-blank
        // unknown code such as "1" returns null, so callers need both checks.
        if (StringUtils.isBlank(value)) {
            throw new BusinessException("渠道类型错误");

        }

        for (OrderChannelTypeEnum enums : values()) {
            if (enums.getValue().equals(value)) {
                return enums;
            }
        }

        return null;
    }

    public static String getDesc(String value) {

        // isEmpty lets whitespace through; " " is scanned, matches nothing and returns null.
        if (StringUtils.isEmpty(value)) {
            return null;
        }

        for (OrderChannelTypeEnum enums : values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }

        return null;
    }

}
