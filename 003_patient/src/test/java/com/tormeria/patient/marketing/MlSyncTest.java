/*
 * Covers the ML partner interface from both sides. ML reads quick-purchase prescriptions, their
 * detail and declaration data; the service pushes drug prices and stock to ML; and ML reports
 * order pay status back. Prescriptions and orders are seeded directly with jdbc so their ids are
 * known, then read or changed through the endpoints and checked in the tables. The push test reads
 * back, over a real HTTP call with RestTemplate, what the ML goods endpoint received.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The ML partner interface, price and stock push to ML, order pay-status sync. */
class MlSyncTest extends MarketingTestSupport {

    @Test
    void mlReadsQuickPurchasePrescriptionsTheirDetailAndDeclarationData() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        String main = "P" + uid();
        // The main row, and the detail row below it, share the id main, which ties the detail to
        // this prescription on the brand's store.
        jdbc.update("INSERT INTO ps_drug_prescription (id, store_id, pres_channel_id, patient_name, patient_sex, patient_age, pres_hospital_name,"
                + " diagnosis, prescription_source, prescription_input_time, main_status, status, create_time) VALUES"
                + " (?, ?, 2, '急速患者', 1, 35, '南昌大学第一附属医院', '寻常型银屑病', 1, NOW(), 10, 1, NOW())", main, brand.storeId);
        // The detail line is 2 × 1188 = 2376. Its drug name is checked later in both the detail
        // answer and the declaration answer.
        jdbc.update("INSERT INTO ps_drug_prescription_detail (id, main_id, drug_name, drug_spec, manufacturer, single_dose, measure_unit_name,"
                + " usage_desc, frequency_desc, amount, unit_price, total_price, status, create_time) VALUES"
                + " (?, ?, '司库奇尤单抗注射液', '150mg/1ml', '诺华', '150', 'mg', '皮下注射', '每4周一次', 2, 1188, 2376, 1, NOW())", uid(), main);

        // query is a mutable map, reused for the refusal check after pharmacistCode is removed.
        Map<String, Object> query = map("pharmacistCode", "PH01", "recipeNo", main);
        // recipeNo narrows the list to this prescription, so total is exactly 1.
        JsonNode list = ok(send("/api/ml/v1/quickDrugList", account, map("pageNum", 1, "pageSize", 10, "orderBy", "TIME", "asc", false, "query", query)));
        assertEquals(1, list.path("total").asInt(), list.toString());
        assertEquals(main, list.path("content").path(0).path("mainId").asText());
        query.remove("pharmacistCode");
        error(send("/api/ml/v1/quickDrugList", account, map("pageNum", 1, "pageSize", 10, "query", query)), "商户/药商编码不能为空");

        JsonNode detail = ok(send("/api/ml/v1/queryMainDetail", account, map("mainId", main)));
        assertEquals("南昌大学第一附属医院", detail.path("hospitalName").asText(), detail.toString());
        // The detail returns mainId as orderSeq, the hospital as hospitalName and the diagnosis as
        // diagnostic.
        assertEquals(main, detail.path("orderSeq").asText());
        assertEquals("寻常型银屑病", detail.path("diagnostic").asText());
        assertEquals("司库奇尤单抗注射液", detail.path("drugDetailData").path(0).path("drugName").asText());
        // An unknown id gives a successful answer with a null mainId, while an empty id is an
        // error.
        assertTrue(ok(send("/api/ml/v1/queryMainDetail", account, map("mainId", "P-none"))).path("mainId").isNull());
        error(send("/api/ml/v1/queryMainDetail", account, map("mainId", "")), "请输入处方id");

        // Declaration data for a one-id list must contain both the drug name and the patient name.
        // An empty id list is refused.
        JsonNode declared = ok(send("/api/ml/v1/getPrescribingInformation", account, map("mainIds", Collections.singletonList(main))));
        assertTrue(declared.toString().contains("司库奇尤单抗注射液") && declared.toString().contains("急速患者"), declared.toString());
        error(send("/api/ml/v1/getPrescribingInformation", account, map("mainIds", Collections.emptyList())), "请选择处方");
    }

    @Test
    void pricesAndStockArePushedToMl() throws Exception {
        Account account = signIn();
        String poi = "3145" + uid();
        // Prices are keyed by SKU code inside one poiCode entry. A unique poiCode keeps this run's
        // goods apart from other runs.
        assertEquals("success", ok(send("/api/syncDrugInfo/v1/drugPrice", account, map("drugPriceInfoList",
                Collections.singletonList(map("poiCode", poi, "channelIds", Collections.singletonList(1), "skuPrices", map("1001327", 1188.0)))))).asText());
        assertEquals("success", ok(send("/api/syncDrugInfo/v1/drugStock", account, map("drugStockInfoList",
                Collections.singletonList(map("poiCode", poi, "channelIds", Collections.singletonList(1), "skuStock", map("1001327", "12")))))).asText());
        // Reads back what the ML side recorded for this poiCode, showing that both pushes arrived
        // with their values unchanged.
        JsonNode held = om.readTree(new RestTemplate().getForObject(STANDIN + "/ml/dev/goods?poiCode={poi}", String.class, poi));
        assertEquals(1188.0, held.path("skuPrices").path("1001327").asDouble(), held.toString());
        assertEquals("12", held.path("skuStock").path("1001327").asText());
        // without a drug list ML does not answer success
        JsonNode refused = send("/api/syncDrugInfo/v1/drugPrice", account, map());
        // The refusal arrives as msg text on a non-ok answer, so send is used here without ok.
        assertTrue(refused.path("msg").asText().startsWith("示例连锁药房药品价格请求美零信息，返回数据为失败"), refused.toString());
    }

    @Test
    void payStatusMarksOrdersPaidOrRefunded() throws Exception {
        Account account = signIn();
        String paid = "ML" + uid();
        String refunded = "ML" + uid();
        // Seeds two unpaid status-0 orders whose channel order id is the ML order id. The local id
        // is that same id with an O prefix.
        for (String pre : new String[]{paid, refunded}) {
            jdbc.update("INSERT INTO ps_drug_order (id, pres_channel_order_id, status, order_amount, create_time) VALUES (?, ?, 0, 2376.00, NOW())", "O" + pre, pre);
        }
        // orderStatus 700 with a pay-type list is sent for one order, and 761 with 100.00 for the
        // other. The checks below show the first order marked paid and the second refunded.
        ok(send("/api/syncOrderInfo/v1/payStatus", account, map("payStatus", Arrays.asList(
                map("orderId", paid, "orderStatus", 700, "businessAmount", 2376.00, "businessTime", "2024-05-01 12:30:00",
                        "payTypeList", Collections.singletonList(map("payType", "微信", "payAmount", 2376.00))),
                map("orderId", refunded, "orderStatus", 761, "businessAmount", 100.00, "businessTime", "2024-05-02 09:00:00")))));
        // For the paid order, status becomes 1, pay_amount becomes 2376, and a pay-type row is
        // saved for it.
        Map<String, Object> order = jdbc.queryForMap("SELECT status, pay_amount, pay_time FROM ps_drug_order WHERE id = ?", "O" + paid);
        assertEquals(1, order.get("status"));
        // compareTo ignores scale, so 2376 matches a stored 2376.00.
        assertEquals(0, new BigDecimal("2376").compareTo((BigDecimal) order.get("pay_amount")));
        assertEquals("微信", jdbc.queryForObject("SELECT pay_type FROM ps_drug_order_pay_type WHERE order_id = ?", String.class, "O" + paid));
        // For the refunded order, status becomes 5 and refund_amount takes the businessAmount of
        // 100.00.
        Map<String, Object> back = jdbc.queryForMap("SELECT status, refund_amount FROM ps_drug_order WHERE id = ?", "O" + refunded);
        assertEquals(5, back.get("status"));
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) back.get("refund_amount")));
        // An ML order id with no local order is refused, and the message names that id.
        error(send("/api/syncOrderInfo/v1/payStatus", account, map("payStatus", Collections.singletonList(map("orderId", "ML-none", "orderStatus", 700)))),
                "订单号:'ML-none'未查询到对应订单");
    }
}
