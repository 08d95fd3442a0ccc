/*
 * Starts the patient service as a Spring Boot application and, through @EnableDiscoveryClient,
 * registers it with the configured service discovery client.
 */
package com.tormeria;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

@EnableDiscoveryClient
@SpringBootApplication
public class PatientServiceServerApplication {

    public static void main(String[] args) {

        SpringApplication.run(PatientServiceServerApplication.class, args);
    }
}
