/*
 * Unchecked exception for the patient server that carries either the usual message and cause, or a
 * framework BaseResponse that a caller catching it can read back.
 */
package com.tormeria.patient.server.exception;

import com.tormeria.framework.response.BaseResponse;

public class PatientRuntimeException extends RuntimeException {
    private BaseResponse baseResponse;
    public PatientRuntimeException() {
        super();
    }

    public PatientRuntimeException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public PatientRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public PatientRuntimeException(String message) {
        super(message);
    }

    public PatientRuntimeException(Throwable cause) {
        super(cause);
    }

    /**
     * Leaves the message and cause null; the response is the only payload, which getBaseResponse
     * returns and setBaseResponse may replace later.
     */
    public PatientRuntimeException(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }

    public BaseResponse getBaseResponse() {
        return baseResponse;
    }

    public void setBaseResponse(BaseResponse baseResponse) {
        this.baseResponse = baseResponse;
    }
}
