/*
 * Runtime exception that carries an IError next to its message. The one-argument constructor takes
 * its message from the enum; the two-argument constructors take an explicit message and keep the
 * enum for its error data.
 */
package com.tormeria.patient.exception;

import com.tormeria.framework.response.IError;
import com.tormeria.patient.common.enums.ErrorEnum;

/**
 * @Description: 运行时异常类
 */
public class UserCenterRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private IError errorEnum;

    public UserCenterRuntimeException(ErrorEnum errorEnum) {
        super(errorEnum.getMsg());
        this.errorEnum = errorEnum;
    }

    public UserCenterRuntimeException(ErrorEnum errorEnum, String message) {
        super(message);
        this.errorEnum = errorEnum;
    }

    /**
     * Accepts an entry from the framework's default error set, so this exception can carry errors
     * that are not in ErrorEnum.
     */
    public UserCenterRuntimeException(IError.DefaultErrorEnum errorEnum, String message) {
        super(message);
        this.errorEnum = errorEnum;
    }


    public IError getErrorEnum() {
        return errorEnum;
    }

    public void setErrorEnum(IError errorEnum) {
        this.errorEnum = errorEnum;
    }

}
