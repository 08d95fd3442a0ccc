// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.api;

import com.tormeria.framework.common.ResultInfo;

public class BaseController {

    @SuppressWarnings("unchecked")
    public <T> ResultInfo<T> returnSucceed(Object data, String message) {
        return new ResultInfo<>(ResultInfo.SUCCESS_CODE, message, (T) data);
    }

    public <T> ResultInfo<T> returnSucceed(String message) {
        return new ResultInfo<>(ResultInfo.SUCCESS_CODE, message, null);
    }

    public <T> ResultInfo<T> returnFailure(String message) {
        return new ResultInfo<>(ResultInfo.FAILURE_CODE, message, null);
    }
}
