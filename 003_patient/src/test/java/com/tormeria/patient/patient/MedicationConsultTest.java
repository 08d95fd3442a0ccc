/*
 * Drives the medication-consultation endpoints end to end against the database. An account that
 * holds drug-consult-edit and is tied to a fresh store saves a consultation for a split-table
 * patient. The test then checks the stored row and the patient's currency completeness, lists on
 * the illness path, and runs the management search, detail view and spreadsheet export. It ends
 * with a soft delete and a date-format refusal. The steps share one patient and one consultation
 * id, so their order matters: the second save on the illness path is why both list totals expect
 * 2, and the delete comes after the lists and export that count the first row.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Medication consultations (/api/medication/consult, /api/illness) and their export. */
class MedicationConsultTest extends PatientAreaSupport {

    private static final String API = "/api/medication/consult/";

    /**
     * Reads the currency-side completeness value of the split-table patient. A null column is read
     * as 0, so a patient with no value yet compares equal to 0.
     */
    private int ratio(String patient) {
        Integer value = jdbc.queryForObject("SELECT patient_medicine_currency FROM ps_patient_split_info WHERE id = ?", Integer.class, patient);
        return value == null ? 0 : value;
    }

    @Test
    void consultations() throws Exception {
        Account account = signIn();
        grant(account, "drug-consult-edit");
        String[] s = store();
        // Ties the account to the new store. The saved row's store_id is expected to be this
        // store, and the manage list's storeName is expected to be "店" plus the store id, the name
        // storeOf gave it.
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", s[1], account.id);
        String name = "询" + uid();
        String patient = patient(s[0], s[1], name, phone(), "1970-01-01");
        String question = "能否与阿司匹林同服" + uid();
        Map<String, Object> consult = new HashMap<>();
        consult.put("patientId", patient);
        consult.put("consultTimeString", "2024-05-01");
        consult.put("consultCode", "C1");
        consult.put("icdCode", "I10");
        consult.put("consultType", 0);
        consult.put("condition", "2");
        consult.put("consultQuestion", question);
        consult.put("replyContent", "可以");

        // The medication path is called with the bare token header, while the illness path below
        // goes through as(), which adds the remote host and the PC channel header. The returned
        // data is the new row id, and later steps reuse it.
        int id = call(json(post(API + "manage/v1/savePatientMedicationConsult"), consult).header("token", account.token)).get("data").asInt();
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ps_patient_medication_consult WHERE id = ?", id);
        assertEquals(1, row.get("status"));
        assertEquals(s[1], row.get("store_id"));
        assertEquals(account.id, row.get("consult_doctor"));
        assertEquals("测试账号", row.get("create_person"));
        // One save with condition "2" raises the currency-side value from 0 to 14, the same step
        // PatientConditionTest expects for its currency sections.
        assertEquals(14, ratio(patient));
        // the same save on the guarded illness path
        assertTrue(call(as(account, json(post("/api/illness/manage/v1/savePatientIllnessConsult"), consult))).get("data").asInt() > id);

        // Filters by patient and consultType 0. Both the medication save and the illness save
        // match, so the total is 2, and the first row's date comes back in the same yyyy-MM-dd
        // form it was sent in.
        Map<String, Object> page = new HashMap<>();
        page.put("patientId", patient);
        page.put("pageIndex", 1);
        page.put("pageSize", 10);
        page.put("consultType", 0);
        JsonNode illness = call(as(account, json(post("/api/illness/manage/v1/getPatientIllnessConsultList"), page)));
        assertEquals(2, illness.at("/data/total").asInt(), illness.toString());
        assertEquals("2024-05-01", illness.at("/data/list/0/consultTimeString").asText());

        // The range starts and ends on the same day, 2024-05-01, so both consultations fall inside
        // it. The export below reuses this search body.
        Map<String, Object> search = new HashMap<>();
        search.put("pageIndex", 1);
        search.put("pageSize", 10);
        search.put("patientSearch", name);
        search.put("consultTimeStartString", "2024-05-01");
        search.put("consultTimeEndString", "2024-05-01");
        JsonNode manage = call(json(post(API + "manage/v1/getPatientMedicationManageList"), search).header("token", account.token));
        assertEquals(2, manage.at("/data/total").asInt(), manage.toString());
        assertEquals(name, manage.at("/data/list/0/patientName").asText());
        assertEquals("店" + s[1], manage.at("/data/list/0/storeName").asText());
        JsonNode detail = call(json(post(API + "manage/v1/getPatientMedicationDetail"), Collections.singletonMap("patientMedicationId", id))
                .header("token", account.token));
        assertEquals(question, detail.at("/data/consultQuestion").asText(), detail.toString());
        // download() captures the workbook bytes the export writes, and sheetText flattens its
        // first sheet. Only the presence of the patient name is checked, not the layout.
        assertTrue(sheetText(download(json(post(API + "export/medicalConsultList"), search).header("token", account.token))).contains(name));

        // a deleted consultation leaves the list; condition code "0" is the currency side
        Map<String, Object> delete = new HashMap<>();
        delete.put("patientMedicationConsultId", id);
        delete.put("patientId", patient);
        delete.put("condition", "0");
        // The delete answers 1 and marks the row with status -1 instead of removing it. After
        // that, the detail call for the same id answers with a message and no data.
        assertEquals(1, call(json(post(API + "manage/v1/deletePatientMedication"), delete).header("token", account.token)).get("data").asInt());
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_patient_medication_consult WHERE id = ?", Integer.class, id));
        assertEquals("当前用药咨询为空", call(json(post(API + "manage/v1/getPatientMedicationDetail"), Collections.singletonMap("patientMedicationId", id))
                .header("token", account.token)).get("msg").asText());

        // The map sent above is reused with only the date changed to slashes, so the refusal can
        // come only from the date format.
        consult.put("consultTimeString", "2024/05/01");
        assertEquals("用药咨询时间日期格式有误", call(json(post(API + "manage/v1/savePatientMedicationConsult"), consult)
                .header("token", account.token)).get("msg").asText());
    }
}
