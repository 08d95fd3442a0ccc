/*
 * Tests the dictionary, store activity, insurance zone, disease catalogue and check-item
 * endpoints. Each test seeds rows straight into the tables with jdbc, calls the endpoints through
 * MockMvc, and checks the JSON answers and the rows written back. Calls go either through manage
 * with an account or through open, which posts JSON with no token. The disease test walks one
 * parent and one child through creation, editing and deletion, in the order the delete rules
 * require.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Dictionary, store activities, insurance zones, disease catalogue, check items. */
class CatalogueTest extends SystemTestSupport {

    /**
     * Serializes the body with the shared ObjectMapper and sends no token header. It is used for
     * the endpoints these tests call without signing in.
     */
    private MockHttpServletRequestBuilder open(String path, Object body) throws Exception {
        return post(path).contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(body));
    }

    @Test
    void dictionaryLookup() throws Exception {
        Account account = signIn();
        String type = "T" + uid();
        // Inserts three entries under a fresh type, the third with status 0. The lookup must
        // return only the two active entries, with the one coded 1 first.
        jdbc.update("INSERT INTO ps_dictionaries_config (dictionarie_type, dictionarie_code, dictionarie_value, status)"
                + " VALUES (?, '1', '电话', 1), (?, '2', '到店', 1), (?, '3', '停用', 0)", type, type, type);
        String path = "/api/dictionaries/manage/v1/getDictionariesConfigList";
        JsonNode list = ok(manage(path, account, Collections.singletonMap("dictionarieType", type)));
        assertEquals(2, list.size(), list.toString());
        assertEquals("电话", list.get(0).path("dictionarieValue").asText());
        // A request with no type is refused with the message asking for one.
        assertEquals("请输入字典类型", call(manage(path, account, Collections.emptyMap())).path("msg").asText());
    }

    @Test
    void storeActivities() throws Exception {
        String name = "会员日" + uid();
        Map<String, Object> activity = new HashMap<>();
        activity.put("activityName", name);
        activity.put("startDate", "2024-05-01");
        activity.put("endDate", "2099-12-31");
        // Applies to all stores, so storeCount below must equal the total number of store rows.
        activity.put("applicableStores", "All");
        assertEquals("操作成功", ok(open("/api/store-activities/createActivity", activity)).asText());
        // A second create with the same name is refused.
        assertEquals("活动名称重复", call(open("/api/store-activities/createActivity", activity)).path("msg").asText());
        Integer id = jdbc.queryForObject("SELECT id FROM ps_store_activity WHERE activity_name = ?", Integer.class, name);

        int stores = jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_store", Integer.class);
        JsonNode all = ok(post("/api/store-activities/getAllActivities"));
        JsonNode mine = null;
        // Keeps the last activity with this name. If none matches, mine stays null and the next
        // assertion throws NullPointerException.
        for (JsonNode a : all) {
            mine = name.equals(a.path("activityName").asText()) ? a : mine;
        }
        // With its start in the past and its end far ahead, the activity is expected at status 2.
        assertEquals(2, mine.path("status").asInt(), all.toString());
        assertEquals(stores, mine.path("storeCount").asInt());

        // The edit sends only the id and the new end date, and getById must then return that end
        // date.
        Map<String, Object> edit = new HashMap<>();
        edit.put("id", id);
        edit.put("endDate", "2099-06-30");
        ok(open("/api/store-activities/updateActivityById", edit));
        assertEquals("2099-06-30", ok(get("/api/store-activities/getById").param("id", id.toString())).path("endDate").asText());
        // An id with no activity answers the not-found message.
        assertEquals("未找到活动信息", call(get("/api/store-activities/getById").param("id", "999999")).path("msg").asText());
    }

    @Test
    void insuranceZones() throws Exception {
        String city = "市" + uid();
        // Inserts one province, one city under it and two districts under the city, linked through
        // parent_code and told apart by type.
        jdbc.update("INSERT INTO ps_medical_insurance_zone (code, name, parent_code, type) VALUES ('980000', '省', NULL, 1),"
                + " ('980100', ?, '980000', 2), ('980101', '区一', '980100', 3), ('980102', '区二', '980100', 3)", city);
        // Querying by the province code must return its one city, with the two districts as
        // children.
        JsonNode zones = ok(open("/api/medicalInsuranceZone/v1/getMedicalInsuranceZoneList",
                Collections.singletonMap("proviceCode", "980000")));
        assertEquals(1, zones.size(), zones.toString());
        assertEquals(2, zones.get(0).path("children").size());
        // The name search finds the city by its unique name.
        JsonNode byName = ok(open("/api/medicalInsuranceZone/v1/getMedicalInsuranceZoneListByName",
                Collections.singletonMap("searchName", city)));
        assertEquals("980100", byName.get(0).path("code").asText(), byName.toString());
    }

    @Test
    void diseaseCatalogue() throws Exception {
        Account admin = admin("disease-edit-option");
        String name = "高血压" + uid();
        Map<String, Object> disease = new HashMap<>();
        disease.put("icdName", name);
        // icdMnemonic "0" saves a top-level disease. The answer is its new id, which the child
        // then names as its parent through the same field.
        disease.put("icdMnemonic", "0");
        int parent = ok(manage("/api/diseases/manage/v1/saveDiseases", admin, disease)).asInt();
        assertEquals("该病种已存在，请勿重复创建！",
                call(manage("/api/diseases/manage/v1/saveDiseases", admin, disease)).path("msg").asText());
        disease.put("icdName", name + "2级");
        disease.put("icdMnemonic", String.valueOf(parent));
        // The child is stored at level 2, with its own id as icd_code.
        int child = ok(manage("/api/diseases/manage/v1/saveDiseases", admin, disease)).asInt();
        assertEquals(2, jdbc.queryForObject("SELECT level FROM ps_icd_item WHERE id = ?", Integer.class, child));
        assertEquals(String.valueOf(child), jdbc.queryForObject("SELECT icd_code FROM ps_icd_item WHERE id = ?", String.class, child));

        Map<String, Object> query = new HashMap<>();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        query.put("icdName", name);
        // Both names start with name, so the paged list must find 2.
        JsonNode page = ok(open("/api/diseases/manage/v1/diseases/list", query));
        assertEquals(2, page.path("total").asInt(), page.toString());
        JsonNode tree = ok(manage("/api/diseases/manage/v1/diseases/tree/list", admin, query));
        assertEquals(child, tree.path("list").get(0).path("children").get(0).path("id").asInt(), tree.toString());
        // Setting id turns the save into an edit. The row check after it expects code, status 1
        // and level 2, with only the name changed.
        disease.put("id", child);
        disease.put("icdName", name + "二级");
        disease.put("icdType", 1);
        assertEquals(child, ok(manage("/api/diseases/manage/v1/saveDiseases", admin, disease)).asInt());
        assertEquals(child + ",1,2," + name + "二级", jdbc.queryForObject(
                "SELECT CONCAT_WS(',', icd_code, status, level, icd_name) FROM ps_icd_item WHERE id = ?", String.class, child));
        assertEquals(2, ok(open("/api/diseases/manage/v1/diseases/list", query)).path("total").asInt());

        Map<String, Integer> deleteParent = Collections.singletonMap("id", parent);
        // The parent cannot be deleted while it has a child.
        assertEquals("该病种存在子病种，请先删除子病种",
                call(manage("/api/diseases/manage/v1/deleteDisease", admin, deleteParent)).path("msg").asText());
        // An active patient link on the child, stored with the child id as text, blocks the
        // child's deletion. Setting the link's status to 0 then lets the deletion through.
        jdbc.update("INSERT INTO ps_patient_icd_reg (status, icd_id, patient_id) VALUES (1, ?, 'p1')", String.valueOf(child));
        Map<String, Integer> deleteChild = Collections.singletonMap("id", child);
        assertEquals("该病种或其子病种有引用，请确认！！！",
                call(manage("/api/diseases/manage/v1/deleteDisease", admin, deleteChild)).path("msg").asText());
        jdbc.update("UPDATE ps_patient_icd_reg SET status = 0 WHERE icd_id = ?", String.valueOf(child));
        assertTrue(ok(manage("/api/diseases/manage/v1/deleteDisease", admin, deleteChild)).asBoolean());
        // Once the child is gone the parent deletes too. Its row remains, with status 0, instead
        // of being removed.
        assertTrue(ok(manage("/api/diseases/manage/v1/deleteDisease", admin, deleteParent)).asBoolean());
        assertEquals(0, jdbc.queryForObject("SELECT status FROM ps_icd_item WHERE id = ?", Integer.class, parent));
    }

    @Test
    void checkItemDisplay() throws Exception {
        Account admin = signIn();
        String brand = brand();
        // Points the signed-in account at a store of the new brand. The group list below must then
        // hold only this brand's group.
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store(brand), admin.id);
        jdbc.update("INSERT INTO ps_threshold_quota (pharmaceutical_id, name, sort, is_display, status) VALUES (?, '血压', 1, 1, 1)", brand);
        // Reads the group id before the children are inserted. queryForObject needs exactly one
        // row for the brand, which holds only while the group is its sole row.
        Integer group = jdbc.queryForObject("SELECT id FROM ps_threshold_quota WHERE pharmaceutical_id = ?", Integer.class, brand);
        // Inserts two fields under the group through parent_id.
        jdbc.update("INSERT INTO ps_threshold_quota (pharmaceutical_id, parent_id, name, quota_unit, status)"
                + " VALUES (?, ?, '高压', 'mmHg', 1), (?, ?, '低压', 'mmHg', 1)", brand, group, brand, group);

        JsonNode groups = ok(post("/api/thresholdQuota/thresholdQuotaList").header("token", admin.token));
        assertEquals(1, groups.size(), groups.toString());
        assertEquals("血压", groups.get(0).path("groupName").asText());
        assertEquals(2, groups.get(0).path("fieldList").size());

        Map<String, Object> hide = new HashMap<>();
        hide.put("groupId", group);
        hide.put("isDisplay", 2);
        // Writes isDisplay 2 to the group's row and leaves its name unchanged.
        ok(open("/api/thresholdQuota/updateShowOrSort", hide));
        assertEquals(2, jdbc.queryForObject("SELECT is_display FROM ps_threshold_quota WHERE id = ?", Integer.class, group));
        assertEquals("血压", jdbc.queryForObject("SELECT name FROM ps_threshold_quota WHERE id = ?", String.class, group));
        Map<String, Object> entry = new HashMap<>();
        entry.put("groupId", group);
        entry.put("sort", 7);
        // The same endpoint also takes a list of group and sort entries and writes the new sort.
        Map<String, Object> sort = Collections.singletonMap("thresholdQuotaSortVos", Collections.singletonList(entry));
        ok(open("/api/thresholdQuota/updateShowOrSort", sort));
        assertEquals(7, jdbc.queryForObject("SELECT sort FROM ps_threshold_quota WHERE id = ?", Integer.class, group));
        // Queried by pharmaceuticalId, the list counts all three rows: the group and both fields.
        assertEquals(3, ok(open("/api/thresholdQuota/getThresholdQuotaList", Collections.singletonMap("pharmaceuticalId", brand)))
                .size());
    }
}
