/*
 * Tests the sales-analysis queries and exports and the data-dashboard panels, most of them fed
 * through the integrate service. sold seeds two orders that differ only in orderId, so per-store
 * and per-drug figures double: 2 × 2376.00 = 4752.00 across two orders. Panels are first read with
 * ignoreCache so new data shows; a second read without it is compared with the first to show the
 * cached answer. Where other data may raise a panel value, it is checked with an at-least bound or
 * contains rather than equality.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Sales analysis queries and exports, the data dashboard panels. */
class SalesDashboardTest extends MarketingTestSupport {

    /**
     * Matches the createTime text format sent to the integrate service.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Two orders of one patient for one drug at one store, as the data-integrate service holds them. */
    private Map<String, Object> sold(Brand brand, LocalDateTime when) throws Exception {
        // Drug id, drug name and patient are unique per call through uid(), and the store belongs
        // to a fresh brand. Filters by drug, patient or store therefore find only these orders.
        Map<String, Object> order = map("patientId", "P" + uid(), "patientName", "销售会员" + uid(), "patientPhone", "13800000000",
                "patientSex", 1, "brandId", brand.id, "storeId", brand.storeId, "storeName", "门店" + brand.storeCode, "storeCode", brand.storeCode,
                "drugId", "D" + uid(), "drugName", "销售药品" + uid(), "productCode", "1001327", "quantity", "2", "orderAmount", "2376.00",
                "grossProfit", "300.00", "createTime", when.format(TIME));
        // The copy is made before any orderId is set, so each of the two orders gets its own id.
        Map<String, Object> second = new HashMap<>(order);
        order.put("orderId", uid());
        second.put("orderId", uid());
        integrate("order", Arrays.asList(order, second));
        // Returns the first order so tests can filter by its drug, patient and store.
        return order;
    }

    @Test
    void salesAreAnalysedByDrugPersonStoreAndAmountAndExported() throws Exception {
        Account account = signIn();
        Map<String, Object> order = sold(brand(account), LocalDateTime.now());
        Object drugName = order.get("drugName");
        Object patientName = order.get("patientName");

        // drugInfo is the unique drug name. The drug list is checked only with contains.
        JsonNode byDrug = send("/api/sales/analysis/querySalesAnalysisDrugList", account, map("pageIndex", 1, "pageSize", 10, "drugInfo", drugName));
        assertTrue(byDrug.path("data").toString().contains(drugName.toString()), byDrug.toString());
        // Both orders share one patient, so row 0 of the per-person list is that patient.
        JsonNode person = send("/api/sales/analysis/querySalesAnalysisPersonByDrug", account, map("pageIndex", 1, "pageSize", 10, "drugInfo", drugName));
        assertEquals(patientName, person.path("data").path("list").path(0).path("patientInfo").asText(), person.toString());
        JsonNode store = send("/api/sales/analysis/querySalesAnalysisStoreList", account, map("pageIndex", 1, "pageSize", 10, "storeId", order.get("storeId")));
        // 4752.0 is 2 × 2376.00, the two orders from sold at this brand's store.
        assertEquals(4752.0, store.path("data").path("dataList").path(0).path("saleAmount").asDouble(), store.toString());
        JsonNode amount = send("/api/sales/analysis/querySalesAnalysisAmountList", account, map("pageIndex", 1, "pageSize", 10, "drugInfo", drugName));
        // saleOrderCount 2 counts the two orders of the same drug.
        assertEquals(2, amount.path("data").path("dataList").path(0).path("saleOrderCount").asInt(), amount.toString());

        // Each export is sent a total. The last call in this test shows that a total of 60000 is
        // refused with the 50000 limit.
        assertTrue(text(sheet(json(post("/api/sales/analysis/exportSalesAnalysisDrugList"), account, map("drugInfo", drugName, "total", 1))))
                .contains(drugName.toString()));
        assertTrue(text(sheet(json(post("/api/sales/analysis/exportSalesAnalysisStoreList"), account, map("storeId", order.get("storeId"), "total", 1))))
                .contains(order.get("storeCode").toString()));
        assertTrue(text(sheet(json(post("/api/sales/analysis/exportSalesAnalysisAmountList"), account, map("drugInfo", drugName, "total", 1))))
                .contains(patientName.toString()));
        // The per-person export is sent without a total.
        assertTrue(text(sheet(json(post("/api/sales/analysis/exportSalesAnalysisPersonByDrug"), account, map("drugInfo", drugName))))
                .contains(patientName.toString()));
        error(send("/api/sales/analysis/exportSalesAnalysisStoreList", account, map("total", 60000)), "订单导出数量不能超过50000条");
    }

    @Test
    void patientPanelsCountTheBrandsPatientsAndAreCached() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        // Two patients of this brand with the same indication, of whom only the first is marked a
        // member.
        integrate("patient", Arrays.asList(
                map("patientInfoId", "P" + uid(), "brandId", brand.id, "patientSex", 1, "patientBirthday", "1980-01-01", "icdName", Arrays.asList("银屑病"), "isMember", "1"),
                map("patientInfoId", "P" + uid(), "brandId", brand.id, "patientSex", 1, "patientBirthday", "1990-06-01", "icdName", Arrays.asList("银屑病"))));
        // ignoreCache forces a fresh count, which is checked as at least 2 rather than equal.
        JsonNode data = ok(call(get("/api/dashboard/v1/patientData").param("ignoreCache", "true").header("token", account.token)));
        assertTrue(data.path("patientCount").asInt() >= 2, data.toString());
        JsonNode sex = ok(call(get("/api/dashboard/v1/patientSex").param("ignoreCache", "true").header("token", account.token)));
        // The two answers are compared as whole JSON trees.
        assertEquals(sex, ok(call(get("/api/dashboard/v1/patientSex").header("token", account.token))), "the second answer comes from the cache");
        JsonNode age = ok(call(get("/api/dashboard/v1/patientAge").param("ignoreCache", "true").header("token", account.token)));
        assertTrue(age.size() > 0, age.toString());
        JsonNode indication = ok(call(get("/api/dashboard/v1/patientIndication").param("ignoreCache", "true").header("token", account.token)));
        assertTrue(indication.toString().contains("银屑病"), indication.toString());
    }

    @Test
    void prescriptionDtpAndSalesPanelsReadTheIntegrateService() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        // The orders are dated yesterday so the yesterday panels include them.
        Map<String, Object> order = sold(brand, LocalDateTime.now().minusDays(1));
        // Adds a prescription main row at a named hospital for this brand, which the hospital
        // panel must show.
        integrate("main", map("mainId", "M" + uid(), "brandId", brand.id, "presHospitalName", "南昌大学第一附属医院"));

        JsonNode hospitals = ok(send("/api/dashboard/v1/hospitalPresData", account, map("queryType", 3, "pageSize", 1000, "ignoreCache", true)));
        assertTrue(hospitals.toString().contains("南昌大学第一附属医院"), hospitals.toString());
        // The same request without ignoreCache must return an identical tree. queryType 1 is
        // refused on this panel.
        assertEquals(hospitals, ok(send("/api/dashboard/v1/hospitalPresData", account, map("queryType", 3, "pageSize", 1000))));
        error(send("/api/dashboard/v1/hospitalPresData", account, map("queryType", 1)), "参数错误");
        assertTrue(ok(send("/api/dashboard/v1/dtpDrugData", account, map("queryType", 4, "pageSize", 1000, "ignoreCache", true)))
                .toString().contains(order.get("drugName").toString()));
        JsonNode months = ok(send("/api/dashboard/v1/dtpDrugSaleOrPatientCount", account,
                map("queryType", 3, "patientOrSale", 1, "drugId", order.get("drugId"), "ignoreCache", true)));
        // queryType 3 with patientOrSale 1 gives 12 x-axis points. patientOrSale 9 is refused.
        assertEquals(12, months.path("xAxis").size(), months.toString());
        error(send("/api/dashboard/v1/dtpDrugSaleOrPatientCount", account, map("queryType", 3, "patientOrSale", 9)), "参数错误");
        assertTrue(ok(send("/api/dashboard/v1/dtpDrugPatientSex", account, map("queryType", 3, "drugId", order.get("drugId"), "ignoreCache", true)))
                .size() > 0);

        JsonNode sales = ok(call(get("/api/dashboard/v1/saleData").param("ignoreCache", "true").header("token", account.token)));
        // yesterdaySaleAmount must be at least the 4752 of the two orders sold yesterday.
        // Comparing as BigDecimal makes the scale of the text irrelevant.
        assertTrue(new BigDecimal(sales.path("yesterdaySaleAmount").asText()).compareTo(new BigDecimal("4752")) >= 0, sales.toString());
        JsonNode stores = ok(send("/api/dashboard/v1/saleYesterdayStoreData", account, map("queryType", 1, "pageSize", 1000, "ignoreCache", true)));
        assertTrue(stores.toString().contains(brand.storeCode), stores.toString());
        assertTrue(ok(send("/api/dashboard/v1/saleYesterdayDrugData", account, map("pageSize", 1000, "ignoreCache", true)))
                .toString().contains(order.get("drugName").toString()));
        // Only the shape is checked: the org panel returns an array.
        assertTrue(ok(send("/api/dashboard/v1/saleYesterdayOrgData", account, map("pageSize", 1000, "ignoreCache", true))).isArray());
    }

    @Test
    void followUpAndDtoPanels() throws Exception {
        Account account = signIn();
        Brand brand = brand(account);
        // Adds one follow task with status 2 for this account. completedCount is checked as at
        // least 1.
        integrate("followTask", map("taskId", uid(), "userId", account.id, "status", "2"));
        JsonNode tasks = ok(call(get("/api/dashboard/v1/followTaskData").param("ignoreCache", "true").header("token", account.token)));
        assertTrue(tasks.path("completedCount").asInt() >= 1, tasks.toString());

        // The DTO store list is read without a token. Type 1 gives six entries, each a name and a
        // code joined by a comma, and an unknown type gives null.
        JsonNode stores = ok(call(get("/api/dashboard/v1/dtoAnalysisList").param("type", "1")));
        assertEquals(6, stores.size());
        assertEquals("DTP南昌市樟树国药局,3145275", stores.path(0).asText());
        assertTrue(ok(call(get("/api/dashboard/v1/dtoAnalysisList").param("type", "9"))).isNull());

        // Adds one order of quantity 3 at store 3145275, the store given to the dtoAnalysis call
        // below.
        integrate("order", map("orderId", uid(), "patientId", "P" + uid(), "storeCode", "3145275", "productCode", "1001327", "drugCode", "1001327",
                "quantity", "3", "orderAmount", "3564.00", "createTime", LocalDateTime.now().format(TIME)));
        JsonNode dto = ok(call(get("/api/dashboard/v1/dtoAnalysis").param("type", "1").param("storeCode", "3145275")
                .param("ignoreCache", "true").header("token", account.token)));
        JsonNode month = dto.path(0);
        // dto must equal salesQuantity divided by patientCount, rounded half-up to two places; for
        // example, 7 over 3 patients gives 2.33. compareTo ignores scale.
        BigDecimal expected = new BigDecimal(month.path("salesQuantity").asText()).divide(new BigDecimal(month.path("patientCount").asText()), 2, RoundingMode.HALF_UP);
        assertEquals(0, expected.compareTo(month.path("dto").decimalValue()), dto.toString());

        String today = LocalDate.now().toString();
        // Today is used as both start and end date for the brand's store, and only the answer code
        // is checked.
        JsonNode standard = ok(send("/api/dashboard/v1/lsDtoAnalysisList", account,
                map("storeId", brand.storeId, "buyDrugStartTime", today, "buyDrugEndTime", today, "pageIndex", 1, "pageSize", 10)));
        assertEquals("1", standard.path("code").asText(), standard.toString());
    }
}
