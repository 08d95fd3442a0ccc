// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.tormeria.framework.enums.ReturnCodeEnum;

/**
 * Answer body {"code","msg","data"}; code "1" (ReturnCodeEnum.SUCCEED) is success.
 */
public class BaseResponse<T> {

    private String code;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public BaseResponse(String code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static <T> BaseResponse<T> success() {
        return success(null);
    }

    public static <T> BaseResponse<T> success(T data) {
        return new BaseResponse<>(ReturnCodeEnum.SUCCEED.getValue(), ReturnCodeEnum.SUCCEED.getDisplay(), data);
    }

    public static <T> BaseResponse<T> error(String msg) {
        return new BaseResponse<>(ReturnCodeEnum.FAILURE.getValue(), msg, null);
    }

    public static <T> BaseResponse<T> error(IError error) {
        return new BaseResponse<>(error.getErrCode(), error.getMsg(), null);
    }

    public static <T> BaseResponse<T> error(IError error, String msg) {
        return new BaseResponse<>(error.getErrCode(), msg, null);
    }

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public boolean isSuccess() {
        return ReturnCodeEnum.SUCCEED.getValue().equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", msg=" + msg + ", data=" + data + "}";
    }
}
