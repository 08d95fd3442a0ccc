/*
 * Runs three jobs with ThreeConfig's private environment field set to "ycrmyy" by reflection
 * before each test and restored after it, so later tests on the same context see the old value.
 * buyOrderSms seeds a brand, store, patient, order and prescription line, then checks both the SMS
 * record and the message the gateway received. The other two tests read and write Redis keys
 * shared with the running program, saving the prior value first and putting it back in a finally
 * block.
 */
package com.tormeria.patient.jobs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.rabbitmq.ScheduledSendBuyOrderTask;
import com.tormeria.patient.rabbitmq.ScheduledSyncYingKeMemberTask;
import com.tormeria.patient.rabbitmq.ScheduledSyncYingKeOrderTask;
import com.tormeria.patient.utils.RedisUtil;

import java.sql.Timestamp;
import java.time.LocalDate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.client.RestTemplate;

import standin.StandInApplication;
import standin.gateway.GatewayHandler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

/** The jobs of the "ycrmyy" environment (buy-order SMS, YingKe member switch and order window). */
class YingKeJobsTest extends JobsTestSupport {

    /**
     * Full Redis keys, prefix included, as the jobs write them and the tests read them.
     */
    private static final String SWITCH = "byh-patient-platform:cache:PATIENT_YK_SWITCH";
    private static final String WINDOW = "byh-patient-platform:cache:TEST_YK_GETDATE";

    @Autowired
    private ThreeConfig threeConfig;
    @Autowired
    private RedisUtil redisUtil;
    @Autowired
    private ScheduledSendBuyOrderTask buyOrderTask;
    @Autowired
    private ScheduledSyncYingKeMemberTask memberTask;
    @Autowired
    private ScheduledSyncYingKeOrderTask orderTask;

    /**
     * Holds the environment value in place before each test so back() can restore it.
     */
    private Object environment;

    @BeforeEach
    void ycrmyy() {
        environment = ReflectionTestUtils.getField(threeConfig, "environment");
        ReflectionTestUtils.setField(threeConfig, "environment", "ycrmyy");
    }

    @AfterEach
    void back() {
        ReflectionTestUtils.setField(threeConfig, "environment", environment);
    }

    /** Lines whose re-buy date is today get the re-buy reminder through the gateway, recorded as sent. */
    @Test
    void buyOrderSms() {
        String n = String.valueOf(System.nanoTime());
        // "134" plus the last eight nanoTime digits makes an 11-digit phone unique to the run,
        // e.g. a suffix ending 56789012 gives 13456789012, so the gateway's message list for it
        // holds only this run's message.
        String phone = "134" + n.substring(n.length() - 8);
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, app_code, status) VALUES (?, ?, ?, 1)", "br" + n, "品牌" + n, "APP" + n);
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, '英克门店', ?, ?, 1)",
                "st" + n, "C" + n, "br" + n);
        jdbc.update("INSERT INTO ps_patient_info (id, patient_name, patient_phone, status) VALUES (?, '英克会员', ?, 1)", "pi" + n, phone);
        jdbc.update("INSERT INTO ps_drug_order (id, store_id, patient_id, status) VALUES (?, ?, ?, 1)", "or" + n, "st" + n, "pi" + n);
        // The re-buy reminder date is today at 09:00, which the job must count as today.
        jdbc.update("INSERT INTO ps_drug_prescription_detail (id, order_id, drug_id, drug_name, arcim_code, status, rebuy_drug_remind_date)"
                + " VALUES (?, ?, ?, '降压片', 'A100', 1, ?)", "dt" + n, "or" + n, "di" + n, Timestamp.valueOf(LocalDate.now().atTime(9, 0)));
        buyOrderTask.sendSMS();
        // The SMS record is keyed by the order id as main_id with sms_type 2, and the sent state
        // is expected as 10.
        assertEquals(10, jdbc.queryForObject("SELECT send_status FROM ps_sms_record WHERE main_id = ? AND sms_type = 2", Integer.class, "or" + n));
        // Reads back what the gateway's dev endpoint captured for this phone; the first message
        // must carry the template code and the drug name.
        JSONArray sent = JSONArray.parseArray(new RestTemplate().getForObject(STANDIN + "/gateway/dev/sms?phone={p}", String.class, phone));
        assertEquals("yydqtx", sent.getJSONObject(0).getString("templateCode"), sent.toString());
        assertEquals("降压片", sent.getJSONObject(0).getJSONObject("params").getString("drugName"));
    }

    /** The member-sync switch is created as "0", and "1" (a sync asked for) becomes "2" at midnight. */
    @Test
    void memberSyncSwitch() {
        Object saved = redisUtil.get(SWITCH);
        try {
            redisUtil.del(SWITCH);
            // The member-sync job creates an absent switch as "0", turns "1" into "2", and leaves
            // "2" unchanged on a further run.
            memberTask.invalidPatientCoupon();
            assertEquals("0", redisUtil.get(SWITCH));
            redisUtil.set(SWITCH, "1");
            memberTask.invalidPatientCoupon();
            assertEquals("2", redisUtil.get(SWITCH));
            memberTask.invalidPatientCoupon();
            assertEquals("2", redisUtil.get(SWITCH));
        } finally {
            if (saved == null) {
                redisUtil.del(SWITCH);
            } else {
                redisUtil.set(SWITCH, saved);
            }
        }
    }

    /**
     * Yesterday's whole day is handed, through the gateway's route to this program, to its own order-sync window
     * (the gateway stand-in is pointed at a relay into this test's program for the call).
     */
    @Test
    void orderSyncWindow() throws Exception {
        // Starts a separate gateway context and swaps its patientServer field for relay(""), so
        // the gateway's calls to the patient program land in this test's program; the field is put
        // back in finally.
        ConfigurableApplicationContext standIn = StandInApplication.start();
        GatewayHandler gateway = standIn.getBean(GatewayHandler.class);
        Object patientServer = ReflectionTestUtils.getField(gateway, "patientServer");
        Object saved = redisUtil.get(WINDOW);
        try {
            // Removing the window first makes the value read below come from this run of the job.
            redisUtil.del(WINDOW);
            ReflectionTestUtils.setField(gateway, "patientServer", relay(""));
            orderTask.invalidPatientCoupon();
            // redisUtil.get returns Object, so it is turned into text before JSON parsing.
            JSONObject window = JSON.parseObject(String.valueOf(redisUtil.get(WINDOW)));
            String yesterday = LocalDate.now().minusDays(1).toString();
            assertEquals("1", window.getString("actionState"), window.toJSONString());
            // The window covers all of yesterday, from 00:00:00 to 23:59:59.
            assertEquals(yesterday + " 00:00:00", window.getJSONArray("planDateTimes").getJSONObject(0).getString("planStart"));
            assertEquals(yesterday + " 23:59:59", window.getJSONArray("planDateTimes").getJSONObject(0).getString("planEnd"));
            // The job leaves no yk flag key behind after its run.
            assertNull(redisUtil.get("byh-patient-platform:invalidPatientCoupon:yk:flag"));
        } finally {
            ReflectionTestUtils.setField(gateway, "patientServer", patientServer);
            if (saved == null) {
                redisUtil.del(WINDOW);
            } else {
                redisUtil.set(WINDOW, saved);
            }
        }
    }
}
