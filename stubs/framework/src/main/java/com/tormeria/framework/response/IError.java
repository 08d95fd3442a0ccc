// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.response;

/**
 * An error code with its message; project error enums implement it.
 */
public interface IError {

    DefaultErrorEnum PARAM_CHECK_FAILD = DefaultErrorEnum.PARAM_CHECK_FAILD;
    DefaultErrorEnum DATA_NOT_EXIST = DefaultErrorEnum.DATA_NOT_EXIST;
    DefaultErrorEnum SYSYTEM_UNKNOW = DefaultErrorEnum.SYSYTEM_UNKNOW;

    String getErrCode();

    String getMsg();

    enum DefaultErrorEnum implements IError {
        PARAM_CHECK_FAILD("1001", "参数校验失败"),
        DATA_NOT_EXIST("1002", "数据不存在"),
        SYSYTEM_UNKNOW("9999", "系统异常，请稍后再试");

        private final String errCode;
        private final String msg;

        DefaultErrorEnum(String errCode, String msg) {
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
}
