/*
 * Exercises the health-record and chronic-disease archive endpoints under /api/healthy/manage with
 * a signed-in account, checking the JSON answers against the rows in the tables. Health records
 * are versioned: each save sets the current row to status -1 and answers with a new id, and detail
 * and history read that chain back. The chronic tests insert their own template tree straight into
 * the table (one group row with child field rows), then look the ids up by the unique group name.
 * updateDisease replaces the patient's active parameter rows; an empty disease list leaves none
 * active and voids the follow tasks tied to the parent row.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The personal health record and the chronic-disease archive (/api/healthy). */
class PatientHealthTest extends PatientAreaSupport {

    /**
     * Prefix of the health-manage endpoints; each call appends its own path.
     */
    private static final String API = "/api/healthy/manage/";

    /** Each save retires the current record and files a new one; detail and history read them back. */
    @Test
    void healthRecord() throws Exception {
        Account account = signIn();
        String[] s = store();
        String patient = member(s[0], s[1], "健" + uid(), phone(), "1980-01-01");
        Map<String, Object> body = new HashMap<>();
        body.put("patientId", patient);
        body.put("splitType", 2);
        body.put("height", 172);
        body.put("smoked", "0");
        // Only the first save of a patient stamps archives_create_time and archives_create_person,
        // and the person is expected to be the signed-in account's name.
        String first = call(as(account, json(post(API + "v1/healthy/informationEntry"), body))).get("data").asText();
        assertNotNull(jdbc.queryForObject("SELECT archives_create_time FROM ps_patient_health_records WHERE id = ?", Object.class, first));
        assertEquals("测试账号", jdbc.queryForObject("SELECT archives_create_person FROM ps_patient_health_records WHERE id = ?", String.class, first));
        body.put("height", 175);
        // Saving again with a changed height answers with a new id, sets the old row to -1, and
        // leaves the new row's create time null, so the creation stamp stays on the first record
        // only.
        String second = call(as(account, json(post(API + "v1/healthy/informationEntry"), body))).get("data").asText();
        assertNotEquals(first, second);
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_patient_health_records WHERE id = ?", Integer.class, first));
        assertNull(jdbc.queryForObject("SELECT archives_create_time FROM ps_patient_health_records WHERE id = ?", Object.class, second));

        // Details answers with the current record, so the height is the 175 saved last; the
        // history holds both rows, newest first.
        assertEquals(175, call(as(account, json(post(API + "v1/healthy/details"), body))).at("/data/height").asInt());
        JsonNode history = call(as(account, json(post(API + "v1/healthy/list"), body)));
        assertEquals(2, history.get("data").size(), history.toString());
        assertEquals(second, history.at("/data/0/patientHealthRecordsId").asText());
        // A blank patientId is refused before anything is written.
        assertEquals("患者参数为空", call(as(account, json(post(API + "v1/healthy/informationEntry"), Collections.singletonMap("patientId", ""))))
                .get("msg").asText());
    }

    /** The brand's templates for the patient, the archive change and its read-back with the completion degree. */
    @Test
    void chronicDiseaseArchive() throws Exception {
        Account account = signIn();
        String[] s = store();
        String patient = member(s[0], s[1], "慢" + uid(), phone(), "1980-01-01");
        String group = "组" + uid();
        // The group is a row with no parent; its random name makes the id lookup by name match
        // exactly one row.
        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, name, type, sort, status) VALUES (?, ?, 1, 1, 1)", s[0], group);
        Long groupId = jdbc.queryForObject("SELECT id FROM ps_chronic_disease_template WHERE name = ?", Long.class, group);
        // Two field rows hang under the group through parent_id, with sort 1 and 2. MIN(id) takes
        // the lower id, which the test uses as the field it answers.
        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, parent_id, name, type, sort, status) VALUES (?, ?, '是否服药', 1, 1, 1),"
                + " (?, ?, '血压', 2, 2, 1)", s[0], groupId, s[0], groupId);
        Long field = jdbc.queryForObject("SELECT MIN(id) FROM ps_chronic_disease_template WHERE parent_id = ?", Long.class, groupId);

        Map<String, Object> ask = new HashMap<>();
        ask.put("patientId", patient);
        ask.put("diseaseIds", Collections.singletonList(groupId));
        // Asking for the group's id answers with that group and both of its fields.
        JsonNode templates = call(as(account, json(post(API + "disease/v1/getTemplateList"), ask)));
        assertEquals(groupId.longValue(), templates.at("/data/0/groupId").asLong(), templates.toString());
        assertEquals(2, templates.at("/data/0/fieldList").size());
        // An empty diseaseIds list answers with an empty list.
        ask.put("diseaseIds", Collections.emptyList());
        assertEquals(0, call(as(account, json(post(API + "disease/v1/getTemplateList"), ask))).get("data").size());

        // Raw JSON carries one group with a single answered field, leaving the second field blank.
        String change = "{\"patientId\":\"" + patient + "\",\"diseases\":[{\"groupId\":" + groupId
                + ",\"fieldList\":[{\"diseaseOptionId\":" + field + ",\"submitValue\":\"是\"}]}]}";
        JsonNode saved = call(as(account, json(post(API + "v1/updateDisease"), change)));
        // The answer 2 is the number of parameter rows written: one parent row for the group
        // (disease_id -1, as the next test queries) and one for the answered field.
        assertEquals(2, saved.get("data").asInt(), saved.toString());
        JsonNode archive = call(as(account, json(post(API + "v1/getPatientDisease"), Collections.singletonMap("patientId", patient))));
        assertEquals(groupId.longValue(), archive.at("/data/0/groupId").asLong(), archive.toString());
        // One of the group's two fields is answered, so completion is 1 / 2, shown as 50.00%.
        assertEquals("50.00%", archive.at("/data/0/degreeCompletion").asText());
        assertEquals("是", archive.at("/data/0/fieldList/0/submitValue").asText());
        // a second change retires the first rows
        call(as(account, json(post(API + "v1/updateDisease"), change)));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_disease_parameter WHERE patient_id = ? AND status = 1", Integer.class, patient));
        assertTrue(jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_disease_parameter WHERE patient_id = ? AND status = -1", Integer.class, patient) == 2);

        // a disabled account (the guard refuses it before; a same-host call reaches the check of its own)
        jdbc.update("UPDATE ps_account_info SET status = 0 WHERE id = ?", account.id);
        // Once the account row has status 0, updateDisease refuses with the disabled-account
        // message, even though the token was issued while it was active.
        assertEquals("该账号已经禁用", call(json(post(API + "v1/updateDisease"), change).header("token", account.token)).get("msg").asText());
    }

    /** A change without diseases retires the patient's rows and voids the follow tasks of the groups. */
    @Test
    void chronicDiseaseArchiveCleared() throws Exception {
        Account account = signIn();
        String[] s = store();
        String patient = member(s[0], s[1], "清" + uid(), phone(), "1980-01-01");
        String group = "组" + uid();
        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, name, type, sort, status) VALUES (?, ?, 1, 1, 1)", s[0], group);
        Long groupId = jdbc.queryForObject("SELECT id FROM ps_chronic_disease_template WHERE name = ?", Long.class, group);
        // A single field, so the id lookup below returns exactly one row.
        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, parent_id, name, type, sort, status) VALUES (?, ?, '是否服药', 1, 1, 1)",
                s[0], groupId);
        Long field = jdbc.queryForObject("SELECT id FROM ps_chronic_disease_template WHERE parent_id = ?", Long.class, groupId);
        call(as(account, json(post(API + "v1/updateDisease"), "{\"patientId\":\"" + patient + "\",\"diseases\":[{\"groupId\":" + groupId
                + ",\"fieldList\":[{\"diseaseOptionId\":" + field + ",\"submitValue\":\"是\"}]}]}")));
        // The group's parent parameter row is the one with disease_id -1; the follow task below
        // points at it through main_id.
        String parent = jdbc.queryForObject("SELECT id FROM ps_patient_disease_parameter WHERE patient_id = ? AND disease_id = -1 AND status = 1",
                String.class, patient);
        String task = "T" + uid();
        // The follow task is inserted directly with build_type 7 and status 1 so the clearing call
        // has a task to void.
        jdbc.update("INSERT INTO ps_patient_follow_task (id, build_type, patient_id, main_id, status) VALUES (?, 7, ?, ?, 1)", task, patient, parent);

        // An empty diseases list leaves no active parameter rows for the patient and sets the task
        // tied to the parent row to -1.
        call(as(account, json(post(API + "v1/updateDisease"), "{\"patientId\":\"" + patient + "\",\"diseases\":[]}")));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_disease_parameter WHERE patient_id = ? AND status = 1", Integer.class, patient));
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_patient_follow_task WHERE id = ?", Integer.class, task));
    }
}
