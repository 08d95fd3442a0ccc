/*
 * Drives the drug catalogue endpoints through MockMvc and checks both their JSON replies and the
 * database rows behind them. Each test makes its own brand with uid(), so rows from other tests
 * stay out of totals and counts. Request bodies come from page(), which sets pageIndex 1 and
 * pageSize 10 before applying the caller's key-value pairs. Staff accounts come from staff() with
 * only the button permissions a test needs, while endpoints used without a staff token go through
 * call() directly. Rows the endpoints read, such as drugs from drug(), are inserted with
 * JdbcTemplate first.
 */
package com.tormeria.patient.drug;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Drug catalogue, browsing, quick-purchase search, dosage dictionaries, medication days. */
class DrugCatalogueTest extends DrugTestSupport {

    /**
     * Builds a body from alternating key and value arguments, and later pairs overwrite the paging
     * defaults, so page("pageSize", 1000) sends pageSize 1000. An odd count of arguments throws
     * ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
     * ClassCastException.
     */
    private static Map<String, Object> page(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        body.put("pageIndex", 1);
        body.put("pageSize", 10);
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    /**
     * A complete save request for a drug with the given product code. It is built on page(), so it
     * also carries the two paging keys alongside the drug fields.
     */
    private static Map<String, Object> newDrug(String code) {
        Map<String, Object> drug = page("productCode", code, "productName", "司库奇尤单抗注射液", "drugSpec", "150mg/1ml",
                "manufacturer", "Novartis", "wholePackingUnitId", "1", "wholePackingUnitName", "盒", "measureUnitId", "2",
                "measureUnitName", "mg", "measureNum", 150, "drugSuggestPrice", 1188.0);
        return drug;
    }

    /** Save, list, count, detail, off shelf. */
    @Test
    void catalogueMaintenance() throws Exception {
        // A fresh brand keeps the list total and the online count at exactly one, since only this
        // test's drug has this brand and code.
        String brand = "B" + uid();
        Account staff = staff(brand, "drug-edit-option", "drug-updown-option");
        String code = "C" + uid();
        // The body names no brand; the test expects the saved drug to take the brand of the staff
        // account's store, as the SQL check below asserts.
        JsonNode saved = send("/api/drugItem/manage/v1/saveDrug", staff, newDrug(code));
        // Code "1" is the success code of these replies; passing the whole reply as the failure
        // message shows the msg of a refusal.
        assertEquals("1", saved.get("code").asText(), saved.toString());
        String id = saved.at("/data/drugItemId").asText();
        assertEquals(brand, jdbc.queryForObject("SELECT pharmaceutical_id FROM ps_drug_item WHERE id = ?", String.class, id));

        JsonNode list = send("/api/drugItem/manage/drugItemList", staff, page("productCode", code));
        assertEquals(1, list.at("/data/total").asInt(), list.toString());
        // store() names each brand as the prefix 品牌 followed by its id, and the list is expected
        // to return that name for the drug.
        assertEquals("品牌" + brand, list.at("/data/list/0/pharmaceuticalName").asText());
        // The newly saved drug already counts as online, so this reads 1 before the status change
        // below.
        assertEquals(1, send("/api/drugItem/manage/drugCount", staff, page("productCode", code)).at("/data/onLineDrugCount").asInt());
        // The detail endpoint is called with no token, unlike the manage endpoints.
        JsonNode detail = call(get("/api/drugItem/v1/getById").param("drugItemId", id));
        assertEquals("司库奇尤单抗注射液", detail.at("/data/productName").asText(), detail.toString());

        Map<String, Object> off = new HashMap<>();
        off.put("drugItemIds", Collections.singletonList(id));
        off.put("onlineStatus", 0);
        // onlineStatus 0 takes the listed ids off shelf; the count falling from 1 to 0 below shows
        // the change reached the row.
        assertEquals("1", send("/api/drugItem/manage/v1/updateDrugOnlineStatus", staff, off).get("code").asText());
        assertEquals(0, send("/api/drugItem/manage/drugCount", staff, page("productCode", code)).at("/data/onLineDrugCount").asInt());
    }

    /** Catalogue checks: a code already in the brand, a malformed code, no paging, no permission. */
    @Test
    void catalogueRefusesBadInput() throws Exception {
        String brand = "B" + uid();
        Account staff = staff(brand, "drug-edit-option");
        // drug() stores the product code as "P" plus the drug id; the next query reads it back so
        // the save below reuses a code the brand already has.
        String id = drug(brand, "阿达木单抗");
        String code = jdbc.queryForObject("SELECT product_code FROM ps_drug_item WHERE id = ?", String.class, id);
        assertEquals("当前门店已有此编号的药品！", send("/api/drugItem/manage/v1/saveDrug", staff, newDrug(code)).get("msg").asText());
        // A code list ending in a comma is expected to be refused with a format message.
        assertEquals("药品编码输入格式错误", send("/api/drugItem/manage/drugItemList", staff, page("productCode", "abc,")).get("msg").asText());
        assertEquals("请输入分页参数", send("/api/drugItem/manage/drugItemList", staff, Collections.emptyMap()).get("msg").asText());
        // This account holds drug-edit-option but not drug-updown-option, and the test expects
        // code 1140004 for this call.
        JsonNode denied = send("/api/drugItem/manage/v1/updateDrugOnlineStatus", staff, Collections.singletonMap("onlineStatus", 0));
        assertEquals("1140004", denied.get("code").asText(), denied.toString());
    }

    /** The store applet list (the account's brand; paging required) and the mall list (on-shelf drugs of a brand
     * with pictures). */
    @Test
    void browsing() throws Exception {
        String brand = "B" + uid();
        Account staff = staff(brand);
        // The uid suffix keeps the name unique, and the mall search below matches it by its
        // prefix.
        String id = drug(brand, "利妥昔单抗" + uid());
        // Pictures sit in one comma-separated column; the mall list is expected to split them, so
        // index 1 of drugPictureList is b.jpg.
        jdbc.update("UPDATE ps_drug_item SET drug_picture = 'a.jpg,b.jpg' WHERE id = ?", id);
        // A drug of another brand that neither list should return; the applet total of 1 depends
        // on it being left out.
        drug("B" + uid(), "他牌药");
        JsonNode applet = send("/api/drugItem/manage/getDrugItemListByApplet", staff, page());
        assertEquals(1, applet.at("/data/total").asInt(), applet.toString());
        assertEquals(id, applet.at("/data/list/0/id").asText());
        // The raw string {} carries no paging keys.
        assertEquals("请输入分页参数", send("/api/drugItem/manage/getDrugItemListByApplet", staff, "{}").get("msg").asText());

        // The mall list takes the brand from the body, not from a token, and searchParams matches
        // part of the product name.
        JsonNode mall = call(post("/api/drugItem/shopping/drugItemList").contentType("application/json")
                .content(om.writeValueAsString(page("pharmaceuticalId", brand, "onlineStatus", 1, "searchParams", "利妥昔"))));
        assertEquals(1, mall.at("/data/total").asInt(), mall.toString());
        assertEquals("b.jpg", mall.at("/data/list/0/drugPictureList/1").asText());
    }

    /** Quick-purchase search by the pharmacy's brand; no search text and a store without brand are refused. */
    @Test
    void pharmacySearch() throws Exception {
        String brand = "B" + uid();
        // A store of the brand with no account attached; the search finds the brand through
        // drugStoreId.
        String storeId = store(brand);
        String name = "托法替布" + uid();
        drug(brand, name);
        String path = "/api/manage/drugItem/selectByMedicineQuicklyMedicine";
        // This endpoint takes pageNum and a nested query object instead of page()'s layout, so the
        // body is a format template filled with the store id and the search text.
        String body = "{\"pageNum\":1,\"pageSize\":10,\"query\":{\"drugStoreId\":\"%s\",\"searchParams\":\"%s\"}}";
        // Results are read from data/content here, not from data/list.
        JsonNode found = call(post(path).contentType("application/json").content(String.format(body, storeId, name)));
        assertEquals(1, found.at("/data/total").asInt(), found.toString());
        assertEquals(name, found.at("/data/content/0/productName").asText());
        assertEquals("请输入药品名称或编码搜索药品,参数为空",
                call(post(path).contentType("application/json").content(String.format(body, storeId, ""))).get("msg").asText());
        // A store id with no row yields no brand, and that case has its own message.
        assertEquals("药房品牌异常",
                call(post(path).contentType("application/json").content(String.format(body, "nostore" + uid(), name))).get("msg").asText());
    }

    /** Frequency, usage and unit dictionaries; medication days. */
    @Test
    void dosageDictionariesAndDays() throws Exception {
        Account staff = staff("B" + uid());
        String unit = "U" + uid();
        // Dictionary rows are shared by all tests, so each new row carries the unit suffix to be
        // told apart; pageSize 1000 in the list calls keeps it within the first page.
        jdbc.update("INSERT INTO ps_drug_frequency (frequency_desc, frequency_code, row_id) VALUES (?, 'tid', 1)", "每日3次" + unit);
        jdbc.update("INSERT INTO ps_drug_usage (usage_desc, usage_code, row_id) VALUES (?, 'po', 1)", "口服" + unit);
        // The unit list filters on unit_type, and the test expects the new unit as the first entry
        // of type 987.
        jdbc.update("INSERT INTO ps_drug_unit (unit_name, unit_type) VALUES (?, 987)", unit);
        JsonNode frequencies = send("/api/frequency/manage/v1/frequency/list", staff, page("pageSize", 1000));
        assertTrue(frequencies.at("/data/list").toString().contains("每日3次" + unit), frequencies.toString());
        // A body without paging keys gets a different message here than the drug lists give.
        assertEquals("参数错误", send("/api/frequency/manage/v1/frequency/list", staff, Collections.emptyMap()).get("msg").asText());
        JsonNode usages = send("/api/usage/manage/v1/usage/list", staff, page("pageSize", 1000));
        assertTrue(usages.at("/data/list").toString().contains("口服" + unit), usages.toString());
        // The unit list is a GET with the type as a query parameter and returns a plain array
        // under data, not a page.
        JsonNode units = fetch("/api/unit/manage/v1/unit/list?unitType=987", staff);
        assertEquals(unit, units.at("/data/0/unitName").asText(), units.toString());

        // The expected 7 is sumDosage 42 divided by 3 doses a day of 2 each: 42 / (3 × 2) = 7.
        String days = "{\"dayFrequency\":3,\"dosage\":2,\"unit\":\"片\",\"sumDosage\":42}";
        assertEquals(7, send("/api/usage/manage/v1/usage/getUsageDrugDays", staff, days).get("data").asInt());
        // With dayFrequency 0 there is nothing to divide by, and the reply is expected to carry
        // null data rather than a message.
        JsonNode none = send("/api/usage/manage/v1/usage/getUsageDrugDays", staff, "{\"dayFrequency\":0,\"dosage\":2,\"sumDosage\":42}");
        assertTrue(none.get("data").isNull(), none.toString());
    }

    /** Goods master and stock at the ERP; a shop code the ERP cannot read comes back as the ERP's message. */
    @Test
    void erpGoodsAndStock() throws Exception {
        // The ERP lookups need no token; the goods search by name is expected to list code 100004
        // first.
        JsonNode goods = call(post("/api/drugItem/three/v1/getThreeDrugInfoList").contentType("application/json")
                .content("{\"drugName\":\"奥希替尼\"}"));
        assertEquals("100004", goods.at("/data/0/drugCode").asText(), goods.toString());
        JsonNode stock = call(post("/api/drugItem/three/v1/getThreeDrugQty").contentType("application/json")
                .content("{\"shopCode\":\"3145275\",\"drugName\":\"奥希替尼\"}"));
        assertEquals("100004", stock.at("/data/0/customCode").asText(), stock.toString());
        // shopCode is sent as a string but comes back as a number, so it is read with asLong.
        assertEquals(3145275, stock.at("/data/0/shopCode").asLong());
        // A non-numeric shop code is passed on as it is, and the message asserted is the ERP's own
        // text.
        JsonNode refused = call(post("/api/drugItem/three/v1/getThreeDrugQty").contentType("application/json")
                .content("{\"shopCode\":\"abc\",\"drugName\":\"奥希替尼\"}"));
        assertEquals("numeric shopCode or storageID is required", refused.get("msg").asText(), refused.toString());
    }

    /** A drug picture goes to the OSS bucket under a generated name. */
    @Test
    void pictureUpload() throws Exception {
        // The upload sends the literal token none; the reply's filename is generated and ends in
        // an underscore followed by the original name.
        JsonNode uploaded = call(multipart("/api/drugItem/upload").file(new MockMultipartFile("file", "box.jpg", "image/jpeg",
                new byte[]{1, 2, 3})).header("token", "none"));
        assertTrue(uploaded.at("/data/filename").asText().endsWith("_box.jpg"), uploaded.toString());
        assertTrue(uploaded.at("/data/urlpath").asText().contains("box.jpg"), uploaded.toString());
        LocalDate today = LocalDate.now();
        // Builds the date folder with unpadded month and day, so month 3 appears as 3, not 03,
        // matching the path the upload is expected to use.
        String dir = "/" + today.getYear() + "/" + today.getMonthValue() + "/" + today.getDayOfMonth() + "/";
        assertTrue(uploaded.at("/data/urlpath").asText().contains(dir), uploaded.toString());
    }
}
