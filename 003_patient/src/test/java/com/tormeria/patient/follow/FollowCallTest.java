/*
 * Covers follow-up visit records and the calls placed from them. Visits are saved, updated and
 * listed, and calls go through the contact centre or through a store's ECP number. Provider
 * callbacks finish call logs and store recordings. A visit record's id is the uui linking it to
 * ps_call_log, and a log's session_id links it to ps_call_recording. Later steps reuse what
 * earlier ones returned: callbacks send the callSid a call answered, and the speech-recognition
 * reply sends the task_id a record callback stored.
 */
package com.tormeria.patient.follow;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Visit records, outbound calls (Tencent CCC, YiXin) and the call centres' callbacks. */
class FollowCallTest extends FollowTestSupport {

    private static final String VISIT = "/api/patientFollowVisit";
    /** YiXin's fixed host: whichever stand-in holds the fixed hosts answers it (and keeps the calls and captchas). */
    private static final String YIXIN = "https://api-naas.ecplive.cn";

    /**
     * Builds a visit body for the patient at the current store, with the manager as creator and
     * visitor and a fixed callee phone. extra is spliced before the closing brace, so it must
     * start with a comma.
     */
    private String visit(String patient, String extra) {
        return "{\"patientId\":\"" + patient + "\",\"createPerson\":\"" + manager.id + "\",\"visitPerson\":\"" + manager.id + "\",\"visitPersonName\":\"王药师\",\"storeId\":\"" + store
                + "\",\"visitType\":1,\"calleePhone\":\"13900000000\",\"visitContent\":\"电话回访\"" + extra + "}";
    }

    /**
     * Inserts a seat with status 1 and quantity_used 1, so it starts occupied. The unique mail is
     * the key the tests use to read it back.
     */
    private String seat() {
        String mail = uid() + "@seat";
        jdbc.update("INSERT INTO ps_call_agent (name, mail, status, quantity_used, update_time) VALUES ('坐席', ?, 1, 1, NOW())", mail);
        return mail;
    }

    /**
     * queryForMap expects exactly one log row for the session and throws otherwise.
     */
    private Map<String, Object> callLog(String sessionId) {
        return jdbc.queryForMap("SELECT * FROM ps_call_log WHERE session_id = ?", sessionId);
    }

    /** A YiXin call of the store's ECP number for the patient; answers the reply. */
    private JsonNode yixinCall(String patient) throws Exception {
        // Gives the store an ECP number with status and active set to 1, keyed by store id.
        // Without it the call is refused, as yixinCallRefusals shows.
        jdbc.update("INSERT INTO ps_call_center_ecp_number (center_number, ecp_number, status, active) VALUES (?, '02100000001', 1, 1)", store);
        // The reply carries callSid, uui and taskId, which the callers read.
        return ok(manage(VISIT + "/manage/v2/saveFollowVisit", visit(patient, ",\"visitMethod\":1,\"callerPhone\":\"13800000000\"")));
    }

    /** A visit saved (closing the seat), re-saved, updated after a call, listed, and read with its call. */
    @Test
    void visitRecords() throws Exception {
        manager();
        String patient = patient("王五", "13900000021");
        String seat = seat();
        // Saving with visitMethod 1 and the seat's mail as userId sets that seat's quantity_used
        // back to 0.
        assertEquals("随访保存成功", ok(postJson(VISIT + "/v1/save", visit(patient, ",\"visitMethod\":1,\"userId\":\"" + seat + "\""))).asText());
        assertEquals(0, jdbc.queryForObject("SELECT quantity_used FROM ps_call_agent WHERE mail = ?", Integer.class, seat));
        String id = jdbc.queryForObject("SELECT id FROM ps_patient_follow_visit_record WHERE patient_id = ?", String.class, patient);
        // Sending patientFollowVisitRecordId updates that record, so its visit_method reads 3
        // below.
        ok(postJson(VISIT + "/v1/save", visit(patient, ",\"patientFollowVisitRecordId\":\"" + id + "\",\"visitMethod\":3")));
        // update locates the record by uui, the same id that call logs carry.
        ok(postJson(VISIT + "/v1/update", "{\"uui\":\"" + id + "\",\"visitContent\":\"通话后补记\"}"));
        Map<String, Object> row = jdbc.queryForMap("SELECT visit_method, visit_content, store_name FROM ps_patient_follow_visit_record WHERE id = ?", id);
        assertEquals(3, row.get("visit_method"));
        assertEquals("通话后补记", row.get("visit_content"));

        // The list and detail find the call through this log's uui and the recording through the
        // shared session_id. An end status of ok is shown as connected.
        jdbc.update("INSERT INTO ps_call_log (id, uui, session_id, end_status_string, duration) VALUES (?, ?, ?, 'ok', 30)", uid(), id, "s" + id);
        jdbc.update("INSERT INTO ps_call_recording (id, session_id, record_id, oss_url) VALUES (?, ?, 'r1', 'https://oss/r1.mp3')", uid(), "s" + id);
        JsonNode list = ok(postJson(VISIT + "/v1/getList", "{\"pageIndex\":1,\"pageSize\":10,\"patientId\":\"" + patient + "\"}")).get("list");
        assertEquals("微信", list.get(0).get("visitMethodName").asText(), list.toString());
        assertEquals("已接通", list.get(0).get("callStatusStr").asText());
        JsonNode detail = ok(postJson(VISIT + "/v1/FollowVisit/details", "{\"patientFollowVisitRecordId\":\"" + id + "\"}"));
        assertEquals("s" + id, detail.get("callLogDto").get("sessionId").asText(), detail.toString());
        assertEquals("https://oss/r1.mp3", detail.get("callRecordingDtoList").get(0).get("ossUrl").asText());
        // An unknown record id answers with a message rather than empty data.
        assertEquals("暂无内容！", postJson(VISIT + "/v1/FollowVisit/details", "{\"patientFollowVisitRecordId\":\"nope\"}").get("msg").asText());
    }

    /** A visit's call text shows its speaker tags as roles and keeps what was said. */
    @Test
    void visitRecordCallText() throws Exception {
        manager();
        String patient = patient("钱八", "13900000081");
        ok(postJson(VISIT + "/v1/save", visit(patient, ",\"visitMethod\":3")));
        String id = jdbc.queryForObject("SELECT id FROM ps_patient_follow_visit_record WHERE patient_id = ?", String.class, patient);
        jdbc.update("INSERT INTO ps_call_log (id, uui, session_id, end_status_string, duration) VALUES (?, ?, ?, 'ok', 30)", uid(), id, "s" + id);
        // Speakers are tagged by index. The detail is expected to show [0] as the clerk label and
        // [1] as the patient label, keeping the words between them.
        jdbc.update("INSERT INTO ps_call_recording (id, session_id, record_id, oss_url, task_text) VALUES (?, ?, 'r1', 'https://oss/r1.mp3', ?)",
                uid(), "s" + id, "[0]血压120/80，[1]好的");
        JsonNode detail = ok(postJson(VISIT + "/v1/FollowVisit/details", "{\"patientFollowVisitRecordId\":\"" + id + "\"}"));
        assertEquals("[店员]血压120/80，[患者]好的", detail.get("callRecordingDtoList").get(0).get("taskText").asText(), detail.toString());
    }

    /** A contact-centre call takes a free seat and answers its SDK token; a blacklisted patient and no number are refused. */
    @Test
    void contactCentreCall() throws Exception {
        manager();
        String patient = patient("赵六", "13900000031");
        // Every existing seat is marked busy first, so the seat inserted next is the only free one
        // and the call must pick it.
        jdbc.update("UPDATE ps_call_agent SET quantity_used = 1");
        String free = uid() + "@seat";
        jdbc.update("INSERT INTO ps_call_agent (name, mail, status, quantity_used, update_time) VALUES ('坐席', ?, 1, 0, NOW())", free);
        // The call takes the free seat: the reply names it as userId with a non-empty token, its
        // quantity_used becomes 1, and uui is the new visit record's id.
        JsonNode call = ok(manage(VISIT + "/manage/v1/saveFollowVisit", visit(patient, ",\"visitMethod\":1")));
        assertEquals(free, call.get("userId").asText());
        assertFalse(call.get("token").asText().isEmpty());
        assertEquals(1, jdbc.queryForObject("SELECT quantity_used FROM ps_call_agent WHERE mail = ?", Integer.class, free));
        assertEquals(patient, jdbc.queryForObject("SELECT patient_id FROM ps_patient_follow_visit_record WHERE id = ?", String.class,
                call.get("uui").asText()));

        // The seat is freed again so callFollow can take it and return an SDK URL.
        jdbc.update("UPDATE ps_call_agent SET quantity_used = 0 WHERE mail = ?", free);
        JsonNode pc = ok(manage(VISIT + "/manage/v1/callFollow", visit(patient, ",\"visitMethod\":1")));
        assertFalse(pc.get("sdkURL").asText().isEmpty(), pc.toString());
        // A blacklist row with service_type 4 makes callFollow refuse the patient.
        jdbc.update("INSERT INTO ps_backlist_emp (id, patient_id, service_type) VALUES (?, ?, 4)", uid(), patient);
        assertEquals("该患者是黑名单用户", manage(VISIT + "/manage/v1/callFollow", visit(patient, ",\"visitMethod\":1")).get("msg").asText());
        // Blanking the callee phone makes saveFollowVisit fail its parameter check.
        assertEquals("参数为空", manage(VISIT + "/manage/v1/saveFollowVisit", visit(patient, ",\"visitMethod\":1").replace("13900000000", ""))
                .get("msg").asText());
    }

    /**
     * A YiXin call makes its task, record and log; YiXin's status and call-record callbacks finish the log and
     * store the recording (copied to OSS, sent to speech recognition); the current status; the recognised text; the text edited.
     */
    @Test
    void yixinCallAndCallbacks() throws Exception {
        manager();
        String patient = patient("孙七", "13900000041");
        quota(4);
        JsonNode call = yixinCall(patient);
        String callSid = call.get("callSid").asText();
        String record = call.get("uui").asText();
        // Right after the call the log exists as unconnected with the visit id as uui, and the
        // created task has follow_status 4.
        assertEquals("unconnected", callLog(callSid).get("end_status_string"));
        assertEquals(record, callLog(callSid).get("uui"));
        assertEquals(4, jdbc.queryForObject("SELECT follow_status FROM ps_patient_follow_task WHERE id = ?", Integer.class, call.get("taskId").asText()));

        // Lets 2.5 seconds pass before the callbacks, whose timestamps are taken from the clock
        // afterwards.
        Thread.sleep(2500);
        long end = System.currentTimeMillis();
        // The status callback (cmd 1001) writes its End status into the log, and getCallStatus
        // then answers ok.
        call(post("/api/callCenter/v1/callback").contentType(MediaType.APPLICATION_JSON)
                .content("{\"callSid\":\"" + callSid + "\",\"cmd\":1001,\"entry\":{\"status\":\"End\",\"timestamp\":" + end + "}}"));
        assertEquals("End", callLog(callSid).get("end_status_string"));
        assertEquals("ok", ok(call(get("/api/callCenter/v1/getCallStatus").param("callId", callSid))).asText());
        String wav = YIXIN + "/record/" + callSid + ".wav";
        // The call-record callback (cmd 1003) sends start 7 s and answer 5 s before end, duration
        // 5 and the recording URL. The log then ends as ok with duration 5 and a tel_order_id, and
        // the recording gets an oss_url and a recognition task_id.
        call(post("/api/callCenter/v1/callback").contentType(MediaType.APPLICATION_JSON).content("{\"callSid\":\"" + callSid + "\",\"cmd\":1003,"
                + "\"entry\":{\"duration\":5,\"startTime\":" + (end - 7000) + ",\"answerTime\":" + (end - 5000) + ",\"endTime\":" + end
                + ",\"from\":\"13800000000\",\"to\":\"13900000041\",\"recordUrl\":\"" + wav + "\"}}"));
        Map<String, Object> log = callLog(callSid);
        assertEquals("ok", log.get("end_status_string"));
        assertEquals(5, log.get("duration"));
        assertNotNull(log.get("tel_order_id"), "the call was charged");
        Map<String, Object> recording = jdbc.queryForMap("SELECT oss_url, task_id FROM ps_call_recording WHERE session_id = ?", callSid);
        assertNotNull(recording.get("oss_url"));
        assertNotNull(recording.get("task_id"), "speech recognition was asked");

        // The recognition result returns keyed by requestId, the task_id stored above. It is
        // answered with code 0, and its text lands in task_text.
        JsonNode answer = call(post("/api/OutBound/v1/speechRecognition").param("requestId", recording.get("task_id").toString())
                .param("text", "患者说最近没有不适").param("audioTime", "5.0").param("message", "success").param("code", "0"));
        assertEquals(0, answer.get("code").asInt());
        assertEquals("患者说最近没有不适", jdbc.queryForObject("SELECT task_text FROM ps_call_recording WHERE session_id = ?", String.class, callSid));

        // The edited text is stored with labels replaced by indexes: the test expects [示例店里] saved
        // as [0] and [药师] as [1].
        assertTrue(ok(postJson(VISIT + "/update/patientFollowRecordText", "{\"patientFollowVisitRecordId\":\"" + record + "\","
                + "\"taskText\":\"去[示例店里]买药，[药师]说\"}")).asBoolean());
        assertEquals("去[0]买药，[1]说", jdbc.queryForObject("SELECT task_text FROM ps_call_recording WHERE session_id = ?", String.class, callSid));
        // An empty record id answers false, while an unknown one answers with a message.
        assertFalse(ok(postJson(VISIT + "/update/patientFollowRecordText", "{\"patientFollowVisitRecordId\":\"\"}")).asBoolean());
        assertEquals("暂无内容！", postJson(VISIT + "/update/patientFollowRecordText", "{\"patientFollowVisitRecordId\":\"nope\",\"taskText\":\"x\"}")
                .get("msg").asText());
    }

    /** YiXin call checks: no caller number, and a store without a usable ECP number. */
    @Test
    void yixinCallRefusals() throws Exception {
        manager();
        String patient = patient("周八", "13900000051");
        assertEquals("呼叫必要参数为空", manage(VISIT + "/manage/v2/saveFollowVisit", visit(patient, ",\"visitMethod\":1")).get("msg").asText());
        assertEquals("抱歉！当前没有可用ecp能力号码，请稍后再试！", manage(VISIT + "/manage/v2/saveFollowVisit",
                visit(patient, ",\"visitMethod\":1,\"callerPhone\":\"13800000000\"")).get("msg").asText());
    }

    /** The contact centre's call record releases the seat and logs the call once; its recording is stored. */
    @Test
    void contactCentreCallbacks() throws Exception {
        manager();
        String patient = patient("吴九", "13900000061");
        quota(4);
        String seat = seat();
        // This call exists only to obtain a callSid; its recording URL under the provider host is
        // what the record callback below sends.
        String wav = YIXIN + "/record/" + yixinCall(patient).get("callSid").asText() + ".wav";
        ok(postJson(VISIT + "/v1/save", visit(patient, ",\"visitMethod\":2")));
        String record = jdbc.queryForObject("SELECT id FROM ps_patient_follow_visit_record WHERE patient_id = ? AND visit_method = 2", String.class, patient);
        String session = "cc" + uid();
        // CDR body: duration 60 equals endedTimestamp minus startTimestamp, the uui ties it to the
        // visitMethod 2 record, and seatUser.mail names the seat to release.
        String cdr = "{\"sessionId\":\"" + session + "\",\"uui\":\"" + record + "\",\"direction\":1,\"startTimestamp\":1715000000,"
                + "\"endedTimestamp\":1715000060,\"duration\":60,\"endStatusString\":\"ok\",\"caller\":\"02100000000\",\"callee\":\"13900000061\","
                + "\"seatUser\":{\"mail\":\"" + seat + "\"},\"telLocation\":{\"country\":\"中国\",\"province\":\"上海\",\"city\":\"上海\"}}";
        call(post("/api/OutBound/v1/callbackCDR").param("action", "cdr").param("version", "1").contentType(MediaType.APPLICATION_JSON).content(cdr));
        // The same CDR is posted twice, and the test expects one log row, so a repeated callback
        // must not duplicate it.
        call(post("/api/OutBound/v1/callbackCDR").param("action", "cdr").param("version", "1").contentType(MediaType.APPLICATION_JSON).content(cdr));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_call_log WHERE session_id = ?", Integer.class, session));
        assertEquals(60, callLog(session).get("duration"));
        assertEquals("上海", callLog(session).get("province"));
        assertNotNull(callLog(session).get("tel_order_id"), "charged for the minute the call took");
        // The CDR frees the seat that seat() created as occupied.
        assertEquals(0, jdbc.queryForObject("SELECT quantity_used FROM ps_call_agent WHERE mail = ?", Integer.class, seat));

        Thread.sleep(2500);
        // The record callback names the session and recordId r1; the row found by both then holds
        // an oss_url and a recognition task_id.
        call(post("/api/OutBound/v1/callbackCDR").param("action", "record").param("version", "1").contentType(MediaType.APPLICATION_JSON)
                .content("{\"sessionId\":\"" + session + "\",\"recordId\":\"r1\",\"recordURL\":\"" + wav + "\",\"timestamp\":1715000061,"
                        + "\"endpointUser\":\"" + seat + "\"}"));
        Map<String, Object> recording = jdbc.queryForMap("SELECT oss_url, task_id FROM ps_call_recording WHERE session_id = ? AND record_id = 'r1'", session);
        assertNotNull(recording.get("oss_url"));
        assertNotNull(recording.get("task_id"));
    }

    /** The visit records exported (DTP name unless a chronic visit type is asked for). */
    @Test
    void visitRecordExport() throws Exception {
        manager();
        String patient = patient("郑十", "13900000071");
        // A visit with an explicit visitTime is saved so that the export has a row for the
        // patient.
        ok(postJson(VISIT + "/v1/save", visit(patient, ",\"visitMethod\":1,\"visitTime\":\"2024-05-06 10:00:00\"")));
        Sheet sheet = download(post(VISIT + "/exportPatientFollowRecordList").header("token", manager.token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"patientId\":\"" + patient + "\",\"visitTypes\":[1]}"));
        // The expected age is computed by the database at run time, so the assertion holds
        // whatever the current date is.
        int age = jdbc.queryForObject("SELECT TIMESTAMPDIFF(YEAR, '1980-05-06', CURDATE())", Integer.class);
        assertNotNull(rowWith(sheet, "郑十/男/" + age), "patient name/sex/age");
        // The store cell is expected to read 门店 followed by the first six characters of the store
        // id.
        assertNotNull(rowWith(sheet, "门店" + store.substring(0, 6)));
    }

    /** A captcha sent for an ECP number, then the number activated with it; a wrong captcha is refused by YiXin. */
    @Test
    void activateEcpNumber() throws Exception {
        // Eleven characters: 021 plus the first eight digits of System.nanoTime, so each run uses
        // a different number.
        String number = "021" + String.valueOf(System.nanoTime()).substring(0, 8);
        JsonNode sent = ok(call(get("/api/callCenter/v1/sendActivateEcpCaptcha").param("ecpNum", number)));
        assertTrue(sent.get("success").asBoolean(), sent.toString());
        // Reads the captcha the provider host kept for this number through its dev endpoint.
        String captcha = new org.springframework.web.client.RestTemplate().getForObject(YIXIN + "/dev/captcha?number=" + number, String.class);
        // A wrong captcha is refused, and the real one still succeeds afterwards.
        assertFalse(ok(call(get("/api/callCenter/v1/activateEcp").param("ecpNum", number).param("captcha", "000000x"))).get("success").asBoolean());
        assertTrue(ok(call(get("/api/callCenter/v1/activateEcp").param("ecpNum", number).param("captcha", captcha))).get("success").asBoolean());
    }
}
