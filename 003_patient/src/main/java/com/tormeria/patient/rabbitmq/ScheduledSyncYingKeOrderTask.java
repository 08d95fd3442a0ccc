/*
 * At 01:00 each day, and only when the configured environment matches, posts yesterday's full date
 * range to an HTTP endpoint under the configured node address. A Redis flag with a one-hour expiry
 * keeps instances sharing that Redis from running the job together. The request body is a
 * SyncOldeOrderVO parsed once from an embedded JSON template and kept in a static field, and its
 * first plan entry is overwritten on every run before sending.
 */
package com.tormeria.patient.rabbitmq;

import com.alibaba.fastjson.JSON;
import com.tormeria.patient.common.config.NodeConfig;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.pojo.vo.order.three.platform.SyncOldeOrderVO;
import com.tormeria.patient.utils.DateUtils;
import com.tormeria.patient.utils.HttpUtils;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
public class ScheduledSyncYingKeOrderTask {

    private static final Logger log = LoggerFactory.getLogger(ScheduledSyncYingKeOrderTask.class);

    @Autowired
    private ThreeConfig threeConfig;

    /**
     * Static, so one request object is shared by every instance of this class and reused across
     * runs once created.
     */
    private static SyncOldeOrderVO syncOldeOrderVO;

    @Autowired
    private RedisTemplate<String,Object> redisTemplate;

    private final static String INVALID_PATIENT_COUPON_YK = "byh-patient-platform:invalidPatientCoupon:yk:flag";

    @Autowired
    private NodeConfig nodeConfig;


    /**
     * 同步昨天英克订单去到中间库
     */
    @Scheduled(cron = "0 0 1 * * ?")
    public void invalidPatientCoupon(){
        if (!"ycrmyy".equalsIgnoreCase(threeConfig.getEnvironment())){
            log.info("不执行定时");
            return;
        }
        // Only the caller that creates the key proceeds; false or null means another run holds it.
        Boolean acquired = redisTemplate.opsForValue().setIfAbsent(INVALID_PATIENT_COUPON_YK, "1", 1L, TimeUnit.HOURS);
        if (!Boolean.TRUE.equals(acquired)) {
            return;
        }
        // 获取前一天
        Date date = DateUtils.addDay(new Date(),-1);
        // Start and end are yesterday's date with " 00:00:00" and " 23:59:59" appended, covering
        // the whole day to the second.
        String start = DateUtils.formatDate(date,"yyyy-MM-dd") + " 00:00:00";
        String end = DateUtils.formatDate(date,"yyyy-MM-dd") + " 23:59:59";
        if (Objects.isNull(syncOldeOrderVO)){
            String vo = "{\n" +
                    "    \"planDateTimes\": [\n" +
                    "        {\n" +
                    "            \"planEnd\": \"2022-12-22 23:59:59\",\n" +
                    "            \"planStart\": \"2022-12-22 00:00:00\"\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}";
            syncOldeOrderVO = JSON.parseObject(vo, SyncOldeOrderVO.class);
        }
        // Only index 0 is updated; the template holds exactly one entry, so its placeholder range
        // is replaced before every send.
        syncOldeOrderVO.getPlanDateTimes().get(0).setPlanStart(start);
        syncOldeOrderVO.getPlanDateTimes().get(0).setPlanEnd(end);
        try {
            // The body is sent as JSON with UTF-8 encoding and the application/json content type.
            HttpUtils.doPost(nodeConfig.getAddress() + "/patient-platform/cloud/api/inge/v1/setDate", JSON.toJSONString(syncOldeOrderVO), Consts.UTF_8.name(), ContentType.APPLICATION_JSON.getMimeType());
        } catch (IOException e) {
            // The IOException is logged and not rethrown, so the flag deletion below still runs
            // after a failed request.
            log.error("同步英克中间库出现异常", e);
            e.printStackTrace();
        }
        // Releases the flag so a later run need not wait for the one-hour expiry.
        redisTemplate.delete(INVALID_PATIENT_COUPON_YK);
        log.info("发送完同步中间库消息");
    }
}
