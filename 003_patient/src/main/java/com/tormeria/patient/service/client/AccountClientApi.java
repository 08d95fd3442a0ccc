/*
 * Binds AccountFeignClient to a Feign client at the authurl property using FeignConfiguration; its
 * contextId keeps it apart from the other byh-auth-service client.
 */
package com.tormeria.patient.service.client;

import com.tormeria.client.feignclient.AccountFeignClient;
import com.tormeria.patient.common.config.FeignConfiguration;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient(name = "byh-auth-service", contextId = "accountClientApi", url = "${authurl}", configuration = FeignConfiguration.class)
public interface AccountClientApi extends AccountFeignClient {
}
