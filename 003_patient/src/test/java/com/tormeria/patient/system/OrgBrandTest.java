/*
 * Tests brand and organisation management through the HTTP API, using direct SQL for setup and
 * checks. A brand created by saveOrUpdate must come with three roles and one top-level
 * organisation. For brands, the tests then cover duplicate and missing-code validation, renaming,
 * paging, lookup and the store guard on deletion. For organisations, they cover adding, the tree
 * listing, detail, update, the rebuild of store paths and the delete guards for child
 * organisations and linked stores.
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

/** Organisation tree, brand management. */
class OrgBrandTest extends SystemTestSupport {

    /**
     * Adds the token header and sends the body as JSON, the form the guarded endpoints expect.
     */
    private MockHttpServletRequestBuilder postJson(String path, String token, Object body) throws Exception {
        return post(path).header("token", token).contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(body));
    }

    /** A brand made through the API (with its organisation and default roles); answers its id. */
    private String newBrand(Account admin, String name) throws Exception {
        Map<String, Object> brand = new HashMap<>();
        brand.put("pharmaceuticalCompanyName", name);
        brand.put("pharmaceuticalCode", "P" + uid());
        brand.put("createPerson", "admin");
        assertEquals("新增成功！", ok(postJson("/api/pharmaceuticalCompany/v1/saveOrUpdate", admin.token, brand)).asText());
        // The id is read back by name, so the name must be unique; callers add uid() to it.
        return jdbc.queryForObject("SELECT id FROM ps_pharmaceutical_company WHERE pharmaceutical_company_name = ?", String.class, name);
    }

    @Test
    void brandManagement() throws Exception {
        Account admin = signIn();
        String name = "示例药业" + uid();
        String brand = newBrand(admin, name);
        // Creating a brand must also seed three roles and exactly one level-1 organisation, which
        // serves as its root.
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM ps_role_info WHERE pharmaceutical_id = ?", Integer.class, brand));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_org WHERE pharmaceutical_id = ? AND level = 1",
                Integer.class, brand));

        Map<String, Object> again = new HashMap<>();
        again.put("pharmaceuticalCompanyName", name);
        again.put("pharmaceuticalCode", "other" + uid());
        again.put("createPerson", "admin");
        // The same name with a new code must be refused as a duplicate; with the code removed, the
        // missing code must be reported instead.
        assertEquals("品牌名称或编码重复，请修改后再次尝试",
                call(postJson("/api/pharmaceuticalCompany/v1/saveOrUpdate", admin.token, again)).path("msg").asText());
        again.remove("pharmaceuticalCode");
        JsonNode noCode = call(postJson("/api/pharmaceuticalCompany/v1/saveOrUpdate", admin.token, again));
        assertTrue(noCode.path("msg").asText().contains("品牌编码不能为空"), noCode.toString());
        // Adding the id turns the same endpoint into an update, which answers a different success
        // message.
        again.put("id", brand);
        again.put("pharmaceuticalCompanyName", name + "改");
        again.put("pharmaceuticalCode", "Q" + uid());
        assertEquals("修改成功！", ok(postJson("/api/pharmaceuticalCompany/v1/saveOrUpdate", admin.token, again)).asText());

        Map<String, Object> query = new HashMap<>();
        query.put("userId", admin.id);
        query.put("pharmaceuticalCompanyName", name + "改");
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        JsonNode page = ok(postJson("/api/pharmaceuticalCompany/v1/getList", admin.token, query));
        // Filtering by the new name must list this brand first.
        assertEquals(brand, page.path("list").get(0).path("pharmaceuticalCompanyId").asText(), page.toString());
        assertEquals(name + "改", ok(get("/api/pharmaceuticalCompany/v1/getById").param("pharmaceuticalId", brand))
                .path("pharmaceuticalCompanyName").asText());

        String store = store(brand);
        // A brand that still has a store cannot be deleted; once the store row is removed
        // directly, the second delete succeeds and the brand row is gone.
        assertEquals("删除失败，该品牌下已有门店", call(get("/api/pharmaceuticalCompany/v1/delete").param("id", brand)).path("msg").asText());
        jdbc.update("DELETE FROM ps_patient_store WHERE id = ?", store);
        ok(get("/api/pharmaceuticalCompany/v1/delete").param("id", brand));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_pharmaceutical_company WHERE id = ?", Integer.class, brand));
    }

    @Test
    void organisationTree() throws Exception {
        Account admin = signIn();
        String brand = newBrand(admin, "机构药业" + uid());
        // Right after creation, the brand's only organisation is its root.
        String top = jdbc.queryForObject("SELECT id FROM ps_patient_org WHERE pharmaceutical_id = ?", String.class, brand);
        String u = uid();
        Map<String, Object> org = new HashMap<>();
        org.put("parentId", top);
        org.put("orgName", "华东大区" + u);
        // The org code is HD plus the last ten characters of the same unique suffix that is used
        // in the name.
        org.put("orgId", "HD" + u.substring(u.length() - 10));
        org.put("brandId", brand);
        assertTrue(ok(postJson("/api/org/add", admin.token, org)).asBoolean());
        // Posting the same body again must be refused as a duplicate name or code.
        assertEquals("组织名称或机构id重复、请修改后再尝试！", call(postJson("/api/org/add", admin.token, org)).path("msg").asText());
        String region = jdbc.queryForObject("SELECT id FROM ps_patient_org WHERE org_name = ?", String.class, org.get("orgName"));

        JsonNode tree = ok(postJson("/api/org/getOrgList", admin.token, Collections.singletonMap("brandId", brand)));
        // total counts both the root and the region, and the region must appear as the root's
        // first child, at level 2.
        assertEquals(2, tree.path("total").asInt(), tree.toString());
        assertEquals(region, tree.path("orgInfoVos").get(0).path("children").get(0).path("id").asText());
        JsonNode detail = ok(postJson("/api/org/getOrgDetailById", admin.token, Collections.singletonMap("patientOrgId", region)));
        assertEquals(2, detail.path("level").asInt(), detail.toString());

        // Adding patientOrgId turns the same body into an update of the region.
        org.put("patientOrgId", region);
        org.put("headName", "王经理");
        assertTrue(ok(postJson("/api/org/update", admin.token, org)).asBoolean());
        assertEquals("王经理", jdbc.queryForObject("SELECT head_name FROM ps_patient_org WHERE id = ?", String.class, region));

        // a store linked to the region gets the path brand,region
        String store = store(brand);
        jdbc.update("INSERT INTO ps_patient_org_store_reg (org_id, store_id, status) VALUES (?, ?, 1)", region, store);
        // resetOrgId rewrites a store link's org_id to the comma-separated path from the root: a
        // store linked to the region ends up with root id, comma, region id.
        ok(get("/api/org/resetOrgId"));
        assertEquals(top + "," + region, jdbc.queryForObject("SELECT org_id FROM ps_patient_org_store_reg WHERE store_id = ?",
                String.class, store));

        // The root cannot be deleted while it has a child, and the region cannot be deleted while
        // a store link uses it; once the link row is removed, the delete succeeds and the row is
        // gone.
        assertEquals("该层级机构下有下级子机构，请先删除下级子机构数据",
                call(postJson("/api/org/deleteOrgInfo", admin.token, Collections.singletonMap("patientOrgId", top))).path("msg").asText());
        assertEquals("该层级机构已被门店使用，请先修改相应门店所属机构",
                call(postJson("/api/org/deleteOrgInfo", admin.token, Collections.singletonMap("patientOrgId", region))).path("msg").asText());
        jdbc.update("DELETE FROM ps_patient_org_store_reg WHERE store_id = ?", store);
        assertTrue(ok(postJson("/api/org/deleteOrgInfo", admin.token, Collections.singletonMap("patientOrgId", region))).asBoolean());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_org WHERE id = ?", Integer.class, region));
    }
}
