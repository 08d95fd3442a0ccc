/*
 * Drives the order endpoints through send and call and checks the answers against rows written or
 * read with jdbc. order() seeds orders directly in ps_drug_order, each with one
 * ps_drug_prescription_detail line. List and ERP data are seeded through outside(), which posts
 * JSON to the external service at STANDIN. Each test makes its own staff account and uid-suffixed
 * ids, so the totals it asserts do not count rows from other tests. In cancelAndErpLookup the ERP
 * sale is registered and looked up first, then a local unpaid order with the same sequence is
 * seeded and cancelled.
 */
package com.tormeria.patient.drug;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Order pictures, purchase history, order list and detail, export, cancelling, ERP order lookup, counts. */
class OrderTest extends DrugTestSupport {

    /**
     * One shared client, used only by outside().
     */
    private static final RestTemplate HTTP = new RestTemplate();

    /**
     * Turns alternating key and value arguments into a mutable map: body("a", 1, "b", 2) gives
     * {a=1, b=2}. Keys must be Strings, and an odd argument count throws at pairs[i + 1]. The map
     * stays mutable because tests later put new values into a query built with it.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    /** Posts JSON to the stand-in (path below its base) and reads the answer. */
    private JsonNode outside(String path, Object body) throws Exception {
        // The JSON content type makes the service read the serialised string as JSON rather than
        // as plain text.
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The body is serialised with om and sent as a String; the answer is read as a String and
        // then parsed into a tree.
        return om.readTree(HTTP.postForObject(STANDIN + path, new HttpEntity<>(om.writeValueAsString(body), headers), String.class));
    }

    /** A paid order of the patient at the staff's store with one line; returns the order id. */
    private String order(Account staff, String patientSplitId, String seq, int status, String created) {
        // Each call gets a unique order id. The given seq is stored both as order_seq and as
        // pres_channel_order_id, and endpoints are later queried with that seq under the key
        // orderId.
        String orderId = "O" + uid();
        // order_amount and pay_amount are always 100, so two paid orders of one patient add up to
        // 200.
        jdbc.update("INSERT INTO ps_drug_order (id, order_seq, pres_channel_order_id, pres_channel_name, store_id, status,"
                + " patient_split_id, order_amount, pay_amount, create_time) VALUES (?, ?, ?, '系统录入', ?, ?, ?, 100, 100, ?)",
                orderId, seq, seq, storeOf(staff), status, patientSplitId, created);
        // The single line is drug D1, amount 2, duration 28 days, price 100, dated like its order;
        // the re-buy date is derived from these values.
        jdbc.update("INSERT INTO ps_drug_prescription_detail (id, order_id, drug_id, drug_name, amount, duration, total_price,"
                + " status, create_time) VALUES (?, ?, 'D1', '阿达木单抗', 2, 28, 100, 1, ?)", "L" + uid(), orderId, created);
        return orderId;
    }

    /** Add, list, delete pictures of a person; the 51st picture is refused. */
    @Test
    void orderPictures() throws Exception {
        // A fresh "B" + uid brand isolates this staff member's store from the other tests.
        Account staff = staff("B" + uid());
        String patient = "PS" + uid();
        Map<String, Object> picture = body("patientId", patient, "splitType", 1, "imageUrl", "https://oss/o1.jpg");
        // A successful add answers "1" in data.
        assertEquals("1", send("/api/order/manage/v1/program/addOrderImages", staff, picture).get("data").asText());
        JsonNode list = send("/api/order/manage/v1/program/getOrderImagesList", staff, body("pageIndex", 1, "pageSize", 10,
                "patientId", patient));
        assertEquals("https://oss/o1.jpg", list.at("/data/list/0/imageUrl").asText(), list.toString());
        // The picture is deleted by the id read from the list, after which the list total must be
        // 0.
        send("/api/order/manage/v1/program/delOrderImages", staff, body("id", list.at("/data/list/0/id").asInt()));
        assertEquals(0, send("/api/order/manage/v1/program/getOrderImagesList", staff, body("pageIndex", 1, "pageSize", 10,
                "patientId", patient)).at("/data/total").asInt());
        // Fifty rows are inserted directly to reach the cap, so the next add through the endpoint
        // is the 51st and must be refused in msg.
        for (int i = 0; i < 50; i++) {
            jdbc.update("INSERT INTO ps_drug_order_images (patient_id, patient_type, image_url, status) VALUES (?, 1, 'x', 1)", patient);
        }
        assertEquals("最多上传50张图片！", send("/api/order/manage/v1/program/addOrderImages", staff, picture).get("msg").asText());
    }

    /** Purchase history with its drugs and total, first re-buy date (earliest line date + days), consumption pie;
     * a person without purchases has no re-buy date. */
    @Test
    void purchaseHistory() throws Exception {
        Account staff = staff("B" + uid());
        String patient = "PS" + uid();
        // Two paid orders (status 1) and one order with status 0; only the two paid ones are
        // listed, so the total is 2 and the amount is 100 + 100 = 200.00.
        order(staff, patient, "H" + uid(), 1, "2024-05-01 10:00:00");
        order(staff, patient, "H" + uid(), 1, "2024-05-10 10:00:00");
        order(staff, patient, "H" + uid(), 0, "2024-05-11 10:00:00");
        Map<String, Object> query = body("pageIndex", 1, "pageSize", 10, "patientId", patient, "splitType", 1);
        JsonNode list = send("/api/order/manage/v1/program/getOrderDetailList", staff, query);
        assertEquals(2, list.at("/data/total").asInt(), list.toString());
        // The drug summary is the drug name, "x", and the amount 2 printed as a decimal.
        assertEquals("阿达木单抗x2.0", list.at("/data/list/0/drugDetail").asText());
        JsonNode member = send("/api/order/manage/v1/program/getOrderDetailListByPatientId", staff, query);
        assertEquals("200.00", member.at("/data/orderAmount").asText(), member.toString());
        // The earliest line date is 2024-05-01; adding its 28-day duration gives 2024-05-29.
        assertEquals("2024-05-29", send("/api/order/manage/v1/program/getFristReviewTime", staff, query).get("data").asText());
        JsonNode pie = call(json(post("/api/order/queryOrderPieTrend"), staff, query));
        assertEquals("阿达木单抗", pie.at("/data/0/name").asText(), pie.toString());
        // Both paid lines carry 100, so the single pie slice for the drug is worth 200.0.
        assertEquals(200.0, pie.at("/data/0/value").asDouble());
        // A patient id with no orders gets code "0" instead of a date.
        query.put("patientId", "none" + uid());
        assertEquals("0", send("/api/order/manage/v1/program/getFristReviewTime", staff, query).get("code").asText());
    }

    /** The order list (data-integrate) and the order detail (cached); its export, and the export limit;
     * the order count of a period. */
    @Test
    void listDetailExportCount() throws Exception {
        Account staff = staff("B" + uid());
        String seq = "H" + uid();
        String patient = "PS" + uid();
        // The split-info row supplies the patient name shown in the detail.
        jdbc.update("INSERT INTO ps_patient_split_info (id, patient_name, patient_phone, patient_birthday, status)"
                + " VALUES (?, '孙七', '13900000000', '1990-01-01', 1)", patient);
        // The 2031 dates keep these orders outside the periods of other tests. The second order
        // belongs to another patient on 03-04, so the period count later covers two orders.
        String orderId = order(staff, patient, seq, 1, "2031-03-03 10:00:00");
        order(staff, "PS" + uid(), "H" + uid(), 1, "2031-03-04 10:00:00");
        jdbc.update("INSERT INTO ps_drug_prescription (id, order_id, pres_hospital_name, diagnosis, prescription_data, status)"
                + " VALUES (?, ?, '南昌大学第一附属医院', '银屑病', '[\"https://oss/p1.jpg\"]', 1)", "P" + uid(), orderId);
        jdbc.update("INSERT INTO ps_drug_order_pay_type (id, order_id, pay_type, pay_amount) VALUES (?, ?, '微信', 100.0)", "T" + uid(), orderId);

        // The detail is fetched by the order sequence, not by the generated order id.
        JsonNode detail = send("/api/order/manage/v1/program/getOrderDetail", staff, body("orderId", seq));
        // The pay method is the pay type followed by the amount and a unit suffix, built from the
        // ps_drug_order_pay_type row.
        assertEquals("微信100.0元", detail.at("/data/orderInformationDto/payMethod").asText(), detail.toString());
        assertEquals("已支付", detail.at("/data/orderInformationDto/payStaus").asText());
        assertEquals("孙七", detail.at("/data/patientSplitInformationDto/patientName").asText());
        assertEquals("南昌大学第一附属医院", detail.at("/data/visitInformationDto/presHospitalName").asText());
        assertEquals("阿达木单抗", detail.at("/data/drugInformationDto/0/productName").asText());

        String storeName = "门店" + storeOf(staff);
        // The order list reads from the integrate service, so the order is registered there with
        // the store name. The query's patientInfo then filters on that name.
        outside("/integrate/dev/order", body("orderId", seq, "storeName", storeName, "status", "1", "orderAmount", 100,
                "createTime", "2031-03-03 10:00:00"));
        Map<String, Object> query = body("pageIndex", 1, "pageSize", 10, "startTime", "2031-03-01", "endTime", "2031-03-31",
                "patientInfo", storeName, "total", 1);
        JsonNode list = send("/api/order/manage/v1/program/getOrderList", staff, query);
        assertEquals(seq, list.at("/data/list/0/orderId").asText(), list.toString());
        String xlsx = sheetText(export(json(post("/api/order/downloadOrderList"), staff, query)));
        assertTrue(xlsx.contains(seq), xlsx);
        // A total of 60000 exceeds the 50000 export limit, so the export is refused with a message
        // instead of a sheet.
        query.put("total", 60000);
        assertEquals("订单导出数量不能超过50000条", call(json(post("/api/order/downloadOrderList"), staff, query)).get("msg").asText());

        // The count endpoint takes a raw JSON window from 03-03 00:00:00 to 03-04 23:59:59, which
        // holds both 2031 orders, so the answer is 2.
        JsonNode count = call(post("/api/order/getOrderCountByCreateTime").contentType("application/json")
                .content("{\"planStart\":\"2031-03-03 00:00:00\",\"planEnd\":\"2031-03-04 23:59:59\"}"));
        assertEquals(2, count.asInt());
    }

    /** An unpaid order of brand 1 is cancelled here and at the ERP; a paid or unknown order is refused.
     * The ERP sales order of the staff's store, its drugs and prescriber entered locally; another store's is not;
     * a store of another brand finds its sales order again. */
    @Test
    void cancelAndErpLookup() throws Exception {
        // The staff member belongs to brand 1 and holds the cancel option; per the test's doc
        // comment, cancelling for brand 1 also reaches the ERP.
        Account staff = staff("1", "cancel-order-option");
        // The store_code of the staff member's store is sent as placepointid, tying the ERP sale
        // to that store.
        String shop = jdbc.queryForObject("SELECT store_code FROM ps_patient_store WHERE id = ?", String.class, storeOf(staff));
        String seq = "E" + uid();
        Map<String, Object> sale = body("orderid", seq, "placepointid", shop, "details",
                Collections.singletonList(body("goodsid", "100002", "goodsqty", 1)), "presinfo",
                body("medicalorganis", "医院" + seq, "department", "科室" + seq, "doctor", "医生" + seq));
        // saCash.do registers the sale at the ERP and answers returnCode "1".
        assertEquals("1", outside("/erp/npserver/saCash.do", sale).get("returnCode").asText());

        // Besides returning the goods, the lookup enters the drug item with product code 100002
        // and the hospital named in presinfo locally; the next two asserts check those rows.
        JsonNode found = send("/api/order/program/queryThreeOrder", staff, body("orderId", seq));
        assertEquals("二甲双胍缓释片", found.at("/data/details/0/goodsName").asText(), found.toString());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_drug_item WHERE product_code = '100002' AND status = 1",
                Integer.class));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_drug_hospital WHERE hospital_name = ?", Integer.class, "医院" + seq));
        // For this second brand-1 account the sale is not found, so data is null; the sale was
        // placed with the first account's store code.
        Account other = staff("1");
        assertTrue(send("/api/order/program/queryThreeOrder", other, body("orderId", seq)).get("data").isNull());
        Account foreign = staff("B" + uid());
        String foreignSeq = "E" + uid();
        assertEquals("1", outside("/erp/npserver/saCash.do", body("orderid", foreignSeq, "placepointid", jdbc.queryForObject(
                "SELECT store_code FROM ps_patient_store WHERE id = ?", String.class, storeOf(foreign)), "details",
                Collections.singletonList(body("goodsid", "100003", "goodsqty", 1)))).get("returnCode").asText());
        // The lookup runs twice, so the second call, made after the first has entered data
        // locally, must still return the same goods.
        for (int twice = 0; twice < 2; twice++) {
            JsonNode again = send("/api/order/program/queryThreeOrder", foreign, body("orderId", foreignSeq));
            assertEquals("阿托伐他汀钙片", again.at("/data/details/0/goodsName").asText(), again.toString());
        }

        // The local order is unpaid (status 0) and carries the ERP sequence, so cancelOrder can
        // find it by seq.
        String orderId = order(staff, "PS" + uid(), seq, 0, "2024-05-01 10:00:00");
        assertEquals(true, send("/api/order/manage/v1/program/cancelOrder", staff, body("orderId", seq)).get("data").asBoolean());
        // A cancelled order has status 3.
        assertEquals(3, jdbc.queryForObject("SELECT status FROM ps_drug_order WHERE id = ?", Integer.class, orderId));
        // After the cancel the ERP query answers returnCode "0" for the sequence.
        assertEquals("0", outside("/erp/npserver/querySaCash.do", body("orderId", seq)).get("returnCode").asText());
        // A second cancel is refused because the status is no longer 0; an unknown sequence gets a
        // different message.
        assertEquals("待支付状态的订单才可以取消", send("/api/order/manage/v1/program/cancelOrder", staff, body("orderId", seq))
                .get("msg").asText());
        assertEquals("订单不存在", send("/api/order/manage/v1/program/cancelOrder", staff, body("orderId", "none" + uid()))
                .get("msg").asText());
    }
}
