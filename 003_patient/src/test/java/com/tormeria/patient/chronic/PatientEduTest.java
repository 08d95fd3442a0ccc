/*
 * Takes a patient-education activity end to end. Adding it with one patient id saves one
 * participant row, a second add with the same theme is refused, and an update changes the
 * location. The list, detail, participant and online sign-up endpoints then read it back, and the
 * participant sheet is exported. The WeChat subscription call records the subscriber's open id,
 * and delete removes the activity from the list. The second test inserts three activities for the
 * brand and checks that the list and its export are paged by pageIndex and pageSize alone.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Patient-education activities, their participants and exports, the WeChat subscription message. */
class PatientEduTest extends ChronicTestSupport {

    private static final String API = "/api/patient/edu/";

    @Test
    void activitiesParticipantsAndExports() throws Exception {
        Account clerk = signIn(store());
        String patient = patient("患教" + uid().substring(0, 6), clerk.id);
        String phone = jdbc.queryForObject("SELECT patient_phone FROM ps_patient_info WHERE id = ?", String.class, patient);
        // The activity is set in next year, so its times always lie in the future.
        int year = LocalDate.now().getYear() + 1;
        String theme = "高血压用药讲座" + uid().substring(0, 6);
        String add = "{\"theme\":\"" + theme + "\",\"activityStartTime\":\"" + year + "-06-01 09:00:00\",\"activityEndTime\":\"" + year
                + "-06-01 11:00:00\",\"location\":\"一号店\",\"speaker\":\"张药师\",\"patientIds\":\"" + patient + "\"}";
        long id = ok(postJson(API + "add", clerk.token, add)).asLong();
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_edu_patient_reg WHERE patient_edu_id = ?", Integer.class, id));
        assertEquals("患教活动主题重复，请修改", postJson(API + "add", clerk.token, add).get("msg").asText());

        // The update body is the add body with patientEduId put first (by replacing the opening
        // brace) and the location changed.
        ok(postJson(API + "update", clerk.token, add.replace("{", "{\"patientEduId\":" + id + ",").replace("一号店", "二号店")));
        JsonNode detail = ok(postJson(API + "getPatientEduDetailById", clerk.token, "{\"patientEduId\":" + id + "}"));
        assertEquals("二号店", detail.get("location").asText());
        assertEquals(patient, detail.get("patientIds").asText());
        JsonNode list = ok(postJson(API + "queryPatientEduList", clerk.token, "{\"pageIndex\":1,\"pageSize\":10,\"theme\":\"" + theme + "\"}"));
        assertEquals(1, list.get("total").asInt(), list.toString());

        String participants = "{\"patientEduId\":" + id + ",\"pageIndex\":1,\"pageSize\":10}";
        assertEquals(1, ok(postJson(API + "querySendPatientEduList", clerk.token, participants)).get("total").asInt());
        // A sign-up is matched by mobile and activity: a second call with signStatus 2 must answer
        // the same id, and a call without a mobile is refused.
        long signUp = ok(postJson(API + "saveOrUpdateOnlinePatientInfo", clerk.token, "{\"mobile\":\"" + phone + "\",\"patientEduId\":" + id + "}")).asLong();
        assertEquals(signUp, ok(postJson(API + "saveOrUpdateOnlinePatientInfo", clerk.token,
                "{\"mobile\":\"" + phone + "\",\"patientEduId\":" + id + ",\"signStatus\":2}")).asLong(), "the same sign-up is updated");
        assertEquals("参数错误", postJson(API + "saveOrUpdateOnlinePatientInfo", clerk.token, "{\"patientEduId\":" + id + "}").get("msg").asText());
        JsonNode online = ok(postJson(API + "queryOnlinePatientEduList", clerk.token, participants));
        // The online list shows the status 2 written by the second sign-up call.
        assertEquals(2, online.get("list").get(0).get("signStatus").asInt(), online.toString());

        // The body names only the activity; no page fields are sent.
        byte[] export = download(post(API + "downloadSendPatientEduList").header("token", clerk.token)
                .contentType(MediaType.APPLICATION_JSON).content("{\"patientEduId\":" + id + "}"));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(export))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("姓名", sheet.getRow(0).getCell(0).getStringCellValue());
            // Row 0 is the header row and row 1 the one participant, whose name starts with the
            // prefix used above.
            assertTrue(sheet.getRow(1).getCell(0).getStringCellValue().startsWith("患教"));
        }

        // the subscriber is recorded and WeChat accepts the message about the next activity
        String openId = "o" + uid();
        // Sent without a token; the reply's data is true when the message is accepted.
        assertTrue(ok(postJson(API + "send/message", null, "{\"touser\":\"" + openId + "\",\"templateId\":\"tpl-1\",\"platform\":1}")).asBoolean());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_edu_sign_info WHERE open_id = ?", Integer.class, openId));

        // Once deleted, the activity must no longer be found by its theme.
        assertTrue(ok(postJson(API + "delete", clerk.token, "{\"patientEduId\":" + id + "}")).asBoolean());
        assertEquals(0, ok(postJson(API + "queryPatientEduList", clerk.token, "{\"pageIndex\":1,\"pageSize\":10,\"theme\":\"" + theme + "\"}"))
                .get("total").asInt());
    }

    @Test
    void activityListAndExportArePagedWithoutBrandId() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        // Three rows with status 1 under the brand: at a page size of 2 that gives 2 pages, the
        // first holding 2 activities.
        for (int i = 0; i < 3; i++) {
            jdbc.update("INSERT INTO ps_patient_edu_info (create_time, pharmaceutical_id, status, theme, activity_status)"
                    + " VALUES (NOW(), ?, 1, ?, 1)", brand(store), "讲座" + i);
        }

        JsonNode page = ok(postJson(API + "queryPatientEduList", clerk.token, "{\"pageIndex\":1,\"pageSize\":2}"));
        assertEquals(3, page.get("total").asInt(), page.toString());
        assertEquals(2, page.get("pages").asInt());
        assertEquals(2, page.get("list").size());
        // Page 2 of size 2 holds one activity, so the sheet has a header row and one data row, and
        // its last row index is 1.
        byte[] export = download(post(API + "downloadPatientEduList").header("token", clerk.token)
                .contentType(MediaType.APPLICATION_JSON).content("{\"pageIndex\":2,\"pageSize\":2}"));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(export))) {
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum(), "the header row and the one activity of page 2");
        }
    }
}
