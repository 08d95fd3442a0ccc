/*
 * Error constants for the patient service, each a string code plus message exposed through the
 * IError getters.
 */
package com.tormeria.patient.common.enums;

import com.tormeria.framework.response.IError;

/**
 * 患者服务错误枚举
 */
public enum PatientErrorEnum implements IError {
    PATIENT_NOT_EXIT("1150001", "患者不存在"),
    INFO_NOT_UPDATE("1150002", "资料未做修改"),
    CREDNO_EXIT("1150003", "证件号被占用");

    private String errCode;
    private String msg;

    /**
     * Each constant's code and message are set here when the enum loads, and nothing else assigns
     * them.
     */
    PatientErrorEnum(String errCode, String msg) {
        this.errCode = errCode;
        this.msg = msg;
    }

    @Override
    public String getErrCode() {
        return errCode;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
