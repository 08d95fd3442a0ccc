/*
 * Tests the condition endpoints that keep a split-table patient's medication record in sections,
 * plus the patient detail that returns the whole record. setUp makes a fresh account, store and
 * patient, and each test must call it first, because post() and ratio() read those fields. Most
 * sections go through section(), which adds a row, checks the completeness gain on the currency or
 * tumour side, lists the row and deletes it. Images and general diagnoses behave differently and
 * get their own tests. The detail test reads the two sides of the record as separate lists.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** The nine medication-record sections and the detail with the whole record. */
class PatientConditionTest extends PatientAreaSupport {

    private static final String API = "/api/condition/manage/v1/program/";

    private Account account;
    private String patient;

    /**
     * Called at the start of each test instead of running as a JUnit hook. It fills the account
     * and patient fields that post() and ratio() depend on.
     */
    private void setUp() {
        account = signIn();
        grant(account, "patient-edit-option");
        String[] s = store();
        patient = patient(s[0], s[1], "药" + uid(), phone(), "1970-03-03");
    }

    /**
     * Turns alternating key and value arguments into a map. An odd count throws an index error,
     * and a key that is not a String throws a cast error. Null values are kept, as when section()
     * passes a null condition.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    /**
     * The builder is named in full because this method, also called post, would otherwise refer to
     * itself. Every call goes through as(), so it carries the remote host, the token and the PC
     * channel.
     */
    private JsonNode post(String path, Map<String, Object> body) throws Exception {
        return call(as(account, json(org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post(API + path), body)));
    }

    /**
     * The side is pasted into the column name, so it must be "currency" or "tumour". A null column
     * value is read as 0.
     */
    private int ratio(String side) {
        Integer value = jdbc.queryForObject("SELECT patient_medicine_" + side + " FROM ps_patient_split_info WHERE id = ?", Integer.class, patient);
        return value == null ? 0 : value;
    }

    /**
     * One section: add a row (the record's completeness on its side goes up by the section's points), list it,
     * delete it (status -1, the points go again).
     */
    private void section(String name, String table, String condition, String side, int points, Object... fields) throws Exception {
        // The section's fields arrive as one array and are expanded by body(). The condition is
        // set only when given, so the tumour section sends none.
        Map<String, Object> add = body(fields);
        add.put("patientId", patient);
        if (condition != null) {
            add.put("condition", condition);
        }
        assertEquals("1", post("add" + name, add).get("code").asText(), name);
        // Takes the highest active id as the row just added, because this patient has no other
        // rows in that table.
        Integer id = jdbc.queryForObject("SELECT MAX(id) FROM " + table + " WHERE patient_id = ? AND status = 1", Integer.class, patient);
        // For example, an experience row with condition "2" moves the currency side from 0 to 14.
        // Deleting it brings the side back to 0.
        assertEquals(points, ratio(side), name);
        // The list and delete bodies carry the condition even when it is null, and body() keeps
        // that null.
        JsonNode list = post("get" + name, body("patientId", patient, "condition", condition, "pageIndex", 1, "pageSize", 10));
        assertEquals(1, list.at("/data/total").asInt(), name + list);
        assertEquals(id.intValue(), list.at("/data/list/0/id").asInt());
        assertEquals("1", post("delete" + name, body("id", id, "patientId", patient, "condition", condition)).get("code").asText());
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM " + table + " WHERE id = ?", Integer.class, id));
        assertEquals(0, ratio(side), name);
    }

    /** Images (at most nine; a physical delete). */
    @Test
    void images() throws Exception {
        setUp();
        assertEquals("1", post("addImages", body("patientId", patient, "imageUrl", "https://img/x.jpg", "condition", "2")).get("code").asText());
        JsonNode list = post("getImages", body("patientId", patient, "pageIndex", 1, "pageSize", 10));
        assertEquals("https://img/x.jpg", list.at("/data/list/0/imageUrl").asText(), list.toString());
        int id = list.at("/data/list/0/id").asInt();
        // The image delete removes the row itself: the count for the patient drops to 0 rather
        // than to a status -1 row.
        assertEquals("1", post("delImages", body("id", id)).get("code").asText());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_condition_images WHERE patient_id = ?", Integer.class, patient));
        // Nine active images are inserted directly, so one more add must be refused at the limit
        // of nine.
        for (int i = 0; i < 9; i++) {
            jdbc.update("INSERT INTO ps_condition_images (patient_id, image_url, status, `condition`) VALUES (?, 'u', 1, '2')", patient);
        }
        assertEquals("图片大于9条", post("addImages", body("patientId", patient, "imageUrl", "u10")).get("msg").asText());
    }

    /** General diagnoses, one row per disease under one operation id; update re-files them, delete removes them. */
    @Test
    void currencyDiagnosis() throws Exception {
        setUp();
        // Codes and names are joined with the "@@##&&" separator. Two diseases become two rows
        // under one operation id, worth 14 on the currency side, and the list joins the names back
        // with the same separator.
        assertEquals("1", post("addCurrency", body("patientId", patient, "cancerCode", "I10@@##&&E11", "icdName", "高血压@@##&&2型糖尿病"))
                .get("code").asText());
        assertEquals(14, ratio("currency"));
        JsonNode list = post("getCurrency", body("patientId", patient, "pageIndex", 1, "pageSize", 10));
        assertEquals(2, list.at("/data/total").asInt(), list.toString());
        assertEquals("高血压@@##&&2型糖尿病", list.at("/data/list/0/icdNameList").asText());
        String operation = list.at("/data/list/0/operationId").asText();
        // The update replaces the rows under a new operation id, so the one found before it no
        // longer matches.
        assertEquals("1", post("updateCurrency", body("patientId", patient, "operationId", operation, "cancerCode", "I10", "icdName", "高血压"))
                .get("code").asText());
        String renewed = jdbc.queryForObject("SELECT operation_id FROM ps_condition_currency_diagnosis WHERE patient_id = ?", String.class, patient);
        assertNotEquals(operation, renewed);
        // Deleting by operation id removes the rows outright and brings the currency side back to
        // 0.
        assertEquals("1", post("deleteCurrency", body("patientId", patient, "operationId", renewed)).get("code").asText());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_condition_currency_diagnosis WHERE patient_id = ?", Integer.class, patient));
        assertEquals(0, ratio("currency"));
        // An empty code string is refused with its own message.
        assertEquals("病种不能为空！", post("addCurrency", body("patientId", patient, "cancerCode", "")).get("msg").asText());
    }

    /** Tumour diagnoses (tumour side). */
    @Test
    void tumourDiagnosis() throws Exception {
        setUp();
        // Tumour rows carry no condition, and they count 12 on the tumour side.
        section("Tumour", "ps_condition_tumour_diagnosis", null, "tumour", 12, "cancerType", "肺癌", "stages", "II");
    }

    /** Medication experience. */
    @Test
    void experience() throws Exception {
        setUp();
        section("Experience", "ps_condition_experience", "2", "currency", 14, "diseaseAwareness", "了解");
    }

    /** Treatment (tumour side). */
    @Test
    void treatment() throws Exception {
        setUp();
        section("Treatment", "ps_condition_treatment", "1", "tumour", 12, "treatmentHistory", "化疗");
    }

    /** Drug and health guidance. */
    @Test
    void drugsHealthy() throws Exception {
        setUp();
        section("Healthy", "ps_condition_drugs_healthy", "2", "currency", 14, "life", "戒烟");
    }

    /** Drugs used; a record of a patient that does not exist is not kept (the ratio fails, the add rolls back). */
    @Test
    void stage() throws Exception {
        setUp();
        section("Stage", "ps_condition_stage", "2", "currency", 14, "drugsName", "氨氯地平片", "everyTime", "5", "unit", "mg");
        String ghost = "none" + uid();
        // An add for a patient with no split-table row fails, and no section row stays behind for
        // that id.
        assertNotEquals("1", post("addStage", body("patientId", ghost, "condition", "2", "drugsName", "x")).get("code").asText());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_condition_stage WHERE patient_id = ?", Integer.class, ghost));
    }

    /** Medication evaluation (tumour side here). */
    @Test
    void evaluation() throws Exception {
        setUp();
        section("Evaluation", "ps_condition_evaluation", "1", "tumour", 12, "treatmentOverview", "稳定");
    }

    /** Medication follow-up. */
    @Test
    void followup() throws Exception {
        setUp();
        section("Followup", "ps_condition_followup", "2", "currency", 14, "followupTime", "2024-05-01", "followupType", "电话");
    }

    /** The patient's detail with health record and both sides of the medication record. */
    @Test
    void detailWithRecord() throws Exception {
        setUp();
        // The health record row is inserted with patient_type 1, matching the split-table patient,
        // and its height of 172 is expected back in the detail.
        jdbc.update("INSERT INTO ps_patient_health_records (id, patient_id, height, status, patient_type) VALUES (?, ?, 172, 1, 1)", "h" + uid(), patient);
        post("addCurrency", body("patientId", patient, "cancerCode", "I10", "icdName", "高血压"));
        post("addTumour", body("patientId", patient, "cancerType", "肺癌"));
        // splitType 1 selects the split-table patient. This call is made without a token.
        JsonNode detail = call(get("/api/patient/query/patient/detailAndMedical").param("patientId", patient).param("splitType", "1"));
        assertEquals(patient, detail.at("/data/patientInfoDto/patientInfoId").asText(), detail.toString());
        assertEquals(172, detail.at("/data/patientHealthRecordsById/height").asInt());
        assertEquals("高血压", detail.at("/data/patientMedicalCommonDto/currencyDiagnosisBOS/0/icdName").asText());
        // The general diagnosis lands only in the common part of the record, and the tumour
        // diagnosis lands only in the tumour part.
        assertEquals(0, detail.at("/data/patientMedicalCommonDto/conditionTumourDiagnosisList").size());
        assertEquals("肺癌", detail.at("/data/patientMedicalTurDto/conditionTumourDiagnosisList/0/cancerType").asText());
        // An unknown patient id answers with a code other than "1".
        assertNotEquals("1", call(get("/api/patient/query/patient/detailAndMedical").param("patientId", "none").param("splitType", "1"))
                .get("code").asText());
    }
}
