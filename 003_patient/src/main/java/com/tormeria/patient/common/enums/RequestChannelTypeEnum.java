/*
 * Tells apart requests from the mini-program channel (code 1) and the management channel (code 2).
 * Callers can resolve a channel from its code, to a label or a constant, or from the constant's
 * name as a string.
 */
package com.tormeria.patient.common.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 功能描述: 请求渠道类型
 *
 */
public enum RequestChannelTypeEnum {

    /**
     * 小程序渠道
     */
    APPLET_CHANNEL(1, "小程序渠道"),
    /**
     * 管理端渠道
     */
    MANAGE_CHANNEL(2, "管理端渠道"),
    ;

    private RequestChannelTypeEnum(Integer value, String desc) {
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

        for(RequestChannelTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }

        return null;
    }

    /**
     * Matches on name(), the Java identifier, so "APPLET_CHANNEL" resolves but the label or "1"
     * does not; the match is case-sensitive, and null or empty input returns null.
     */
    public static RequestChannelTypeEnum getChannelByName(String name) {
        if (StringUtils.isEmpty(name)) {
            return null;
        }

        for (RequestChannelTypeEnum enums : values()) {
            if (enums.name().equals(name)) {
                return enums;
            }
        }

        return null;
    }


    public static RequestChannelTypeEnum getEnumByValue(Integer value) {
        if (value == null || value <0) {
            return null;
        }
        for(RequestChannelTypeEnum enums: values()){
            if (value.equals(enums.getValue())) {
                return enums;
            }
        }
        return null;
    }
}
