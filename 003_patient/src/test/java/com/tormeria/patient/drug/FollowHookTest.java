/*
 * Checks end to end the follow-up task hook and the SMS hook of the prescription flow, with every
 * setup row written through JdbcTemplate. Tasks appear only after the hook call returns, so the
 * test polls the task table. The SMS is then checked twice, in its database row and in the
 * messages the gateway holds for the patient's phone.
 */
package com.tormeria.patient.drug;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The DTP follow-up and SMS test hooks. */
class FollowHookTest extends DrugTestSupport {

    /** A finished prescription of a follow-up drug makes follow-up tasks (the brand's after-purchase visit is on); a hook call without prescription does nothing;
     * a planned pharmacy SMS is sent once through the gateway, a second call leaves it as it is. */
    @Test
    void followUpAndSmsHooks() throws Exception {
        String brand = "B" + uid();
        Account staff = staff(brand);
        // Turns on pharmaceutical_affairs_status for the staff account's store before any hook
        // runs.
        jdbc.update("UPDATE ps_patient_store SET pharmaceutical_affairs_status = 1 WHERE id = ?", storeOf(staff));
        String drugId = drug(brand, "乌司奴单抗");
        // Marks the drug as a follow-up drug of the brand.
        jdbc.update("INSERT INTO ps_patient_follow_drug (pharmaceutical_id, drug_id, status, node) VALUES (?, ?, 1, 1)", brand, drugId);
        // Three follow-up configs for types 1 to 3. Type 1 gets scenario 11 and status 1, while
        // types 2 and 3 get scenarios 20 and 30 with status 2.
        for (int type = 1; type <= 3; type++) {
            jdbc.update("INSERT INTO ps_patient_follow_config (id, follow_type, trigger_mode, trigger_scenario, trigger_time,"
                    + " assign_priority, duration, status, pharmaceutical_id) VALUES (?, ?, 1, ?, 7, 1, 15, ?, ?)",
                    "F" + uid(), type, type * 10 + (type == 1 ? 1 : 0), type == 1 ? 1 : 2, brand);
        }
        String patient = "PS" + uid();
        // The nanosecond clock gives an 11-digit phone (139 plus 8 digits) that no other test
        // shares, so the gateway's messages for it are only this test's.
        String phone = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        jdbc.update("INSERT INTO ps_patient_split_info (id, patient_name, patient_phone, status) VALUES (?, '周八', ?, 1)", patient, phone);
        String mainId = "P" + uid();
        // The test treats main_status 60 as a finished prescription, and create_person ties it to
        // the staff account.
        jdbc.update("INSERT INTO ps_drug_prescription (id, patient_id, patient_name, patient_phone, store_id, status, main_status,"
                + " prescription_input_time, create_person) VALUES (?, ?, '周八', ?, ?, 1, 60, NOW(), ?)", mainId, patient, phone,
                storeOf(staff), staff.id);
        jdbc.update("INSERT INTO ps_drug_prescription_detail (id, main_id, drug_id, drug_name, duration, amount, status)"
                + " VALUES (?, ?, ?, '乌司奴单抗', 28, 1, 1)", "L" + uid(), mainId, drugId);

        // The task hook takes the prescription id and replies true; the second hook, given an
        // empty body, also replies true.
        assertEquals(true, call(get("/api/main/testDtpTask").param("mainId", mainId)).get("data").asBoolean());
        assertEquals(true, call(post("/api/main/testDtpTask1").contentType("application/json").content("{}")).get("data").asBoolean());
        int tasks = 0;
        // Polls up to 100 times at 100 ms, about ten seconds, and stops at the first count above
        // zero.
        for (int i = 0; i < 100 && tasks == 0; i++) {
            Thread.sleep(100);
            tasks = jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_task WHERE main_id = ? AND drug_id = ?",
                    Integer.class, mainId, drugId);
        }
        assertTrue(tasks > 0, "follow-up tasks of the finished prescription");

        String sms = "M" + uid();
        // A planned SMS row with send_status 1, ready for the hook to send.
        jdbc.update("INSERT INTO ps_sms_record (id, patient_id, store_id, drug_id, main_id, sms_type, business_type, send_status,"
                + " status) VALUES (?, ?, ?, ?, ?, 1, 1, 1, 1)", sms, patient, storeOf(staff), drugId, mainId);
        String body = "{\"smsRecordId\":\"" + sms + "\"}";
        assertEquals(true, call(post("/api/main/testDtpSms").contentType("application/json").content(body)).get("data").asBoolean());
        // After the first send the row's send_status is expected to be 10.
        assertEquals(10, jdbc.queryForObject("SELECT send_status FROM ps_sms_record WHERE id = ?", Integer.class, sms));
        // A second call on the same record; the gateway check below must still find a single
        // message.
        call(post("/api/main/testDtpSms").contentType("application/json").content(body));
        // Reads the messages the gateway holds for this phone as a JSON array.
        JsonNode sent = om.readTree(new RestTemplate().getForObject(STANDIN + "/gateway/dev/sms?phone=" + phone, String.class));
        assertEquals(1, sent.size(), sent.toString());
    }
}
