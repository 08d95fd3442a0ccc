package com.tormeria.patient.drug;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Prescription entry, workflow, lists and detail, counters, archive export, rational-use pre-audit. */
class PrescriptionTest extends DrugTestSupport {

    /**
     * These three permission options are given to the staff account in every test here.
     */
    private static final String[] WORKFLOW = {"main-edit-option", "main-examine-edit", "main-allocate-edit"};

    /** The smoke prescription: one drug line, one ICD code; frequency given by its description only. */
    private Map<String, Object> prescription(String drugId, String patientName, String frequency, int days) {
        Map<String, Object> line = new HashMap<>();
        line.put("drugId", drugId);
        line.put("drugName", "司库奇尤单抗注射液");
        line.put("drugSpec", "150mg/1ml");
        line.put("amount", 2);
        line.put("amountUnit", "支");
        line.put("singleDose", "150");
        line.put("measureUnitName", "mg");
        line.put("usageDesc", "皮下注射");
        line.put("frequencyDesc", frequency);
        line.put("duration", days);
        Map<String, Object> main = new HashMap<>();
        main.put("patientId", "PS" + uid());
        main.put("patientName", patientName);
        main.put("patientPhone", "13800000000");
        main.put("patientSex", 1);
        main.put("presHospitalName", "南昌大学第一附属医院");
        main.put("presDeptName", "皮肤科" + uid());
        main.put("presDoctorName", "李医生");
        main.put("prescriptionInputTimeString", "2024-05-01");
        main.put("diagnosis", "银屑病");
        main.put("icds", Collections.singletonList("L40.0"));
        main.put("prescriptionUrls", Collections.singletonList("https://oss/p1.jpg"));
        main.put("addPrescriptionDetailVOs", Collections.singletonList(line));
        return main;
    }

    /**
     * A save must answer code "1", or the test fails with the full answer as the message. The new
     * prescription id is read from data.mainId.
     */
    private String save(Account staff, Map<String, Object> main) throws Exception {
        JsonNode saved = send("/api/main/manage/v1/saveMain", staff, main);
        assertEquals("1", saved.get("code").asText(), saved.toString());
        return saved.at("/data/mainId").asText();
    }

    /**
     * Reads one Integer; besides COUNT(*) it also reads single columns such as main_status and
     * status.
     */
    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** Create (prescription, line, ICD link, unpaid order of brand 1, input remark), double click, edit, delete. */
    @Test
    void entryEditDelete() throws Exception {
        // Brand "1" is used so that saving also creates an unpaid order, checked below.
        Account staff = staff("1", WORKFLOW);
        Map<String, Object> main = prescription(drug("1", "司库奇尤单抗注射液"), "张三", "每4周一次", 28);
        String mainId = save(staff, main);
        // A new prescription starts with main_status 10 and pres_type 4 and is bound to the staff
        // member's store.
        assertEquals(10, count("SELECT main_status FROM ps_drug_prescription WHERE id = ? AND status = 1 AND pres_type = 4"
                + " AND store_id = ?", mainId, storeOf(staff)));
        assertEquals(1, count("SELECT COUNT(*) FROM ps_drug_prescription_detail WHERE main_id = ? AND status = 1", mainId));
        assertEquals(1, count("SELECT COUNT(*) FROM ps_drug_prescription_icd_reg WHERE prescription_id = ? AND icd_id = 'L40.0'", mainId));
        assertEquals(1, count("SELECT COUNT(*) FROM ps_drug_prescription_remark WHERE main_id = ? AND remark_type = 10", mainId));
        String orderId = jdbc.queryForObject("SELECT order_id FROM ps_drug_prescription WHERE id = ?", String.class, mainId);
        // The created order is unpaid (status 0), has an order_seq starting with H and is tied to
        // the body's patient id.
        assertEquals(1, count("SELECT COUNT(*) FROM ps_drug_order WHERE id = ? AND status = 0 AND order_seq LIKE 'H%'"
                + " AND patient_split_id = ?", orderId, main.get("patientId")));
        // Sending the same body again right away is refused by the repeat guard.
        assertEquals("当前操作太频繁了，请稍后重试~", send("/api/main/manage/v1/saveMain", staff, main).get("msg").asText());

        // With drugPrescriptionId set, the save edits the same prescription and must return the
        // same id.
        main.put("drugPrescriptionId", mainId);
        main.put("presDeptName", "皮肤科" + uid());
        assertEquals(mainId, save(staff, main));
        // After the edit there is still one active line, and the earlier unpaid order has been
        // removed.
        assertEquals(1, count("SELECT COUNT(*) FROM ps_drug_prescription_detail WHERE main_id = ? AND status = 1", mainId));
        assertEquals(0, count("SELECT COUNT(*) FROM ps_drug_order WHERE id = ?", orderId), "the replaced unpaid order is gone");

        Map<String, Object> delete = Collections.singletonMap("mainId", mainId);
        assertEquals("1", send("/api/main/manage/v1/deleteMain", staff, delete).get("code").asText());
        // Deleting sets status to 0; the row itself stays.
        assertEquals(0, count("SELECT status FROM ps_drug_prescription WHERE id = ?", mainId));
        // A second delete of the same id is refused.
        assertEquals("不可重复点击", send("/api/main/manage/v1/deleteMain", staff, delete).get("msg").asText());
    }

    /** Examine then allocate right away (the guard keys on the status sent); the same change twice, a status
     * that cannot be set, a step back and a step without the permission are refused. */
    @Test
    void workflow() throws Exception {
        Account staff = staff("B" + uid(), WORKFLOW);
        String mainId = save(staff, prescription(drug("B" + uid(), "x"), "李四", "每日1次", 7));
        String path = "/api/main/manage/v1/updateMainStatus";
        // Status 20 and then 40 are sent back to back and both are accepted. The remark stored for
        // the change is the "通过" text set by status().
        assertEquals("1", send(path, staff, status(mainId, 20)).get("code").asText());
        assertEquals("1", send(path, staff, status(mainId, 40)).get("code").asText());
        assertEquals(40, count("SELECT main_status FROM ps_drug_prescription WHERE id = ?", mainId));
        assertEquals(1, count("SELECT COUNT(*) FROM ps_drug_prescription_remark WHERE main_id = ? AND remark_type = 20"
                + " AND remark_content = '通过'", mainId));
        // Repeating 40 is refused. 60 is rejected as an unknown type, and 30 after 40 as an
        // unsupported change. 55 fails with code 1140004, which the test's doc comment calls the
        // missing permission.
        assertEquals("不可重复点击", send(path, staff, status(mainId, 40)).get("msg").asText());
        assertEquals("操作类型无效", send(path, staff, status(mainId, 60)).get("msg").asText());
        assertEquals("当前状态不支持此更改", send(path, staff, status(mainId, 30)).get("msg").asText());
        assertEquals("1140004", send(path, staff, status(mainId, 55)).get("code").asText());
    }

    /** A failed examination lowers the cached to-examine count and leaves the to-allocate count alone. */
    @Test
    void failedExamineCounters() throws Exception {
        Account staff = staff("B" + uid(), WORKFLOW);
        jdbc.update("UPDATE ps_account_info SET auth_type = 2 WHERE id = ?", staff.id);
        jdbc.update("INSERT INTO ps_user_data_auths (user_id, auth_type, auth_id, status) VALUES (?, 2, ?, 1)", staff.id, storeOf(staff));
        String mainId = save(staff, prescription(drug("B" + uid(), "x"), "孙" + uid(), "每日1次", 7));
        // The fresh prescription shows as one item to examine.
        JsonNode before = fetch("/api/main/manage/v1/getDrugMainTodoValue", staff);
        assertEquals(1, before.at("/data/approving").asInt(), before.toString());
        assertEquals("1", send("/api/main/manage/v1/updateMainStatus", staff, status(mainId, 30)).get("code").asText());
        // The counter changes asynchronously. Polling starts from the earlier answer and stops
        // once approving is 0 or after 50 tries of 100 ms, about 5 s.
        JsonNode after = before;
        for (int i = 0; i < 50 && after.at("/data/approving").asInt() != 0; i++) {
            Thread.sleep(100);
            after = fetch("/api/main/manage/v1/getDrugMainTodoValue", staff);
        }
        assertEquals(0, after.at("/data/approving").asInt(), after.toString());
        assertEquals(0, after.at("/data/deploying").asInt(), after.toString());
    }

    /**
     * Body for updateMainStatus; the remark is always the same text, which lets the workflow test
     * find the remark row by its content.
     */
    private static Map<String, Object> status(String mainId, int status) {
        Map<String, Object> body = new HashMap<>();
        body.put("mainId", mainId);
        body.put("examineStatus", status);
        body.put("remark", "通过");
        return body;
    }

    /** Detail (frequency and usage ids filled in from their descriptions, the input remark); an unknown id is
     * refused; the manage and applet lists come from data-integrate; the counters; the archive export. */
    @Test
    void listsDetailCountersExport() throws Exception {
        Account staff = staff("B" + uid(), WORKFLOW);
        jdbc.update("UPDATE ps_account_info SET auth_type = 2 WHERE id = ?", staff.id);
        jdbc.update("INSERT INTO ps_user_data_auths (user_id, auth_type, auth_id, status) VALUES (?, 2, ?, 1)", staff.id, storeOf(staff));
        // A unique description makes the id lookup on the next line match exactly one row.
        String frequency = "每4周一次" + uid();
        jdbc.update("INSERT INTO ps_drug_frequency (frequency_desc, frequency_code) VALUES (?, 'q4w')", frequency);
        String frequencyId = jdbc.queryForObject("SELECT id FROM ps_drug_frequency WHERE frequency_desc = ?", String.class, frequency);
        // The ICD code is inserted only if it is absent, so repeated runs do not duplicate it; the
        // detail shows its name.
        jdbc.update("INSERT INTO ps_icd_item (icd_code, icd_name, status) SELECT 'L40.0', '寻常型银屑病', 1 FROM DUAL"
                + " WHERE NOT EXISTS (SELECT 1 FROM ps_icd_item WHERE icd_code = 'L40.0')");
        String name = "王" + uid();
        String mainId = save(staff, prescription(drug("B" + uid(), "x"), name, frequency, 28));

        JsonNode detail = send("/api/main/manage/v1/getDrugMainDetail", staff, Collections.singletonMap("mainId", mainId));
        // The frequency id is filled in from the description sent at save.
        assertEquals(frequencyId, detail.at("/data/getDrugPrescriptionDetailDtos/0/frequencyId").asText(), detail.toString());
        assertEquals("测试账号", detail.at("/data/inputPerson").asText());
        assertEquals("寻常型银屑病", detail.at("/data/icdNames/0").asText(), detail.toString());
        assertEquals("当前处方已失效或您没有权限查看！", send("/api/main/manage/v1/getDrugMainDetail", staff,
                Collections.singletonMap("mainId", "none" + uid())).get("msg").asText());

        Map<String, Object> query = new HashMap<>();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        query.put("searchName", name);
        JsonNode list = null;
        // The manage list is fed asynchronously. list starts as null, so the first pass always
        // queries, and polling continues while the total is 0, for up to 50 tries of 100 ms.
        for (int i = 0; i < 50 && (list == null || list.at("/data/total").asInt() == 0); i++) {
            Thread.sleep(100);
            list = send("/api/main/manage/v1/getDrugMainListByManage", staff, query);
        }
        assertEquals(mainId, list.at("/data/list/0/drugPrescriptionId").asText(), list.toString());
        // The v1 applet list refuses this query, while v2 accepts it and finds the one
        // prescription.
        assertEquals("参数错误", send("/api/main/manage/v1/getAppletMainList", staff, query).get("msg").asText());
        assertEquals(1, send("/api/main/manage/v2/getAppletMainList", staff, query).at("/data/total").asInt());

        JsonNode todo = fetch("/api/main/manage/v1/getDrugMainTodoValue", staff);
        assertEquals(1, todo.at("/data/approving").asInt(), todo.toString());
        assertEquals(0, todo.at("/data/deploying").asInt());
        // Only at least 1 is required, since this counter may also include other prescriptions.
        assertTrue(send("/api/main/manage/v1/getDrugMainStatusCount", staff, "{}").get("data").asInt() >= 1);
        JsonNode statistics = call(post("/api/main/v1/programIndexStatistics").header("token", staff.token)
                .contentType("application/json").content("{\"startDate\":\"2024-01-01\",\"endDate\":\"2099-12-31\"}"));
        assertEquals("1", statistics.get("code").asText(), statistics.toString());
        // The statistics endpoint needs both dates; an empty body is refused.
        assertEquals("参数错误", call(post("/api/main/v1/programIndexStatistics").header("token", staff.token)
                .contentType("application/json").content("{}")).get("msg").asText());

        query.put("totalPatientSize", 200);
        // The exported sheet must contain the patient name that was searched for.
        byte[] xlsx = export(json(post("/api/main/export/mainDrugInfo"), staff, query));
        assertTrue(sheetText(xlsx).contains(name), sheetText(xlsx));
    }

    /** The pre-audit passes a normal course and reports the offending line of a too long one. */
    @Test
    void rationalAudit() throws Exception {
        Account staff = staff("B" + uid(), WORKFLOW);
        // A 7-day course passes the pre-audit.
        String ok = save(staff, prescription(drug("B" + uid(), "x"), "赵" + uid(), "每日1次", 7));
        JsonNode passed = fetch("/api/main/manage/v1/rationalAudit?mainId=" + ok, staff);
        assertEquals("前置审方审核成功", passed.get("data").asText(), passed.toString());
        // The same prescription with a 90-day course is flagged. The first warning of the first
        // item must mention 90.
        String tooLong = save(staff, prescription(drug("B" + uid(), "x"), "钱" + uid(), "每日1次", 90));
        JsonNode flagged = fetch("/api/main/manage/v1/rationalAudit?mainId=" + tooLong, staff);
        assertEquals("前置审方审核结果异常", flagged.get("msg").asText(), flagged.toString());
        assertTrue(flagged.at("/data/0/check_info_list/0/warning_info").asText().contains("90"));
    }
}
