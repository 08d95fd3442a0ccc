/*
 * Exercises the follow-up task endpoints: listing, detail, finishing, saving, editing, purchase
 * history, export, statistics, assignment and push. Every test calls manager() before task(),
 * because task() reads the store and manager fields that manager() sets. The first task() call in
 * a test also creates the patient, the drug and a purchase of that drug; each later call in the
 * same test adds only another task for that same patient. Checks combine the answers of the
 * endpoints with direct reads through jdbc.
 */
package com.tormeria.patient.follow;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Follow-up tasks listed, read, saved, finished, edited, exported, counted, assigned, pushed. */
class FollowTaskTest extends FollowTestSupport {

    /**
     * Base path; manage endpoints add /manage and go through manage(), the others through
     * postJson() or call().
     */
    private static final String TASK = "/api/patientFollowTask";

    /**
     * JUnit's default lifecycle makes a new test instance for each test method, so this starts
     * null in every test and task() sets it once.
     */
    private String patient;
    private String drug;

    /** A manager, a patient with a purchase of the drug, and a task of the kind and state given. */
    private String task(int buildType, String other, int followStatus) {
        // Only the first call makes the patient, the drug and a prescription with one line of 2
        // units of the drug, which is the purchase the history and detail tests find.
        if (patient == null) {
            // The name gets a random suffix so that searching by name finds only this patient; the
            // phone is "139" plus 8 digits of nanoTime, giving 11 digits.
            patient = patient("患者" + uid().substring(0, 6), "139" + String.valueOf(System.nanoTime()).substring(0, 8));
            drug = drug("赫赛汀");
            String main = "M" + uid();
            jdbc.update("INSERT INTO ps_drug_prescription (id, patient_id, store_id, status, prescription_input_time, sales_order, three_main_no)"
                    + " VALUES (?, ?, ?, 1, NOW(), 'SO1', 'TM1')", main, patient, store);
            jdbc.update("INSERT INTO ps_drug_prescription_detail (id, main_id, drug_id, drug_name, drug_spec, amount, duration, status)"
                    + " VALUES (?, ?, ?, '赫赛汀', '440mg', 2, 21, 1)", "L" + uid(), main, drug);
        }
        String id = "T" + uid();
        // INSERT ... SELECT copies the patient's name and phone from the archive row. The visit
        // window runs from one day before now to two days after, the visitor is the manager, and
        // the store code follows the "C" + id rule of manager().
        jdbc.update("INSERT INTO ps_patient_follow_task (id, build_type, patient_id, patient_name, patient_phone, store_id, store_name, store_code,"
                + " drug_id, product_name, product_code, status, follow_status, other, visit_person, visit_name, visit_starttime, visit_endtime)"
                + " SELECT ?, ?, p.id, p.patient_name, p.patient_phone, ?, '门店', ?, ?, '赫赛汀', 'PC1', 1, ?, ?, ?, '药师',"
                + " DATE_SUB(NOW(), INTERVAL 1 DAY), DATE_ADD(NOW(), INTERVAL 2 DAY) FROM ps_patient_info p WHERE p.id = ?",
                id, buildType, store, "C" + store, drug, followStatus, other, manager.id, patient);
        return id;
    }

    /**
     * Reads the generated name back, for use as the patientSearch filter.
     */
    private String patientName() {
        return jdbc.queryForObject("SELECT patient_name FROM ps_patient_info WHERE id = ?", String.class, patient);
    }

    /** The task list (after-purchase tab) with the follow-up record, and the detail with its scripts and purchases. */
    @Test
    void taskListAndDetail() throws Exception {
        manager();
        // Two after-purchase tasks with different trigger text; the buildType 1 listing returns
        // only the first, the second being out of its tab.
        String id = task(1, "患者购药后", 2);
        task(1, "患者用药到期", 2);
        // The follow-up record tied to the first task supplies the followupType and drugCompliance
        // that the listing and the detail report.
        jdbc.update("INSERT INTO ps_condition_followup (patient_id, follow_task_id, followup_type, drug_compliance, status) VALUES (?, ?, '电话回访', '按时', 1)",
                patient, id);
        // The brand's script row holds distinct texts for compliance and withdrawal, so a swap of
        // the two would fail the checks below.
        jdbc.update("INSERT INTO ps_patient_follow_template (id, pharmaceutical_id, dependency, drug_withdrawal, status) VALUES (?, ?, '问依从', '问停药', 1)",
                "TPL" + uid(), brand);
        JsonNode list = ok(postJson(TASK + "/v1/getPatientFollowTaskList",
                "{\"pageIndex\":1,\"pageSize\":10,\"buildType\":1,\"patientSearch\":\"" + patientName() + "\"}")).get("list");
        assertEquals(1, list.size(), list.toString());
        assertEquals("电话回访", list.get(0).get("followupType").asText());
        // The birthday set in patient() makes the patient older than 40, and the age is computed
        // from it.
        assertTrue(list.get(0).get("patientAge").asInt() > 40);

        JsonNode detail = ok(postJson(TASK + "/v1/getPatientFollowTaskDetail", "{\"patientFollowTaskId\":\"" + id + "\"}"));
        assertEquals("问依从", detail.get("drugComplianceInstScript").asText(), "the compliance script, not the withdrawal one");
        assertEquals("问停药", detail.get("drugWithdrawalInstScript").asText());
        assertEquals("按时", detail.get("drugCompliance").asText());
        assertEquals(1, detail.get("drugPurchaseVOList").get(0).get("patientFollowFlag").asInt(), detail.toString());
        // The applet detail takes the id as a request parameter, not as a JSON body.
        JsonNode applet = ok(call(post(TASK + "/v1/getAppletPatientFollowTaskDetail").param("patientFollowTaskId", id)));
        assertEquals(patient, applet.get("patientId").asText());
    }

    /** Finishing a task writes its follow-up record; saving a new one writes task, record and the next task; editing. */
    @Test
    void saveFinishAndEditTasks() throws Exception {
        manager();
        // A task of build type 7, still open at follow_status 2, to be finished.
        String chronic = task(7, "建档当天回访", 2);
        String finish = "{\"taskId\":\"" + chronic + "\",\"followupDateTime\":\"2024-05-06 10:30:00\",\"followupType\":\"1\",\"followupContent\":\"用药正常\"}";
        // Finishing sets follow_status 4, takes the completion day from followupDateTime and
        // stores followupContent as other_followup in the record.
        assertEquals(chronic, ok(postJson(TASK + "/v1/finishDiseaseFollowTask", finish)).get("patientFollowTaskId").asText());
        Map<String, Object> done = jdbc.queryForMap("SELECT follow_status, DATE(visit_completetime) AS day, visit_person FROM ps_patient_follow_task"
                + " WHERE id = ?", chronic);
        assertEquals(4, done.get("follow_status"));
        assertEquals("2024-05-06", done.get("day").toString());
        assertEquals("用药正常", jdbc.queryForObject("SELECT other_followup FROM ps_condition_followup WHERE follow_task_id = ?", String.class, chronic));
        // An unknown task id and a time string that cannot be parsed are each refused with their
        // own message.
        assertEquals("任务不存在", postJson(TASK + "/v1/finishDiseaseFollowTask", finish.replace(chronic, "nope")).get("msg").asText());
        assertEquals("随访时间格式有误", postJson(TASK + "/v1/finishDiseaseFollowTask", finish.replace("2024-05-06 10:30:00", "昨天")).get("msg").asText());

        // Saving without patientFollowTaskId creates a done task (status 4) with its record; it
        // also makes one open task of build type 2 whose start falls in a late year, following the
        // saved visit window.
        String saved = ok(postJson(TASK + "/v1/saveOrUpdatePatientFollowTask", "{\"patientId\":\"" + patient + "\",\"storeId\":\"" + store + "\","
                + "\"buildType\":4,\"followupType\":\"电话回访\",\"adverseReactions\":\"无\",\"visitStarttime\":\"2099-01-01 00:00:00\","
                + "\"visitEndtime\":\"2099-01-05 00:00:00\"}")).get("patientFollowTaskId").asText();
        assertEquals(4, jdbc.queryForObject("SELECT follow_status FROM ps_patient_follow_task WHERE id = ?", Integer.class, saved));
        assertEquals("无", jdbc.queryForObject("SELECT adverse_reactions FROM ps_condition_followup WHERE follow_task_id = ?", String.class, saved));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_task WHERE patient_id = ? AND build_type = 2 AND follow_status = 1"
                + " AND YEAR(visit_starttime) >= 2098", Integer.class, patient));

        // Saving again with the id edits the record of that task instead of making a new one.
        ok(postJson(TASK + "/v1/saveOrUpdatePatientFollowTask", "{\"patientFollowTaskId\":\"" + saved + "\",\"patientId\":\"" + patient + "\","
                + "\"storeId\":\"" + store + "\",\"buildType\":4,\"adverseReactions\":\"皮疹\"}"));
        assertEquals("皮疹", jdbc.queryForObject("SELECT adverse_reactions FROM ps_condition_followup WHERE follow_task_id = ?", String.class, saved));

        String open = task(1, "患者购药后", 2);
        // The partial edit answers a success text, changes only the fields it sends and keeps
        // patient_id; an unknown id is refused.
        assertEquals("操作成功", ok(postJson(TASK + "/v1/updatePatientFollowTask", "{\"patientFollowTaskId\":\"" + open + "\","
                + "\"visitEndtime\":\"2099-02-01 00:00:00\",\"followStatus\":3}")).asText());
        Map<String, Object> edited = jdbc.queryForMap("SELECT follow_status, YEAR(visit_endtime) AS y, patient_id FROM ps_patient_follow_task WHERE id = ?", open);
        assertEquals(3, edited.get("follow_status"));
        assertEquals(patient, edited.get("patient_id"), "fields the edit leaves out stay");
        assertEquals("未查询到当前患者的回访任务不能修改！", postJson(TASK + "/v1/updatePatientFollowTask", "{\"patientFollowTaskId\":\"nope\"}")
                .get("msg").asText());
    }

    /** The patient's purchases of the last days, the task's drug flagged. */
    @Test
    void purchaseHistory() throws Exception {
        manager();
        String id = task(1, "患者购药后", 2);
        // With day 30 the purchase made in task() is inside the window. patientFollowFlag is 1
        // because its drug is the task's drug.
        JsonNode bought = ok(postJson(TASK + "/v1/getPurchaseInfoList", "{\"patientId\":\"" + patient + "\",\"day\":30,"
                + "\"patientFollowTaskId\":\"" + id + "\",\"followType\":\"1\"}"));
        assertEquals(1, bought.size(), bought.toString());
        assertEquals("赫赛汀", bought.get(0).get("drugName").asText());
        assertEquals(1, bought.get(0).get("patientFollowFlag").asInt());
    }

    /** The done tasks of the tab exported with their follow-up record. */
    @Test
    void taskExport() throws Exception {
        manager();
        // A done task of build type 4, whose record carries an indication that the export must
        // carry as well.
        String id = task(4, "自主回访", 4);
        jdbc.update("INSERT INTO ps_condition_followup (patient_id, follow_task_id, indication, status) VALUES (?, ?, '乳腺癌', 1)", patient, id);
        // download() returns the first sheet; the rows are found by the task id and by the
        // indication text.
        Sheet sheet = download(post(TASK + "/v1/excelPatientFollowTask").header("token", manager.token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"followStatus\":4,\"buildType\":4,\"patientSearch\":\"" + patientName() + "\"}"));
        Row row = rowWith(sheet, id);
        assertNotNull(row);
        assertNotNull(rowWith(sheet, "乳腺癌"));
    }

    /** Follow-up counts per pharmacist, and per store as a workbook; a count without paging is refused. */
    @Test
    void statistics() throws Exception {
        // The store workbook requires the census-data-export permission.
        manager("census-data-export");
        // Three tasks in the store, one of them at status 4 (done): 1 of 3 gives the 33.33%
        // completion ratio, and the other two count as one overdue and one hung for the manager,
        // who is their visitor.
        task(1, "患者购药后", 4);
        task(1, "患者购药后", 2);
        task(2, "药历触发", 3);
        // statisticalDimension 1 counts per pharmacist; the workbook below swaps in 2 to count per
        // store.
        String query = "\"statisticalDimension\":1,\"storeIds\":[\"" + store + "\"],\"taskTimeStartDate\":\"2000-01-01\",\"taskingTimeEndDate\":\"2099-12-31\"";
        JsonNode counts = ok(manage(TASK + "/manage/v1/statisticsFollowStatistics", "{\"pageIndex\":1,\"pageSize\":10," + query + "}"));
        assertEquals(3, counts.get("totalTasks").asInt(), counts.toString());
        assertEquals("33.33%", counts.get("completionRatioToString").asText());
        JsonNode pharmacist = counts.get("taskList").get(0);
        assertEquals(1, pharmacist.get("overdueTasks").asInt());
        assertEquals(1, pharmacist.get("hangTasks").asInt());
        // Without pageIndex and pageSize the count is refused.
        assertEquals("统计查询参数不能为空", manage(TASK + "/manage/v1/statisticsFollowStatistics", "{" + query + "}").get("msg").asText());

        Sheet sheet = download(post(TASK + "/manage/v1/excelstatisticsFollowStatistics").with(remote()).header("token", manager.token)
                .contentType(MediaType.APPLICATION_JSON).content("{" + query.replace("\"statisticalDimension\":1", "\"statisticalDimension\":2") + "}"));
        // The store row is found by its code, and it carries the same 33.33% ratio.
        Row row = rowWith(sheet, "C" + store);
        assertNotNull(row, "a row for the store");
        assertNotNull(rowWith(sheet, "33.33%"));
    }

    /** Tasks given to a pharmacist, and pushed to the partner; nothing to assign or push answers false. */
    @Test
    void assignAndPush() throws Exception {
        manager();
        // Two unassigned tasks at follow_status 1, to be given to the pharmacist account A9.
        String one = task(1, "患者购药后", 1);
        String two = task(1, "患者购药后", 1);
        // Assignment writes the account id into visit_person and the employee number into
        // visit_empl_no of every listed task.
        assertTrue(ok(manage(TASK + "/manage/v1/assignAccount", "{\"followTaskIds\":[\"" + one + "\",\"" + two + "\"],\"accountId\":\"A9\","
                + "\"accountName\":\"王药师\",\"telephone\":\"13800000000\",\"accountEmpNo\":\"E009\"}")).asBoolean());
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_task WHERE visit_person = 'A9' AND visit_empl_no = 'E009'"
                + " AND id IN (?, ?)", Integer.class, one, two));
        // An empty id list assigns nothing and answers false.
        assertFalse(ok(manage(TASK + "/manage/v1/assignAccount", "{\"followTaskIds\":[],\"accountId\":\"A9\"}")).asBoolean());

        // pushHuiRui takes the ids joined by commas and answers true for the two known tasks,
        // false for an unknown id.
        assertTrue(ok(call(get(TASK + "/manage/v1/pushHuiRui").param("ids", one + "," + two).with(remote()).header("token", manager.token))).asBoolean());
        assertFalse(ok(call(get(TASK + "/manage/v1/pushHuiRui").param("ids", "nope").with(remote()).header("token", manager.token))).asBoolean());
    }
}
