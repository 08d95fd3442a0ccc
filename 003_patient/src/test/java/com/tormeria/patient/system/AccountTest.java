/*
 * Tests the staff account endpoints under /api/account/: save, lists, detail, export and deletion,
 * the token-free sync endpoint, password reset and change, and the Excel staff import. Results are
 * checked in the JSON answers, in the tables through jdbc, and in sheets parsed with Apache POI,
 * where rowText flattens one row to text. staffAccountAdministration depends on the order of its
 * steps: the lookups, the duplicate save and the deletion all work on the account created first.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Staff accounts, passwords, staff import. */
class AccountTest extends SystemTestSupport {

    private static final String ACCOUNT = "/api/account/";

    @Test
    void staffAccountAdministration() throws Exception {
        Account admin = admin("account-edit-option");
        String brand = brand();
        String store = store(brand);
        String roleName = "药师" + uid();
        String role = role(brand, roleName, null);
        String phone = phone();
        String name = "张" + uid();
        // Ties the account to one store under the brand. The check after the save expects that
        // store as the account's single active auth row.
        Map<String, Object> dataAuth = new HashMap<>();
        dataAuth.put("dataAuthType", 2);
        dataAuth.put("authIds", Collections.singletonList(store));
        dataAuth.put("parentId", brand);
        Map<String, Object> save = new HashMap<>();
        save.put("accountNo", phone);
        save.put("loginName", name);
        save.put("emplNo", "E" + uid());
        save.put("storeId", store);
        save.put("roleIds", Collections.singletonList(role));
        save.put("dataAuthVO", dataAuth);
        assertEquals(1, ok(manage(ACCOUNT + "manage/v1/save", admin, save)).asInt());
        // queryForObject throws unless exactly one row matches, so these lookups also prove the
        // save wrote one account and one active auth.
        String id = jdbc.queryForObject("SELECT id FROM ps_account_info WHERE account_no = ?", String.class, phone);
        assertEquals(store, jdbc.queryForObject("SELECT auth_id FROM ps_user_data_auths WHERE user_id = ? AND status = 1",
                String.class, id));

        Map<String, Object> query = new HashMap<>();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        query.put("searchName", name);
        // The name carries a uid, so the search must find only this account, carrying the role
        // created above.
        JsonNode page = ok(manage(ACCOUNT + "manage/v1/paginglist", admin, query));
        assertEquals(1, page.path("total").asInt(), page.toString());
        assertEquals(roleName, page.path("list").get(0).path("roleName").asText());
        assertEquals(id, ok(manage(ACCOUNT + "manage/v1/getAccountInfoIds", admin, query)).get(0).path("id").asText());
        assertEquals(phone, ok(manage(ACCOUNT + "manage/v1/detail", admin, Collections.singletonMap("accountInfoId", id)))
                .path("accountNo").asText());
        // The export takes the same query as the list. Row 0 is the header, so the account must
        // appear on row 1.
        Sheet sheet = sheet(bytes(post(ACCOUNT + "v1/exportPaginglist").header("token", admin.token)
                .contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(query))));
        assertTrue(rowText(sheet, 1).contains(phone), rowText(sheet, 1));

        // This endpoint pages with pageNum and a nested query, and takes storeId as a
        // comma-separated list. The second id matches no store.
        Map<String, Object> byBrand = new HashMap<>();
        byBrand.put("pageNum", 1);
        byBrand.put("pageSize", 10);
        byBrand.put("query", Collections.singletonMap("storeId", store + ",other"));
        JsonNode brandPage = call(post(ACCOUNT + "getAccountInfoByBrand").header("token", admin.token)
                .contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(byBrand)));
        assertEquals(phone, brandPage.path("list").get(0).path("accountNo").asText(), brandPage.toString());
        // checkAccountUser answers 1 while the number belongs to a live account and 0 after its
        // deletion.
        assertEquals(1, ok(get(ACCOUNT + "v1/checkAccountUser").param("searchText", phone)).asInt());

        // a second account under the same number, an empty removal
        JsonNode twice = call(manage(ACCOUNT + "manage/v1/save", admin, save));
        assertEquals("账号已存在", twice.path("msg").asText(), twice.toString());
        JsonNode empty = call(manage(ACCOUNT + "manage/v1/batch/delete", admin, Collections.singletonMap("accountIds",
                Collections.emptyList())));
        assertEquals("账号ID数组不能为空", empty.path("msg").asText(), empty.toString());

        // Deleting the account also leaves it with no active role links.
        ok(manage(ACCOUNT + "manage/v1/batch/delete", admin, Collections.singletonMap("accountIds", Collections.singletonList(id))));
        assertEquals(0, ok(get(ACCOUNT + "v1/checkAccountUser").param("searchText", phone)).asInt());
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_user_role_reg WHERE user_id = ? AND status = 1",
                Integer.class, id));

        // the sync endpoint adds an account by number, then edits it
        Map<String, Object> sync = new HashMap<>();
        sync.put("accountNo", phone());
        sync.put("loginName", "同步" + uid());
        // Sent without a token; the first call creates the account and answers true.
        assertTrue(ok(post(ACCOUNT + "v1/syncAccount").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(sync))).asBoolean());
        // A second call with the same number renames the account instead of adding one. The
        // queryForObject below would throw if two rows held that number.
        sync.put("loginName", "改名");
        ok(post(ACCOUNT + "v1/syncAccount").contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(sync)));
        assertEquals("改名", jdbc.queryForObject("SELECT login_name FROM ps_account_info WHERE account_no = ?", String.class,
                sync.get("accountNo")));
    }

    @Test
    void passwordResetAndChange() throws Exception {
        Account admin = admin("account-edit-option", "account-reset-pass");
        // Resets the admin's own password and marks pw_init_status 1. The change below then
        // accepts Cs123456 as the current password and moves the status to 2.
        ok(manage(ACCOUNT + "manage/v1/initUserPassWord", admin, Collections.singletonMap("accountInfoId", admin.id)));
        assertEquals(1, jdbc.queryForObject("SELECT pw_init_status FROM ps_account_info WHERE id = ?", Integer.class, admin.id));

        Map<String, Object> change = new HashMap<>();
        change.put("oldPassWord", "Wrong123");
        change.put("password", "Abc12345");
        JsonNode wrong = call(manage(ACCOUNT + "manage/v1/updatePassword", admin, change));
        assertEquals("原密码错误", wrong.path("msg").asText(), wrong.toString());
        change.put("oldPassWord", "Cs123456");
        ok(manage(ACCOUNT + "manage/v1/updatePassword", admin, change));
        assertEquals(2, jdbc.queryForObject("SELECT pw_init_status FROM ps_account_info WHERE id = ?", Integer.class, admin.id));
        // The current password is now Abc12345, yet Cs123456 is still sent as the old one. The
        // expected answer is the empty-password message, so that check must run before the
        // old-password check.
        change.put("password", "");
        JsonNode blank = call(manage(ACCOUNT + "manage/v1/updatePassword", admin, change));
        assertEquals("新密码不能为空", blank.path("msg").asText(), blank.toString());
    }

    @Test
    void staffImportFromExcel() throws Exception {
        Account admin = admin();
        String brand = brand();
        String store = store(brand);
        // The import rows find their store by this code.
        String code = jdbc.queryForObject("SELECT store_code FROM ps_patient_store WHERE id = ?", String.class, store);
        String roleName = "店员" + uid();
        role(brand, roleName, null);
        Sheet template = sheet(bytes(get(ACCOUNT + "download/personManage").header("token", admin.token)));
        // Takes the first six header texts of the template. getStringCellValue throws if a header
        // cell does not hold text.
        String[] headers = new String[6];
        for (int c = 0; c < 6; c++) {
            headers[c] = template.getRow(0).getCell(c).getStringCellValue();
        }
        String good = phone();
        String bad = phone();
        // The good row names the new store's code and the bad row a code no store has, so the
        // import must accept one row and reject the other.
        String[][] rows = {headers, row(headers, "王五", good, "E1", code, "一号店", roleName),
                row(headers, "赵六", bad, "E2", "NO" + uid(), "无店", roleName)};
        JsonNode result = ok(upload(ACCOUNT + "import/personManage", rows).header("token", admin.token));
        assertEquals(1, result.path("successCount").asInt(), result.toString());
        assertEquals(1, result.path("failCount").asInt());
        assertEquals(store, jdbc.queryForObject("SELECT store_id FROM ps_account_info WHERE account_no = ?", String.class, good));

        // Fetches the failed rows by the failId from the import answer, without a token. Row 1 is
        // the first failed row after the header.
        Sheet failed = sheet(bytes(get(ACCOUNT + "download/failPersonManage").param("failId", result.path("failId").asText())));
        assertTrue(rowText(failed, 1).contains(bad), rowText(failed, 1));

        // Sends the same rows to importAccountExcel, which now finds the good row's account and
        // reports the unmatched row under erroCount.
        JsonNode found = ok(upload(ACCOUNT + "importAccountExcel", rows).header("token", admin.token));
        assertEquals(1, found.path("successCount").asInt(), found.toString());
        assertEquals(good, found.path("data").get(0).path("accountNo").asText());
        assertEquals(1, found.path("erroCount").asInt(), found.toString());
        Sheet notFound = sheet(bytes(get(ACCOUNT + "download/failPersonManage").param("failId", found.path("failId").asText())));
        assertTrue(rowText(notFound, 1).contains(bad), rowText(notFound, 1));
    }

    /** The values placed under the template's header texts. */
    private static String[] row(String[] headers, String loginName, String phone, String emplNo, String storeCode,
                                String storeName, String role) {
        Map<String, String> byHeader = new HashMap<>();
        byHeader.put("店员姓名", loginName);
        byHeader.put("手机号", phone);
        byHeader.put("工号", emplNo);
        byHeader.put("门店编码", storeCode);
        byHeader.put("门店名称", storeName);
        byHeader.put("角色", role);
        // Looks up each header in the template's own order, so a reordered template still lines
        // up. A header missing from the map yields null.
        return Arrays.stream(headers).map(byHeader::get).toArray(String[]::new);
    }

    static String rowText(Sheet sheet, int row) {
        StringBuilder text = new StringBuilder();
        // Appends every present cell's toString followed by '|', so cells "a" and "b" give "a|b|".
        // POI's row iterator visits only defined cells, and a missing row throws
        // NullPointerException.
        sheet.getRow(row).forEach(cell -> text.append(cell.toString()).append('|'));
        return text.toString();
    }
}
