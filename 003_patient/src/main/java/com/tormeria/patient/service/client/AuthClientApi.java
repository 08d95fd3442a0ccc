/*
 * Binds AuthFeignClient to a Feign client at the authurl property, without a custom configuration
 * class.
 */
package com.tormeria.patient.service.client;

import com.tormeria.client.feignclient.AuthFeignClient;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "byh-auth-service", contextId = "authClientApi", url = "${authurl}")
public interface AuthClientApi extends AuthFeignClient {
}
