/*
 * Shared helpers for the marketing-area tests, built on the patient test support's jdbc, mvc, om
 * and sign-in. Setup data is written straight to the database with random uid() suffixes, so
 * repeated runs against one database do not collide. brand(...) creates or reuses a brand, adds a
 * store and moves the account into it, and drug, patient and coupon insert rows tied to a brand.
 * Requests go out as JSON bodies with the account's token through json and send. ok asserts the
 * success code "1" and unwraps data, error compares msg, and sheet with text turn an exported
 * workbook into searchable text.
 */
package com.tormeria.patient.marketing;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** For the contract, coupon, marketing, DTP, pooling, ML and dashboard tests: a brand with a store and the account working in it. */
abstract class MarketingTestSupport extends PatientTestSupport {

    protected static String uid() {
        // Twelve hex characters from a random UUID, used to keep names, ids and codes distinct
        // between runs.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 12);
    }

    /** A map of the given key-value pairs (a request body). */
    protected static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        // Keys sit at even positions and values at odd ones. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a non-String key throws
        // ClassCastException. A repeated key keeps the later value.
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** A new brand (with its own applet code) and store; the account is moved into that store. */
    protected Brand brand(Account account) {
        return brand(account, "B" + uid());
    }

    /** Brand "1" is the one the ERP pushes are made for; it is shared, so its app code is reused. */
    protected Brand brand(Account account, String brandId) {
        // INSERT IGNORE leaves an existing brand row untouched, so a shared id such as "1" keeps
        // its app code. The update fills a code only where none is stored, and the select then
        // reads whichever code the row holds.
        jdbc.update("INSERT IGNORE INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, app_code, status) VALUES (?, ?, ?, 1)",
                brandId, "品牌" + brandId, "APP" + uid());
        jdbc.update("UPDATE ps_pharmaceutical_company SET app_code = ? WHERE id = ? AND app_code IS NULL", "APP" + uid(), brandId);
        String appCode = jdbc.queryForObject("SELECT app_code FROM ps_pharmaceutical_company WHERE id = ?", String.class, brandId);
        // Store id and code are new on each call, so every call adds a store, even for a shared
        // brand.
        Brand brand = new Brand(brandId, appCode, "S" + uid(), "C" + uid());
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status, online_status, create_time)"
                + " VALUES (?, ?, ?, ?, 1, 1, NOW())", brand.storeId, "门店" + brand.storeCode, brand.storeCode, brandId);
        // The account gets a fresh phone and employee number. nanoTime modulo 100000000 has at
        // most eight digits, so the phone is at most eleven characters.
        jdbc.update("UPDATE ps_account_info SET store_id = ?, telephone = ?, empl_no = ? WHERE id = ?",
                brand.storeId, "139" + (System.nanoTime() % 100000000), "E" + uid(), account.id);
        return brand;
    }

    protected String drug(Brand brand, String code, double price) {
        String id = "D" + uid();
        // The drug picture 'a.jpg' is the value the reservation tests expect back in order
        // details.
        jdbc.update("INSERT INTO ps_drug_item (id, product_name, product_code, drug_spec, manufacturer, pharmaceutical_id, status, online_status,"
                + " drug_suggest_price, drug_picture) VALUES (?, ?, ?, '150mg/1ml', '诺华', ?, 1, 1, ?, 'a.jpg')",
                id, "药品" + code, code, brand.id, price);
        return id;
    }

    protected String patient(String name) {
        String id = "P" + uid();
        // The phone uses the same prefix-plus-nanoTime scheme as the account's, and the member
        // number gets its own uid().
        jdbc.update("INSERT INTO ps_patient_info (id, patient_name, patient_phone, patient_member_no, status, create_time)"
                + " VALUES (?, ?, ?, ?, 1, NOW())", id, name, "138" + (System.nanoTime() % 100000000), "M" + uid());
        return id;
    }

    protected long coupon(Brand brand, String name, double amount) {
        // The coupon is inserted with coupon status 2, no minimum amount, 30 valid days, and store
        // and drug types 1. Its id is read back by name, so callers pass unique names.
        jdbc.update("INSERT INTO ps_coupon_config (coupon_code, pharmaceutical_id, coupon_name, coupon_amount, coupon_min_limit_amount,"
                + " valid_days, apply_store_type, apply_drug_type, coupon_status, status) VALUES (?, ?, ?, ?, 0, 30, 1, 1, 2, 1)",
                "H" + uid(), brand.id, name, amount);
        return jdbc.queryForObject("SELECT id FROM ps_coupon_config WHERE coupon_name = ?", Long.class, name);
    }

    /** Hands records of a kind (order, patient, ...) to the data-integrate stand-in. */
    protected void integrate(String kind, Object records) throws Exception {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // The records are serialized with the shared ObjectMapper and posted as JSON to
        // /integrate/dev/ followed by the kind; the answer is discarded.
        new RestTemplate().postForObject(STANDIN + "/integrate/dev/" + kind, new HttpEntity<>(om.writeValueAsString(records), headers), String.class);
    }

    protected MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, Account account, Object body) throws Exception {
        // A String body is sent as it is and anything else is serialized; every request gets
        // remote() and the account's token header.
        return request.with(remote()).header("token", account.token).contentType(MediaType.APPLICATION_JSON)
                .content(body instanceof String ? (String) body : om.writeValueAsString(body));
    }

    protected JsonNode send(String path, Account account, Object body) throws Exception {
        return call(json(post(path), account, body));
    }

    /** The answer's data when it succeeded. */
    protected JsonNode ok(JsonNode answer) {
        // Success means code "1" as text; on failure the whole answer becomes the assertion
        // message.
        assertEquals("1", answer.path("code").asText(), answer.toString());
        return answer.path("data");
    }

    protected static void error(JsonNode answer, String message) {
        assertEquals(message, answer.path("msg").asText(), answer.toString());
    }

    /** The first sheet of the workbook an export wrote into the response. */
    protected Sheet sheet(MockHttpServletRequestBuilder request) throws Exception {
        // The raw response bytes are read as an Excel workbook, and WorkbookFactory works out its
        // format.
        byte[] body = mvc.perform(request).andReturn().getResponse().getContentAsByteArray();
        return WorkbookFactory.create(new ByteArrayInputStream(body)).getSheetAt(0);
    }

    /** The rows of a sheet as text, cells joined by '|'. */
    protected static String text(Sheet sheet) {
        StringBuilder all = new StringBuilder();
        sheet.forEach(row -> {
            // Each cell is rendered with POI's toString and followed by '|', and each row ends
            // with a newline.
            row.forEach(cell -> all.append(cell.toString()).append('|'));
            all.append('\n');
        });
        return all.toString();
    }

    /**
     * The ids of a brand and of the store created with it, plus the app code stored for that
     * brand.
     */
    protected static class Brand {
        final String id;
        final String appCode;
        final String storeId;
        final String storeCode;

        Brand(String id, String appCode, String storeId, String storeCode) {
            this.id = id;
            this.appCode = appCode;
            this.storeId = storeId;
            this.storeCode = storeCode;
        }
    }
}
