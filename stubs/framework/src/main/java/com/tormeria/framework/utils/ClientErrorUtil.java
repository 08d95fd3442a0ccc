// Stand-in for the maker's framework library (not served by any registry): only the members this project calls.
package com.tormeria.framework.utils;

import com.tormeria.framework.common.ResultInfo;

/** Feign fallbacks: turns the cause of a failed call into a failure ResultInfo. */
public class ClientErrorUtil {

    public static <T> ResultInfo<T> byError(Throwable throwable, String serviceName) {
        String cause = throwable == null ? "unknown" : throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
        return new ResultInfo<>(ResultInfo.FAILURE_CODE, "调用服务 " + serviceName + " 失败: " + cause, null);
    }
}
