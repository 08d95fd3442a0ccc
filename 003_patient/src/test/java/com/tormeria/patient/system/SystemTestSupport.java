/*
 * Shared base for the system-area tests, built on PatientTestSupport and its jdbc, om, mvc,
 * signIn, call, remote and workbook. Seeding helpers insert brands, stores, roles and permission
 * grants directly through JDBC, with ids made of a b, s or r prefix plus uid so that rows from
 * different tests and runs do not collide. Request helpers build tokened or multipart requests, ok
 * unwraps a successful reply, and bytes and sheet turn a download into the first sheet of a
 * workbook.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Rows and calls the system-area tests share: permissions, brands, stores, workbooks. */
abstract class SystemTestSupport extends PatientTestSupport {

    /**
     * Base-36 nanoTime plus four characters of a random UUID: the time part changes between calls,
     * and the random part separates two calls that read the same time.
     */
    static String uid() {
        return Long.toString(System.nanoTime(), 36) + UUID.randomUUID().toString().substring(0, 4);
    }

    static String phone() {
        // The result is 139 followed by exactly eight digits. floorMod maps microseconds plus a
        // random hash into 0 to 99999999, and %08d pads short values, so 4321 gives 13900004321.
        return "139" + String.format("%08d", Math.floorMod(System.nanoTime() / 1000 + UUID.randomUUID().hashCode(), 100_000_000));
    }

    /** A signed-in account (data permission all) holding a role with the given button permissions. */
    Account admin(String... permissions) {
        Account account = signIn();
        // The role has no brand and no is_default. Each permission becomes a type-2 entry whose
        // name and permission text are equal, and it is granted to this role.
        String roleId = role(null, "角色" + uid(), null);
        for (String permission : permissions) {
            jdbc.update("INSERT INTO ps_auth_info (auth_name, parent_id, type, status, permission) VALUES (?, 0, 2, 1, ?)",
                    permission, permission);
            // MAX(id) for that permission text finds the row just inserted, even when an earlier
            // test added the same permission.
            Integer authId = jdbc.queryForObject("SELECT MAX(id) FROM ps_auth_info WHERE permission = ?", Integer.class, permission);
            jdbc.update("INSERT INTO ps_role_auth_reg (status, auth_id, role_id) VALUES (1, ?, ?)", authId, roleId);
        }
        jdbc.update("INSERT INTO ps_user_role_reg (status, user_id, role_id) VALUES (1, ?, ?)", account.id, roleId);
        return account;
    }

    /**
     * brandId and isDefault may be null; the new role is always active.
     */
    String role(String brandId, String name, Integer isDefault) {
        String id = "r" + uid();
        jdbc.update("INSERT INTO ps_role_info (id, status, role_name, is_default, pharmaceutical_id) VALUES (?, 1, ?, ?, ?)",
                id, name, isDefault, brandId);
        return id;
    }

    String brand() {
        // Name, code and app code all come from the id (品牌 plus id, and APP plus id), and tests
        // rebuild these values to find or match the brand.
        String id = "b" + uid();
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, pharmaceutical_code, status, app_code,"
                + " create_time) VALUES (?, ?, ?, 1, ?, NOW())", id, "品牌" + id, id, "APP" + id);
        return id;
    }

    String store(String brandId) {
        // Every store sits in the same province, city and district at 23.13, 113.26. Its code is C
        // plus the id without its s, so the code is unique whenever the id is.
        String id = "s" + uid();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status, province, city,"
                + " district, latitude, longitude, create_time) VALUES (?, ?, ?, ?, 1, '广东省', '广州市', '天河区', '23.13', '113.26', NOW())",
                id, "门店" + id, "C" + id.substring(1), brandId);
        return id;
    }

    /** A guarded POST from a remote client with the account's token. */
    MockHttpServletRequestBuilder manage(String path, Account account, Object body) throws Exception {
        return post(path).with(remote()).header("token", account.token).contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(body));
    }

    /**
     * Fails the test unless the reply's code is "1", then returns only data; use call directly
     * when an error message is expected.
     */
    JsonNode ok(MockHttpServletRequestBuilder request) throws Exception {
        JsonNode answer = call(request);
        assertEquals("1", answer.path("code").asText(), answer.toString());
        return answer.path("data");
    }

    /**
     * Returns the raw body whatever the status, for downloads that are not JSON.
     */
    byte[] bytes(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsByteArray();
    }

    /**
     * WorkbookFactory detects the workbook format from the bytes, and only the first sheet is
     * returned.
     */
    static Sheet sheet(byte[] workbook) throws Exception {
        return WorkbookFactory.create(new ByteArrayInputStream(workbook)).getSheetAt(0);
    }

    /** An .xlsx upload: the first row holds the headers, each further row one record. */
    static MockHttpServletRequestBuilder upload(String path, String[]... rows) throws Exception {
        // The part is named file and sent as import.xlsx with the spreadsheet content type.
        return multipart(path).file(new MockMultipartFile("file", "import.xlsx",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", workbook(rows)));
    }
}
