/*
 * Exercises the permission endpoints against the running application and database. It seeds
 * brands, stores, accounts, menu rows and roles straight through JDBC, calls the guarded
 * management endpoints with an admin token through manage, and checks both the JSON replies and
 * the rows left behind. The first test covers the data-permission candidate lists at store and
 * brand level, plus the full permission tree. The second walks one role through save, duplicate
 * save, listing, detail and delete. Names are built from uid so that rows from different runs do
 * not collide.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Permission catalogue and data-permission candidates, role management. */
class RoleAuthTest extends SystemTestSupport {

    @Test
    void permissionCatalogueAndDataPermissionCandidates() throws Exception {
        Account admin = admin();
        String brand = brand();
        String first = store(brand);
        String second = store(brand);
        Account staff = signIn();
        // Setting auth_type 2 and adding a data-permission row with auth_type 2 grants the staff
        // account the second store under the brand, so the candidate list must mark exactly that
        // store as checked.
        jdbc.update("UPDATE ps_account_info SET auth_type = 2 WHERE id = ?", staff.id);
        jdbc.update("INSERT INTO ps_user_data_auths (user_id, auth_type, auth_id, parent_id, status) VALUES (?, 2, ?, ?, 1)",
                staff.id, second, brand);

        // authLevel 2 asks for the store candidates under pharmacyId, judged for the account in
        // updateUserId. Both stores of the brand come back, and the granted store is listed first
        // with isCheck set.
        Map<String, Object> body = new HashMap<>();
        body.put("authLevel", 2);
        body.put("pharmacyId", brand);
        body.put("updateUserId", staff.id);
        JsonNode stores = ok(manage("/api/auth/manage/v1/getDataAuthBaseList", admin, body));
        assertEquals(2, stores.size(), stores.toString());
        assertEquals(second, stores.get(0).path("authId").asText(), "the account's own store comes first");
        assertTrue(stores.get(0).path("isCheck").asBoolean());
        assertEquals(first, stores.get(1).path("authId").asText());
        assertFalse(stores.get(1).path("isCheck").asBoolean());
        // The same body with authLevel 1 switches to brand candidates; only the first entry is
        // checked, so other brands may follow it.
        body.put("authLevel", 1);
        JsonNode brands = ok(manage("/api/auth/manage/v1/getDataAuthBaseList", admin, body));
        assertEquals(brand, brands.get(0).path("authId").asText(), brands.toString());
        // A level of 7 is refused, so call is used instead of ok, which would fail on the error
        // code, and the permission-type error message is read from msg.
        body.put("authLevel", 7);
        assertEquals("权限类型错误", call(manage("/api/auth/manage/v1/getDataAuthBaseList", admin, body)).path("msg").asText());

        // The uid suffix keeps the menu name unique, so the text search on the tree cannot match a
        // row left by an earlier run.
        String menu = "菜单" + uid();
        // an id clear of 12, 21 and 22, which the catalogue leaves out for non-default roles
        jdbc.update("INSERT INTO ps_auth_info (id, auth_name, parent_id, type, status) VALUES (?, ?, 0, 1, 1)",
                100000 + System.nanoTime() % 100000, menu);
        // The tree is checked only by searching its JSON text, because the new menu's position in
        // the tree is not asserted.
        JsonNode tree = ok(manage("/api/auth/manage/v1/getAllAuthList", admin, Collections.emptyMap()));
        assertTrue(tree.toString().contains(menu), tree.toString());
    }

    @Test
    void roleManagement() throws Exception {
        // The admin holds a role with the role-edit-option button permission and is given a store
        // under a fresh brand; the saved role is then expected to carry that brand as its
        // pharmaceutical_id.
        Account admin = admin("role-edit-option");
        String brand = brand();
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store(brand), admin.id);
        // A second role under the brand with is_default 2; the final delete is expected to refuse
        // it as a default role.
        String other = role(brand, "店长" + uid(), 2);
        jdbc.update("INSERT INTO ps_auth_info (auth_name, parent_id, type, status) VALUES ('角色菜单', 0, 1, 1)");
        String auth = jdbc.queryForObject("SELECT MAX(id) FROM ps_auth_info", String.class);

        String name = "药师" + uid();
        Map<String, Object> save = new HashMap<>();
        save.put("roleName", name);
        save.put("description", "门店药师");
        save.put("authIds", Collections.singletonList(auth));
        String roleId = ok(manage("/api/role/manage/v1/save", admin, save)).path("roleId").asText();
        assertEquals(brand, jdbc.queryForObject("SELECT pharmaceutical_id FROM ps_role_info WHERE id = ?", String.class, roleId));
        // Saving the identical body a second time must be refused for the repeated role name.
        assertEquals("角色名称重复", call(manage("/api/role/manage/v1/save", admin, save)).path("msg").asText());

        JsonNode mine = ok(manage("/api/role/manage/v1/account/filter/roleBySelf", admin, Collections.emptyMap()));
        // The self-filter list is expected to hold exactly two roles.
        assertEquals(2, mine.size(), mine.toString());
        // The store id is read back from the account row, and the list for that store must name
        // both the new role and the default one.
        JsonNode ofStore = ok(manage("/api/role/manage/v1/account/roleBySelf", admin,
                Collections.singletonMap("storeId", jdbc.queryForObject("SELECT store_id FROM ps_account_info WHERE id = ?",
                        String.class, admin.id))));
        assertTrue(ofStore.toString().contains(name) && ofStore.toString().contains(other), ofStore.toString());

        JsonNode detail = ok(manage("/api/role/manage/v1/detail", admin, Collections.singletonMap("roleId", roleId)));
        assertEquals(name, detail.path("roleName").asText());
        // The detail's left list holds the menus granted to the role; the only grant here is the
        // menu inserted above.
        assertEquals("角色菜单", detail.path("left").get(0).path("authName").asText(), detail.toString());

        Account holder = signIn();
        // An active user-role binding blocks deletion; setting that binding's status to 0 is
        // enough for the second delete to succeed.
        jdbc.update("INSERT INTO ps_user_role_reg (status, user_id, role_id) VALUES (1, ?, ?)", holder.id, roleId);
        Map<String, String> delete = Collections.singletonMap("roleId", roleId);
        assertEquals("该角色下还有绑定的用户，不可以删除！", call(manage("/api/role/manage/v1/delete", admin, delete)).path("msg").asText());
        jdbc.update("UPDATE ps_user_role_reg SET status = 0 WHERE user_id = ?", holder.id);
        ok(manage("/api/role/manage/v1/delete", admin, delete));
        // Delete leaves the role row in place with status 0.
        assertEquals(0, jdbc.queryForObject("SELECT status FROM ps_role_info WHERE id = ?", Integer.class, roleId));
        assertEquals("默认角色不能删除", call(manage("/api/role/manage/v1/delete", admin,
                Collections.singletonMap("roleId", other))).path("msg").asText());
    }
}
