/*
 * Covers the patient-store endpoints under /api/patientStore. These include creating, editing,
 * listing, exporting and deleting a store; importing stores through the downloaded workbook
 * template; the distance-ordered lists for the mini-program and shopping pages; and looking up a
 * store's manager and pharmacist. Requests go through postJson when a token is needed, or through
 * bare MockMvc builders for endpoints called without one. Data is seeded through the
 * SystemTestSupport helpers and the local org helper. Results are checked in the JSON replies, in
 * the tables, and in exported or failed-row workbooks that are read back with Apache POI.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Store administration, store import, store lists for the mini-program, manager and pharmacist. */
class StoreTest extends SystemTestSupport {

    /**
     * Every endpoint these tests call sits under this prefix.
     */
    private static final String STORE = "/api/patientStore/";

    /**
     * Serialises the body with the shared ObjectMapper and sends it as JSON with the token header;
     * unlike manage, it adds no remote-client setup.
     */
    private MockHttpServletRequestBuilder postJson(String path, String token, Object body) throws Exception {
        return post(path).header("token", token).contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(body));
    }

    /**
     * Inserts a top-level organisation (parent_id '0', level 1) under the brand and returns its
     * id. Lists report the org by name, and the import refers to it by name.
     */
    private String org(String brand, String name) {
        String id = "o" + uid();
        jdbc.update("INSERT INTO ps_patient_org (id, pharmaceutical_id, parent_id, org_name, level, status) VALUES (?, ?, '0', ?, 1, 1)",
                id, brand, name);
        return id;
    }

    @Test
    void storeAdministration() throws Exception {
        Account admin = signIn();
        String brand = brand();
        String orgName = "机构" + uid();
        String org = org(brand, orgName);
        String code = "S" + uid();
        // The body carries the brand and org ids and no patientStoreId, so it creates a store; a
        // second identical save is refused because the name or code repeats.
        Map<String, Object> store = new HashMap<>();
        store.put("storeName", "一号店" + code);
        store.put("storeCode", code);
        store.put("pharmaceuticalCompanyId", brand);
        store.put("orgId", org);
        assertEquals("门店新增成功！", ok(postJson(STORE + "v1/saveOrUpdate", admin.token, store)).asText());
        assertEquals("门店名称或编码重复、请修改后再尝试！", call(postJson(STORE + "v1/saveOrUpdate", admin.token, store)).path("msg").asText());
        // Save answers only with a message, so the new store's id is read back through its unique
        // code.
        String id = jdbc.queryForObject("SELECT id FROM ps_patient_store WHERE store_code = ?", String.class, code);

        // Filtering on the unique code makes the total exactly 1, and that entry must carry the
        // org's name.
        Map<String, Object> query = new HashMap<>();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        query.put("storeCode", code);
        JsonNode page = ok(postJson(STORE + "v1/getList", admin.token, query));
        assertEquals(1, page.path("total").asInt(), page.toString());
        assertEquals(orgName, page.path("list").get(0).path("orgName").asText());
        // Adding patientStoreId turns the same body into an edit of that store.
        store.put("patientStoreId", id);
        store.put("storeName", "改名店" + code);
        assertEquals("门店修改成功", ok(postJson(STORE + "v1/saveOrUpdate", admin.token, store)).asText());
        assertEquals("改名店" + code, ok(get(STORE + "v1/getById").param("storeId", id)).path("storeName").asText());
        // The export takes the same query. Row 0 is the header, so row 1 is the store, and the
        // first '|'-separated cell is the brand name, which brand() builds as 品牌 plus the brand
        // id.
        Sheet sheet = sheet(bytes(postJson(STORE + "v1/exportStoreList", admin.token, query)));
        assertTrue(AccountTest.rowText(sheet, 1).contains(code), AccountTest.rowText(sheet, 1));
        assertEquals("品牌" + brand, AccountTest.rowText(sheet, 1).split("\\|")[0], AccountTest.rowText(sheet, 1));
        assertEquals(id, ok(postJson(STORE + "v1/getListByStore", admin.token, query)).path("list").get(0).path("patientStoreId").asText());
        assertEquals(1, ok(postJson(STORE + "v1/getStoreListByIds", admin.token,
                Collections.singletonMap("patientStoreIds", Collections.singletonList(id)))).path("total").asInt());
        // A storeCode ending in a comma is rejected by getListByStore with a store-code error.
        query.put("storeCode", code + ",");
        assertEquals("门店编码错误，请检查", call(postJson(STORE + "v1/getListByStore", admin.token, query)).path("msg").asText());

        // Deletion is refused first for an active patient link and then for an account assigned to
        // the store. Each blocker is cleared in turn before the final delete succeeds.
        jdbc.update("INSERT INTO ps_patient_store_reg (status, store_id, patient_id) VALUES (1, ?, 'p1')", id);
        assertEquals("门店下已有关联患者信息，删除失败", call(delete(STORE + "v1/delete").param("storeId", id)).path("msg").asText());
        jdbc.update("UPDATE ps_patient_store_reg SET status = 0 WHERE store_id = ?", id);
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", id, admin.id);
        assertEquals("删除失败！门店有关联账号", call(delete(STORE + "v1/delete").param("storeId", id)).path("msg").asText());
        jdbc.update("UPDATE ps_account_info SET store_id = NULL WHERE id = ?", admin.id);
        assertEquals("删除成功！", ok(delete(STORE + "v1/delete").param("storeId", id)).asText());
        // A successful delete also leaves no org-store registration rows for the store.
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_org_store_reg WHERE store_id = ?", Integer.class, id));
    }

    @Test
    void storeImport() throws Exception {
        Account admin = signIn();
        String brand = brand();
        String brandName = jdbc.queryForObject("SELECT pharmaceutical_company_name FROM ps_pharmaceutical_company WHERE id = ?",
                String.class, brand);
        String orgName = "华东" + uid();
        String org = org(brand, orgName);
        // The template's first row supplies the headers. The data row is filled by header text, so
        // it follows the template's column order, and any column missing from the map stays null.
        Sheet template = sheet(bytes(get(STORE + "download/storeTemplate").header("token", admin.token)));
        int columns = template.getRow(0).getLastCellNum();
        String[] headers = new String[columns];
        for (int c = 0; c < columns; c++) {
            headers[c] = template.getRow(0).getCell(c).getStringCellValue();
        }
        String code = "I" + uid();
        Map<String, String> values = new HashMap<>();
        values.put("门店编码*", code);
        values.put("门店名称*", "导入店" + code);
        values.put("所属品牌*", brandName);
        values.put("所属机构*", orgName);
        values.put("负责人*", "王店长");
        values.put("电话*", "13600000000");
        values.put("门店所在省份*", "广东省");
        values.put("门店所在城市*", "广州市");
        values.put("门店所在区/县*", "天河区");
        // Hours are one cell split on '-'; the stored business_end_time of 22:00 shows the second
        // part becomes the closing time.
        values.put("营业时间", "08:00-22:00");
        // Coordinates are also one cell split on '-', and the stored latitude of 23.13 shows the
        // second part is taken as latitude.
        values.put("门店经纬度", "113.26-23.13");
        String[] row = new String[columns];
        for (int c = 0; c < columns; c++) {
            row[c] = values.get(headers[c]);
        }
        JsonNode result = ok(upload(STORE + "import/store", headers, row).header("token", admin.token));
        assertEquals(1, result.path("successCount").asInt(), result.toString());
        // The import resolves the brand and the org from their names, fills district_code from the
        // named district, and registers the store under the org; each of these is checked below.
        Map<String, Object> stored = jdbc.queryForMap("SELECT id, pharmaceutical_company_id, district_code, business_end_time, latitude"
                + " FROM ps_patient_store WHERE store_code = ?", code);
        assertEquals(brand, stored.get("pharmaceutical_company_id"));
        assertEquals("440106", stored.get("district_code"));
        assertEquals("22:00", stored.get("business_end_time"));
        assertEquals("23.13", stored.get("latitude"));
        assertEquals(org, jdbc.queryForObject("SELECT org_id FROM ps_patient_org_store_reg WHERE store_id = ?", String.class,
                stored.get("id")));

        // Importing the same row again fails on the repeated code. The reply's failId fetches a
        // workbook of the failed rows, and its first data row must hold that code.
        JsonNode again = ok(upload(STORE + "import/store", headers, row).header("token", admin.token));
        assertEquals(1, again.path("failCount").asInt(), again.toString());
        Sheet failed = sheet(bytes(get(STORE + "download/failStore").param("failId", again.path("failId").asText())));
        assertTrue(AccountTest.rowText(failed, 1).contains(code), AccountTest.rowText(failed, 1));
    }

    @Test
    void miniProgramStoreLists() throws Exception {
        String brand = brand();
        String near = store(brand);
        String far = store(brand);
        // Both stores get a DTP name prefix; far is moved to new coordinates, while near keeps the
        // 23.13, 113.26 that store() sets.
        jdbc.update("UPDATE ps_patient_store SET store_name = CONCAT('DTP', store_name), latitude = '31.23', longitude = '121.47'"
                + " WHERE id = ?", far);
        jdbc.update("UPDATE ps_patient_store SET store_name = CONCAT('DTP', store_name) WHERE id = ?", near);
        String appCode = jdbc.queryForObject("SELECT app_code FROM ps_pharmaceutical_company WHERE id = ?", String.class, brand);

        Map<String, Object> applet = new HashMap<>();
        applet.put("pageIndex", 1);
        applet.put("pageSize", 10);
        // The user stands 0.01 degrees of longitude from near, so near must sort first, and far,
        // several degrees away, second with a distance ending in km.
        applet.put("userLatitude", 23.13);
        applet.put("userLongitude", 113.27);
        // This list is chosen by the appCode header, which brand() sets to APP plus the brand id;
        // no token is sent.
        JsonNode page = ok(post(STORE + "v1/getAppletStoreList").header("appCode", appCode).contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(applet)));
        assertEquals(near, page.path("list").get(0).path("storeId").asText(), page.toString());
        assertTrue(page.path("list").get(1).path("distanceString").asText().endsWith("km"));

        Map<String, Object> shopping = new HashMap<>();
        // The brand is passed by id and the position as strings. From this point far is the closer
        // store, so it comes first, and both stores are returned.
        shopping.put("pharmaceuticalId", brand);
        shopping.put("latitude", "31.2");
        shopping.put("longitude", "121.4");
        JsonNode stores = ok(post(STORE + "shopping/storeList").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(shopping)));
        assertEquals(far, stores.get(0).path("patientStoreId").asText(), stores.toString());
        assertEquals(2, stores.size());
    }

    @Test
    void storeManagerAndPharmacist() throws Exception {
        String brand = brand();
        String store = store(brand);
        Account manager = signIn();
        Account pharmacist = signIn();
        // Both accounts are placed at the store. The manager's brand role has is_default 4 and the
        // pharmacist's has null, and the two lookups must tell them apart.
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id IN (?, ?)", store, manager.id, pharmacist.id);
        jdbc.update("INSERT INTO ps_user_role_reg (status, user_id, role_id) VALUES (1, ?, ?), (1, ?, ?)",
                manager.id, role(brand, "店长", 4), pharmacist.id, role(brand, "执业药师", null));
        Map<String, String> body = Collections.singletonMap("storeId", store);
        assertEquals(manager.id, ok(post(STORE + "v1/getStoreManager").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(body))).path("accountInfoId").asText());
        assertEquals(pharmacist.id, ok(post(STORE + "v1/getStorePharmacist").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(body))).path("accountInfoId").asText());
        // For an unknown store id, the manager lookup still succeeds, with a null data value.
        assertTrue(ok(post(STORE + "v1/getStoreManager").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(Collections.singletonMap("storeId", "none")))).isNull());
    }
}
