/*
 * Tests the brand wallet and package purchasing through the payAccount endpoints. Orders are
 * placed with buy(): a top-up raises the money balance, a balance purchase spends money and adds
 * package quota, and a QR purchase adds quota only after a correctly signed payment notify. The
 * tests then check deductions, package and record queries, the monthly summary, Excel exports and
 * SMS consumption reports. Package rows, SMS send records and store links are inserted straight
 * into the database.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.pojo.dto.pay.PayNotifyAggregationVo;
import com.tormeria.patient.utils.SHAUtil;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Wallet and package queries, buying and paying, balance deduction, SMS consumption. */
class PayAccountTest extends SystemTestSupport {

    private static final String PAY = "/api/payAccount/";

    private MockHttpServletRequestBuilder postJson(String path, String token, Object body) throws Exception {
        return post(path).header("token", token).contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(body));
    }

    /**
     * Builds an order whose count and totalPrice must agree with the package row. In these tests
     * payMethod 1 is used with type 1 for top-ups, 2 pays from the money balance and 3 answers a
     * WeChat QR code.
     */
    private MockHttpServletRequestBuilder buy(Account admin, String brand, Integer packageId, int type, int count, double price,
                                              int payMethod) throws Exception {
        Map<String, Object> order = new HashMap<>();
        order.put("pharmaceuticalId", brand);
        order.put("packageId", packageId);
        order.put("packageType", type);
        order.put("count", count);
        order.put("totalPrice", price);
        order.put("payMethod", payMethod);
        return postJson(PAY + "create/payOrder", admin.token, order);
    }

    private JsonNode wallet(String brand) throws Exception {
        return ok(get(PAY + "accountTotal").param("pharmaceuticalId", brand));
    }

    /** The paid notify of the given amount as the aggregator sends it, signed with pay.sign_key. */
    private MockHttpServletRequestBuilder paidNotify(String orderSeq, String key, String amount) throws Exception {
        // The sign is computed over this object's key/value pairs, amount included, with the given
        // key. A wrong key therefore breaks the sign, while the 0.01 case is correctly signed but
        // differs from the order total.
        PayNotifyAggregationVo notify = new PayNotifyAggregationVo();
        notify.setReturnCode("SUCCESS");
        notify.setResultCode("SUCCESS");
        notify.setPayChannel("WECHAT_PAY");
        notify.setOutTradeNo(orderSeq);
        notify.setTradeNo("T" + uid());
        notify.setTotalAmount(new BigDecimal(amount));
        notify.setSign(SHAUtil.createSign(SHAUtil.getKeyAndValue(notify), key));
        return post(PAY + "callback/payNotify").contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(notify));
    }

    @Test
    void buyPayAndDeduct() throws Exception {
        Account admin = signIn();
        String brand = brand();
        jdbc.update("INSERT INTO ps_pharmaceutical_package (package_type, package_name, total_count, unit_price, total_price, status)"
                + " VALUES (2, '提醒短信100条', 100, 0.1, 10, 1)");
        Integer sms = jdbc.queryForObject("SELECT MAX(id) FROM ps_pharmaceutical_package", Integer.class);

        ok(buy(admin, brand, null, 1, 1, 500.0, 1));
        assertEquals(500.0, wallet(brand).path("moneyBalance").asDouble());
        // Two SMS packages at 10 each are paid from the balance: money falls from 500 to 480, and
        // the SMS quota reaches 200 (2 x 100).
        ok(buy(admin, brand, sms, 2, 2, 20.0, 2));
        assertEquals(480.0, wallet(brand).path("moneyBalance").asDouble());
        assertEquals(200, wallet(brand).path("smsBaseBalance").asInt());
        // A total that does not equal count x price (2 x 10 = 20, not 30) is refused, and so are
        // an unknown package id and 100 packages costing 1000 against a balance of 480.
        assertEquals("当前套餐价格已发生变化,请刷新页面重试", call(buy(admin, brand, sms, 2, 2, 30.0, 2)).path("msg").asText());
        assertEquals("当前套餐已失效", call(buy(admin, brand, 999999, 2, 1, 10.0, 2)).path("msg").asText());
        assertEquals("购买发生异常", call(buy(admin, brand, sms, 2, 100, 1000.0, 2)).path("msg").asText(), "more than the balance");

        JsonNode qr = ok(buy(admin, brand, sms, 2, 1, 10.0, 3));
        String orderSeq = qr.path("orderSeq").asText();
        assertTrue(qr.path("qrCode").asText().startsWith("weixin://"), qr.toString());
        assertEquals(qr.path("qrCode").asText(), ok(get(PAY + "getPayQRCodeInfo").param("orderNo", orderSeq)).path("qrCode").asText());
        // Neither the wrong-key nor the wrong-amount notify may change the quota. The correct
        // notify answers SUCCESS, adds 100 SMS and leaves money at 480, after which the QR lookup
        // reports the order is no longer pending.
        assertEquals("支付回调发生异常", call(paidNotify(orderSeq, "wrong-key", "10")).path("msg").asText());
        assertEquals("支付回调发生异常", call(paidNotify(orderSeq, "standin-pay-sign", "0.01")).path("msg").asText(), "another amount");
        assertEquals(200, wallet(brand).path("smsBaseBalance").asInt());
        assertEquals("SUCCESS", ok(paidNotify(orderSeq, "standin-pay-sign", "10")).asText());
        assertEquals(300, wallet(brand).path("smsBaseBalance").asInt());
        assertEquals(480.0, wallet(brand).path("moneyBalance").asDouble());
        assertEquals("订单不是待支付状态，不允许支付!", call(get(PAY + "getPayQRCodeInfo").param("orderNo", orderSeq)).path("msg").asText());

        Map<String, Object> deduct = new HashMap<>();
        deduct.put("pharmaceuticalId", brand);
        deduct.put("packageType", 2);
        deduct.put("count", 5);
        deduct.put("createPerson", "test");
        JsonNode used = ok(postJson(PAY + "deductionBalance", admin.token, deduct));
        // Deducting 5 SMS answers a collection whose first element is 5 and leaves 300 - 5 = 295;
        // a count of 0 answers an empty collection.
        assertEquals(5, used.elements().next().asInt(), used.toString());
        assertEquals(295, wallet(brand).path("smsBaseBalance").asInt());
        deduct.put("count", 0);
        assertEquals(0, ok(postJson(PAY + "deductionBalance", admin.token, deduct)).size());
    }

    @Test
    void walletAndPackageQueries() throws Exception {
        Account admin = signIn();
        String brand = brand();
        jdbc.update("INSERT INTO ps_pharmaceutical_package (package_type, package_name, total_count, unit_price, total_price, status)"
                + " VALUES (4, '外呼语音60分钟', 60, 0.5, 30, 1)");
        Integer voice = jdbc.queryForObject("SELECT MAX(id) FROM ps_pharmaceutical_package", Integer.class);
        // 100 is topped up, then one 60-minute voice package is bought for 30 from the balance.
        ok(buy(admin, brand, null, 1, 1, 100.0, 1));
        ok(buy(admin, brand, voice, 4, 1, 30.0, 2));

        JsonNode packages = ok(postJson(PAY + "queryPackage", admin.token, Collections.singletonMap("packageType", 4)));
        assertTrue(packages.toString().contains("外呼语音60分钟"), packages.toString());
        Map<String, Object> query = new HashMap<>();
        query.put("pharmaceuticalId", brand);
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        JsonNode topUps = ok(postJson(PAY + "payRecord", admin.token, query));
        // payRecord counts one record, although two orders were placed.
        assertEquals(1, topUps.path("total").asInt(), topUps.toString());
        Map<String, Object> month = new HashMap<>();
        month.put("pharmaceuticalId", brand);
        // The month is the yyyy-MM prefix of today's ISO date; for it the summary must show pay
        // 100, buy 30 and balance 70 = 100 - 30.
        month.put("month", LocalDate.now().toString().substring(0, 7));
        JsonNode summary = ok(postJson(PAY + "payOrder", admin.token, month));
        assertEquals(100.0, summary.path("pay").asDouble(), summary.toString());
        assertEquals(30.0, summary.path("buy").asDouble());
        assertEquals(70.0, summary.path("balance").asDouble());
        query.put("packageType", 4);
        JsonNode list = ok(postJson(PAY + "packageList", admin.token, query));
        // comboQuota is the 60 voice minutes bought.
        assertEquals(60, list.path("comboQuota").asInt(), list.toString());
        String orderSeq = list.path("list").get(0).path("orderSeq").asText();
        assertEquals(4, ok(get(PAY + "queryOrderRecordByOrderSeq").param("orderSeq", orderSeq)).path("packageType").asInt());
        // Row index 2 of the exported sheet must contain the order sequence.
        Sheet sheet = sheet(bytes(postJson(PAY + "exportPackageList", admin.token, query)));
        assertTrue(AccountTest.rowText(sheet, 2).contains(orderSeq), AccountTest.rowText(sheet, 2));
    }

    @Test
    void smsConsumptionReports() throws Exception {
        Account admin = signIn();
        String brand = brand();
        String store = store(brand);
        // The admin account is placed in the new store, and two successful sends from that store
        // are then inserted with today's time.
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store, admin.id);
        String code = jdbc.queryForObject("SELECT store_code FROM ps_patient_store WHERE id = ?", String.class, store);
        jdbc.update("INSERT INTO ps_sms_send_detail (create_time, phone_num, patient_name, content, success_flag, pharmaceutical_id,"
                + " store_code, store_name, store_id) VALUES (NOW(), '13700000001', '李四', '复诊提醒', 1, ?, ?, '一号店', ?),"
                + " (NOW(), '13700000002', '王五', '复诊提醒', 1, ?, ?, '一号店', ?)", brand, code, store, brand, code, store);
        Map<String, Object> query = new HashMap<>();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        // The range is today only, matching the NOW() timestamps: the detail must list both sends,
        // the per-store list must count 2, and the export row must carry the store code.
        query.put("queryStartTime", LocalDate.now().toString());
        query.put("queryEndTime", LocalDate.now().toString());
        JsonNode detail = ok(postJson(PAY + "querySendSmsDetailList", admin.token, query));
        assertEquals(2, detail.path("total").asInt(), detail.toString());
        JsonNode perStore = ok(postJson(PAY + "querySendSmsList", admin.token, query));
        assertEquals(2, perStore.path("list").get(0).path("smsConsumerCount").asInt(), perStore.toString());
        Sheet sheet = sheet(bytes(postJson(PAY + "exportSendSmsList", admin.token, query)));
        assertTrue(AccountTest.rowText(sheet, 2).contains(code), AccountTest.rowText(sheet, 2));
        // With type 2, the package detail report must also total 2.
        query.put("type", 2);
        assertEquals(2, ok(postJson(PAY + "queryPackageDetailList", admin.token, query)).path("total").asInt());
    }
}
