package com.tormeria.patient.patient;

import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.UUID;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/** Rows the patient-area tests build on: brands with a store, members (ps_patient_info), patients (split table). */
abstract class PatientAreaSupport extends PatientTestSupport {

    @Autowired
    private WebApplicationContext context;

    static String uid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    static String phone() {
        return "13" + String.format("%09d", Math.abs(System.nanoTime()) % 1_000_000_000L);
    }

    /** A brand (with appCode = its id) and one store of it: {brandId, storeId, storeCode}. */
    String[] store() {
        String brand = "b" + uid();
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, app_code, status, create_time)"
                + " VALUES (?, ?, ?, 1, NOW())", brand, "品牌" + brand, brand);
        return new String[] {brand, storeOf(brand), null};
    }

    String storeOf(String brand) {
        String store = "s" + uid();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, province, city, district,"
                + " status, create_time) VALUES (?, ?, ?, ?, '广东省', '深圳市', '南山区', 1, NOW())", store, "店" + store, store, brand);
        return store;
    }

    /** A member archived at the store (archive store link, patient_type 2). */
    String member(String brand, String store, String name, String phone, String birthday) {
        return person("ps_patient_info", 2, brand, store, name, phone, birthday);
    }

    /** A patient of the split table archived at the store (patient_type 1). */
    String patient(String brand, String store, String name, String phone, String birthday) {
        return person("ps_patient_split_info", 1, brand, store, name, phone, birthday);
    }

    private String person(String table, int type, String brand, String store, String name, String phone, String birthday) {
        String id = "p" + uid();
        jdbc.update("INSERT INTO " + table + " (id, patient_name, patient_phone, patient_birthday, patient_sex, status,"
                + " archives_create_time, create_time) VALUES (?, ?, ?, ?, 1, 1, NOW(), NOW())", id, name, phone, birthday);
        jdbc.update("INSERT INTO ps_patient_store_reg (status, store_id, patient_id, pharmaceutical_company_id, is_create_store,"
                + " patient_type) VALUES (1, ?, ?, ?, 1, ?)", store, id, brand, type);
        return id;
    }

    /** Gives the account a button permission (auth type 2) through a role of its own. */
    void grant(Account account, String permission) {
        String name = "a" + uid();
        jdbc.update("INSERT INTO ps_auth_info (auth_name, type, status, permission, create_time) VALUES (?, 2, 1, ?, NOW())", name, permission);
        Integer auth = jdbc.queryForObject("SELECT id FROM ps_auth_info WHERE auth_name = ?", Integer.class, name);
        jdbc.update("INSERT INTO ps_role_auth_reg (status, auth_id, role_id) VALUES (1, ?, ?)", String.valueOf(auth), name);
        jdbc.update("INSERT INTO ps_user_role_reg (status, user_id, role_id) VALUES (1, ?, ?)", account.id, name);
    }

    /** POSTs a JSON body to the stand-in (path below its root), e.g. records for the data-integrate service. */
    static String standInJson(String path, String body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return new RestTemplate().postForObject(STANDIN + path, new HttpEntity<>(body, headers), String.class);
    }

    /**
     * The body of a download. The export endpoints write the workbook and then answer JSON into the same response;
     * once the workbook is flushed the mock response is committed and that second answer fails the mock dispatch,
     * so downloads go through a mock MVC whose filter keeps what the endpoint writes to the output stream.
     */
    byte[] download(MockHttpServletRequestBuilder request) throws Exception {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        MockMvcBuilders.webAppContextSetup(context).addFilters((req, res, chain) -> chain.doFilter(req,
                new HttpServletResponseWrapper((HttpServletResponse) res) {
                    @Override
                    public ServletOutputStream getOutputStream() {
                        return new ServletOutputStream() {
                            @Override
                            public void write(int b) {
                                written.write(b);
                            }

                            @Override
                            public boolean isReady() {
                                return true;
                            }

                            @Override
                            public void setWriteListener(WriteListener listener) {
                            }
                        };
                    }
                })).build().perform(request);
        return written.toByteArray();
    }

    /** All cell texts of the first sheet of a workbook, rows on lines, cells joined with '|'. */
    static String sheetText(byte[] xlsx) throws Exception {
        StringBuilder text = new StringBuilder();
        try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            for (Row row : book.getSheetAt(0)) {
                for (Cell cell : row) {
                    text.append(cell).append('|');
                }
                text.append('\n');
            }
        }
        return text.toString();
    }

    MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return request.contentType(MediaType.APPLICATION_JSON).content(body instanceof String ? (String) body : om.writeValueAsString(body));
    }

    /** A guarded call: from another host, with the account's token (and the channel header the condition paths want). */
    MockHttpServletRequestBuilder as(Account account, MockHttpServletRequestBuilder request) {
        return request.with(remote()).header("token", account.token).header("channel", "PC");
    }
}
