/*
 * Integration tests for the patient-order endpoints: saving single and batch orders, the doctor's
 * paged views, the patient's history and counts, and the data-repair jobs. saveOrders writes three
 * orders for one patient, user, hospital and doctor, one through save and two through batchSave.
 * The counts asserted later rest on that mix of serviceCode 2 and 1 and on the three state values.
 * dataRepair seeds duplicate rows straight through jdbc, runs the repair endpoints, then checks
 * the table contents.
 */
package com.tormeria.patient.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Recording orders, the doctor's and the patient's order views, data repair. */
class PatientOrderJobsTest extends JobTestSupport {

    /** Orders of one patient in one hospital with one doctor: a finished consultation, a finished registration, a cancelled one. */
    private long[] saveOrders(long patient, long user, long hospital, long doctor) {
        // The single save carries serviceCode 2; the two batch rows carry serviceCode 1 and differ
        // only in state.
        ok(post(ORDER + "/save", Map.of("patientId", patient, "userId", user, "hospitalId", hospital, "doctorId", doctor, "serviceCode", 2, "state", 40)));
        ok(post(ORDER + "/batchSave", List.of(
                Map.of("patientId", patient, "userId", user, "hospitalId", hospital, "doctorId", doctor, "serviceCode", 1, "state", 140),
                Map.of("patientId", patient, "userId", user, "hospitalId", hospital, "doctorId", doctor, "serviceCode", 1, "state", 150))));
        // The ids are handed back unchanged; the callers here ignore the array.
        return new long[]{patient, user, hospital, doctor};
    }

    @Test
    void saveAndBatchSaveOrders() {
        long hospital = newId();
        saveOrders(newId(), newId(), hospital, newId());
        // All three orders share the fresh hospital id, so the hospital's order count is exactly
        // 3.
        assertEquals(3, ok(get(ORDER + "/findordercountbyhostitalid?hospitalId={h}", hospital)).asInt());
    }

    @Test
    void doctorViewOfPatientOrders() {
        long user = newId(), hospital = newId(), doctor = newId();
        long patient = savePatient(user, hospital, 301, idCard());
        saveOrders(patient, user, hospital, doctor);
        // pageSize 2 over the doctor's three orders: total is 3 while the page holds 2.
        JsonNode page = ok(get(ORDER + "/retrieve_doctor_patient_info?doctorId={d}&pageNum=1&pageSize=2", doctor));
        assertEquals(3, page.get("total").asInt());
        assertEquals(2, page.get("list").size());
        // The first order of the page is used for the detail call, which must point back to the
        // same patient.
        long orderId = page.get("list").get(0).get("id").asLong();
        assertEquals(patient, ok(get(ORDER + "/retrieve_detail_doctor_patient_info?patientOrderId={o}", orderId)).get("patientId").asLong());
        // treatment history: the finished consultation and registration, not the cancelled one
        assertEquals(2, ok(get(ORDER + "/retrieve_patient_treatment_info?patientId={p}&doctorId={d}&pageNum=1&pageSize=10", patient, doctor)).get("total").asInt());
    }

    @Test
    void patientOrderHistoryAndCounts() {
        long user = newId(), hospital = newId();
        long patient = savePatient(user, hospital, 301, idCard());
        saveOrders(patient, user, hospital, newId());
        // Of the three orders only two are counted as treatments for the user in this hospital,
        // matching the doctor-side history count.
        assertEquals(2, ok(get(ORDER + "/retrieve_patient_treatment_count?userId={u}&hospitalId={h}", user, hospital)).asInt());
        // The visit card is read from patient_user because the order page lookup takes it as
        // userViewId.
        String visitCard = jdbc.queryForObject("SELECT view_id FROM patient_user WHERE patient_id = ? AND hospital_id = ?", String.class, patient, hospital);
        // Through the visit card all three orders are listed, the cancelled one included.
        assertEquals(3, ok(get(ORDER + "/findpatientorderpagebypatientid?patientId={p}&userViewId={v}", patient, visitCard)).get("total").asInt());
        // pageSize 2 caps the page at two of the three orders.
        assertEquals(2, ok(get(ORDER + "/findPatientOrderPageByPatientIdAndHospitalId?patientId={p}&hospitalId={h}&pageSize=2", patient, hospital)).get("list").size());
        // serviceCode 1 matches the two batch-saved orders, whatever their state.
        assertEquals(2, ok(get(ORDER + "/find_count_by_hospital_id_and_service_code?hospitalId={h}&serviceCode=1", hospital)).asInt());
    }

    @Test
    void dataRepair() throws InterruptedException {
        String card = idCard();
        // Two patient_info rows sharing one id card, for removeDuplicateIdCard to reduce to one.
        jdbc.update("INSERT INTO patient_info (view_id, id_card, status) VALUES ('dup1', ?, 1), ('dup2', ?, 1)", card, card);
        long hospital = newId(), user = newId();
        // Two identical patient_user rows for the same user, patient and hospital, for
        // removeDuplicatePatientUser.
        jdbc.update("INSERT INTO patient_user (user_id, patient_id, hospital_id, status) VALUES (?, 1, ?, 1), (?, 1, ?, 1)", user, hospital, user, hospital);
        // A case with no hospital_id; the order saved next links it to the fresh hospital.
        jdbc.update("INSERT INTO patient_case_info (view_id, status) VALUES ('repair', 1)");
        // MAX(id) is taken as the id of the case just inserted.
        Long caseId = jdbc.queryForObject("SELECT MAX(id) FROM patient_case_info", Long.class);
        ok(post(ORDER + "/save", Map.of("caseId", caseId, "hospitalId", hospital)));
        // Each repair job is called by name and must answer with the plain text ok.
        for (String job : new String[]{"removeDuplicateIdCard", "removeDuplicatePatientUser", "updatePatientCaseHospitalId"}) {
            assertEquals("ok", rest.postForObject("/api/v1/patient_data/" + job, null, String.class));
        }
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM patient_info WHERE id_card = ?", Integer.class, card));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM patient_user WHERE user_id = ?", Integer.class, user));
        // The case's hospital_id is polled up to 50 times at 100 ms, about 5 seconds, so the check
        // also passes if the column is filled after the job has answered.
        for (int i = 0; i < 50 && jdbc.queryForObject("SELECT hospital_id FROM patient_case_info WHERE id = ?", Long.class, caseId) == null; i++) {
            Thread.sleep(100);
        }
        assertTrue(hospital == jdbc.queryForObject("SELECT hospital_id FROM patient_case_info WHERE id = ?", Long.class, caseId));
    }
}
