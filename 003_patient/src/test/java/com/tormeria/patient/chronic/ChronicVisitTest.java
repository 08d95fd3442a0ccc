/*
 * Drives the chronic-disease visit endpoints through MockMvc against rows written straight into
 * the database with JdbcTemplate, then checks replies, rows and exported workbooks. The helpers
 * build the fixtures: task inserts a follow-up task with one INSERT ... SELECT that copies the
 * patient's name and the store's name and code from their rows, and reading inserts one check
 * reading. Each test starts from store() and signIn(store), so its brand ("b" + store id) is new
 * and holds only the rows the test writes itself, which is what lets exact totals, ratios and row
 * counts be asserted.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Visit rules and scripts, chronic visit tasks and their statistics and exports, the clerk app's view. */
class ChronicVisitTest extends ChronicTestSupport {

    /**
     * Paths below this prefix go to manage/v1/ (sent through manage with an account token) or to
     * v1/ (exports, fetched with no token at all).
     */
    private static final String API = "/api/chronicDisease/";

    /**
     * Applies remote() to the request, then sets the account token and a JSON content type; call
     * turns the reply into JSON. An empty body is still sent as content, as the getVisitTemplate
     * and getAllDiseaseItem calls do.
     */
    private JsonNode manage(MockHttpServletRequestBuilder request, Account account, String body) throws Exception {
        return call(request.with(remote()).header("token", account.token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** A visit task of the clerk in the store, about mainId; answers its id. */
    private String task(String store, Account clerk, int buildType, int followStatus, String patient, String mainId, String product) {
        String id = "t" + uid();
        // Because the patient and store columns come from a SELECT, an id that matches no row
        // inserts nothing and the returned id names no task. The task runs from now to three days
        // on with status 1, while buildType, followStatus, mainId and product come from the
        // caller.
        jdbc.update("INSERT INTO ps_patient_follow_task (id, create_time, update_time, build_type, patient_id, patient_name, visit_person,"
                + " visit_name, store_id, store_name, store_code, visit_starttime, visit_endtime, product_name, status, follow_status,"
                + " other, main_id) SELECT ?, NOW(), NOW(), ?, p.id, p.patient_name, ?, '店员', s.id, s.store_name, s.store_code, NOW(),"
                + " NOW() + INTERVAL 3 DAY, ?, 1, ?, '检测当天回访', ? FROM ps_patient_info p, ps_patient_store s WHERE p.id = ? AND s.id = ?",
                id, buildType, clerk.id, product, followStatus, mainId, patient, store);
        return id;
    }

    /**
     * The same quota id goes into both quota_parent_id and quota_id, as for a top-level item. The
     * value is stored exactly as given and flag goes into exception_flag.
     */
    private String reading(String store, String patient, int quota, String value, int flag) {
        String id = "r" + uid();
        jdbc.update("INSERT INTO ps_threshold_patient_data (id, create_time, patient_id, patient_name, store_id, quota_parent_id, quota_id,"
                + " quota_value, exception_flag, status) VALUES (?, NOW(), ?, '患者', ?, ?, ?, ?, ?, 1)", id, patient, store, quota, quota, value, flag);
        return id;
    }

    /**
     * For a new brand the rule list is refused until a disease template exists. After that the
     * seeded template shows as one rule, the rule's trigger time is saved, the visit script is
     * overwritten rather than duplicated, and the app reads back the saved text.
     */
    @Test
    void rulesAndScriptsAreConfigured() throws Exception {
        String store = store();
        Account admin = signIn(store);
        String rules = "{\"followType\":7,\"pageIndex\":1,\"pageSize\":10}";
        // With no ps_chronic_disease_template row for the brand, the reply carries this message
        // instead of data, so ok() is not used here.
        assertEquals("请配置该品牌的药历基本信息", manage(post(API + "manage/v1/getVisitRuleList"), admin, rules).get("msg").asText());

        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, name, sort, status) VALUES (?, '糖尿病', 1, 1)", brand(store));
        JsonNode seeded = ok(manage(post(API + "manage/v1/getVisitRuleList"), admin, rules));
        assertEquals(1, seeded.get("total").asInt(), seeded.toString());
        // The list is fetched again to read its first entry, whose ruleId is the
        // ps_patient_follow_config id that the calls below use.
        JsonNode stored = ok(manage(post(API + "manage/v1/getVisitRuleList"), admin, rules)).get("list").get(0);
        assertEquals("糖尿病", stored.get("item").asText(), stored.toString());

        ok(manage(post(API + "manage/v1/setDetectionItemVisitRule"), admin, "{\"totalIds\":\"" + stored.get("ruleId").asText()
                + "\",\"followType\":7,\"triggerTime\":3,\"duration\":5}"));
        assertEquals(3, jdbc.queryForObject("SELECT trigger_time FROM ps_patient_follow_config WHERE id = ?", Integer.class, stored.get("ruleId").asText()));

        // Two saves for build type 10 must leave a single template row for the brand: the count
        // below stays 1 and the second text wins.
        ok(manage(post(API + "manage/v1/saveOrUpdateVisitTemplate"), admin, "{\"buildType\":10,\"other\":\"您好\"}"));
        ok(manage(post(API + "manage/v1/saveOrUpdateVisitTemplate"), admin, "{\"buildType\":10,\"other\":\"您好，请按时服药\"}"));
        JsonNode script = ok(manage(post(API + "manage/v1/getVisitTemplate?buildType=10"), admin, ""));
        assertEquals("您好，请按时服药", script.get("other").asText());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_visit_template WHERE pharmaceutical_id = ?", Integer.class, brand(store)));

        // With only the account token and businessType 10, the app endpoint is expected to answer
        // the script saved above.
        JsonNode scripts = ok(call(get("/api/visit/v1/visitTaskTemplate").header("token", admin.token).param("businessType", "10")));
        assertEquals("您好，请按时服药", scripts.get(0).get("other").asText(), scripts.toString());

        JsonNode diseases = ok(manage(post(API + "manage/v1/getAllDiseaseItem"), admin, ""));
        assertTrue(diseases.toString().contains("糖尿病"), diseases.toString());
    }

    /**
     * One clerk and one patient get two tasks. The done one has build type 6, follow status 4 and
     * is tied to a BMI reading flagged 2; the other has build type 7 and follow status 3. The
     * list, the shop, store and anomaly statistics, three exports and the clerk app's views are
     * then checked against these two rows.
     */
    @Test
    void tasksAreListedCountedAndExported() throws Exception {
        String store = store();
        String code = jdbc.queryForObject("SELECT store_code FROM ps_patient_store WHERE id = ?", String.class, store);
        Account clerk = signIn(store);
        String patient = patient("回访" + uid().substring(0, 6), clerk.id);
        int bmi = quota(brand(store), null, "BMI", "BMI", 1);
        String abnormal = reading(store, patient, bmi, "170@@##&&80@@##&&27.7", 2);
        String done = task(store, clerk, 6, 4, patient, abnormal, "BMI");
        task(store, clerk, 7, 3, patient, null, "糖尿病");

        JsonNode tasks = ok(manage(post(API + "manage/v1/getVisitTaskList"), clerk, "{\"pageIndex\":1,\"pageSize\":10,\"storeCode\":\"" + code + "\"}"));
        assertEquals(2, tasks.get("total").asInt(), tasks.toString());
        JsonNode shop = ok(manage(post(API + "manage/v1/getShopVisitTaskList"), clerk, "{\"pageIndex\":1,\"pageSize\":10,\"belongStoreCode\":\"" + code + "\"}"));
        // One completed task out of two gives 1 / 2 = 50.00%.
        assertEquals("50.00%", shop.get("list").get(0).get("completionRatioToString").asText(), shop.toString());
        JsonNode stores = ok(manage(post(API + "manage/v1/getStoreVisitTaskList"), clerk, "{\"pageIndex\":1,\"pageSize\":10,\"belongStoreCode\":\"" + code + "\"}"));
        // Only one of the two tasks is expected to count as overdue.
        assertEquals(1, stores.get("list").get(0).get("overdueTasks").asInt(), stores.toString());
        JsonNode anomaly = ok(manage(post(API + "manage/v1/getAnomalyVisitTaskList"), clerk, "{\"pageIndex\":1,\"pageSize\":10,\"belongStoreCode\":\"" + code + "\"}"));
        // Only the task built on the flagged BMI reading counts here. That one task is done, so
        // the expected ratio is 1 / 1 = 100.00%.
        assertEquals("1", anomaly.get("list").get(0).get("bmiAnomalyCount").asText(), anomaly.toString());
        assertEquals("100.00%", anomaly.get("completionRatioToString").asText());

        // exportFlag 3 writes the store statistics. The sheet has a title row, a header row and
        // one store row, so its last row index is 2.
        byte[] export = download(get(API + "v1/exportChronicVisitRecord").param("exportFlag", "3").param("belongStoreCode", code));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(export))) {
            assertEquals("门店回访统计", workbook.getSheetName(0));
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum(), "title, header and one store");
        }
        // exportFlag 4 writes the anomaly statistics. Row 2 is the one store, with the completion
        // ratio in column 4 and the BMI anomaly count in column 5, both stored as text.
        byte[] anomalies = download(get(API + "v1/exportChronicVisitRecord").param("exportFlag", "4").param("belongStoreCode", code));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(anomalies))) {
            assertEquals("100.00%", workbook.getSheetAt(0).getRow(2).getCell(4).getStringCellValue(), "回访完成比例");
            assertEquals("1", workbook.getSheetAt(0).getRow(2).getCell(5).getStringCellValue(), "BMI检测异常数");
        }
        // A flag the export does not handle is expected to give an empty body rather than an
        // error.
        assertEquals(0, download(get(API + "v1/exportChronicVisitRecord").param("exportFlag", "9")).length);
        // visitSearchType 4 is expected to export the completed tasks on a sheet named for them.
        byte[] finished = download(get(API + "v1/visitDataExport").param("storeCode", code).param("visitSearchType", "4"));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(finished))) {
            assertEquals("已完成的回访任务", workbook.getSheetName(0));
        }

        // the clerk app: the task, the patient's readings, the clerk's check-visit list; the clerk statistics
        JsonNode detail = ok(call(get("/api/visit/v1/visitTaskDetail").param("taskId", done)));
        assertEquals(patient, detail.get("patientId").asText());
        assertTrue(detail.has("patientAge"), detail.toString());
        JsonNode readings = ok(call(get("/api/visit/v1/thresholdDataByPatientId").header("token", clerk.token).param("patientId", patient)));
        // The three stored parts are expected back joined with slashes.
        assertEquals("170/80/27.7", readings.get(0).get("quotaValue").asText(), readings.toString());
        // The clerk's own list for build type 6 attaches the reading that the done task points to,
        // together with the quota name for a three-part BMI value.
        JsonNode mine = ok(postJson("/api/visit/v1/visitTaskList", clerk.token, "{\"buildType\":6,\"pageIndex\":1,\"pageSize\":10}"));
        assertEquals("身高/体重/体脂指数", mine.get("list").get(0).get("thresholdPatientData").get("quotaName").asText(), mine.toString());
        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, name, sort, status) VALUES (?, '高血压', 1, 1)", brand(store));
        // A disease group is added and then a child option. The second parameter row below takes
        // the child's id to be group + 1, so both inserts must get consecutive ids.
        long group = jdbc.queryForObject("SELECT MAX(id) FROM ps_chronic_disease_template WHERE pharmaceutical_id = ?", Long.class, brand(store));
        jdbc.update("INSERT INTO ps_chronic_disease_template (pharmaceutical_id, parent_id, name, type, sort, status) VALUES (?, ?, '收缩压', 1, 2, 1)",
                brand(store), group);
        String record = "dp" + uid();
        // The first row, with disease_id -1 and the group as its option, is the record passed
        // below; the second holds the value 150 for option group + 1 under the group.
        jdbc.update("INSERT INTO ps_patient_disease_parameter (id, create_time, patient_id, disease_id, disease_option_id, submit_value, status,"
                + " account_id) VALUES (?, NOW(), ?, -1, ?, NULL, 1, ?), (?, NOW(), ?, ?, ?, '150', 1, ?)", record, patient, group, clerk.id,
                "dp" + uid(), patient, group, group + 1, clerk.id);
        // The record and patient select the disease answers, and the first entry must carry the
        // group's name.
        JsonNode disease = ok(call(get("/api/visit/v1/patientDisease").param("patientId", patient).param("patientDiseaseParameterId", record)));
        assertEquals("高血压", disease.get(0).get("groupName").asText(), disease.toString());

        // The search uses the patient name read from the detail reply and expects both of that
        // patient's tasks.
        JsonNode statistics = ok(manage(post("/api/statistics/manage/v1/assistantVisitList"), clerk,
                "{\"pageIndex\":1,\"pageSize\":10,\"patientName\":\"" + detail.get("patientName").asText() + "\"}"));
        assertEquals(2, statistics.get("total").asInt(), statistics.toString());
    }
}
