/*
 * Exercises two asynchronous cold-chain paths end to end. In the first, a device-status query
 * message makes a listener store one temperature reading for a delivery while a Redis polling key
 * exists. In the second, an order posted through /api/cold/chain/add is moved to deliver_status 6
 * under the brand's mode and call_time_delay settings. Because listeners run on their own threads,
 * results are polled with await rather than checked right after sending.
 */
package com.tormeria.patient.jobs;

import com.tormeria.patient.utils.RabbitMqUtils;
import com.tormeria.patient.utils.RedisUtil;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The cold-chain listeners (device temperature polling, waiting orders opened to all). */
class ColdChainJobsTest extends JobsTestSupport {

    /**
     * Used to create the delivery's polling key and to delete it again in the finally block.
     */
    @Autowired
    private RedisUtil redisUtil;

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** While the delivery's polling switch is set, each message stores the device's reading once. */
    @Test
    void temperaturePolling() throws Exception {
        // One nanoTime value is the thermometer's primary key and also makes its device number,
        // group number and IMEI unique.
        long thermometer = System.nanoTime();
        String devNum = "T" + thermometer;
        jdbc.update("INSERT INTO ps_cold_chain_thermometer (id, thermometer_number, equipment_group_number, equipment_iem) VALUES (?, ?, ?, ?)",
                thermometer, devNum, "G" + thermometer, "IMEI" + thermometer);
        // Posts the device state for devNum; the stored reading must later equal this 9.5.
        Map<String, Object> state = new HashMap<>();
        state.put("devNum", devNum);
        state.put("temperature", 9.5);
        postJson(STANDIN + "/coldchain/dev/state", state);
        // The delivery start is formatted as a string 10 minutes in the past.
        String started = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 600_000));
        KeyHolder key = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement s = c.prepareStatement("INSERT INTO ps_cold_chain_info (temperature_id, deliver_status, deliver_type,"
                    + " deliver_start_time, send_person, patient_name) VALUES (?, 0, 0, ?, 'nobody', '冷链患者')", Statement.RETURN_GENERATED_KEYS);
            s.setLong(1, thermometer);
            s.setString(2, started);
            return s;
        }, key);
        long id = key.getKey().longValue();
        // The key is the prefix with the id appended directly, with no separator; it must match
        // what the listener checks.
        String polling = "coldChain:cache:deliverStatus" + id;
        redisUtil.set(polling, "0");
        try {
            // Sends the delivery id with a delay argument of 0.
            RabbitMqUtils.senderColdChainQueryDevStatusTaskRouting(rabbitTemplate, id, 0L);
            String rows = "SELECT COUNT(*) FROM ps_cold_chain_temperature_reg WHERE cold_chain_id = ?";
            // The listener writes asynchronously, so this polls for up to 20 seconds for exactly
            // one row.
            await("a reading stored", 20, () -> count(rows, id) == 1);
            Map<String, Object> reading = jdbc.queryForMap("SELECT gather_temperature, temperature_upper_threshold, temperature_id"
                    + " FROM ps_cold_chain_temperature_reg WHERE cold_chain_id = ?", id);
            // The decimals are compared with compareTo, so a column scale such as 9.50 still
            // equals 9.5.
            assertEquals(0, new BigDecimal("9.5").compareTo((BigDecimal) reading.get("gather_temperature")), reading.toString());
            assertEquals(0, new BigDecimal("8").compareTo((BigDecimal) reading.get("temperature_upper_threshold")));
            assertEquals(thermometer, ((Number) reading.get("temperature_id")).longValue());

            // the same report polled again is not stored twice
            RabbitMqUtils.senderColdChainQueryDevStatusTaskRouting(rabbitTemplate, id, 0L);
            // A fixed sleep is used because the expected outcome is the absence of a second row,
            // which no condition can await.
            Thread.sleep(5000);
            assertEquals(1, count(rows, id));
        } finally {
            // Removing the key in finally keeps later runs from finding the polling switch still
            // set.
            redisUtil.del(polling);
        }
    }

    /** A waiting order of a brand in "mode 1" is opened to every deliverer after call_time_delay minutes. */
    @Test
    void waitingOrderOpened() throws Exception {
        // The signed-in account is tied to the new store, so the order posted with its token falls
        // under that store's brand and its cold-chain settings.
        Account account = signIn();
        String store = "st" + System.nanoTime();
        String brand = "br" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, ?, ?, ?, 1)",
                store, "冷链门店", "C" + store, brand);
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store, account.id);
        // Mode 1 with a call_time_delay of 0 minutes lets the order open to all deliverers almost
        // at once.
        jdbc.update("INSERT INTO ps_cold_chain_config (pharmaceutical_id, config_key, config_value) VALUES (?, 'mode', '1'), (?, 'call_time_delay', '0')",
                brand, brand);
        // Creates the order in deliverStatus 5; the response's data field is the new order id.
        long id = call(post("/api/cold/chain/add").header("token", account.token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"deliverStatus\":5,\"deliverType\":0,\"patientName\":\"待抢单患者\",\"coldChainDrugDtos\":[{\"drugId\":\"D1\",\"drugName\":\"赫赛汀\"}]}"))
                .get("data").asLong();
        // Status 6 is the opened-to-all state the listener must reach within 20 seconds.
        await("order opened to all", 20, () -> count("SELECT COUNT(*) FROM ps_cold_chain_info WHERE id = ? AND deliver_status = 6", id) == 1);
    }
}
