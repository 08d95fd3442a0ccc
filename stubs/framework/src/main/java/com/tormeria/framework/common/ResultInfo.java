// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.common;

/**
 * Answer body {"code","message","result"}; code 200 is success.
 */
public class ResultInfo<T> {

    public static final int SUCCESS_CODE = 200;
    public static final int FAILURE_CODE = 500;

    private int code;
    private String message;
    private T result;

    public ResultInfo() {
    }

    public ResultInfo(int code, String message, T result) {
        this.code = code;
        this.message = message;
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResultInfo{code=" + code + ", message=" + message + ", result=" + result + "}";
    }
}
