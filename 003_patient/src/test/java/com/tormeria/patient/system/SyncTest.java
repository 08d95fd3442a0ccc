/*
 * Drives the platform sync endpoints under /api/platform/sync/v1 with hand-built JSON, sent
 * without a token, and checks the rows written: orders and patients from an order push, stock from
 * a price and stock push, and patients with their store link from an ERP member push. The order
 * tests cover a resend, a resend after a failed attempt, and the same order twice in one request,
 * each expected to leave one ps_drug_order row. Stores are matched by a numeric code that
 * numberedStore sets on a fresh store. The stock test also polls the goods endpoint at STANDIN to
 * see what was pushed on.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;


import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Platform order sync, drug price and stock sync, ERP member sync. */
class SyncTest extends SystemTestSupport {

    private static final String SYNC = "/api/platform/sync/v1/";

    /**
     * Builds a JSON POST to a sync endpoint without a token; the body is passed already
     * serialised, so tests control the exact text.
     */
    private static MockHttpServletRequestBuilder sync(String path, String json) {
        return post(SYNC + path).contentType(MediaType.APPLICATION_JSON).content(json);
    }

    /** A store whose code is a number, as the ERP names shops. */
    private String numberedStore() {
        String store = store(brand());
        // floorMod keeps the offset non-negative even for a negative nanoTime, so the code is all
        // digits and lies between 100000 and 800099999; chronic_affairs_status 1 is set on the
        // store as well.
        String code = String.valueOf(100_000 + Math.floorMod(System.nanoTime(), 800_000_000));
        jdbc.update("UPDATE ps_patient_store SET store_code = ?, chronic_affairs_status = 1 WHERE id = ?", code, store);
        return code;
    }

    @Test
    void platformOrderSync() throws Exception {
        String code = numberedStore();
        String order = "SO" + uid();
        String member = "M" + uid();
        String drug = "D" + uid();
        // One platform order with its patient, one drug line and one payment. Channel 6 is
        // accepted here while 9 is refused below, and the order id, member number and drug id are
        // unique per run.
        String json = "{\"data\":{\"presChannelId\":\"6\",\"presChannelName\":\"系统录入\",\"orderInfos\":[{\"presChannelOrderId\":\""
                + order + "\",\"storeCode\":\"" + code + "\",\"createTime\":\"2024-05-20 10:00:00\",\"orderAmount\":\"12.50\","
                + "\"payAmount\":\"12.50\",\"totalDrugAmount\":\"12.50\",\"status\":1,\"patientInfo\":{\"patientMemberNo\":\"" + member
                + "\",\"patientName\":\"李四\",\"patientPhone\":\"" + phone() + "\"},\"detailInfos\":[{\"drugId\":\"" + drug
                + "\",\"drugName\":\"阿莫西林\",\"amount\":\"1\",\"amountUnit\":\"盒\",\"unitPrice\":\"12.50\",\"totalPrice\":\"12.50\","
                + "\"tyFlag\":false,\"createTime\":\"2024-05-20 10:00:00\"}],\"payTypes\":[{\"payType\":\"CASH\",\"payAmount\":12.5}]}]}}";
        assertEquals(true, ok(sync("syncPlatformOrderInfo", json)).asBoolean());
        // One sync creates the order row and a patient keyed by the member number.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_drug_order WHERE order_seq = ?", Integer.class, order));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_info WHERE patient_member_no = ?", Integer.class, member));
        ok(sync("syncPlatformOrderInfo", json));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_drug_order WHERE order_seq = ?", Integer.class, order),
                "a resent order is not stored twice");
        // Only the channel id changes, so the refusal comes from the channel alone.
        JsonNode channel = call(sync("syncPlatformOrderInfo", json.replace("\"presChannelId\":\"6\"", "\"presChannelId\":\"9\"")));
        assertEquals("渠道错误", channel.path("msg").asText(), channel.toString());
    }

    @Test
    void platformOrderSyncResentAfterFailure() throws Exception {
        String code = numberedStore();
        String twin = store(brand());
        jdbc.update("UPDATE ps_patient_store SET store_code = ? WHERE id = ?", code, twin);
        String order = "SO" + uid();
        String json = "{\"data\":{\"presChannelId\":\"6\",\"presChannelName\":\"系统录入\",\"orderInfos\":[{\"presChannelOrderId\":\""
                + order + "\",\"storeCode\":\"" + code + "\",\"createTime\":\"2024-05-20 10:00:00\",\"orderAmount\":\"12.50\","
                + "\"payAmount\":\"12.50\",\"totalDrugAmount\":\"12.50\",\"status\":1,\"detailInfos\":[{\"drugId\":\"D" + uid()
                + "\",\"drugName\":\"阿莫西林\",\"amount\":\"1\",\"amountUnit\":\"盒\",\"unitPrice\":\"12.50\",\"totalPrice\":\"12.50\","
                + "\"tyFlag\":false,\"createTime\":\"2024-05-20 10:00:00\"}]}]}}";
        // two stores share the code, so the sync fails; once the second store is given its own code the resend goes through
        JsonNode failed = call(sync("syncPlatformOrderInfo", json));
        // assertNotEquals only proves the sync failed; it does not fix which error is reported.
        assertNotEquals("1", failed.path("code").asText(), failed.toString());
        // The code becomes C plus the id without its leading s, the form store() uses, so it no
        // longer clashes with the numeric code.
        jdbc.update("UPDATE ps_patient_store SET store_code = ? WHERE id = ?", "C" + twin.substring(1), twin);
        assertEquals(true, ok(sync("syncPlatformOrderInfo", json)).asBoolean());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_drug_order WHERE order_seq = ?", Integer.class, order),
                "an order resent after a failed sync is stored");
    }

    @Test
    void platformOrderSyncRepeatedInOneRequest() throws Exception {
        String code = numberedStore();
        String order = "SO" + uid();
        String info = "{\"presChannelOrderId\":\"" + order + "\",\"storeCode\":\"" + code + "\",\"createTime\":\"2024-05-20 10:00:00\","
                + "\"orderAmount\":\"12.50\",\"payAmount\":\"12.50\",\"totalDrugAmount\":\"12.50\",\"status\":1,\"detailInfos\":[{\"drugId\":\"D"
                + uid() + "\",\"drugName\":\"阿莫西林\",\"amount\":\"1\",\"amountUnit\":\"盒\",\"unitPrice\":\"12.50\",\"totalPrice\":\"12.50\","
                + "\"tyFlag\":false,\"createTime\":\"2024-05-20 10:00:00\"}]}";
        // The same order object appears twice in orderInfos, so duplicates must be caught within
        // one request, not only against stored orders.
        String json = "{\"data\":{\"presChannelId\":\"6\",\"presChannelName\":\"系统录入\",\"orderInfos\":[" + info + "," + info + "]}}";
        assertEquals(true, ok(sync("syncPlatformOrderInfo", json)).asBoolean());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_drug_order WHERE order_seq = ?", Integer.class, order),
                "an order sent twice in one request is stored once");
    }

    @Test
    void drugPriceAndStockSync() throws Exception {
        // floorMod keeps goods between 1000 and 1000999. shop is derived from goods, so both
        // change per run; for goods 5000, shop is 1000 + 155000 = 156000.
        int goods = 1_000 + Math.floorMod((int) System.nanoTime(), 1_000_000);
        int shop = 1_000 + Math.floorMod(goods * 31, 1_000_000);
        String json = "{\"data\":[{\"placepointid\":" + shop + ",\"goodsid\":" + goods + ",\"goodsname\":\"阿莫西林\",\"price\":12.5,"
                + "\"goodsqty\":30,\"goodsunit\":\"盒\"}]}";
        assertEquals(true, ok(sync("syncPlatformDrugStqtyInfo", json)).asBoolean());
        assertEquals(30, jdbc.queryForObject("SELECT goodsqty FROM ps_drug_stqty WHERE goodsid = ?", Integer.class, goods));
        // the stock and price pushed to the ML goods API
        JsonNode pushed = null;
        // The push may land after the sync reply. The loop polls up to 50 times at 100 ms, about
        // five seconds, until skuPrices is non-empty; otherwise the assertions below run on the
        // last reply.
        for (int i = 0; i < 50 && (pushed == null || pushed.path("skuPrices").size() == 0); i++) {
            Thread.sleep(100);
            pushed = om.readTree(new RestTemplate().getForObject(STANDIN + "/ml/dev/goods?poiCode={shop}", String.class, shop));
        }
        // skuStock holds the quantity as text keyed by goods id, and skuPrices holds the price as
        // a number.
        assertEquals("30", pushed.path("skuStock").path(String.valueOf(goods)).asText(), pushed.toString());
        assertEquals(12.5, pushed.path("skuPrices").path(String.valueOf(goods)).asDouble());
        // An empty data array is refused with a 'data is empty' message.
        assertEquals("数据为空", call(sync("syncPlatformDrugStqtyInfo", "{\"data\":[]}")).path("msg").asText());
    }

    @Test
    void erpMemberSync() throws Exception {
        String code = numberedStore();
        String card = "C" + uid();
        // shopId is sent as a JSON number built from the numeric store code, and the patient must
        // end up registered to that store.
        String json = "{\"data\":[{\"cardId\":\"" + card + "\",\"name\":\"王五\",\"phone\":\"" + phone() + "\",\"sex\":\"男\","
                + "\"sfz\":\"110101199001011234\",\"shopId\":" + code + ",\"createdate\":\"2024-05-20 09:00:00\",\"point\":10.0,"
                + "\"operator\":\"店员A\"}]}";
        assertEquals(true, ok(sync("syncPlatformPatientInfo", json)).asBoolean());
        String patient = jdbc.queryForObject("SELECT id FROM ps_patient_info WHERE patient_member_no = ?", String.class, card);
        assertEquals(code, jdbc.queryForObject("SELECT s.store_code FROM ps_patient_store_reg r JOIN ps_patient_store s"
                + " ON s.id = r.store_id WHERE r.patient_id = ?", String.class, patient));
        // A second push of the same card must not create another patient.
        ok(sync("syncPlatformPatientInfo", json));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_info WHERE patient_member_no = ?", Integer.class, card));
    }
}
