// Stand-in for the maker's auth-service client library (not served by any registry): only the members this project calls.
package com.tormeria.client.feignclient;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Account calls of the auth service; sub-interfaces carry @FeignClient with the service base URL (e.g. ${authurl}).
 * Path below that base:
 *   POST /api/v1/account/remove?accountId=...    -> BaseResponse (removes the account)
 */
public interface AccountFeignClient {

    @PostMapping("/api/v1/account/remove")
    BaseResponse remove(@RequestParam("accountId") String accountId);
}
