/*
 * Drives the follow-up listeners by sending messages through RabbitMqUtils and polling
 * ps_patient_follow_task and ps_sms_record for the statuses they write. Two tests swap a
 * collaborator inside a live Spring bean with ReflectionTestUtils. One uses a DAO proxy that fails
 * a single call; the other uses a RabbitTemplate that records the next-scan delay instead of
 * sending it. Both restore the real object in a finally block, so later tests in the same context
 * see the original beans.
 */
package com.tormeria.patient.jobs;

import com.alibaba.fastjson.JSONArray;
import com.tormeria.patient.dao.BiSmsRecordDao;
import com.tormeria.patient.pojo.bo.SmsRecordBO;
import com.tormeria.patient.pojo.bo.VisitTasBO;
import com.tormeria.patient.rabbitmq.FollowSmsSendingTaskReceiver;
import com.tormeria.patient.rabbitmq.ScheduledTaskScanningTaskReceiver;
import com.tormeria.patient.utils.RabbitMqUtils;

import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.Message;
import org.springframework.amqp.core.MessagePostProcessor;
import org.springframework.amqp.core.MessageProperties;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The daily follow-up scan chain, task start and overdue detection, the follow-up SMS. */
class FollowJobsTest extends JobsTestSupport {

    /**
     * The scanner seeds the daily scan chain; the SMS receiver is where the DAO is swapped.
     */
    @Autowired
    private ScheduledTaskScanningTaskReceiver scanner;
    @Autowired
    private FollowSmsSendingTaskReceiver smsReceiver;

    /** A valid follow-up task of the build type and status, starting and ending the given milliseconds from now. */
    private String task(int buildType, int followStatus, long start, long end, String patient) {
        // start and end are millisecond offsets from one captured now, so negative values give a
        // window that has already begun.
        String id = "ft" + System.nanoTime();
        long now = System.currentTimeMillis();
        jdbc.update("INSERT INTO ps_patient_follow_task (id, build_type, follow_status, patient_id, visit_starttime, visit_endtime, status)"
                + " VALUES (?, ?, ?, ?, ?, ?, 1)", id, buildType, followStatus, patient, new Timestamp(now + start), new Timestamp(now + end));
        return id;
    }

    private int followStatus(String task) {
        return jdbc.queryForObject("SELECT follow_status FROM ps_patient_follow_task WHERE id = ?", Integer.class, task);
    }

    /**
     * The message body carries only the follow task id.
     */
    private static VisitTasBO visit(String task) {
        VisitTasBO visit = new VisitTasBO();
        visit.setPatientFollowTaskId(task);
        return visit;
    }

    /** An initial task starts (taking the patient's phone), an open one becomes overdue; others stay. */
    @Test
    void taskStartAndOverdue() throws Exception {
        String patient = "sp" + System.nanoTime();
        // The patient's phone lives in ps_patient_split_info; starting a task copies it into the
        // task row.
        jdbc.update("INSERT INTO ps_patient_split_info (id, patient_name, patient_phone) VALUES (?, '随访患者', '13800001111')", patient);
        // Both tasks have a window from now to one minute ahead; the first is initial (status 1),
        // the second already at status 4.
        String task = task(1, 1, 0, 60_000, patient);
        String done = task(1, 4, 0, 60_000, patient);
        RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, visit(task), 1L);
        await("task started", 20, () -> followStatus(task) == 2);
        assertEquals("13800001111", jdbc.queryForObject("SELECT patient_phone FROM ps_patient_follow_task WHERE id = ?", String.class, task));

        // These messages target the status-4 task or reach the open task in the wrong state; none
        // of them may change a status.
        RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, visit(done), 0L);
        RabbitMqUtils.senderFollowDelayedTaskRouting(rabbitTemplate, visit(done), 0L);
        // The delayed (overdue) message moves the started task from 2 to 3.
        RabbitMqUtils.senderFollowDelayedTaskRouting(rabbitTemplate, visit(task), 1L);
        await("task overdue", 20, () -> followStatus(task) == 3);
        // A start message for a task that is already overdue must not move it back to 2.
        RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, visit(task), 0L);
        // A fresh task is used as a marker. Its start message is sent after the ones above, so
        // once it reaches status 2 the earlier messages have had their chance to act before the
        // final checks.
        String marker = task(1, 1, 0, 60_000, patient);
        RabbitMqUtils.senderFollowStartTaskRouting(rabbitTemplate, visit(marker), 1L);
        await("later task started", 20, () -> followStatus(marker) == 2);
        assertEquals(4, followStatus(done));
        assertEquals(3, followStatus(task));
    }

    /**
     * A due repurchase reminder of a chronic order of brand "1" goes out through the gateway and is marked sent, also when
     * reading its message count fails after the send.
     */
    @Test
    void followSms() throws Exception {
        // Brand '1' may already exist; INSERT IGNORE keeps an existing row, and the update fills
        // app_code only where it is still NULL.
        jdbc.update("INSERT IGNORE INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, app_code, status) VALUES ('1', '品牌1', 'APP1', 1)");
        jdbc.update("UPDATE ps_pharmaceutical_company SET app_code = 'APP1' WHERE id = '1' AND app_code IS NULL");
        String n = String.valueOf(System.nanoTime());
        // 137 plus the last 8 digits of the nanoTime makes an 11-digit phone unique to this run;
        // for example, a suffix ending 12345678 gives 13712345678. The gateway is then queried by
        // this phone alone.
        String phone = "137" + n.substring(n.length() - 8);
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status, chronic_affairs_status)"
                + " VALUES (?, '复购门店', ?, '1', 1, 1)", "st" + n, "C" + n);
        jdbc.update("INSERT INTO ps_drug_order (id, store_id, status) VALUES (?, ?, 1)", "or" + n, "st" + n);
        jdbc.update("INSERT INTO ps_patient_split_info (id, patient_name, patient_phone) VALUES (?, '复购患者', ?)", "sp" + n, phone);
        jdbc.update("INSERT INTO ps_drug_item (id, product_name) VALUES (?, '二甲双胍缓释片')", "di" + n);
        // A pending record (send_status 1) of sms_type 2 and business type 2, due now, tied to the
        // chronic store, order, patient and drug inserted above.
        jdbc.update("INSERT INTO ps_sms_record (id, patient_id, store_id, drug_id, main_id, sms_type, business_type, send_status, sending_time)"
                + " VALUES (?, ?, ?, ?, ?, 2, 2, 1, NOW())", "sr" + n, "sp" + n, "st" + n, "di" + n, "or" + n);
        SmsRecordBO record = new SmsRecordBO();
        record.setSmsRecordId("sr" + n);
        record.setBusinessType(2);
        RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate, record, 0L);
        // 10 is the send status the listener writes once the gateway accepted the text.
        await("reminder sent", 20, () -> jdbc.queryForObject("SELECT send_status FROM ps_sms_record WHERE id = ?", Integer.class, "sr" + n) == 10);
        // The gateway lists the texts sent to this phone; exactly one must be the repurchase
        // reminder with the drug name as a parameter.
        JSONArray sent = JSONArray.parseArray(new org.springframework.web.client.RestTemplate()
                .getForObject(STANDIN + "/gateway/dev/sms?phone={p}", String.class, phone));
        assertEquals(1, sent.size(), sent.toString());
        assertEquals("yydqtxv2", sent.getJSONObject(0).getString("templateCode"));
        assertEquals("二甲双胍缓释片", sent.getJSONObject(0).getJSONObject("params").getString("drugName"));

        // a database error on the message count after the send still lets the record be saved
        jdbc.update("INSERT INTO ps_sms_record (id, patient_id, store_id, drug_id, main_id, sms_type, business_type, send_status, sending_time)"
                + " VALUES (?, ?, ?, ?, ?, 2, 2, 1, NOW())", "sq" + n, "sp" + n, "st" + n, "di" + n, "or" + n);
        // The field is changed on the unwrapped target, the object the listener's code actually
        // runs on, rather than on a Spring proxy around it.
        Object receiver = AopTestUtils.getUltimateTargetObject(smsReceiver);
        Object dao = ReflectionTestUtils.getField(receiver, "biSmsRecordDao");
        // A JDK proxy over BiSmsRecordDao that throws a DataAccessResourceFailureException only
        // for querySmsConsumerCount and forwards every other call to the real DAO by reflection.
        ReflectionTestUtils.setField(receiver, "biSmsRecordDao", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {BiSmsRecordDao.class},
                (proxy, method, args) -> {
                    if ("querySmsConsumerCount".equals(method.getName())) {
                        throw new DataAccessResourceFailureException("database down");
                    }
                    return method.invoke(dao, args);
                }));
        try {
            record.setSmsRecordId("sq" + n);
            RabbitMqUtils.senderFollowSmsSendingTaskRouting(rabbitTemplate, record, 0L);
            // Even with the count call failing, the second record must still reach status 10.
            await("record saved", 20, () -> jdbc.queryForObject("SELECT send_status FROM ps_sms_record WHERE id = ?", Integer.class, "sq" + n) == 10);
        } finally {
            // Puts the real DAO back even if the await fails, so the shared bean is not left
            // broken.
            ReflectionTestUtils.setField(receiver, "biSmsRecordDao", dao);
        }
    }

    /**
     * With scheduledScanOpen the start-up seed scans today's tasks 10 s later (starting and ending them on time,
     * starting drug-abscission tasks) and schedules the next scan for 10 minutes past midnight. The next scan is only
     * recorded here, so that no day-long message is left behind.
     */
    @Test
    void dailyScanChain() throws Exception {
        // Starts 12 s and ends 14 s from now, so the scan seeded about 10 s later finds it not yet
        // started and must time both the start and the end.
        String task = task(1, 1, 12_000, 14_000, "nobody");
        // A type-3 task whose window began a second ago and runs for an hour; the scan must start
        // it right away.
        String abscission = task(3, 1, -1000, 3600_000, "nobody");
        // A thread-safe list, because the listener thread adds to it while the test thread polls
        // it.
        List<Object> rescans = new CopyOnWriteArrayList<>();
        RabbitTemplate real = (RabbitTemplate) ReflectionTestUtils.getField(scanner, "rabbitTemplate");
        // Only the next-scan message is intercepted. Its MessagePostProcessor is applied to an
        // empty message to read the delay header it would set, and every other routing key is sent
        // through the real template.
        RabbitTemplate recording = new RabbitTemplate(real.getConnectionFactory()) {
            @Override
            public void convertAndSend(String exchange, String routingKey, Object message, MessagePostProcessor post) {
                if ("scheduled.task.scanning.routing.key".equals(routingKey)) {
                    rescans.add(post.postProcessMessage(new Message(new byte[0], new MessageProperties())).getMessageProperties()
                            .getHeaders().get(RabbitMqUtils.DELAY_STRING));
                } else {
                    super.convertAndSend(exchange, routingKey, message, post);
                }
            }
        };
        // The switch is set directly on the scanner bean for the seed to run, and reset to false
        // in the finally block.
        ReflectionTestUtils.setField(scanner, "scheduledScanOpen", true);
        try {
            // The template is swapped only after setMq, so the seed goes through the real template
            // and the first captured message is the rescan scheduled by the scan itself.
            scanner.setMq();
            ReflectionTestUtils.setField(scanner, "rabbitTemplate", recording);
            await("scan done", 30, () -> !rescans.isEmpty());
            // The expected delay is the time from now to 00:10 tomorrow. At 23:00 local time, for
            // example, that is 70 minutes, or 4,200,000 ms, accepted within 30 s either way.
            long midnight = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            long delay = ((Number) rescans.get(0)).longValue();
            assertTrue(Math.abs(midnight + 600_000 - System.currentTimeMillis() - delay) < 30_000, "next scan in " + delay + " ms");
            // The abscission task is started by the scan itself, so its status is already 2 once
            // the rescan is seen.
            assertEquals(2, followStatus(abscission));
            // The timed task should reach status 3 soon after its end, 14 s after it was inserted.
            await("task started and overdue", 20, () -> followStatus(task) == 3);
        } finally {
            ReflectionTestUtils.setField(scanner, "rabbitTemplate", real);
            ReflectionTestUtils.setField(scanner, "scheduledScanOpen", false);
        }
    }
}
