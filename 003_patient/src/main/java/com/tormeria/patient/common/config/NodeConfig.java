package com.tormeria.patient.common.config;

import lombok.Data;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;

/**
 * Base URL of the platform gateway, ending in "/"; the same gateway as ThreeConfig's
 * doctorRequestHost, so it reads the same key.
 */
@Data
@Configuration
public class NodeConfig {

    @Value("${remote.address}")
    private String address;
}
