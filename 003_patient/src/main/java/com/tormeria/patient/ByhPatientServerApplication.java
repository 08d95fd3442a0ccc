/*
 * Starts the patient service as a Spring Boot application; SpringApplication.run builds the
 * context with the features switched on by the annotations on the class.
 */
package com.tormeria.patient;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.transaction.annotation.EnableTransactionManagement;

@EnableAsync
@EnableScheduling
@EnableFeignClients
@EnableDiscoveryClient
@EnableTransactionManagement
@SpringBootApplication
@MapperScan("com.tormeria.patient.dao.**")
public class ByhPatientServerApplication {

    public static void main(String[] args) {
        SpringApplication.run(ByhPatientServerApplication.class, args);
    }
}
