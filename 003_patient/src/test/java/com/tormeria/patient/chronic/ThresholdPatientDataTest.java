/*
 * Drives the chronic threshold-reading API through MockMvc and checks each outcome both in the
 * JSON answers and in the ps_threshold_patient_data table read through jdbc. Each test builds its
 * own store, signed-in clerk, patient and indicators with the inherited helpers, so the tests
 * share no rows. Readings go in through save, which posts one JSON body per reading. The first
 * test then walks every listing endpoint and ends with deletion, the second resends a reading with
 * its id, and the third disables the clerk before saving.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Chronic-indicator readings, recorded, listed and deleted. */
class ThresholdPatientDataTest extends ChronicTestSupport {

    private static final String API = "/api/thresholdPatientData/v1/";

    /**
     * Builds the body by plain concatenation, so the arguments must not contain double quotes, and
     * the one indicator id goes in as both parentQuotaId and quotaId. An empty id creates a
     * reading and an existing id updates it; either way the id from the answer is returned.
     */
    private String save(String id, String user, String patient, int bmi, String value) throws Exception {
        JsonNode saved = ok(postJson(API + "saveOrUpdateThresholdPatientData", null, "{\"thresholdPatientDataId\":\"" + id + "\",\"userId\":\"" + user + "\",\"patientId\":\""
                + patient + "\",\"parentQuotaId\":" + bmi + ",\"quotaId\":" + bmi + ",\"quotaValue\":\"" + value
                + "\",\"createTime\":\"2024-05-01 10:00:00\"}"));
        return saved.get("thresholdPatientDataId").asText();
    }

    @Test
    void readingsAreGradedListedAndDeleted() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        String patient = patient("王小明", clerk.id);
        int bmi = quota(brand(store), null, "BMI", "BMI", 1);
        // This second indicator never gets a reading, which is why the latest-per-indicator list
        // below ends with an entry that has no quotaValue.
        quota(brand(store), null, "血压", "mmHg", 2);

        // Both readings use the same indicator, and the server grades each from its value, so
        // their flags are known only after the rows are read back.
        String normal = save("", clerk.id, patient, bmi, "170@@##&&65@@##&&22.5");
        String heavy = save("", clerk.id, patient, bmi, "170@@##&&80@@##&&27.7");
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ps_threshold_patient_data WHERE id = ?", heavy);
        assertEquals("超重", row.get("quota_flag_name"));
        assertEquals(2, row.get("exception_flag"));
        assertEquals(bmi, row.get("quota_parent_id"), "the top-level indicator is stored though sent as parentQuotaId");
        assertEquals(clerk.id, row.get("create_person"));
        // Grading gives flag 1 to the normal reading and flag 2 with the overweight name to the
        // other; the exceptional list below counts only the flag-2 row.
        assertEquals(1, jdbc.queryForObject("SELECT exception_flag FROM ps_threshold_patient_data WHERE id = ?", Integer.class, normal));

        // latest per configured indicator, in the indicators' order; blood pressure has no reading yet
        JsonNode latest = ok(postJson(API + "getAppletLastThresholdPatientData", null,
                "{\"patientId\":\"" + patient + "\",\"storeId\":\"" + store + "\"}"));
        assertEquals(2, latest.size(), latest.toString());
        assertEquals("BMI", latest.get(0).get("testingName").asText());
        // Both readings were sent with the same createTime, so either may be taken as the latest;
        // the pattern accepts the last segment of either value.
        assertTrue(latest.get(0).get("quotaValue").asText().matches("22.5|27.7"), latest.toString());
        assertEquals("血压", latest.get(1).get("testingName").asText());
        assertFalse(latest.get(1).hasNonNull("quotaValue"));

        JsonNode manage = ok(postJson(API + "getManageThresholdPatientDataList", clerk.token,
                "{\"pageIndex\":1,\"pageSize\":10,\"patientId\":\"" + patient + "\"}"));
        // This listing needs the clerk's token and pages the patient's readings; total is 2
        // because the delete comes later.
        assertEquals(2, manage.get("total").asInt());
        assertEquals("BMI", manage.get("list").get(0).get("parentQuotaName").asText());

        JsonNode abnormal = ok(postJson(API + "getAppletThresholdPatientExceptionalDataList", null,
                "{\"pageIndex\":1,\"pageSize\":10,\"patientId\":\"" + patient + "\"}"));
        assertEquals(1, abnormal.get("total").asInt(), abnormal.toString());
        assertEquals("27.7", abnormal.get("list").get(0).get("quotaValue").asText());

        JsonNode detail = ok(postJson(API + "getAppletThresholdPatientDataList", null, "{\"pageIndex\":1,\"pageSize\":10,\"patientId\":\""
                + patient + "\",\"parentQuotaId\":" + bmi + "}"));
        // The page for one parent indicator sits under thresholdPatientDataVOS rather than at the
        // top level.
        assertEquals(2, detail.get("thresholdPatientDataVOS").get("total").asInt(), detail.toString());

        JsonNode one = ok(postJson(API + "getAppletThresholdPatientData", null, "{\"patientId\":\"" + patient + "\",\"parentQuotaId\":" + bmi + "}"));
        // quotaId equals bmi because save sent that id in both fields.
        assertEquals(bmi, one.get("quotaId").asInt(), one.toString());
        assertEquals(2, ok(postJson(API + "getThresholdPatientDataList", clerk.token, "{\"patientId\":\"" + patient + "\"}")).size());

        // Deletion is a GET with the id as thresholdId; it answers 1 here, and the row is gone
        // afterwards.
        assertEquals(1, ok(call(get(API + "deleteThresholdPatientData").param("thresholdId", heavy))).asInt());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_threshold_patient_data WHERE id = ?", Integer.class, heavy));
    }

    @Test
    void aReadingSentWithItsIdIsGradedAgainAndUpdated() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        String patient = patient("张三", clerk.id);
        int bmi = quota(brand(store), null, "BMI", "BMI", 1);
        String id = save("", clerk.id, patient, bmi, "170@@##&&80@@##&&27.7");
        // Resending with the id answers that same id and regrades the new value.
        assertEquals(id, save(id, clerk.id, patient, bmi, "170@@##&&65@@##&&22.5"));
        // queryForMap fails unless exactly one row matches, so this also proves the second save
        // changed the row rather than adding one.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ps_threshold_patient_data WHERE patient_id = ?", patient);
        assertEquals("170@@##&&65@@##&&22.5", row.get("quota_value"));
        assertEquals("正常", row.get("quota_flag_name"));
        assertEquals(1, row.get("exception_flag"));
    }

    @Test
    void disabledAccountsAndEmptyIdsAreRefused() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        String patient = patient("李四", clerk.id);
        int bmi = quota(brand(store), null, "BMI", "BMI", 1);
        // Status 2 is written straight into the account table to put the clerk in the disabled
        // state that the save checks.
        jdbc.update("UPDATE ps_account_info SET status = 2 WHERE id = ?", clerk.id);

        JsonNode refused = postJson(API + "saveOrUpdateThresholdPatientData", null, "{\"userId\":\"" + clerk.id + "\",\"patientId\":\""
                + patient + "\",\"parentQuotaId\":" + bmi + ",\"quotaId\":" + bmi + ",\"quotaValue\":\"170@@##&&65@@##&&22.5\"}");
        assertEquals("当前账号已被禁用！", refused.get("msg").asText(), refused.toString());
        // Zero rows shows the refusal happens before anything is stored.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_threshold_patient_data WHERE patient_id = ?", Integer.class, patient));

        // An empty thresholdId answers code "-1" instead of deleting.
        JsonNode empty = call(get(API + "deleteThresholdPatientData").param("thresholdId", ""));
        assertEquals("-1", empty.get("code").asText(), empty.toString());
    }
}
