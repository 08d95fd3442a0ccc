/*
 * Starts a Spring Boot application that registers with service discovery and builds HTTP clients
 * from Feign-annotated interfaces.
 */
package com.tormeria.patient.client;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients
@EnableDiscoveryClient
public class ServiceClientServerApplication {

    public static void main(String[] args) {
        // Command-line arguments pass through, so properties can be overridden at launch.
        SpringApplication.run(ServiceClientServerApplication.class, args);
    }

}
