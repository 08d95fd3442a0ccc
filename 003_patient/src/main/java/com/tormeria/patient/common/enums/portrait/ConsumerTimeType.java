package com.tormeria.patient.common.enums.portrait;

/**
 * How a portrait condition counts time, sent to the data-integrate service:
 * 1 within the consumption time range, 0 regardless of it.
 */
public enum ConsumerTimeType {

    CONSUMER_TIME_TYPE(1, "按消费时间范围"),

    NO_CONSUMER_TIME_TYPE(0, "不限消费时间");

    private Integer code;
    private String desc;

    ConsumerTimeType(Integer code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public Integer getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
