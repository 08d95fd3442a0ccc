/*
 * Starts the patient service as a Spring Boot application, with service discovery registration
 * enabled and Feign client interfaces scanned so that other services can be called.
 */
package com.tormeria;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

@EnableFeignClients
@SpringBootApplication
@EnableDiscoveryClient
public class ServicePatientServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ServicePatientServerApplication.class, args);
    }

}
