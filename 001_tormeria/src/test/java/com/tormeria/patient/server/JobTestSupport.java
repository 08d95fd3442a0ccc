package com.tormeria.patient.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import standin.StandInApplication;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 001 on a random port against MariaDB (own database service_patient_test), the OSS file service answered by
 * the stand-in on 18080 (started once in this JVM unless one already runs).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties =
        "spring.datasource.url=jdbc:mysql://127.0.0.1:3306/service_patient_test?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8&useSSL=false")
abstract class JobTestSupport {

    static final String INFO = "/api/v1/patient_patientinfo";
    static final String CASE = "/api/v1/patient_patientcaseinfo";
    static final String ORDER = "/api/v1/patient_order";
    static final Random RANDOM = new Random();

    @Autowired
    TestRestTemplate rest;
    @Autowired
    JdbcTemplate jdbc;

    /**
     * After 001's context, so that Ribbon's (JVM-wide) Archaius settings are 001's, with its listOfServers.
     */
    @BeforeEach
    void startStandIn() {
        try (Socket ignored = new Socket("127.0.0.1", 18080)) {
            // a stand-in already runs
        } catch (Exception e) {
            StandInApplication.start();
        }
    }

    JsonNode get(String url, Object... vars) {
        return rest.getForObject(url, JsonNode.class, vars);
    }

    JsonNode post(String url, Object body, Object... vars) {
        return rest.postForObject(url, body, JsonNode.class, vars);
    }

    /** The result of a succeeded answer. */
    static JsonNode ok(JsonNode answer) {
        assertEquals(200, answer.get("code").asInt(), answer.toString());
        return answer.get("result");
    }

    static long newId() {
        return 1000 + RANDOM.nextInt(1_000_000_000);
    }

    /** An id card of a man born 1990-03-07. */
    static String idCard() {
        return String.format("1101%02d19900307%02d1X", RANDOM.nextInt(100), RANDOM.nextInt(100));
    }

    static String mobile() {
        return String.format("139%08d", RANDOM.nextInt(100_000_000));
    }

    static Map<String, Object> patient(long userId, long hospitalId, int relationship, String idCard) {
        Map<String, Object> patient = new HashMap<>();
        patient.put("userId", userId);
        patient.put("hospitalId", hospitalId);
        patient.put("relationship", relationship);
        patient.put("name", "患者" + idCard.substring(14, 16));
        patient.put("mobileNumber", mobile());
        patient.put("idCard", idCard);
        return patient;
    }

    /** Saves and binds a patient, answers its id. */
    long savePatient(long userId, long hospitalId, int relationship, String idCard) {
        ok(post(INFO + "/savepatientinfo", patient(userId, hospitalId, relationship, idCard)));
        return ok(get(INFO + "/findPatientByIdCard?idCard={c}", idCard)).get("id").asLong();
    }
}
