package com.tormeria.patient.drug;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Shared setup of the drug, prescription and order tests: a brand, a store, a signed-in account of that store. */
abstract class DrugTestSupport extends PatientTestSupport {

    /** The workbook an export writes (it returns a BaseResponse into the same response afterwards). */
    protected byte[] export(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsByteArray();
    }

    protected static String uid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** A brand (created when missing) with a new store. */
    protected String store(String brandId) {
        jdbc.update("INSERT IGNORE INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, status, app_code, create_time)"
                + " VALUES (?, ?, 1, ?, NOW())", brandId, "品牌" + brandId, "APP" + brandId);
        String storeId = "S" + uid();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status, create_time)"
                + " VALUES (?, ?, ?, ?, 1, NOW())", storeId, "门店" + storeId, "C" + storeId, brandId);
        return storeId;
    }

    /** A signed-in account working at a new store of the brand, holding the given button permissions. */
    protected Account staff(String brandId, String... permissions) {
        Account account = signIn();
        jdbc.update("UPDATE ps_account_info SET store_id = ? WHERE id = ?", store(brandId), account.id);
        String role = "R" + uid();
        jdbc.update("INSERT INTO ps_user_role_reg (user_id, role_id, status) VALUES (?, ?, 1)", account.id, role);
        for (String permission : permissions) {
            jdbc.update("INSERT INTO ps_auth_info (auth_name, type, status, permission) VALUES (?, 2, 1, ?)", permission, permission);
            Integer auth = jdbc.queryForObject("SELECT MAX(id) FROM ps_auth_info WHERE permission = ?", Integer.class, permission);
            jdbc.update("INSERT INTO ps_role_auth_reg (role_id, auth_id, status) VALUES (?, ?, 1)", role, auth);
        }
        return account;
    }

    protected String storeOf(Account account) {
        return jdbc.queryForObject("SELECT store_id FROM ps_account_info WHERE id = ?", String.class, account.id);
    }

    protected String drug(String brandId, String name) {
        String id = "D" + uid();
        jdbc.update("INSERT INTO ps_drug_item (id, product_code, product_name, drug_spec, manufacturer, pharmaceutical_id,"
                + " drug_suggest_price, whole_packing_unit_name, status, online_status, create_time) VALUES (?, ?, ?, '150mg', '厂家', ?,"
                + " 12.5, '盒', 1, 1, NOW())", id, "P" + id, name, brandId);
        return id;
    }

    /** A guarded call (remote address, token header) with a JSON body. */
    protected JsonNode send(String path, Account account, Object body) throws Exception {
        return call(json(post(path), account, body));
    }

    protected JsonNode fetch(String path, Account account) throws Exception {
        return call(get(path).with(remote()).header("token", account.token));
    }

    /** An xlsx upload: optional title row, then the header row, then the rows (null = empty cell). */
    protected static byte[] workbook(boolean title, String[] header, String[]... rows) throws Exception {
        String[][] all = prepend(header, rows);
        return workbook(title ? prepend(new String[] {"导入"}, all) : all);
    }

    private static String[][] prepend(String[] first, String[][] rest) {
        String[][] all = new String[rest.length + 1][];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    /** All cell texts of the first sheet of a downloaded workbook, row by row, joined with '|'. */
    protected static String sheetText(byte[] xlsx) throws Exception {
        StringBuilder text = new StringBuilder();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            for (Row row : book.getSheetAt(0)) {
                for (Cell cell : row) {
                    text.append(cell.toString()).append('|');
                }
                text.append('\n');
            }
        }
        return text.toString();
    }

    protected MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, Account account, Object body)
            throws Exception {
        return request.with(remote()).header("token", account.token).contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String ? (String) body : om.writeValueAsString(body));
    }
}
