// Stand-in for the maker's auth-service client library (not served by any registry): only the members this project calls.
package com.tormeria.client.feignclient;

import com.tormeria.framework.response.BaseResponse;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Auth service calls; sub-interfaces carry @FeignClient with the service base URL (e.g. ${authurl}).
 * Paths below that base:
 *   POST /api/v1/token/validTokennew?token=...   -> BaseResponse, data {"tokenJson":{...},"ttl":...}; code "1" = valid
 *   POST /api/v1/token/tokenout?accountId=...    -> BaseResponse (signs the account's tokens out)
 * The data is left untyped (raw BaseResponse): callers re-read it with fastjson into their own token type.
 */
public interface AuthFeignClient {

    @PostMapping("/api/v1/token/validTokennew")
    BaseResponse validTokennew(@RequestParam("token") String token);

    @PostMapping("/api/v1/token/tokenout")
    BaseResponse tokenout(@RequestParam("accountId") String accountId);
}
