/*
 * Tests telephone-marketing campaigns end to end: add with target patients and visit staff, then
 * edit, detail, list, export and soft delete. It also covers visit tasks listed per task and per
 * staff or store, the scheduled job that creates calls for a consumer campaign, and the
 * spreadsheet imports of stores, drugs and staff. Each test gets a freshly signed-in account and
 * brand from brandWithStaff, and campaign builds requests with that account as the only visit
 * assistant. The job test turns the task's open switch on only around one run and turns it off
 * again in finally.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.rabbitmq.TelephoneMarketTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Telephone-marketing campaigns and export, their visit tasks and exports, the targeting imports. */
class TelephoneMarketTest extends MarketingTestSupport {

    /**
     * The injected job bean may be a proxy, so its target is unwrapped before a field is set on
     * it.
     */
    @Autowired
    private TelephoneMarketTask telephoneTask;
    private Account account;
    private Brand brand;

    /**
     * Runs before each test, so campaign and upload use that test's account and brand.
     */
    @BeforeEach
    void brandWithStaff() {
        account = signIn();
        brand = brand(account);
    }

    /**
     * Builds a campaign of marketType 4 running from a fixed start to a far end date, with
     * duration 7. The given ids become the target patients, and the signed-in account at the
     * brand's store is the only visit assistant.
     */
    private Map<String, Object> campaign(String theme, Object... patientIds) {
        return map("marketTheme", theme, "marketType", 4, "activityStartTime", "2024-06-01", "activityEndTime", "2099-12-31", "duration", 7,
                "visitPersonType", 1, "script", "您好", "couponMarketPatientRegDtos", Arrays.asList(patientIds),
                "visitAssistantIds", Collections.singletonList(map("id", account.id, "storeId", brand.storeId, "loginName", "测试账号")));
    }

    /**
     * Posts the bytes as the multipart part named file, with the account token in a header.
     */
    private JsonNode upload(String path, byte[] file) throws Exception {
        return call(multipart(path).file(new MockMultipartFile("file", "import.xlsx", null, file)).header("token", account.token));
    }

    @Test
    void campaignsTargetPatientsButNotBlacklistedOnesAndAreListed() throws Exception {
        String theme = "6月复购回访" + uid();
        String kept = patient("郑一");
        String blocked = patient("郑二");
        // Blacklists the second patient, with service_type 1 and status 1, before the campaign is
        // added.
        jdbc.update("INSERT INTO ps_backlist_emp (id, patient_id, service_type, status, create_time) VALUES (?, ?, 1, 1, NOW())", uid(), blocked);
        // add answers with the new campaign id. Only the patient who is not blacklisted is linked
        // to it, and the account is linked as staff.
        long id = ok(send("/api/telephone/market/add", account, campaign(theme, kept, blocked))).asLong();
        assertEquals(Collections.singletonList(kept),
                jdbc.queryForList("SELECT patient_id FROM ps_coupon_market_patient_reg WHERE coupon_market_id = ?", String.class, id));
        assertEquals(account.id, jdbc.queryForObject("SELECT account_id FROM ps_market_account_reg WHERE coupon_market_id = ?", String.class, id));
        // A second campaign with the same theme is refused.
        error(send("/api/telephone/market/add", account, campaign(theme, kept)), "营销活动主题重复，请修改");
        Map<String, Object> nobody = campaign(theme + "无人", kept);
        // Without visit staff the add is refused, and no campaign row with that theme is left
        // behind.
        nobody.remove("visitAssistantIds");
        error(send("/api/telephone/market/add", account, nobody), "选择店员不能为空");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_coupon_market_info WHERE market_theme = ?", Integer.class, theme + "无人"));

        // The edit sends no target patients, switches to marketType 2 with one drug, and passes
        // the id as a string. The detail still counts one patient.
        Map<String, Object> edit = campaign(theme);
        edit.put("couponMarketPrimaryId", String.valueOf(id));
        edit.put("marketType", 2);
        edit.put("effectDrugType", 2);
        edit.put("couponMarketDrugRegDtos", Collections.singletonList(map("drugId", "D1", "productCode", "1001327", "productName", "司库奇尤单抗")));
        assertTrue(ok(send("/api/telephone/market/updateCouponMarketInfo", account, edit)).asBoolean());
        JsonNode detail = ok(send("/api/telephone/market/getCouponTelephoneDetailById", account, map("couponMarketPrimaryId", String.valueOf(id))));
        assertEquals(2, detail.path("marketType").asInt(), detail.toString());
        assertEquals(account.id, detail.path("visitAssistantIds").path(0).path("id").asText());
        assertEquals("1001327", detail.path("couponMarketDrugRegDtos").path(0).path("productCode").asText());
        assertEquals(1, detail.path("patientIdCount").asInt());

        JsonNode list = ok(send("/api/telephone/market/queryTelephoneMarketList", account, map("pageIndex", 1, "pageSize", 10, "marketTheme", theme)));
        assertEquals(theme, list.path("list").path(0).path("marketTheme").asText(), list.toString());
        // marketTypeStr is the label for the edited type 2.
        assertEquals("消费会员", list.path("list").path(0).path("marketTypeStr").asText());
        assertTrue(text(sheet(json(post("/api/telephone/market/downloadTelephoneMarketList"), account, map("marketTheme", theme)))).contains(theme));
        // Status -1 deletes the campaign, after which the list for its theme has total 0.
        assertTrue(ok(send("/api/telephone/market/deleteTelephoneMarketInfo", account, map("couponMarketPrimaryId", String.valueOf(id), "status", -1))).asBoolean());
        assertEquals(0, ok(send("/api/telephone/market/queryTelephoneMarketList", account, map("pageIndex", 1, "pageSize", 10, "marketTheme", theme)))
                .path("total").asInt());
    }

    @Test
    void visitTasksAreListedPerTaskAndPerStaffAndExported() throws Exception {
        String theme = "回访任务" + uid();
        long id = ok(send("/api/telephone/market/add", account, campaign(theme, patient("冯三")))).asLong();
        String patientName = "陈四" + uid();
        // Adds two tasks for the same patient and campaign, one with follow_status 2 and one with
        // 4. The list shows one task completed and one in progress.
        for (int done = 0; done < 2; done++) {
            jdbc.update("INSERT INTO ps_patient_follow_task (id, build_type, patient_name, patient_phone, visit_person, visit_name, store_id,"
                    + " store_name, store_code, visit_starttime, visit_endtime, follow_status, status, coupon_market_primary_id, create_time)"
                    + " VALUES (?, 11, ?, '13800000000', ?, '回访员甲', ?, '门店甲', ?, CURDATE(), CURDATE() + INTERVAL 7 DAY, ?, 1, ?, NOW())",
                    uid(), patientName, account.id, brand.storeId, brand.storeCode, done == 1 ? 4 : 2, id);
        }
        Map<String, Object> query = map("pageIndex", 1, "pageSize", 10, "marketTheme", theme);
        JsonNode tasks = ok(send("/api/telephone/market/queryTaskDetailList", account, query)).path("list");
        assertEquals(2, tasks.size(), tasks.toString());
        assertTrue(tasks.toString().contains("已完成") && tasks.toString().contains("进行中"));
        // queryType 1 groups tasks by visit staff. Both tasks share a visit_name, so they fold
        // into one row with 2 tasks in total and 1 complete.
        query.put("queryType", 1);
        JsonNode staff = ok(send("/api/telephone/market/queryTaskListByType", account, query)).path("list").path(0);
        assertEquals("回访员甲", staff.path("visitAssistant").asText(), staff.toString());
        assertEquals(2, staff.path("totalVisitTaskCount").asInt());
        assertEquals(1, staff.path("completeVisitTaskCount").asInt());

        assertTrue(text(sheet(json(post("/api/telephone/market/downloadTaskDetailList"), account, query))).contains(patientName));
        assertTrue(text(sheet(json(post("/api/telephone/market/downTaskListByType"), account, query))).contains("回访员甲"));
        // queryType 2 groups by store, so this export carries the store code.
        query.put("queryType", 2);
        assertTrue(text(sheet(json(post("/api/telephone/market/downTaskListByType"), account, query))).contains(brand.storeCode));
    }

    /** The export per staff holds the visit tasks of the user's brand only. */
    @Test
    void staffExportKeepsToTheUsersBrand() throws Exception {
        String theme = "品牌回访" + uid();
        long own = ok(send("/api/telephone/market/add", account, campaign(theme))).asLong();
        // Inserts a campaign for another brand whose theme begins with this test's theme, then
        // reads its generated id back by that theme. Only the brand check can keep its task out of
        // the export.
        jdbc.update("INSERT INTO ps_coupon_market_info (brand_id, status, market_theme, market_type) VALUES (?, 1, ?, 4)", "B" + uid(), theme + "别家");
        long other = jdbc.queryForObject("SELECT id FROM ps_coupon_market_info WHERE market_theme = ?", Long.class, theme + "别家");
        // One task per campaign, told apart by visit_name.
        for (Object[] task : new Object[][] {{own, "本家回访员"}, {other, "别家回访员"}}) {
            jdbc.update("INSERT INTO ps_patient_follow_task (id, build_type, patient_name, patient_phone, visit_person, visit_name, store_id,"
                    + " store_name, store_code, visit_starttime, visit_endtime, follow_status, status, coupon_market_primary_id, create_time)"
                    + " VALUES (?, 11, '褚六', '13800000000', ?, ?, ?, '门店甲', ?, CURDATE(), CURDATE() + INTERVAL 7 DAY, 2, 1, ?, NOW())",
                    uid(), "V" + uid(), task[1], brand.storeId, brand.storeCode, task[0]);
        }
        String sheet = text(sheet(json(post("/api/telephone/market/downTaskListByType"), account, map("marketTheme", theme, "queryType", 1))));
        assertTrue(sheet.contains("本家回访员"), sheet);
        assertFalse(sheet.contains("别家回访员"), sheet);
    }

    /** The telephone job gives a consumer campaign's buyer a call from the staff of the member's opening store, for the campaign's days. */
    @Test
    void consumerCampaignCallsItsBuyers() throws Exception {
        // A consumer campaign of marketType 2 with assistantGrantRule 2, a 50 spending threshold
        // and no target patients.
        Map<String, Object> consumer = campaign("消费回访" + uid());
        consumer.put("marketType", 2);
        consumer.put("assistantGrantRule", 2);
        consumer.put("consumeThresholdAmount", "50");
        long id = ok(send("/api/telephone/market/add", account, consumer)).asLong();
        String buyer = patient("卫五");
        // The buyer's opening store (is_create_store 1) is the brand's store. A paid order of 80
        // there is above the threshold of 50.
        jdbc.update("INSERT INTO ps_patient_store_reg (patient_id, store_id, pharmaceutical_company_id, is_create_store) VALUES (?, ?, ?, 1)",
                buyer, brand.storeId, brand.id);
        jdbc.update("INSERT INTO ps_drug_order (id, store_id, patient_id, status, pay_amount, pay_time) VALUES (?, ?, ?, 1, 80, NOW())",
                "O" + uid(), brand.storeId, buyer);
        // The field is set on the unwrapped target, because setting it on a proxy would not reach
        // the bean. open gates the job and is reset in finally so other tests see it switched off.
        Object job = AopTestUtils.getUltimateTargetObject(telephoneTask);
        ReflectionTestUtils.setField(job, "open", true);
        try {
            telephoneTask.dealTelephoneMarketTask();
        } finally {
            ReflectionTestUtils.setField(job, "open", false);
        }
        // days is the task window, expected to be 7, the campaign's duration.
        Map<String, Object> task = jdbc.queryForMap("SELECT patient_name, patient_phone, patient_member_no, visit_person,"
                + " DATEDIFF(visit_endtime, visit_starttime) AS days FROM ps_patient_follow_task WHERE coupon_market_primary_id = ?", id);
        Map<String, Object> member = jdbc.queryForMap("SELECT patient_name, patient_phone, patient_member_no FROM ps_patient_info WHERE id = ?", buyer);
        // The task's name, phone and member number must equal the member's own record.
        member.forEach((column, value) -> assertEquals(value, task.get(column), task.toString()));
        assertEquals(account.id, task.get("visit_person"));
        assertEquals(7L, ((Number) task.get("days")).longValue());
    }

    @Test
    void targetingImportsMatchTheBrandsStoresDrugsAndStaff() throws Exception {
        // Three rows: the brand's store, an unknown code, and the brand's store again. One
        // succeeds and two fail, so a repeated code counts as a failure.
        JsonNode stores = ok(upload("/api/telephone/market/import/store", workbook(new String[]{"门店编码*", "门店名称*"},
                new String[]{brand.storeCode, "本店"}, new String[]{"9999999", "外店"}, new String[]{brand.storeCode, "重复"})));
        assertEquals(1, stores.path("successNums").asInt(), stores.toString());
        assertEquals(2, stores.path("failNums").asInt());
        assertEquals(brand.storeId, stores.path("dataList").path(0).path("patientStoreId").asText());
        // failId identifies the failed rows. Downloading them with another account's token gives
        // an empty body.
        String failId = stores.path("failId").asText();
        String failed = text(sheet(get("/api/telephone/market/download/failStore").param("failId", failId).param("token", account.token)));
        assertTrue(failed.contains("9999999") && failed.contains("重复"), failed);
        assertEquals(0, mvc.perform(get("/api/telephone/market/download/failStore").param("failId", failId).param("token", signIn().token))
                .andReturn().getResponse().getContentAsByteArray().length);
        // A header-only sheet is refused as empty, and bytes that are not a workbook are refused
        // as the wrong template.
        error(upload("/api/telephone/market/import/store", workbook(new String[]{"门店编码*", "门店名称*"})), "导入数据不能为空");
        error(upload("/api/telephone/market/import/store", new byte[]{1, 2, 3}), "导入模版不符，请重新导入");

        String code = "96866" + uid();
        drug(brand, code, 99);
        // The drug import matches codes against the brand's drugs, and the unknown code is not
        // counted as a success.
        JsonNode drugs = ok(upload("/api/telephone/market/import/drug", workbook(new String[]{"商品名称", "商品编码"},
                new String[]{"本品", code}, new String[]{"别品", "00000"})));
        assertEquals(1, drugs.path("successNums").asInt(), drugs.toString());
        assertEquals(code, drugs.path("dataList").path(0).path("productCode").asText());

        // The account's stored telephone is read so that the first staff row matches it. The row
        // with an empty phone fails.
        String phone = jdbc.queryForObject("SELECT telephone FROM ps_account_info WHERE id = ?", String.class, account.id);
        JsonNode staff = ok(upload("/api/telephone/market/import/account", workbook(new String[]{"姓名*", "联系电话*", "工号*"},
                new String[]{"测试账号", phone, "E1"}, new String[]{"无号", "", "E2"})));
        assertEquals(1, staff.path("successNums").asInt(), staff.toString());
        assertEquals(1, staff.path("failNums").asInt());
    }
}
