/*
 * Drives the contract HTTP endpoints through MarketingTestSupport's MockMvc helpers and checks
 * both the JSON responses and the stored rows. Each test first calls signIn(String), which sets
 * the account and brand fields that sign, released and the request bodies depend on, so that call
 * must come first. contract and stage build the save request body; released creates two coupons, a
 * drug, a class and a saved contract whose id is read back by its unique name. Names end in uid()
 * so repeated runs do not trip the duplicate-name checks.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Contract classes, contract configuration, applet browsing, signing, my contracts, records, statistics, expiry. */
class ContractTest extends MarketingTestSupport {

    /**
     * Used as both bounds of the sign-time filter, because the signing it looks for happens during
     * the same test.
     */
    private static final String TODAY = LocalDate.now().toString();

    @Autowired
    private StringRedisTemplate redis;

    /**
     * Set by signIn(String) at the start of each test and read by the helpers below.
     */
    private Account account;
    private Brand brand;

    /**
     * The start date is fixed at 2024-06-01, so endDate alone decides whether a contract is
     * already past its end; drugIds become drugIdList and may be empty.
     */
    private Map<String, Object> contract(String name, Object classId, String endDate, List<?> stages, String... drugIds) {
        Map<String, Object> info = new HashMap<>();
        info.put("contractName", name);
        info.put("contractClassId", classId);
        info.put("activityStartTime", "2024-06-01");
        info.put("activityEndTime", endDate);
        info.put("repeatStatus", 0);
        info.put("unlockType", 1);
        info.put("contractType", 1);
        info.put("activtiyType", 1);
        info.put("manufactorName", "诺华");
        Map<String, Object> body = new HashMap<>();
        body.put("saveFlag", 2);
        body.put("step", 3);
        body.put("expireRemind", 3);
        body.put("saveContractInfoVo", info);
        body.put("drugIdList", Arrays.asList(drugIds));
        body.put("saveStageCouponVos", stages);
        return body;
    }

    /**
     * The coupon id is sent as text; sort orders coupons within one stage.
     */
    private static Map<String, Object> stage(int stage, long couponId, int sort) {
        Map<String, Object> s = new HashMap<>();
        s.put("contractStageNum", stage);
        s.put("couponId", String.valueOf(couponId));
        s.put("couponSort", sort);
        return s;
    }

    /** A released contract of a new class: stage 1 holds two coupons (50 and 30), stage 2 one; the id is read back by name. */
    private long released(String name) throws Exception {
        // Stage 1 holds 50 and 30 and stage 2 holds 50, so the home list's saveMaxSumMoney is 50 +
        // 30 + 50 = 130.
        long c50 = coupon(brand, "五十元券" + uid(), 50);
        long c30 = coupon(brand, "三十元券" + uid(), 30);
        String drug = drug(brand, "1001" + uid(), 1188);
        // The class is inserted directly for the brand and its id is read back by its unique name.
        jdbc.update("INSERT INTO ps_contract_class_config (contract_class_name, pharmaceutical_id) VALUES (?, ?)", "分类" + name, brand.id);
        int classId = jdbc.queryForObject("SELECT id FROM ps_contract_class_config WHERE contract_class_name = ?", Integer.class, "分类" + name);
        ok(send("/api/contract/save", account, contract(name, classId, "2099-12-31",
                Arrays.asList(stage(1, c50, 1), stage(1, c30, 2), stage(2, c50, 1)), drug)));
        return jdbc.queryForObject("SELECT id FROM ps_contract_config WHERE contract_name = ?", Long.class, name);
    }

    /**
     * Always signs stage 1 in the brand's store with the brand's appCode header; staff is the
     * clerk's number or phone, and the response data is the batch number.
     */
    private JsonNode sign(long contractId, String patientId, String staff) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("contractId", String.valueOf(contractId));
        body.put("patientId", patientId);
        body.put("storeId", brand.storeId);
        body.put("stageNum", 1);
        body.put("staffInfo", staff);
        body.put("userId", account.id);
        return call(json(post("/api/contract/v1/signContract").header("appCode", brand.appCode), account, body));
    }

    private void signIn(String brandId) {
        account = signIn();
        // A null brand id gets a fresh brand for the account; any other id uses that existing
        // brand.
        brand = brandId == null ? brand(account) : brand(account, brandId);
    }

    @Test
    void contractClassesAreNamedOncePerBrandAndKeptWhileUsed() throws Exception {
        signIn(null);
        String name = "慢病合约" + uid();
        Map<String, Object> cls = new HashMap<>();
        cls.put("contractClassName", name);
        ok(send("/api/contractClass/save", account, cls));
        // Saving the same class name again is rejected with the name-exists message.
        error(send("/api/contractClass/save", account, cls), "名称已存在");
        int id = ok(call(get("/api/contractClass/getByName").param("name", name).header("token", account.token)))
                .path("contractClassConfigId").asInt();
        Map<String, Object> page = new HashMap<>();
        page.put("pageIndex", 1);
        page.put("pageSize", 10);
        assertEquals(name, ok(send("/api/contractClass/getList", account, page)).path("list").path(0).path("contractClassName").asText());

        // Once a contract references the class, deleting it is refused; a class with no contract
        // can be deleted.
        ok(send("/api/contract/save", account, contract("合约" + uid(), id, "2099-12-31", Arrays.asList())));
        error(call(get("/api/contractClass/delete").param("id", String.valueOf(id))), "该分类创建合约时已被引用，不能删除");
        cls.put("contractClassName", name + "空");
        ok(send("/api/contractClass/save", account, cls));
        int unused = jdbc.queryForObject("SELECT id FROM ps_contract_class_config WHERE contract_class_name = ?", Integer.class, name + "空");
        ok(call(get("/api/contractClass/delete").param("id", String.valueOf(unused))));
        // Deleting sets status to -1 instead of removing the row.
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_contract_class_config WHERE id = ?", Integer.class, unused));
    }

    @Test
    void contractIsSavedListedShownAndEnded() throws Exception {
        signIn(null);
        String name = "银屑病季度合约" + uid();
        long id = released(name);
        // A repeated contract name is rejected even under a different class id.
        error(send("/api/contract/save", account, contract(name, 1, "2099-12-31", Arrays.asList())), "合约名已存在");

        Map<String, Object> page = new HashMap<>();
        page.put("pageIndex", 1);
        page.put("pageSize", 10);
        page.put("contractName", name);
        JsonNode row = ok(send("/api/contract/getContractList", account, page)).path("list").path(0);
        // The three stage entries of released group into stages 1 and 2, and nothing has been
        // signed yet.
        assertEquals("[1,2]", row.path("contractStageNum").toString(), row.toString());
        assertEquals("0", row.path("signNum").asText());

        JsonNode detail = ok(call(get("/api/contract/getDetail").param("contractId", String.valueOf(id))));
        assertEquals(name, detail.path("saveContractInfoVo").path("contractName").asText());
        assertEquals(1, detail.path("saveContractDrugDtos").size(), detail.toString());
        assertEquals(3, detail.path("saveStageCouponDtos").size());
        assertEquals(3, detail.path("expireRemind").asInt());

        Map<String, Object> end = new HashMap<>();
        end.put("id", id);
        end.put("contractStatus", 3);
        // The first update ends the contract; the second, with deleteFlag 1, sets status -1 while
        // contract_status stays 3 and the row stays readable by id.
        ok(send("/api/contract/updateContractStatus", account, end));
        end.put("deleteFlag", 1);
        ok(send("/api/contract/updateContractStatus", account, end));
        assertEquals(Arrays.asList(-1, 3), jdbc.queryForObject("SELECT status, contract_status FROM ps_contract_config WHERE id = ?",
                (rs, n) -> Arrays.asList(rs.getInt(1), rs.getInt(2)), id));
        assertEquals(name, jdbc.queryForObject("SELECT contract_name FROM ps_contract_config WHERE id = ?", String.class, id));
    }

    @Test
    void appletBrowsesSignsAndSeesItsContract() throws Exception {
        signIn(null);
        String name = "合约" + uid();
        long id = released(name);
        JsonNode home = ok(call(post("/api/contract/v1/getContractClassConfigAppletListByHome").header("appCode", brand.appCode)));
        assertEquals(name, home.path(0).path("contractName").asText(), home.toString());
        assertEquals("130", home.path(0).path("saveMaxSumMoney").asText());
        JsonNode classes = call(json(post("/api/contract/v1/getContractClassConfigAppletList").header("appCode", brand.appCode), account, "{}"));
        assertTrue(ok(classes).toString().contains(name), classes.toString());
        Map<String, Object> vo = new HashMap<>();
        // An empty body is rejected before any lookup.
        error(call(json(post("/api/contract/server/v1/getContractConfigAppletDetail").header("appCode", brand.appCode), account, vo)), "参数为空");
        vo.put("contractId", String.valueOf(id));
        JsonNode detail = ok(call(json(post("/api/contract/server/v1/getContractConfigAppletDetail").header("appCode", brand.appCode), account, vo)));
        assertEquals(1, detail.path("drugCount").asInt(), detail.toString());
        // The contract's one drug and two stages come back in the applet detail.
        assertEquals(2, detail.path("configAppletDetailStageListDtos").size());

        // signing: stage 1 issues two locked coupons and unlocks the first (逐张解锁)
        String patient = patient("张三");
        // Stage 1 issues two coupons under one batch; ordered by coupon_sort, the first is
        // unlocked (1) and the second stays locked (2), and each coupon number is four digits.
        String batch = ok(sign(id, patient, account.no)).asText();
        List<Integer> states = jdbc.queryForList("SELECT coupon_reg_status FROM ps_coupon_patient_reg WHERE batch_num = ? ORDER BY coupon_sort",
                Integer.class, batch);
        assertEquals(Arrays.asList(1, 2), states);
        assertTrue(jdbc.queryForList("SELECT coupon_number FROM ps_coupon_patient_reg WHERE batch_num = ?", String.class, batch)
                .stream().allMatch(n -> n.matches("\\d{4}")));
        // An immediate repeat hits the SIGN_CONTRACT_DOUBLE key for this contract and patient;
        // deleting that key lets the next attempt reach the signing-limit check, since
        // repeatStatus is 0.
        error(sign(id, patient, account.no), "当前操作太频繁了，请稍后重试~");
        redis.delete("byh-patient-platform:cache:SIGN_CONTRACT_DOUBLE_" + id + "_" + patient);
        error(sign(id, patient, account.no), "该会员签约次数已达上限，不能重复签约，请到我的合约中查看");
        // An unknown clerk number is rejected even for a new patient.
        error(sign(id, patient("李四"), "nobody" + uid()), "店员工号/手机号输入错误，请核对");

        // my contracts: the signing and its coupons
        vo.clear();
        vo.put("pageIndex", 1);
        vo.put("pageSize", 10);
        // Without userId the my-contracts list is refused.
        error(call(json(post("/api/contract/server/v1/getContractClassConfigAppletListByMy").header("appCode", brand.appCode), account, vo)),
                "请输入用户id");
        vo.put("userId", account.id);
        JsonNode mine = ok(call(json(post("/api/contract/server/v1/getContractClassConfigAppletListByMy").header("appCode", brand.appCode), account, vo)));
        assertEquals(batch, mine.path("list").path(0).path("batchNum").asText(), mine.toString());
        assertEquals("张三", mine.path("list").path(0).path("joinPatientName").asText());
        vo.put("batchNum", batch);
        JsonNode my = ok(call(json(post("/api/contract/server/v1/getContractConfigAppletDetailByMy").header("appCode", brand.appCode), account, vo)));
        JsonNode coupons = my.path("configAppletDetailStageListDtos").path(0).path("couponListDtos");
        // useStatus mirrors the two coupon states issued at signing.
        assertEquals(1, coupons.path(0).path("useStatus").asInt(), my.toString());
        assertEquals(2, coupons.path(1).path("useStatus").asInt());
    }

    @Test
    void signingUnderBrandOnePushesTheCouponsToTheErp() throws Exception {
        // Brand "1" is the brand whose coupons are pushed to the ERP.
        signIn("1");
        Map<String, Object> coupon = new HashMap<>();
        String couponName = "满500减50" + uid();
        coupon.put("couponName", couponName);
        coupon.put("couponAmount", 50);
        coupon.put("couponMinLimitAmount", 500);
        coupon.put("validDays", 30);
        coupon.put("applyStoreType", 1);
        coupon.put("applyDrugType", 1);
        ok(send("/api/couponConfig/save", account, coupon));
        Map<String, Object> saved = jdbc.queryForMap("SELECT id, coupon_code FROM ps_coupon_config WHERE coupon_name = ?", couponName);
        // After saving under brand 1, coupon_code starts with "CR".
        assertTrue(saved.get("coupon_code").toString().startsWith("CR"), "the ERP rule id replaced the code: " + saved);

        String name = "ERP合约" + uid();
        ok(send("/api/contract/save", account, contract(name, 1, "2099-12-31",
                Arrays.asList(stage(1, ((Number) saved.get("id")).longValue(), 1)))));
        long id = jdbc.queryForObject("SELECT id FROM ps_contract_config WHERE contract_name = ?", Long.class, name);
        String batch = ok(sign(id, patient("王五"), account.no)).asText();
        // The coupon issued at signing carries the same code as its configuration.
        assertEquals(saved.get("coupon_code"), jdbc.queryForObject("SELECT coupon_code FROM ps_coupon_patient_reg WHERE batch_num = ?",
                String.class, batch));
    }

    @Test
    void signRecordsAndStatisticsAreCountedAndExported() throws Exception {
        signIn(null);
        String name = "统计合约" + uid();
        long id = released(name);
        String patientName = "赵六" + uid();
        ok(sign(id, patient(patientName), account.no));

        Map<String, Object> query = new HashMap<>();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        query.put("signTimeBegin", TODAY);
        query.put("signTimeEnd", TODAY);
        query.put("contractName", name);
        JsonNode record = ok(send("/api/contract/getContractSignRecord", account, query)).path("list").path(0);
        assertEquals(patientName, record.path("patientName").asText(), record.toString());
        // One of the two stage-1 coupons is unlocked, giving 1 of 2 = 50.00% and the 50.00 amount
        // of the unlocked 50 coupon.
        assertEquals("1", record.path("receiveNum").asText());
        assertEquals("2", record.path("couponNum").asText());
        assertEquals("50.00%", record.path("exceptAgreementRatio").asText());
        assertEquals("50.00", record.path("totalReceiveCouponAmout").asText());
        assertTrue(text(sheet(json(post("/api/contract/downloadSignRecord"), account, query))).contains(patientName));

        query.clear();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        query.put("contractName", name);
        JsonNode stats = ok(send("/api/contract/getStatisticsByContractName", account, query)).path("list").path(0);
        assertEquals("1", stats.path("signUserNum").asText(), stats.toString());
        assertEquals("2024-06-01~2099-12-31", stats.path("discountTime").asText(), "dates kept in the zone the code is written for");
        // Only stage 1's two coupons count as issued, one of them received.
        assertEquals("2", stats.path("contractCouponAllNums").asText());
        assertEquals("1", stats.path("receiverCouponAllNums").asText());
        String sheet = text(sheet(json(post("/api/contract/downExcelBySignContract"), account, query)));
        assertTrue(sheet.contains(name) && sheet.contains("厂家活动"), sheet);
    }

    @Test
    void expiryTriggerEndsContractsPastTheirEnd() throws Exception {
        signIn(null);
        String past = "过期合约" + uid();
        String open = "进行合约" + uid();
        ok(send("/api/contract/save", account, contract(past, 1, "2024-06-30", Arrays.asList())));
        ok(send("/api/contract/save", account, contract(open, 1, "2099-12-31", Arrays.asList())));
        // This endpoint runs the expiry check; its response is not inspected, only the two
        // contract statuses afterwards.
        mvc.perform(get("/api/contract/test"));
        assertEquals(3, jdbc.queryForObject("SELECT contract_status FROM ps_contract_config WHERE contract_name = ?", Integer.class, past));
        assertEquals(2, jdbc.queryForObject("SELECT contract_status FROM ps_contract_config WHERE contract_name = ?", Integer.class, open));
    }
}
