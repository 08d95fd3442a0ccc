/*
 * Exercises the cold-chain delivery endpoints: creating orders with drug lines, completing patient
 * data, listing, detail and temperature queries, delivery status changes, linking ERP sales
 * orders, export, brand configuration and the driving-route pass-through. Every order test starts
 * with deliverer, which binds a fresh account to a fresh store. That keeps list filters and store
 * checks limited to the test's own data, and orders are then created through order. Results are
 * checked in the JSON answer, in the database through jdbc, and, for status changes, in Redis.
 */
package com.tormeria.patient.cold;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Cold-chain delivery orders from creation to export, config and the map pass-through. */
class ColdChainDeliveryTest extends PatientTestSupport {

    private static final String CHAIN = "/api/cold/chain";

    /**
     * Used here only to see whether the per-order status key exists after a status change.
     */
    @Autowired
    private StringRedisTemplate redis;

    /** A signed-in deliverer bound to a new store of a new brand; returns {token, accountId, storeId, brandId}. */
    private String[] deliverer() {
        Account account = signIn();
        // Store and brand ids come from nanoTime, so each call yields rows no other test touches.
        String store = "st" + System.nanoTime();
        String brand = "br" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, ?, ?, ?, 1)",
                store, "冷链门店" + store, "C" + store, brand);
        // The phone is "139" followed by nanoTime modulo 100000000 with no zero padding: a
        // nanoTime ending in 56789012 gives 13956789012, but one ending in 00001234 gives the
        // shorter 1391234.
        jdbc.update("UPDATE ps_account_info SET store_id = ?, telephone = ? WHERE id = ?", store, "139" + (System.nanoTime() % 100000000), account.id);
        return new String[] {account.token, account.id, store, brand};
    }

    /**
     * Sends every order request as a POST under CHAIN, with the token in the token header.
     */
    private JsonNode postJson(String token, String path, String body) throws Exception {
        return call(json(post(CHAIN + path), token, body));
    }

    /**
     * Static and separate so tests that need the raw builder, such as the export read through
     * mvc.perform, can add the same header, content type and body.
     */
    private static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String token, String body) {
        return request.header("token", token).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** Creates an order in the given status for a patient with a unique name; answers its id. */
    private long order(String token, int status, String patient) throws Exception {
        // The box and thermometer numbers are built from the patient name, so a unique name makes
        // them unique too; the two drug lines become registrations of the order.
        JsonNode added = postJson(token, "/add", "{\"deliverStatus\":" + status + ",\"deliverType\":0,\"patientName\":\"" + patient
                + "\",\"patientPhone\":\"13900000000\",\"address\":\"上海市徐汇区X路1号\",\"heatBoxNo\":\"BX-" + patient
                + "\",\"temperatureNo\":\"TM-" + patient + "\",\"presHospitalName\":\"示例医院\",\"coldChainDrugDtos\":["
                + "{\"drugId\":\"D1\",\"productCode\":\"P1001\",\"drugName\":\"赫赛汀\",\"amount\":\"1\"},"
                + "{\"drugId\":\"D2\",\"productCode\":\"P1002\",\"drugName\":\"美罗华\",\"amount\":\"2\"}]}");
        // Code "1" means the order was created, and data then holds the new order id.
        assertEquals("1", added.get("code").asText(), added.toString());
        return added.get("data").asLong();
    }

    @Test
    void createAndCompleteOrder() throws Exception {
        String[] d = deliverer();
        String patient = "患者" + UUID.randomUUID();
        // Status 10 is one the add endpoint accepts; the body carries no store, yet the row gets
        // the deliverer's store.
        long id = order(d[0], 10, patient);
        assertEquals(d[2], jdbc.queryForObject("SELECT store_id FROM ps_cold_chain_info WHERE id = ?", String.class, id));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_cold_chain_drug_reg WHERE cold_chain_id = ?", Integer.class, id));

        JsonNode patientAdded = postJson(d[0], "/addPatientInfo", "{\"coldChainId\":" + id + ",\"patientId\":\"P-" + patient + "\",\"patientAge\":40}");
        assertEquals("1", patientAdded.get("code").asText(), patientAdded.toString());
        JsonNode completed = postJson(d[0], "/update/coldChain-order", "{\"coldChainId\":" + id + ",\"diagnosis\":\"乳腺癌\"}");
        assertEquals("1", completed.get("code").asText(), completed.toString());
        Map<String, Object> row = jdbc.queryForMap("SELECT patient_id, patient_age, diagnosis FROM ps_cold_chain_info WHERE id = ?", id);
        assertEquals("P-" + patient, row.get("patient_id"));
        // The age is read through Number so the check holds whatever integer type the driver
        // returns.
        assertEquals(40, ((Number) row.get("patient_age")).intValue());
        assertEquals("乳腺癌", row.get("diagnosis"));

        // an order neither waiting nor to be delivered is not created; unknown orders are reported
        JsonNode notCreated = postJson(d[0], "/add", "{\"deliverStatus\":1,\"patientName\":\"" + patient
                + "\",\"coldChainDrugDtos\":[{\"drugId\":\"D1\",\"drugName\":\"赫赛汀\"}]}");
        // With status 1 the endpoint answers null data, and the count below shows no second row
        // was written under the same name.
        assertTrue(notCreated.get("data").isNull(), notCreated.toString());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_cold_chain_info WHERE patient_name = ?", Integer.class, patient));
        // For an unknown order id, both patient completion and order update answer the not-found
        // message.
        assertEquals("找不到订单", postJson(d[0], "/addPatientInfo", "{\"coldChainId\":2000000000,\"patientId\":\"P0\"}").get("msg").asText());
        assertEquals("找不到订单", postJson(d[0], "/update/coldChain-order", "{\"coldChainId\":2000000000}").get("msg").asText());
    }

    @Test
    void queryOrdersDetailAndTemperature() throws Exception {
        String[] d = deliverer();
        String patient = "患者" + UUID.randomUUID();
        long id = order(d[0], 10, patient);
        for (int i = 0; i < 3; i++) {
            // Adds three readings with temperatures 4, 5 and 6, one minute apart, thresholds 2 and
            // 8, and latitudes 30.20 to 30.22; data_id joins the order id and the index, so it
            // stays unique.
            jdbc.update("INSERT INTO ps_cold_chain_temperature_reg (data_id, cold_chain_id, gather_time, gather_temperature,"
                    + " temperature_upper_threshold, temperature_lower_threshold, latitude, longitude) VALUES (?, ?, ?, ?, 8, 2, ?, ?)",
                    "dt" + id + i, id, "2026-01-01 10:0" + i + ":00", 4 + i, "30.2" + i, "120.1" + i);
        }
        // Filtering by the unique patient name narrows the list to this one order.
        String query = "{\"pageIndex\":1,\"pageSize\":10,\"patientInfo\":\"" + patient + "\"}";
        JsonNode list = postJson(d[0], "/query/coldChainDeliverList", query).get("data");
        assertEquals(1, list.get("total").asInt(), list.toString());
        JsonNode record = list.get("list").get(0);
        // Drug names are joined with a comma in the order they were added, and status 10 is shown
        // as its waiting-for-delivery label.
        assertEquals("赫赛汀,美罗华", record.get("drugNames").asText());
        assertEquals("待配送", record.get("deliverStatusStr").asText());
        JsonNode mine = postJson(d[0], "/query/coldChainDeliverListPr", query).get("data");
        assertEquals(id, mine.get("list").get(0).get("coldChainId").asLong(), mine.toString());
        // another store's deliverer does not see it
        assertEquals(0, postJson(deliverer()[0], "/query/coldChainDeliverListPr", query).get("data").get("total").asInt());

        JsonNode detail = call(json(post(CHAIN + "/getColdChainDetail"), d[0], "{\"coldChainId\":" + id + "}")).get("data");
        assertEquals(2, detail.get("coldChainDrugDtos").size(), detail.toString());
        // The range runs from the lowest to the highest gathered temperature with two decimals,
        // 4.00 to 6.00, not from the thresholds 2 and 8.
        assertEquals("4.00~6.00", detail.get("deliverRangeTemperature").asText());
        JsonNode temperature = call(json(post(CHAIN + "/query/deliver-temperature"), d[0], "{\"coldChainId\":" + id + "}")).get("data");
        assertEquals("6.00", temperature.get("gatherMaxTemperature").asText(), temperature.toString());
        assertEquals(3, temperature.get("area").size());
        // The third point has latitude 30.22, the row inserted with i = 2, so the points follow
        // the order they were gathered in.
        assertEquals(30.22, temperature.get("area").get(2).get("latitude").asDouble());
        // For an unknown order this query answers null data rather than a message.
        assertTrue(call(json(post(CHAIN + "/query/deliver-temperature"), d[0], "{\"coldChainId\":2000000000}")).get("data").isNull());
    }

    @Test
    void changeDeliveryStatus() throws Exception {
        String[] d = deliverer();
        long id = order(d[0], 10, "患者" + UUID.randomUUID());
        // The key is the prefix with the order id appended and no separator.
        String key = "coldChain:cache:deliverStatus" + id;
        JsonNode started = postJson(d[0], "/update/coldChainDeliverStatus", "{\"coldChainId\":" + id + ",\"deliverStatus\":0}");
        assertTrue(started.get("data").asBoolean(), started.toString());
        assertTrue(redis.hasKey(key), "the device polling is switched on");
        // Starting delivery with status 0 records the caller's account id as send_person.
        assertEquals(d[1], jdbc.queryForObject("SELECT send_person FROM ps_cold_chain_info WHERE id = ?", String.class, id));

        // Finishing with status 1 removes the key and stores the end time and the receiver's
        // signature address.
        JsonNode finished = postJson(d[0], "/update/coldChainDeliverStatus", "{\"coldChainId\":" + id
                + ",\"deliverStatus\":1,\"receiverSignUrl\":\"http://x/sign.png\"}");
        assertTrue(finished.get("data").asBoolean(), finished.toString());
        assertFalse(redis.hasKey(key), "the device polling is switched off");
        Map<String, Object> row = jdbc.queryForMap("SELECT deliver_status, deliver_end_time, receiver_sign_url FROM ps_cold_chain_info WHERE id = ?", id);
        assertEquals(1, ((Number) row.get("deliver_status")).intValue());
        assertTrue(row.get("deliver_end_time") != null && row.get("receiver_sign_url") != null, row.toString());

        assertEquals("找不到订单", postJson(d[0], "/update/coldChainDeliverStatus", "{\"coldChainId\":2000000000,\"deliverStatus\":0}").get("msg").asText());
        // A status change for an unknown order leaves no key behind.
        assertFalse(redis.hasKey("coldChain:cache:deliverStatus2000000000"));
    }

    @Test
    void linkErpSalesOrder() throws Exception {
        String[] d = deliverer();
        String sale = "XS" + System.nanoTime();
        // This call goes over real HTTP with RestTemplate, not through MockMvc, and registers the
        // sale with the ERP endpoint; returnCode "1" confirms it before the link step looks it up.
        Map<?, ?> cashed = new RestTemplate().postForObject(STANDIN + "/erp/npserver/saCash.do",
                Map.of("orderid", sale, "placepointid", "1", "details", new Object[] {Map.of("goodsid", "100001", "goodsqty", 1)}), Map.class);
        assertEquals("1", cashed.get("returnCode"), String.valueOf(cashed));
        long id = order(d[0], 10, "患者" + UUID.randomUUID());
        // Linking stores the sale number in this order's sales_order.
        JsonNode linked = postJson(d[0], "/save/coldChain-order", "{\"coldChainId\":" + id + ",\"salesOrderNo\":\"" + sale + "\"}");
        assertTrue(linked.get("data").asBoolean(), linked.toString());
        assertEquals(sale, jdbc.queryForObject("SELECT sales_order FROM ps_cold_chain_info WHERE id = ?", String.class, id));

        long other = order(d[0], 10, "患者" + UUID.randomUUID());
        // A sale number already linked to one order is refused for another, and the unknown number
        // below gets the no-match message.
        assertEquals("冷链配送中已存在该销售单号", postJson(d[0], "/save/coldChain-order", "{\"coldChainId\":" + other
                + ",\"salesOrderNo\":\"" + sale + "\"}").get("msg").asText());
        assertEquals("未能匹配到订单信息", postJson(d[0], "/save/coldChain-order", "{\"coldChainId\":" + other
                + ",\"salesOrderNo\":\"XS-unknown-" + sale + "\"}").get("msg").asText());
        // An empty sale number answers false data.
        assertFalse(postJson(d[0], "/save/coldChain-order", "{\"coldChainId\":" + other + ",\"salesOrderNo\":\"\"}").get("data").asBoolean());
    }

    @Test
    void exportOrders() throws Exception {
        String[] d = deliverer();
        String patient = "患者" + UUID.randomUUID();
        order(d[0], 10, patient);
        byte[] body = mvc.perform(json(post(CHAIN + "/downloadColdChainList"), d[0], "{\"patientInfo\":\"" + patient + "\"}"))
                .andReturn().getResponse().getContentAsByteArray();
        // The response body is the workbook itself, with the column headers in its first row.
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(body))) {
            Sheet sheet = workbook.getSheetAt(0);
            assertEquals("患者信息", sheet.getRow(0).getCell(0).getStringCellValue());
            // The patient cell joins name and phone with a space, and two physical rows mean the
            // header plus just this order.
            assertEquals(patient + " 13900000000", sheet.getRow(1).getCell(0).getStringCellValue());
            assertEquals(2, sheet.getPhysicalNumberOfRows());
        }
    }

    @Test
    void brandConfiguration() throws Exception {
        String brand = "br" + System.nanoTime();
        // Two config rows for a new brand are inserted directly, so the update has an existing key
        // to change.
        jdbc.update("INSERT INTO ps_cold_chain_config (pharmaceutical_id, config_key, config_value) VALUES (?, 'mode', '1'), (?, 'call_time_delay', '10')",
                brand, brand);
        JsonNode updated = call(get(CHAIN + "/updateColdChainConfig").param("pharmaceuticalId", brand)
                .param("configKey", "call_time_delay").param("configValue", "15"));
        assertEquals("1", updated.get("code").asText(), updated.toString());
        JsonNode config = call(get(CHAIN + "/readColdChainConfig").param("pharmaceuticalId", brand)).get("data");
        assertEquals(2, config.size(), config.toString());
        // The second entry holds the updated value, which matches the order the rows were inserted
        // in.
        assertEquals("15", config.get(1).get("configValue").asText());
        // A brand without rows answers an empty list.
        assertEquals(0, call(get(CHAIN + "/readColdChainConfig").param("pharmaceuticalId", brand + "x")).get("data").size());
    }

    @Test
    void drivingRoutePassThrough() throws Exception {
        // Status 0 and a first-route distance above 10000, read by JSON pointer, show that a route
        // answer came back for the given points.
        JsonNode route = call(get(CHAIN + "/v1/driving?from=31.2,121.4&to=31.1,121.5&key=k"));
        assertEquals(0, route.get("status").asInt(), route.toString());
        assertTrue(route.at("/result/routes/0/distance").asLong() > 10000, route.toString());
        // Without parameters the endpoint answers the empty-parameters message instead of a route.
        assertEquals("参数不能为空", call(get(CHAIN + "/v1/driving")).get("msg").asText());
    }
}
