/*
 * Base class for the MockMvc integration tests: it starts the whole application against a local
 * patient_service_test database, sends JSON written with single quotes, and parses each reply into
 * a JsonNode. Every call must return HTTP 200, so business failures are checked through the code
 * and msg fields inside the body. unique() gives fresh credential and patient ids, and savePatient
 * with patientFields builds a full patient at hospital H1.
 */
package com.tormeria.patient.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;

/** Calls the program's own endpoints through MockMvc against MariaDB (database patient_service_test). */
@SpringBootTest(properties = "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/patient_service_test"
        + "?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8&useSSL=false")
@AutoConfigureMockMvc
abstract class ApiTestSupport {

    /**
     * Value of the code field in a successful reply.
     */
    static final String OK = "1";

    @Autowired
    MockMvc mvc;
    @Autowired
    ObjectMapper om;

    /** Posts a JSON body written with single quotes. */
    JsonNode post(String path, String json) throws Exception {
        // Every single quote becomes a double quote, so no value in a test body can contain an
        // apostrophe.
        return call(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json.replace('\'', '"')));
    }

    JsonNode get(String path, String... params) throws Exception {
        MockHttpServletRequestBuilder req = MockMvcRequestBuilders.get(path);
        // params are name, value pairs; an odd count throws on the last name.
        for (int i = 0; i < params.length; i += 2) {
            req.param(params[i], params[i + 1]);
        }
        return call(req);
    }

    private JsonNode call(MockHttpServletRequestBuilder req) throws Exception {
        // The HTTP status is always expected to be 200, so refusals must show up in the body.
        String body = mvc.perform(req).andExpect(MockMvcResultMatchers.status().isOk())
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        return om.readTree(body);
    }

    static String unique() {
        // Millisecond time followed by a random number from 1000 to 9998; for example time 123 and
        // 4821 give 1234821.
        return String.valueOf(System.currentTimeMillis()) + ThreadLocalRandom.current().nextInt(1000, 9999);
    }

    /** Saves a patient at hospital H1 / app APP and returns the response. */
    JsonNode savePatient(String credNo, String name) throws Exception {
        return post("/savePatientInfo", "{'hospitalId':'H1','appCode':'APP','channelCode':'WX'," + patientFields(credNo, name) + "}");
    }

    static String patientFields(String credNo, String name) {
        return "'name':'" + name + "','credNo':'" + credNo + "','credTypeCode':'01','gender':'1','birthdate':'1990-05-01',"
                + "'nation':'01','occupationCode':'17','provinceCode':'110000','cityCode':'110100','cityAreaCode':'110101',"
                + "'detailAddress':'东城区1号','contactMobile':'13800000000'";
    }
}
