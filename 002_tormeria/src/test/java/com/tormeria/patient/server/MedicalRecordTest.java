/*
 * Saves a patient, records a medical record with one picture for that patient, then finds it in
 * the package list and reads its detail.
 */
package com.tormeria.patient.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

/** Medical records of service-package orders. */
class MedicalRecordTest extends ApiTestSupport {

    @Test
    void saveListDetail() throws Exception {
        String cred = unique();
        String pid = savePatient(cred, "钱七").at("/data/patientId").asText();
        // The body carries no name or id card; the detail below expects both taken from the saved
        // patient.
        JsonNode saved = post("/medicalRecord/savePatientMedicalRecord", "{'patientId':'" + pid + "','networkHospitalCode':'NH1',"
                + "'businessCode':'jkgl','doctorId':'D1','mainSuit':'头痛三天','diagnosis':'偏头痛',"
                + "'patientDiseasePictureVoList':[{'pictureUrl':'http://img/1.png','medicalPictureType':2}]}");
        assertEquals(OK, saved.path("code").asText());
        long id = saved.path("data").asLong();

        JsonNode list = get("/medicalRecord/getServicePkgPatientMedicalRecordList",
                "patientId", pid, "networkHospitalCode", "NH1", "businessCode", "jkgl");
        // The list is filtered by patient, network hospital and business code, and the patient is
        // new, so exactly one record matches.
        assertEquals(1, list.path("data").size());
        assertEquals(id, list.at("/data/0/id").asLong());

        JsonNode detail = get("/medicalRecord/getPatientMedicalRecordDetailById", "id", String.valueOf(id));
        assertEquals("钱七", detail.at("/data/patientName").asText());
        assertEquals(cred, detail.at("/data/patientIdCard").asText());
        assertEquals("http://img/1.png", detail.at("/data/patientDiseasePictureVoList/0/pictureUrl").asText());
        // Picture type 2 is expected to come back with its display name.
        assertEquals("病历图片", detail.at("/data/patientDiseasePictureVoList/0/medicalPictureTypeName").asText());
    }
}
