/*
 * Wraps a query result list so a caller can demand exactly one row, turning empty or multiple
 * results into a PatientRuntimeException carrying an error response.
 */
package com.tormeria.patient.server.util;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;
import com.tormeria.patient.server.exception.PatientRuntimeException;

import java.util.List;

/**
 * 数据库实体包装类
 */
public class Entities<T> {

    private final List<T> value;
    public Entities(List<T> value){
        this.value = value;
    }
    public Entities() {
        value = null;
    }
    public static <T> Entities<T> of(List<T> value) {
        return new Entities<>(value);
    }

    /**
     * 该方法的目的是查询到1条数据否则抛出异常
     * @return T数据集结果
     */
    public T getOne() {
        // A null list, as set by the no-argument constructor, counts as empty and reports missing
        // data.
        if (value == null || value.isEmpty()) {
            throw new PatientRuntimeException(BaseResponse.error(IError.DATA_NOT_EXIST));
        } else if (value.size() > 1) {
            throw new PatientRuntimeException(BaseResponse.error(IError.SYSYTEM_UNKNOW));
        }
        return value.get(0);
    }
}
