/*
 * Tests the patient-education jobs against the database. It seeds ps_patient_edu_info rows, runs
 * the status job once and reads each row's activity_status back. It then has a signed-in clerk add
 * an activity with its SMS through the HTTP API, and waits for the message to be recorded as sent
 * and to show up in the provider's report.
 */
package com.tormeria.patient.jobs;

import com.tormeria.patient.rabbitmq.PatientEduTask;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Patient-education activity statuses, and the activity SMS at its send time. */
class PatientEduJobsTest extends JobsTestSupport {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Autowired
    private PatientEduTask eduTask;

    /**
     * Inserts an enabled activity with the given times and starting activity_status and returns
     * its generated id. The nanoTime suffix keeps the theme unique, which queryForObject needs
     * because it throws unless the select finds exactly one row.
     */
    private long activity(LocalDateTime start, LocalDateTime end, int status) {
        String theme = "患教" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_edu_info (theme, activity_start_time, activity_end_time, activity_status, status) VALUES (?, ?, ?, ?, 1)",
                theme, Timestamp.valueOf(start), Timestamp.valueOf(end), status);
        return jdbc.queryForObject("SELECT id FROM ps_patient_edu_info WHERE theme = ?", Long.class, theme);
    }

    private int activityStatus(long id) {
        return jdbc.queryForObject("SELECT activity_status FROM ps_patient_edu_info WHERE id = ?", Integer.class, id);
    }

    /** Each activity's status follows its times (not started, running, ended). */
    @Test
    void activityStatuses() throws Exception {
        LocalDateTime now = LocalDateTime.now();
        // Each activity starts at a status other than the one expected afterwards (2, 1 and 2
        // against 1, 2 and 3), so each assertion can only pass if the job rewrote the row.
        long coming = activity(now.plusDays(1), now.plusDays(2), 2);
        long running = activity(now.minusHours(1), now.plusHours(1), 1);
        long over = activity(now.minusDays(2), now.minusDays(1), 2);
        switchedOn(eduTask, "open", eduTask::dealPatientEduTask);
        assertEquals(1, activityStatus(coming));
        assertEquals(2, activityStatus(running));
        assertEquals(3, activityStatus(over));
    }

    /** An activity saved with its SMS on texts its participants, with the activity's fields filled in, at the send time. */
    @Test
    void activitySms() throws Exception {
        String n = String.valueOf(System.nanoTime());
        String brand = "br" + n;
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, '患教门店', ?, ?, 1)",
                "st" + n, "C" + n, brand);
        String[] account = smsAccount(brand);
        Account clerk = signIn();
        // The clerk is moved into the new store, whose pharmaceutical_company_id is brand; the
        // await below looks for the SMS under that brand.
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", "st" + n, clerk.id);
        // Builds an 11-digit number from the last eight digits of n; for example, n ending in
        // 87654321 gives 13587654321.
        String phone = "135" + n.substring(n.length() - 8);
        jdbc.update("INSERT INTO ps_patient_info (id, patient_name, patient_phone, status) VALUES (?, '患教会员', ?, 1)", "pi" + n, phone);
        LocalDateTime start = LocalDateTime.now().plusDays(3);
        // smsConditions names theme and location, and the template's two placeholders are expected
        // to take those values, so the checked content is the theme, then the literal between the
        // placeholders, then the location. The send time is three seconds after now.
        String body = "{\"theme\":\"控糖讲座" + n + "\",\"activityStartTime\":\"" + start.format(TIME) + "\",\"activityEndTime\":\""
                + start.plusHours(2).format(TIME) + "\",\"location\":\"一号店\",\"speaker\":\"张药师\",\"patientIds\":\"pi" + n + "\","
                + "\"smsSendFlag\":1,\"smsConditions\":\"theme,location\",\"smsTheme\":\"讲座通知\",\"smsTemplateContent\":\"{活动主题}在{活动地点}\","
                + "\"smsSendTime\":\"" + LocalDateTime.now().plusSeconds(3).format(TIME) + "\"}";
        withSmsCallback(() -> {
            assertEquals("1", call(post("/api/patient/edu/add").header("token", clerk.token).contentType(MediaType.APPLICATION_JSON)
                    .content(body)).get("code").asText());
            await("activity SMS sent", 30, () -> jdbc.queryForObject("SELECT COUNT(*) FROM ps_sms_send_detail WHERE pharmaceutical_id = ?"
                    + " AND phone_num = ? AND sms_id IS NOT NULL AND content = ?", Integer.class, brand, phone, "控糖讲座" + n + "在一号店") == 1);
        });
        assertEquals(phone, smsReport(account).getJSONArray("list").getJSONObject(0).getString("mobile"));
    }
}
