package com.tormeria.patient.common.config;

/**
 * Per-client Feign configuration of AccountClientApi (named in its @FeignClient). It declares no
 * beans, so that client runs on the Feign defaults. Not a @Configuration: one would apply to
 * every Feign client.
 */
public class FeignConfiguration {
}
