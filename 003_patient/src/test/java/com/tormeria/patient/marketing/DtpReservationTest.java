/*
 * Tests DTP reservations for an applet user identified by a random account number: placing orders,
 * a manager moving them through statuses and exporting them, the cart, and shipping addresses.
 * Each test gets a new account, brand store and drug priced 1188 from the setup method. Orders are
 * placed through order(...), which posts one drug line of amount 2 and answers the new order id.
 * Status changes then go through updateOrderStatusInfo; a catch code is issued at status 21, and
 * once the order reaches status 30 looking up that code finds nothing.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** DTP reservation ordering, manager handling and export, the cart, shipping addresses. */
class DtpReservationTest extends MarketingTestSupport {

    private Account account;
    private Brand brand;
    private String drug;
    /**
     * JUnit 5 creates a new instance for each test by default, so every test gets its own account
     * number.
     */
    private final String wx = "wx_" + uid();

    @BeforeEach
    void storeWithDrug() {
        account = signIn();
        brand = brand(account);
        drug = drug(brand, "1001327" + uid(), 1188);
    }

    private long order(String patientName, int deliveryType) throws Exception {
        // The order total 2376.00 equals 2 × 1188.00, and the answer's data is the new order id.
        return ok(send("/api/reservation/client/v1/addOrder", account, map("storeId", brand.storeId, "accountNo", wx, "patientId", patient(patientName),
                "patientName", patientName, "patientPhone", "13800000000", "deliveryType", deliveryType, "address", "南昌市红谷滩", "price", "2376.00",
                "drugList", Collections.singletonList(map("drugId", drug, "drugName", "司库奇尤单抗注射液", "amount", 2, "unitPrice", "1188.00",
                        "totalPrice", "2376.00"))))).asLong();
    }

    @Test
    void appletOrdersAndManagerHandlesAndExportsThem() throws Exception {
        String name = "张三" + uid();
        // Leaving out store, patient and drugs must not succeed; the exact message is not checked.
        JsonNode refused = send("/api/reservation/client/v1/addOrder", account, map("accountNo", wx, "patientName", name));
        assertNotEquals("1", refused.path("code").asText(), "an order without store, patient and drugs: " + refused);
        long id = order(name, 1);
        // orderDetail is a GET with the id as a query parameter. A new order has status 0, and its
        // drug line carries the picture that drug(...) stored.
        JsonNode detail = ok(call(get("/api/reservation/v1/orderDetail").param("id", String.valueOf(id))));
        assertEquals(0, detail.path("orderStatus").asInt(), detail.toString());
        assertEquals("门店" + brand.storeCode, detail.path("storeName").asText());
        assertEquals(2, detail.path("drugList").path(0).path("amount").asInt());
        assertEquals("a.jpg", detail.path("drugList").path(0).path("drugPicture").asText());
        JsonNode mine = ok(send("/api/reservation/client/v1/orderListForApplet", account, map("accountNo", wx, "pageIndex", 1, "pageSize", 10)));
        assertEquals(id, mine.path("list").path(0).path("id").asLong(), mine.toString());

        String today = LocalDate.now().toString();
        Map<String, Object> range = map("pageIndex", 1, "pageSize", 100, "createTimeStart", today, "createTimeEnd", today);
        assertTrue(ok(send("/api/reservation/manage/v1/orderListForManager", account, range)).path("list").toString().contains(name));
        assertTrue(ok(send("/api/reservation/manage/v1/queryTodo", account, range)).path("0").asInt() >= 1);

        // Moving the order to status 21 issues an 8-digit numeric catch code that resolves back to
        // the order id.
        ok(send("/api/reservation/manage/v1/updateOrderStatusInfo", account, map("id", id, "orderStatus", 21)));
        String catchCode = jdbc.queryForObject("SELECT catch_code FROM ps_reservation_order WHERE id = ?", String.class, id);
        assertTrue(catchCode.matches("\\d+"), catchCode);
        assertEquals(8, catchCode.length(), catchCode);
        assertEquals(String.valueOf(id), ok(call(get("/api/reservation/v1/queryOrderIdByCatchCode").param("catchCode", catchCode))).asText());
        // The sales order is set before status 30. At 30 the real delivery time is stamped and the
        // catch code no longer finds the order.
        ok(send("/api/reservation/manage/v1/setSalesOrder", account, map("id", id, "salesOrder", "SO" + id)));
        ok(send("/api/reservation/manage/v1/updateOrderStatusInfo", account, map("id", id, "orderStatus", 30)));
        assertNotNull(jdbc.queryForObject("SELECT deliver_time_reality FROM ps_reservation_order WHERE id = ?", Object.class, id));
        assertTrue(ok(call(get("/api/reservation/v1/queryOrderIdByCatchCode").param("catchCode", catchCode))).isNull(), "done orders are not found");
        // An unknown status is refused with the parameter error, and an unknown id with the
        // order-not-found message.
        error(send("/api/reservation/manage/v1/updateOrderStatusInfo", account, map("id", id, "orderStatus", 99)), "参数错误");
        error(send("/api/reservation/manage/v1/updateOrderStatusInfo", account, map("id", 999999999, "orderStatus", 40)), "找不到订单");

        // An order with deliveryType 2 is moved to status 20 together with an express number,
        // which is stored and later shows up in the export.
        long shipped = order(name, 2);
        ok(send("/api/reservation/manage/v1/updateOrderStatusInfo", account, map("id", shipped, "orderStatus", 20, "expressOrder", "SF123")));
        assertEquals("SF123", jdbc.queryForObject("SELECT express_order FROM ps_reservation_order WHERE id = ?", String.class, shipped));

        // The export uses the same date range, so both orders, the sales order number and the
        // express number must appear.
        String sheet = text(sheet(json(post("/api/reservation/manage/v1/orderListForManagerExport"), account, range)));
        assertTrue(sheet.contains(name) && sheet.contains("SO" + id) && sheet.contains("SF123"), sheet);
    }

    @Test
    void cartCountsItemsAndRemovesThem() throws Exception {
        // One body serves add, delete and per-drug delete; the cart itself is read by account
        // number alone.
        Map<String, Object> item = map("accountNo", wx, "storeId", brand.storeId, "drugId", drug);
        ok(send("/api/reservation/v1/addItem", account, item));
        ok(send("/api/reservation/v1/addItem", account, item));
        JsonNode cart = ok(send("/api/reservation/v1/getItem", account, map("accountNo", wx)));
        // Two adds of the same drug give a count of 2 and a sum of 2 × 1188.00.
        assertEquals(2, cart.path("allCount").asInt(), cart.toString());
        assertEquals("2376.00", cart.path("priceSum").asText());
        assertEquals("1188.00", cart.path("list").path(0).path("price").asText());
        // delItem takes one unit off. delItemDrug then removes the drug line, after which delItem
        // fails because nothing is left.
        ok(send("/api/reservation/v1/delItem", account, item));
        assertEquals(1, ok(send("/api/reservation/v1/getItem", account, map("accountNo", wx))).path("allCount").asInt());
        ok(send("/api/reservation/v1/delItemDrug", account, item));
        error(send("/api/reservation/v1/delItem", account, item), "购物车删除失败！");
        ok(send("/api/reservation/v1/addItem", account, item));
        ok(send("/api/reservation/v1/delAllItem", account, map("accountNo", wx)));
        // After the cart is cleared its list is JSON null, not an empty array.
        assertTrue(ok(send("/api/reservation/v1/getItem", account, map("accountNo", wx))).path("list").isNull());
    }

    @Test
    void accountKeepsOneDefaultAddress() throws Exception {
        // isDefault 1 marks the default address, and a second default for the same account is
        // refused.
        Map<String, Object> home = map("accountNo", wx, "storeId", brand.storeId, "name", "张三", "phone", "13800000000", "address", "家", "isDefault", 1);
        ok(send("/api/reservation/v1/addShipAddress", account, home));
        error(send("/api/reservation/v1/addShipAddress", account, home), "只能添加一个默认地址！");
        home.put("address", "单位");
        home.put("isDefault", 0);
        ok(send("/api/reservation/v1/addShipAddress", account, home));
        long work = jdbc.queryForObject("SELECT id FROM ps_address WHERE account_no = ? AND address = '单位'", Long.class, wx);

        // Making the work address the default demotes home: the list puts the default first, and
        // the other entry reads 0.
        ok(send("/api/reservation/v1/updateShipAddress", account, map("id", work, "accountNo", wx, "isDefault", 1)));
        JsonNode list = ok(send("/api/reservation/v1/getShipAddress", account, map("accountNo", wx, "pageNum", 1, "pageSize", 10))).path("list");
        assertEquals(2, list.size(), list.toString());
        assertEquals("单位", list.path(0).path("address").asText());
        assertEquals(0, list.path(1).path("isDefault").asInt());
        // Delete takes the id together with the account number, leaving one address.
        ok(send("/api/reservation/v1/delShipAddress", account, map("id", work, "accountNo", wx)));
        assertEquals(1, ok(send("/api/reservation/v1/getShipAddress", account, map("accountNo", wx, "pageNum", 1, "pageSize", 10))).path("total").asInt());
    }
}
