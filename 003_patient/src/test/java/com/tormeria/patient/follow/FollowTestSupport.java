package com.tormeria.patient.follow;

import com.tormeria.patient.PatientTestSupport;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.util.UUID;

import javax.servlet.ServletException;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.context.WebApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Rows the follow-up, SMS and call-centre tests share: a brand with a store, a manager working there, patients. */
abstract class FollowTestSupport extends PatientTestSupport {

    @Autowired
    private WebApplicationContext context;
    private MockMvc downloads;

    protected String brand;
    protected String store;
    protected Account manager;

    static String uid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A new brand with one store and a signed-in manager of that store holding the given button permissions. */
    void manager(String... permissions) {
        brand = "B" + uid();
        store = "S" + uid();
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, status) VALUES (?, ?, 1)", brand, "品牌" + brand);
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, ?, ?, ?, 1)",
                store, "门店" + store.substring(0, 6), "C" + store, brand);
        manager = signIn();
        jdbc.update("UPDATE ps_account_info SET store_id = ?, login_name = ?, telephone = '13800000001', empl_no = ? WHERE id = ?",
                store, "药师" + manager.id.substring(0, 4), "E" + manager.id.substring(0, 6), manager.id);
        String role = "R" + uid();
        jdbc.update("INSERT INTO ps_user_role_reg (status, user_id, role_id) VALUES (1, ?, ?)", manager.id, role);
        for (String permission : permissions) {
            String name = "a" + uid();
            jdbc.update("INSERT INTO ps_auth_info (auth_name, type, status, permission) VALUES (?, 2, 1, ?)", name, permission);
            Integer auth = jdbc.queryForObject("SELECT id FROM ps_auth_info WHERE auth_name = ?", Integer.class, name);
            jdbc.update("INSERT INTO ps_role_auth_reg (status, auth_id, role_id) VALUES (1, ?, ?)", String.valueOf(auth), role);
        }
    }

    /** A patient of the store, in the archive and as a split (DTP) record with the same id. */
    String patient(String name, String phone) {
        String id = "P" + uid();
        for (String table : new String[] {"ps_patient_info", "ps_patient_split_info"}) {
            jdbc.update("INSERT INTO " + table + " (id, patient_name, patient_phone, patient_member_no, patient_sex, patient_birthday, status,"
                    + " create_time) VALUES (?, ?, ?, ?, 1, '1980-05-06', 1, NOW())", id, name, phone, "M" + id.substring(0, 8));
        }
        jdbc.update("INSERT INTO ps_patient_store_reg (status, store_id, patient_id, pharmaceutical_company_id) VALUES (1, ?, ?, ?)",
                store, id, brand);
        return id;
    }

    /** A drug of the brand's catalogue. */
    String drug(String name) {
        String id = "D" + uid();
        jdbc.update("INSERT INTO ps_drug_item (id, product_code, product_name, drug_spec, manufacturer, pharmaceutical_id, status, drug_category)"
                + " VALUES (?, ?, ?, '440mg', '罗氏', ?, 1, '肿瘤')", id, "P" + id.substring(1, 12), name, brand);
        return id;
    }

    /** A paid package (PackageTypeEnum: 3 marketing SMS, 4 voice) of the brand with quota left, so that charges succeed. */
    void quota(int packageType) {
        jdbc.update("INSERT INTO ps_pharmaceutical_order_record (id, pharmaceutical_id, package_type, order_seq, combo_quota, balance_quota,"
                + " pay_status, status, pay_time) VALUES (?, ?, ?, ?, 1000, 1000, 2, 1, NOW())", uid(), brand, packageType, "Q" + uid());
    }

    /** A guarded POST (remote address, the manager's token) with a JSON body. */
    JsonNode manage(String path, String body) throws Exception {
        return call(post(path).with(remote()).header("token", manager.token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** A POST from the same host with the manager's token and a JSON body. */
    JsonNode postJson(String path, String body) throws Exception {
        return call(post(path).header("token", manager.token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    static JsonNode ok(JsonNode answer) {
        assertEquals("1", answer.path("code").asText(), answer.toString());
        return answer.path("data");
    }

    /** POSTs JSON to the stand-in (path below its root) and answers its body. */
    static String standInJson(String path, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return new RestTemplate().postForObject(STANDIN + path, new HttpEntity<>(json, headers), String.class);
    }

    /** The first sheet of the workbook a download wrote (exports answer JSON after the file; that late failure is dropped). */
    Sheet download(MockHttpServletRequestBuilder request) throws Exception {
        if (downloads == null) {
            downloads = MockMvcBuilders.webAppContextSetup(context).addFilters((req, res, chain) -> {
                try {
                    chain.doFilter(req, res);
                } catch (ServletException e) {
                    if (!res.isCommitted()) {
                        throw e;
                    }
                }
            }).build();
        }
        byte[] body = downloads.perform(request).andReturn().getResponse().getContentAsByteArray();
        Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(body));
        return workbook.getSheetAt(0);
    }

    /** The row (of the sheet) whose cells hold the text, or null. */
    static Row rowWith(Sheet sheet, String text) {
        for (Row row : sheet) {
            for (int i = 0; i < row.getLastCellNum(); i++) {
                if (row.getCell(i) != null && text.equals(row.getCell(i).toString())) {
                    return row;
                }
            }
        }
        return null;
    }
}
