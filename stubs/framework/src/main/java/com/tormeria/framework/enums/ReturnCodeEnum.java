// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.enums;

public enum ReturnCodeEnum {

    SUCCEED("1", "成功"),
    FAILURE("0", "失败");

    private final String value;
    private final String display;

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
}
