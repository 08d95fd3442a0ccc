/*
 * Adds a tag, checks that the same tag is refused a second time, lists it, deletes it by id and
 * expects an empty list.
 */
package com.tormeria.patient.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/** Medical-record tags. */
class MedicalTagTest extends ApiTestSupport {

    @Test
    void saveRefuseDuplicateListDelete() throws Exception {
        // A unique patient id keeps the list free of tags from earlier runs.
        String pid = unique();
        String tag = "{'patientId':'" + pid + "','businessCode':'jkgl','businessName':'健康管理','networkHospitalCode':'NH1',"
                + "'tagName':'高血压','patientCardNo':'C1'}";
        assertEquals(OK, post("/medicalTag/savePatientMedicalTag", tag).path("code").asText());
        // The identical body again is refused inside the reply while the HTTP status stays 200.
        JsonNode dup = post("/medicalTag/savePatientMedicalTag", tag);
        assertNotEquals(OK, dup.path("code").asText());
        assertEquals("标签已存在, 不能重复添加", dup.path("msg").asText());

        String[] query = {"patientId", pid, "networkHospitalCode", "NH1", "businessCode", "jkgl"};
        JsonNode list = get("/medicalTag/getPatientMedicalTagList", query);
        assertEquals(1, list.path("data").size());
        assertEquals("高血压", list.at("/data/0/tagName").asText());

        String id = list.at("/data/0/id").asText();
        // The id is inserted unquoted, so it is sent as a JSON number.
        assertEquals(OK, post("/medicalTag/deletePatientMedicalTagById", "{'id':" + id + "}").path("code").asText());
        assertEquals(0, get("/medicalTag/getPatientMedicalTagList", query).path("data").size());
    }
}
