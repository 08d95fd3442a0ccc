/*
 * Exercises the coupon marketing campaign endpoints. Before each test a new account is signed in,
 * moved into a new brand's store, and given one coupon worth 50. Campaigns are added through the
 * API and then found again by their theme with a direct query, so later calls and table checks can
 * use the id. The first test covers saving, refusing a duplicate theme or an empty coupon list,
 * editing, paging, export and delete. The second targets named patients, and the third seeds
 * issued-coupon rows by SQL to check the statistics, their export and a patient's coupon count.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Coupon marketing campaigns and their export, campaign statistics and their export, the applet coupon count. */
class CouponMarketTest extends MarketingTestSupport {

    private Account account;
    private Brand brand;
    private long coupon;

    /**
     * Runs before each test, so account, brand and coupon are new every time; campaign(...) reads
     * the coupon field, so this setup must already have run.
     */
    @BeforeEach
    void brandWithCoupon() {
        account = signIn();
        brand = brand(account);
        coupon = coupon(brand, "营销券" + uid(), 50);
    }

    /** A consumer campaign running now, granting one coupon; its id is read back by theme. */
    private Map<String, Object> campaign(String theme) {
        // The start date lies in the past and the end date far ahead, so today falls inside the
        // window, which is what lets the checks below expect the running status. map returns a
        // mutable HashMap, so tests can put or remove keys afterwards.
        return map("marketTheme", theme, "marketType", 2, "activityStartTime", "2024-06-01", "activityEndTime", "2099-12-31",
                "effectStoreType", 1, "effectPatientType", 1, "effectDrugType", 1, "consumeThresholdAmount", "500", "giveCount", "1",
                "couponMarketCouponRegDtos", Collections.singletonList(map("couponId", coupon, "couponName", "营销券", "couponAmount", 50, "couponNums", 1)));
    }

    private long id(String theme) {
        // Themes carry a uid() suffix, so exactly one row matches; Spring's queryForObject throws
        // if no row or several rows match.
        return jdbc.queryForObject("SELECT id FROM ps_coupon_market_info WHERE market_theme = ?", Long.class, theme);
    }

    @Test
    void campaignsAreSavedEditedListedPagedAndExported() throws Exception {
        String theme = "618老客回馈" + uid();
        assertTrue(ok(send("/api/coupon/market/add", account, campaign(theme))).asBoolean());
        long id = id(theme);
        // A campaign whose window contains today is stored with status 2.
        assertEquals(2, jdbc.queryForObject("SELECT status FROM ps_coupon_market_info WHERE id = ?", Integer.class, id));
        // Adding the same theme a second time is refused with the duplicate-theme message.
        error(send("/api/coupon/market/add", account, campaign(theme)), "营销活动主题重复，请修改");
        Map<String, Object> noCoupon = campaign(theme + "无券");
        // Without the coupon list the add must be refused, and the count that follows confirms no
        // row was written for that theme.
        noCoupon.remove("couponMarketCouponRegDtos");
        error(send("/api/coupon/market/add", account, noCoupon), "选择的优惠券不能为空");
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_coupon_market_info WHERE market_theme = ?", Integer.class, theme + "无券"));

        // editing keeps the theme; partial stores are written
        Map<String, Object> edit = campaign(theme);
        // The campaign is addressed by couponMarketPrimaryId, sent as a string, and the theme is
        // left unchanged so the duplicate check does not trip.
        edit.put("couponMarketPrimaryId", String.valueOf(id));
        edit.put("marketType", 1);
        edit.put("effectStoreType", 2);
        // effectStoreType 2 comes with an explicit store list, and the detail read back must carry
        // that store's id.
        edit.put("couponMarketStoreRegDtos", Collections.singletonList(map("storeId", brand.storeId, "storeCode", brand.storeCode, "storeName", "门店")));
        assertTrue(ok(send("/api/coupon/market/updateCouponMarketInfo", account, edit)).asBoolean());
        JsonNode detail = ok(send("/api/coupon/market/getCouponMarketDetailById", account, map("couponMarketPrimaryId", String.valueOf(id))));
        assertEquals(1, detail.path("marketType").asInt(), detail.toString());
        assertEquals(brand.storeId, detail.path("couponMarketStoreRegDtos").path(0).path("storeId").asText());
        assertEquals(1, detail.path("couponMarketCouponRegDtos").size());

        // a second campaign: one per page, two in all
        assertTrue(ok(send("/api/coupon/market/add", account, campaign(theme + "二"))).asBoolean());
        // The theme filter is expected to match both the first theme and the theme with 二
        // appended, so pageSize 1 yields one list row but a total of 2.
        JsonNode page = ok(send("/api/coupon/market/queryCouponMarketList", account, map("pageIndex", 1, "pageSize", 1, "marketTheme", theme)));
        assertEquals(1, page.path("list").size(), page.toString());
        assertEquals(2, page.path("total").asInt());
        // The export takes the same filter, and its response body is parsed as a workbook;
        // text(...) flattens it so plain contains checks work.
        String sheet = text(sheet(json(post("/api/coupon/market/downCouponMarketList"), account, map("marketTheme", theme))));
        assertTrue(sheet.contains(theme + "二") && sheet.contains("进行中"), sheet);

        // Delete is a status change to -1. Afterwards only the second campaign is listed and the
        // total drops to 1.
        assertTrue(ok(send("/api/coupon/market/deleteCouponMarketInfo", account, map("couponMarketPrimaryId", String.valueOf(id), "status", -1))).asBoolean());
        page = ok(send("/api/coupon/market/queryCouponMarketList", account, map("pageIndex", 1, "pageSize", 10, "marketTheme", theme)));
        assertEquals(theme + "二", page.path("list").path(0).path("marketTheme").asText(), page.toString());
        assertEquals(1, page.path("total").asInt());
    }

    @Test
    void accurateCampaignTargetsTheGivenPatients() throws Exception {
        String theme = "精准营销" + uid();
        String patient = patient("周九");
        Map<String, Object> accurate = campaign(theme);
        // marketType 4 with effectPatientType 2 targets the listed patients: each one is
        // registered in ps_coupon_market_patient_reg, and the target count equals the list size, 1
        // here.
        accurate.put("marketType", 4);
        accurate.put("effectPatientType", 2);
        accurate.put("couponMarketPatientRegDtos", Collections.singletonList(map("patientId", patient, "patientName", "周九")));
        // An hour ahead keeps the grant time in the future.
        accurate.put("grantTime", LocalDateTime.now().plusHours(1).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        assertTrue(ok(send("/api/coupon/market/add", account, accurate)).asBoolean());
        long id = id(theme);
        assertEquals(patient, jdbc.queryForObject("SELECT patient_id FROM ps_coupon_market_patient_reg WHERE coupon_market_id = ?", String.class, id));
        assertEquals(1, jdbc.queryForObject("SELECT target_send_person_nums FROM ps_coupon_market_info WHERE id = ?", Integer.class, id));
    }

    @Test
    void statisticsCountGrantedAndVerifiedCouponsAndTheAppletCountsThem() throws Exception {
        String theme = "统计营销" + uid();
        ok(send("/api/coupon/market/add", account, campaign(theme)));
        long id = id(theme);
        String name = "吴十" + uid();
        String patient = patient(name);
        // Two issued coupons are tied to the campaign. '1111' is verified (state 3) with a 560.00
        // order, and '2222' is unused (state 1) with no order data. Each row gets its own batch
        // from uid().
        jdbc.update("INSERT INTO ps_coupon_patient_reg (coupon_id, batch_num, coupon_number, coupon_reg_status, patient_id, coupon_market_id,"
                + " coupon_market_grant_time, order_amount, order_seq, gross_profit, check_time, status) VALUES"
                + " (?, ?, '1111', 3, ?, ?, NOW(), 560.00, 'SO1', '100', NOW(), 1), (?, ?, '2222', 1, ?, ?, NOW(), NULL, NULL, NULL, NULL, 1)",
                coupon, uid(), patient, id, coupon, uid(), patient, id);

        JsonNode totals = ok(send("/api/coupon/market/queryCouponMarketStaticsCount", account, map("couponMarketId", id)));
        // Only the verified row counts: one coupon, an order amount of 560.00, and a coupon amount
        // of 50.00, that is one 50 coupon times one verification.
        assertEquals("1", totals.path("integrateCheckCouponNums").asText(), totals.toString());
        assertEquals("560.00", totals.path("integrateOrderAmount").asText());
        assertEquals("50.00", totals.path("integrateCouponAmount").asText());
        ok(send("/api/coupon/market/add", account, campaign(theme + "空")));
        // A campaign with no issued rows reports its order amount as "0".
        JsonNode none = ok(send("/api/coupon/market/queryCouponMarketStaticsCount", account, map("couponMarketId", id(theme + "空"))));
        assertEquals("0", none.path("integrateOrderAmount").asText(), none.toString());

        // couponStatus 3 narrows the list to the verified row, whose patient name must match.
        JsonNode rows = ok(send("/api/coupon/market/queryCouponMarketStaticsList", account, map("pageIndex", 1, "pageSize", 10, "couponMarketId", id, "couponStatus", 3)));
        assertEquals(1, rows.path("list").size(), rows.toString());
        assertEquals(name, rows.path("list").path(0).path("patientName").asText());
        // The export is not filtered by status, so both the verified and the pending labels
        // appear.
        String sheet = text(sheet(json(post("/api/coupon/market/downCouponMarketStaticsList"), account, map("couponMarketId", id))));
        assertTrue(sheet.contains(name) && sheet.contains("已核销") && sheet.contains("待核销"), sheet);

        // With couponStatus 1 the count is filled in (one unused coupon) and the channel reads as
        // coupon marketing. Without a status both coupons are listed and couponCount is JSON null.
        JsonNode mine = ok(send("/api/coupon/market/queryCouponCount", account, map("patientId", patient, "couponStatus", 1)));
        assertEquals(1, mine.path("couponCount").asInt(), mine.toString());
        assertEquals("优惠券营销", mine.path("couponListVoList").path(0).path("useChannel").asText());
        JsonNode all = ok(send("/api/coupon/market/queryCouponCount", account, map("patientId", patient)));
        assertEquals(2, all.path("couponListVoList").size());
        assertTrue(all.path("couponCount").isNull(), all.toString());
    }
}
