package com.tormeria.patient.common;

import lombok.Data;

/**
 * 通用返回结果 (code, message, result)
 */
@Data
public class ResultInfo<T> {
    private Integer code;
    private String message;
    private T result;
}
