/*
 * Covers coupon configuration and use through API calls, seeding contracts and issued coupons by
 * SQL where a flow needs them. contract(...) inserts a released contract whose stage 1 references
 * a coupon. issued(...) inserts a patient's coupon row in that contract with a sort order and a
 * state, and returns the row id. The verification test issues three coupons in one batch, one open
 * and two locked, and verifies the first through the ERP callback. It then checks that the next
 * coupon is unlocked, that repeats are throttled through a Redis key and refused once used, and
 * that the record list and export show the use. The other tests check saving and the guards on
 * status changes, and the patient-facing detail and store list.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Coupon configuration, verification records and export, the ERP verification callback, coupon detail and stores. */
class CouponTest extends MarketingTestSupport {

    /**
     * Used to clear the throttle key that a verification call leaves behind, so a repeated call
     * can reach the already-used check.
     */
    @Autowired
    private StringRedisTemplate redis;

    /** A released contract unlocking coupon by coupon, using the coupon in stage 1; answers its id. */
    private long contract(Brand brand, long couponId) {
        // The random name lets the generated id be read back by name.
        String name = "合约" + uid();
        jdbc.update("INSERT INTO ps_contract_config (pharmaceutical_id, contract_name, unlock_type, contract_status, repeat_status, status)"
                + " VALUES (?, ?, 1, 2, 0, 1)", brand.id, name);
        long id = jdbc.queryForObject("SELECT id FROM ps_contract_config WHERE contract_name = ?", Long.class, name);
        // Stage 1 of the contract references the coupon with sort 1; issued(...) rows all point at
        // this stage.
        jdbc.update("INSERT INTO ps_contract_stage_coupon_reg (coupon_id, contract_id, contract_stage_num, coupon_sort) VALUES (?, ?, 1, 1)",
                couponId, id);
        return id;
    }

    private int issued(long contractId, long couponId, String patientId, String batch, String number, int sort, int state) {
        // In these tests the state follows the assertions: 1 is open and unused, 2 is still
        // locked, and 3 is used, which verification sets.
        jdbc.update("INSERT INTO ps_coupon_patient_reg (coupon_id, batch_num, contract_id, contract_stage_num, coupon_number, coupon_sort,"
                + " coupon_reg_status, patient_id, status) VALUES (?, ?, ?, 1, ?, ?, ?, ?, 1)",
                couponId, batch, contractId, number, sort, state, patientId);
        // The batch is unique per test, so batch plus sort picks exactly one row and its id comes
        // back without generated keys.
        return jdbc.queryForObject("SELECT id FROM ps_coupon_patient_reg WHERE batch_num = ? AND coupon_sort = ?", Integer.class, batch, sort);
    }

    @Test
    void couponIsSavedListedReleasedAndGuarded() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        String drug = drug(brand, "1001327" + uid(), 1188);
        String name = "满500减50" + uid();
        // applyStoreType 2 and applyDrugType 2 limit the coupon to the listed store and drug,
        // which end up as active rows in the store and drug registration tables.
        ok(send("/api/couponConfig/save", account, map("couponName", name, "couponAmount", 50, "couponMinLimitAmount", 500, "validDays", 30,
                "applyStoreType", 2, "storeIds", Collections.singletonList(brand.storeId), "applyDrugType", 2, "drugIds", Collections.singletonList(drug))));
        Map<String, Object> saved = jdbc.queryForMap("SELECT id, coupon_status, stock_limit_type, coupon_code FROM ps_coupon_config WHERE coupon_name = ?", name);
        long id = ((Number) saved.get("id")).longValue();
        // A new coupon starts with status 1 and stock limit type 1, and gets a generated code made
        // of H, eight digits, a dash and four digits.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(saved.get("coupon_status"), saved.get("stock_limit_type")));
        assertTrue(saved.get("coupon_code").toString().matches("H\\d{8}-\\d{4}"), saved.toString());
        assertEquals(drug, jdbc.queryForObject("SELECT drug_id FROM ps_coupon_drug_reg WHERE coupon_id = ? AND status = 1", String.class, id));
        assertEquals(brand.storeId, jdbc.queryForObject("SELECT store_id FROM ps_coupon_store_reg WHERE coupon_id = ? AND status = 1", String.class, id));

        // an edit keeps the coupon's code, such as the one the ERP sync stored
        jdbc.update("UPDATE ps_coupon_config SET coupon_code = 'ERP-7001' WHERE id = ?", id);
        // This save carries the id, so it updates the existing coupon; the code written just
        // before must survive it.
        ok(send("/api/couponConfig/save", account, map("id", id, "couponName", name, "couponAmount", 50, "couponMinLimitAmount", 500, "validDays", 30,
                "applyStoreType", 2, "storeIds", Collections.singletonList(brand.storeId), "applyDrugType", 2, "drugIds", Collections.singletonList(drug))));
        assertEquals("ERP-7001", jdbc.queryForObject("SELECT coupon_code FROM ps_coupon_config WHERE id = ?", String.class, id));

        JsonNode row = ok(send("/api/couponConfig/getCouponList", account, map("pageIndex", 1, "pageSize", 10, "search", name))).path("list").path(0);
        assertEquals(name, row.path("couponName").asText(), row.toString());
        // Nothing has been issued yet, so the receive count is 0.
        assertEquals(0, row.path("receiveNum").asInt());

        // updateStatus without an id is refused before anything else is looked at.
        error(send("/api/couponConfig/updateStatus", account, map("isDelete", 1)), "优惠券id不能空");
        // Status 2 with a use channel puts the coupon out. After that, delete is refused, and once
        // a released contract references the coupon, status 3 is refused and the stored status
        // stays 2.
        ok(send("/api/couponConfig/updateStatus", account, map("id", id, "couponStatus", 2, "useChannel", 1)));
        error(send("/api/couponConfig/updateStatus", account, map("id", id, "isDelete", 1)), "优惠券已投放不可删除");
        contract(brand, id);
        error(send("/api/couponConfig/updateStatus", account, map("id", id, "couponStatus", 3)), "该优惠券已被发布的合约引用，请勿进行废弃操作！");
        assertEquals(2, jdbc.queryForObject("SELECT coupon_status FROM ps_coupon_config WHERE id = ?", Integer.class, id));
    }

    @Test
    void erpVerificationUsesTheCouponUnlocksTheNextAndIsRecorded() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        String couponName = "核销券" + uid();
        long coupon = coupon(brand, couponName, 50);
        // The verification request names the coupon by its code, not by its id.
        String code = jdbc.queryForObject("SELECT coupon_code FROM ps_coupon_config WHERE id = ?", String.class, coupon);
        long contract = contract(brand, coupon);
        String patient = patient("钱七");
        String batch = uid();
        // Three coupons in one batch: sort 1 open, sorts 2 and 3 locked.
        int first = issued(contract, coupon, patient, batch, "5821", 1, 1);
        int second = issued(contract, coupon, patient, batch, "5822", 2, 2);
        issued(contract, coupon, patient, batch, "5823", 3, 2);
        String phone = jdbc.queryForObject("SELECT patient_phone FROM ps_patient_info WHERE id = ?", String.class, patient);
        // check_code carries the issued coupon number to use. The shop is named by its store code,
        // and the phone is the seeded patient's.
        Map<String, Object> verify = map("couponCode", code, "check_code", "5821", "batchNum", batch, "patientPhone", phone, "verifiShopId", brand.storeCode,
                "verifiUserName", "王店员", "saleNum", "100245678", "payAmount", "560.00", "grossProfit", "120.5");

        assertTrue(ok(send("/api/coupon/v1/verifiCoupon", account, verify)).asBoolean());
        Map<String, Object> used = jdbc.queryForMap("SELECT coupon_reg_status, order_seq, order_amount, check_store_id, check_time"
                + " FROM ps_coupon_patient_reg WHERE id = ?", first);
        // Verification marks the row used (3), stores the order figures, resolves the store code
        // to the store id and stamps the check time.
        assertEquals(3, used.get("coupon_reg_status"));
        assertEquals("560.00", used.get("order_amount").toString());
        assertEquals(brand.storeId, used.get("check_store_id"));
        assertNotNull(used.get("check_time"));
        // Using sort 1 unlocks sort 2 (state 2 becomes 1), while sort 3 stays locked, as the 5823
        // call below shows.
        assertEquals(1, jdbc.queryForObject("SELECT coupon_reg_status FROM ps_coupon_patient_reg WHERE id = ?", Integer.class, second));
        // An immediate repeat is stopped by the throttle before the already-used check is reached.
        error(send("/api/coupon/v1/verifiCoupon", account, verify), "当前操作太频繁了，请稍后重试~");
        // The throttle key is the cache prefix plus batch plus coupon number; deleting it lets the
        // repeat reach the already-used check.
        redis.delete("byh-patient-platform:cache:USE_COUPON_DOUBLE_" + batch + "5821");
        error(send("/api/coupon/v1/verifiCoupon", account, verify), "该优惠券已使用");
        verify.put("check_code", "5823");
        error(send("/api/coupon/v1/verifiCoupon", account, verify), "该优惠券还未解锁");
        verify.put("check_code", "0000");
        // A number with no issued row in the batch gets the not-found message.
        error(send("/api/coupon/v1/verifiCoupon", account, verify), "没有找到该优惠券");

        // the verification records: list and export
        String today = LocalDate.now().toString();
        // The check time runs from today to today and couponInfo filters by this test's coupon
        // name, so only the one verification is listed.
        Map<String, Object> query = map("pageIndex", 1, "pageSize", 10, "checkTimeBegin", today, "checkTimeEnd", today, "couponInfo", couponName);
        JsonNode record = ok(send("/api/couponConfig/getManagerCouponRecord", account, query)).path("list");
        assertEquals(1, record.size(), record.toString());
        assertEquals("王店员", record.path(0).path("checkUserName").asText());
        // The stored 560.00 comes back as the number 560.0 in the JSON.
        assertEquals(560.0, record.path(0).path("orderAmount").asDouble());
        assertEquals("钱七", record.path(0).path("patientName").asText());
        // The export takes the same query, and its sheet must show the coupon name, the used label
        // and the sale number sent as saleNum.
        String sheet = text(sheet(json(post("/api/couponConfig/downloadCouponRecord"), account, query)));
        assertTrue(sheet.contains(couponName) && sheet.contains("已核销") && sheet.contains("100245678"), sheet);
    }

    @Test
    void patientSeesCouponDetailAndItsStores() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        long coupon = coupon(brand, "门店券" + uid(), 30);
        // Switching the store type to 2 and adding one registration makes the store list contain
        // exactly this store.
        jdbc.update("UPDATE ps_coupon_config SET apply_store_type = 2 WHERE id = ?", coupon);
        jdbc.update("INSERT INTO ps_coupon_store_reg (coupon_id, store_id) VALUES (?, ?)", coupon, brand.storeId);
        long contract = contract(brand, coupon);
        String batch = uid();
        // patient(...) creates a new row on each call, so the two coupons in this batch belong to
        // two patients who share a name.
        int open = issued(contract, coupon, patient("孙八"), batch, "1234", 1, 1);
        int locked = issued(contract, coupon, patient("孙八"), batch, "4321", 2, 2);

        // patientCountId is the issued row's id, sent as a string.
        JsonNode detail = ok(send("/api/coupon/v1/getPatientCouponDetails", account, map("patientCountId", String.valueOf(open))));
        assertEquals("1234", detail.path("couponNumber").asText(), detail.toString());
        assertEquals("30", detail.path("couponAmount").asText());
        // A locked coupon's number comes back blank and its use status is 2.
        JsonNode hidden = ok(send("/api/coupon/v1/getPatientCouponDetails", account, map("patientCountId", String.valueOf(locked))));
        assertEquals("", hidden.path("couponNumber").asText());
        assertEquals(2, hidden.path("useStatus").asInt());
        error(send("/api/coupon/v1/getPatientCouponDetails", account, map("patientCountId", "999999999")), "没有找到该领取记录");

        JsonNode stores = ok(send("/api/coupon/v1/getCouponStoreList", account, map("couponId", String.valueOf(coupon))));
        // The store list answers display names; brand(...) names each store 门店 followed by its
        // code.
        assertEquals("门店" + brand.storeCode, stores.path(0).asText(), stores.toString());
        // An empty body is refused with the parameter error.
        error(send("/api/coupon/v1/getCouponStoreList", account, map()), "参数错误");
    }
}
