/*
 * Unchecked validation exception that keeps its own code and message fields instead of passing
 * them to RuntimeException, which is why getMessage is overridden. Each constructor fills code and
 * message differently. errorCode is set only through its setter.
 */
package com.tormeria.patient.exception;

import com.tormeria.patient.common.enums.ErrorEnum;

/**
 * @ClassName BusinessException
 * @Description 校验异常类
 */
public class BusinessException extends RuntimeException {

    private String code;
    private String errorCode;
    private String message;

    public BusinessException(String errorMsg) {
        // With no code given, "0" is stored as the code.
        this.code = "0";
        this.message = errorMsg;

    }

    public BusinessException(String code, String errorMsg) {
        this.code = code;
        this.message = errorMsg;

    }

    public BusinessException(ErrorEnum errorMsg) {
        this.code = errorMsg.getErrCode();
        this.message = errorMsg.getMsg();
    }

    /**
     * Only the cause is stored, so code and message stay null and getMessage returns null even
     * when the cause has a message; the errorCode argument is not kept.
     */
    public BusinessException(String errorCode, Throwable error){
        super(error);
    }

    public BusinessException(String errorCode, String errorMsg, Throwable error) {
        super(errorMsg, error);
        this.code = errorCode;
        this.message = errorMsg;
    }

    public String getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Returns the field rather than the superclass message, so the constructors that never call
     * super still report their text.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
