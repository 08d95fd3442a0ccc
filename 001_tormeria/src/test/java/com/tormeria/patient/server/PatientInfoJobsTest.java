/*
 * Integration tests that drive the patient-info endpoints over HTTP through helpers inherited from
 * JobTestSupport (ok, get, post, savePatient, newId, idCard, mobile), checking the JSON replies
 * and, in places, rows read straight from the database with jdbc. Counts are asserted per hospital
 * or user id drawn from newId() inside each test. Patients are first created with savePatient and
 * then read back, searched, bound or unbound. The intake test instead creates them through the
 * consultation and find-or-create endpoints.
 */
package com.tormeria.patient.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.time.Period;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Patient profiles, bindings, back-office search, lookups, consultation intake. */
class PatientInfoJobsTest extends JobTestSupport {

    @Test
    void profileCreateReadUpdateAndValidList() {
        String card = idCard();
        long id = savePatient(newId(), newId(), 302, card);
        // Selective update sends only id, name, mobile and id card; the read that follows checks
        // that the name changed while age and gender, which were not sent, still come back.
        ok(post(INFO + "/updatebyidselective", Map.of("id", id, "name", "改名", "mobileNumber", mobile(), "idCard", card)));
        JsonNode patient = ok(get(INFO + "/getbyid?id={id}", id));
        assertEquals("改名", patient.get("name").asText());
        // Period.between counts only whole years, so the expected age rises on the 7 March
        // birthday itself, not on 1 January; a run on 6 March still sees one year less.
        assertEquals(Period.between(LocalDate.of(1990, 3, 7), LocalDate.now()).getYears(), patient.get("age").asInt());
        assertEquals(1, patient.get("gender").asInt());
        // The full update answers with the number 1, and its name change is then checked through
        // the list of all valid patients.
        assertEquals(1, ok(post(INFO + "/updatebyid", Map.of("id", id, "name", "再改", "idCard", card, "age", 30))).asInt());
        assertTrue(ok(get(INFO + "/getallvalidpatientinfo")).findValuesAsText("name").contains("再改"), "updated patient listed");
    }

    @Test
    void userPatientsPerHospitalAndUnbind() {
        long user = newId(), hospital = newId();
        long self = savePatient(user, hospital, 301, idCard());
        long child = savePatient(user, hospital, 302, idCard());
        // Two patients are bound to the same user and hospital: the 301 one is expected as the
        // default, the later 302 one as the last bind.
        assertEquals(2, ok(get(INFO + "/getallvalidbyuseridandhospitalid?userId={u}&hospitalId={h}", user, hospital)).size());
        assertEquals(self, ok(get(INFO + "/getdefaultbyuseridandhospitalid?userId={u}&hospitalId={h}", user, hospital)).get("id").asLong());
        assertEquals(child, ok(get(INFO + "/getlastbindbyuseridandhospitalid?userId={u}&hospitalId={h}", user, hospital)).get("id").asLong());
        // viewId is read back from the saved patient so the view-id lookup can be checked against
        // the same row.
        String viewId = ok(get(INFO + "/getbyid?id={id}", self)).get("viewId").asText();
        assertEquals(self, ok(get(INFO + "/get/patientinfo/byviewid?viewId={v}&userId={u}&hospitalId={h}", viewId, user, hospital)).get("id").asLong());
        // This patient_user lookup is filtered by user only, so both bindings come back.
        assertEquals(2, ok(get("/api/v1/patient_user/findlistbyuseridandpatientid?userId={u}", user)).size());
        // A fresh id card for a user with two bindings is answered with true; PatientRulesTest
        // shows the same call failing once the user is full.
        assertTrue(ok(get("/api/v1/patient_user/findcountbyuseridandhospitalidandidcard?userId={u}&hospitalId={h}&idCard={c}", user, hospital, idCard())).asBoolean());
        // The null body and the trailing arguments fill the URI template, so id, userId and
        // hospitalId travel as query parameters of a POST.
        ok(post(INFO + "/remove_patient_user_relationship?id={id}&userId={u}&hospitalId={h}", null, child, user, hospital));
        // After unbinding the 302 patient, only the 301 one remains valid for that user and
        // hospital.
        assertEquals(1, ok(get(INFO + "/getallvalidbyuseridandhospitalid?userId={u}&hospitalId={h}", user, hospital)).size());
    }

    @Test
    void backOfficeSearchAndStatistics() {
        long hospital = newId();
        String card = idCard();
        long id = savePatient(newId(), hospital, 301, card);
        savePatient(newId(), hospital, 301, idCard());
        // pageSize 1 over the hospital's two patients: total reports both while list holds one
        // row, so total counts the whole result, not the page.
        JsonNode page = ok(get(INFO + "/getpagebyhospitalidandmobilenumberandnickname?createTimeSort=asc&hospitalId={h}&pageNum=1&pageSize=1", hospital));
        assertEquals(2, page.get("total").asInt());
        assertEquals(1, page.get("list").size());
        // Both patients were created during this test, so today's new-patient count for the
        // hospital is 2.
        assertEquals(2, ok(get(INFO + "/getcurrentdatenewpatientnumbyhospitalid?hospitalId={h}", hospital)).asInt());
        // userViewId: a visit card number (patient_user.view_id) standing for its hospital
        String card1 = jdbc.queryForObject("SELECT view_id FROM patient_user WHERE patient_id = ? AND hospital_id = ?", String.class, id, hospital);
        // Searching by the first patient's visit card yields both patients of its hospital, since
        // the card stands for the hospital.
        assertEquals(2, ok(get(INFO + "/fingpatientinfopagebynameormobilenumber?userViewId={v}", card1)).get("total").asInt());
        // No order was saved for this patient, so orderCount is 0.
        assertEquals(0, ok(get(INFO + "/findPatientAdminVOByIdAndHospitalId?patientId={p}&hospitalId={h}", id, hospital)).get("orderCount").asInt());
        assertEquals(id, ok(get(INFO + "/findpatientadminvobyid?patientId={p}", id)).get("id").asLong());
        assertEquals(2, ok(get(INFO + "/find_patient_info_by_hospital_id?hospitalId={h}", hospital)).size());
        // Searching by the exact id card matches only the first of the two patients.
        assertEquals(1, ok(get(INFO + "/findPatientByIdCardOrNameAndHospitalId?selectKeys={c}&hospitalId={h}", card, hospital)).size());
        String mobile = ok(get(INFO + "/getbyid?id={id}", id)).get("mobileNumber").asText();
        // The mobile number is read from the saved row, so the name-or-phone search uses whatever
        // value the server stored.
        assertEquals(id, ok(get(INFO + "/get/patient_info?nameOrPhonNum={m}", mobile)).get(0).get("id").asLong());
    }

    @Test
    void lookupsForOtherServices() {
        String card = idCard();
        long id = savePatient(newId(), newId(), 301, card);
        // The batch lookup answers with an object keyed by patient id as a string, not with an
        // array.
        assertTrue(ok(post(INFO + "/get_patient_list", new Long[]{id})).has(String.valueOf(id)));
        assertEquals(id, ok(post(INFO + "/get/patient_info/bylistid", new Long[]{id})).get(0).get("id").asLong());
        String orderViewId = "order-" + newId();
        // hospitalId 1 here is not the patient's hospital; the lookup by order view id must still
        // find the patient.
        ok(post(ORDER + "/save", Map.of("viewId", orderViewId, "patientId", id, "hospitalId", 1)));
        // The name found through the order is compared with the patient's own name read by id.
        assertEquals(ok(get(INFO + "/getbyid?id={id}", id)).get("name").asText(), ok(get(INFO + "/findPatientByOrderViewId?viewId={v}", orderViewId)).asText());
        assertEquals(id, ok(get(INFO + "/findPatientByIdCard?idCard={c}", card)).get("id").asLong());
    }

    @Test
    void consultationIntakeAndFindOrCreate() {
        // deptId 3 and a fresh hospital id go into one consultation request, which creates a
        // patient and a case together.
        Map<String, Object> consultation = Map.of("name", "会诊", "mobileNumber", mobile(), "idCard", idCard(), "hospitalId", newId(), "deptId", 3);
        JsonNode saved = ok(post(INFO + "/save/consultation", consultation));
        assertNotNull(saved.get("patientId").numberValue());
        // The returned caseId must exist in patient_case_info and be linked to the returned
        // patientId.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM patient_case_info WHERE id = ? AND patient_id = ?", Integer.class,
                saved.get("caseId").asLong(), saved.get("patientId").asLong()));
        Map<String, Object> asked = Map.of("name", "会诊", "idCard", idCard());
        // The first call creates the patient; the second, with the same name and id card, must
        // return the same id, so the endpoint looks up before it creates.
        long created = ok(post(INFO + "/patient_ishave", asked)).get("id").asLong();
        assertEquals(created, ok(post(INFO + "/patient_ishave", asked)).get("id").asLong());
    }
}
