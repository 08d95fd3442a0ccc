/*
 * Supplies an IdWorker bean built with worker id 0 and datacenter id 0; nextId asks the worker
 * returned by snowflake() for its next long id.
 */
package com.tormeria.patient.server.config;

import com.tormeria.framework.utils.IdWorker;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UniqueID {
    private Integer workerId = 0;
    private Integer datacenterId = 0;
    /**
     * 生成全局ID
     *
     * @return
     */
    public long nextId() {
        return snowflake().nextId();
    }

    @Bean
    public IdWorker snowflake() {
        return new IdWorker(workerId, datacenterId);

    }
}
