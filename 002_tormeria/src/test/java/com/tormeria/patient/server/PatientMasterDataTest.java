/*
 * Tests the patient master-data endpoints: save, read by patient id or credential, list by ids and
 * update, plus the linking and refusal rules. Each test saves its own patient with a unique
 * credential number through savePatient at hospital H1 and reads back the patientId it returns.
 * update builds a full update body, so a test can remove one field from it to see how a missing
 * value is handled.
 */
package com.tormeria.patient.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/** Patient master data, and the rules it rests on. */
class PatientMasterDataTest extends ApiTestSupport {

    /**
     * A full update body for hospital H1 with every field of patientFields.
     */
    private static String update(String pid, String credNo, String name) {
        return "{'patientId':'" + pid + "','hospitalId':'H1','appCode':'APP'," + patientFields(credNo, name) + "}";
    }

    @Test
    void saveGetListUpdate() throws Exception {
        String cred = unique();
        JsonNode saved = savePatient(cred, "张三");
        assertEquals(OK, saved.path("code").asText());
        String pid = saved.at("/data/patientId").asText();
        // age is returned as text ending in 岁, not as a number.
        assertTrue(saved.at("/data/age").asText().endsWith("岁"));

        JsonNode got = post("/getPatientInfo", "{'patientId':'" + pid + "','hospitalId':'H1','appCode':'APP'}");
        assertEquals("张三", got.at("/data/name").asText());
        // birthdate comes back exactly as patientFields sent it.
        assertEquals("1990-05-01", got.at("/data/birthdate").asText());

        // This lookup by credential is scoped to hospital and app; the next one uses only the
        // credential and its type.
        String byCred = "{'credNo':'" + cred + "','credTypeCode':'01','hospitalId':'H1','appCode':'APP'}";
        assertEquals(pid, post("/getPatientInfoBycredNo", byCred).at("/data/patientId").asText());
        String byType = "{'credNo':'" + cred + "','credTypeCode':'01'}";
        assertEquals(pid, post("/getpatientinfobycrednoAndType", byType).at("/data/patientId").asText());

        // The list answers with the key birthDate while the single read uses birthdate.
        JsonNode list = post("/listPersonByIds", "{'patientIds':['" + pid + "'],'hospitalId':'H1','appCode':'APP'}");
        assertEquals(1, list.path("data").size());
        assertEquals("1990-05-01", list.at("/data/0/birthDate").asText());

        assertEquals(OK, post("/updatePatientInfo", update(pid, cred, "李四")).path("code").asText());
        // The read without hospital and app still finds the patient.
        assertEquals("李四", post("/getPatientInfo", "{'patientId':'" + pid + "'}").at("/data/name").asText());
    }

    @Test
    void anUpdateWithoutAddressClearsIt() throws Exception {
        String cred = unique();
        String pid = savePatient(cred, "孙八").at("/data/patientId").asText();
        String get = "{'patientId':'" + pid + "'}";
        assertEquals("东城区1号", post("/getPatientInfo", get).at("/data/detailAddress").asText());
        // detailAddress is cut from the update body, and the read that follows expects an empty
        // string, so an absent field overwrites the stored value instead of keeping it.
        assertEquals(OK, post("/updatePatientInfo", update(pid, cred, "孙八").replace("'detailAddress':'东城区1号',", "")).path("code").asText());
        assertEquals("", post("/getPatientInfo", get).at("/data/detailAddress").asText());
    }

    @Test
    void rules() throws Exception {
        String cred = unique();
        String pid = savePatient(cred, "王五").at("/data/patientId").asText();
        // the same credential at another hospital links the existing patient
        JsonNode again = post("/savePatientInfo",
                "{'hospitalId':'H2','appCode':'APP','name':'王五','credNo':'" + cred + "','credTypeCode':'01','birthdate':'1990-05-01'}");
        // Saving the same credential at H2 returns the existing patientId instead of a new one.
        assertEquals(pid, again.at("/data/patientId").asText());
        String atH2 = "{'credNo':'" + cred + "','credTypeCode':'01','hospitalId':'H2','appCode':'APP'}";
        assertEquals(pid, post("/getPatientInfoBycredNo", atH2).at("/data/patientId").asText());
        // not linked to H3, so not found there by credential; an unknown id is not found at all
        assertEquals("1150001", post("/getPatientInfoBycredNo", atH2.replace("H2", "H3")).path("code").asText());
        // An unknown patient id gives the same code 1150001 as a patient not linked to the
        // hospital.
        assertEquals("1150001", post("/getPatientInfo", "{'patientId':'nobody'}").path("code").asText());
        // nothing changed
        assertEquals("1150002", post("/updatePatientInfo", update(pid, cred, "王五")).path("code").asText());
        // another patient's credential is refused
        String other = unique();
        // A second patient is saved so its credential exists; giving that credential to the first
        // patient is refused with code 1150003.
        savePatient(other, "赵六");
        assertEquals("1150003", post("/updatePatientInfo", update(pid, other, "王五")).path("code").asText());
    }
}
