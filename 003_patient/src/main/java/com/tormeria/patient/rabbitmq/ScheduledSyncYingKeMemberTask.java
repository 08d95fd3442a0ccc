/*
 * At midnight each day, and only when the configured environment matches, adjusts a switch value
 * kept in Redis under one cache key. It creates the key with "0" when it is missing and changes a
 * stored 1 to "2", leaving any other value as it is.
 */
package com.tormeria.patient.rabbitmq;

import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.utils.RedisUtil;

import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class ScheduledSyncYingKeMemberTask {

    private static final Logger log = LoggerFactory.getLogger(ScheduledSyncYingKeMemberTask.class);

    @Autowired
    private ThreeConfig threeConfig;

    @Resource
    private RedisUtil redisUtil;

    @Scheduled(cron = "0 0 0 * * ?")
    public void invalidPatientCoupon(){
        if (!"ycrmyy".equalsIgnoreCase(threeConfig.getEnvironment())){
            log.info("不执行定时");
            return;
        }
        boolean hasKey = redisUtil.hasKey("byh-patient-platform:cache:PATIENT_YK_SWITCH");
        if(Boolean.FALSE.equals(hasKey)){
            redisUtil.set("byh-patient-platform:cache:PATIENT_YK_SWITCH","0");
            // Returning here means a freshly created key is not examined until the next run.
            return;
        }
        // The stored value is read back via toString and parsed, so a non-numeric value makes
        // Integer.valueOf throw NumberFormatException.
        Integer syncSwitch = Integer.valueOf(redisUtil.get("byh-patient-platform:cache:PATIENT_YK_SWITCH").toString());
        if(Objects.equals(syncSwitch,1)){
            redisUtil.set("byh-patient-platform:cache:PATIENT_YK_SWITCH","2");
        }
    }
}
