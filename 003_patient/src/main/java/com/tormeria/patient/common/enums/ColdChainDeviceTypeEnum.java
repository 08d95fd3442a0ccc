/*
 * Cold-chain monitoring device types keyed by the strings "1" to "3", with lookups in both
 * directions between key and label. Both lookups use StringUtils.isEmpty to return null for null
 * or empty input, and both also return null when nothing matches.
 */
package com.tormeria.patient.common.enums;

import org.apache.commons.lang3.StringUtils;

public enum ColdChainDeviceTypeEnum {

    NORMAL("1", "温湿度双监控"),
    UNUSUAL("2", "温度监控"),
    DEACTIVATE("3", "双温双湿监控");

    private String value;
    private String desc;

    ColdChainDeviceTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Matching is exact, so input such as " 1" or "01" returns null.
     */
    public static String getDesc(String value) {
        if (StringUtils.isEmpty(value)) {
            return null;
        }
        for (ColdChainDeviceTypeEnum enums : ColdChainDeviceTypeEnum.values()) {
            if (value.equals(enums.getValue())) {
                return enums.getDesc();
            }
        }
        return null;
    }

    /**
     * Reverse lookup by exact label: passing the label of NORMAL returns "1".
     */
    public static String getValue(String desc) {
        if (StringUtils.isEmpty(desc)) {
            return null;
        }
        for (ColdChainDeviceTypeEnum enums : ColdChainDeviceTypeEnum.values()) {
            if (desc.equals(enums.getDesc())) {
                return enums.getValue();
            }
        }
        return null;
    }
}
