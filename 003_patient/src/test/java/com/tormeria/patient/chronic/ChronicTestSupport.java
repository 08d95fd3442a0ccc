package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.util.UUID;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Rows the chronic-area tests share: a brand's store, an account working there, a member. */
abstract class ChronicTestSupport extends PatientTestSupport {

    static String uid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** POSTs a JSON body (with the token when given) and answers the JSON reply. */
    JsonNode postJson(String path, String token, String body) throws Exception {
        return call(post(path).header("token", token == null ? "" : token).contentType(MediaType.APPLICATION_JSON).content(body));
    }

    /** POSTs a JSON body to the stand-in (path below its root) and answers its reply. */
    static String postStandIn(String path, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return new RestTemplate().postForObject(STANDIN + path, new HttpEntity<>(json, headers), String.class);
    }

    /** The body of a download (the workbook an export wrote). */
    byte[] download(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse().getContentAsByteArray();
    }

    /** The data of a successful reply. */
    static JsonNode ok(JsonNode answer) {
        assertEquals("1", answer.path("code").asText(), answer.toString());
        return answer.path("data");
    }

    /** A new store of a new brand; answers the store id (its brand is "b" + store id). */
    String store() {
        String id = "s" + uid();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, province, city,"
                + " district, status) VALUES (?, ?, ?, ?, '广东省', '深圳市', '南山区', 1)", id, "店" + id.substring(0, 6), "c" + id, "b" + id);
        return id;
    }

    static String brand(String storeId) {
        return "b" + storeId;
    }

    /** A signed-in account placed in the store. */
    Account signIn(String storeId) {
        Account account = signIn();
        jdbc.update("UPDATE ps_account_info SET store_id = ?, telephone = ?, empl_no = ? WHERE id = ?",
                storeId, "139" + (System.nanoTime() % 100000000), "E" + account.no, account.id);
        return account;
    }

    /** A member archived by the account in its store. */
    String patient(String name, String creator) {
        String id = "p" + uid();
        jdbc.update("INSERT INTO ps_patient_info (id, patient_name, patient_phone, patient_sex, patient_birthday, status,"
                + " archives_create_person, archives_create_time, create_time) VALUES (?, ?, ?, 1, '1980-06-15', 1, ?, NOW(), NOW())",
                id, name, "138" + (System.nanoTime() % 100000000), creator);
        return id;
    }

    /** A check item of the brand (parentId null for a top-level item); answers its id. */
    int quota(String brand, Integer parentId, String name, String unit, int sort) {
        jdbc.update("INSERT INTO ps_threshold_quota (pharmaceutical_id, parent_id, name, quota_unit, sort, status, is_display)"
                + " VALUES (?, ?, ?, ?, ?, 1, 1)", brand, parentId, name, unit, sort);
        return jdbc.queryForObject("SELECT MAX(id) FROM ps_threshold_quota WHERE pharmaceutical_id = ?", Integer.class, brand);
    }
}
