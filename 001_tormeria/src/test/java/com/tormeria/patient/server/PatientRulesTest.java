/*
 * Tests the rules behind the jobs: the per-user, per-hospital binding limit, id-card and mobile
 * format checks, refusal to unbind a patient with an open order, and the read-only PUCT case type.
 * Refusals are read from the message or code fields of the JSON reply.
 */
package com.tormeria.patient.server;

import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.server.service.impl.PatientUserServiceImpl;
import com.tormeria.patient.server.utils.CommonUtils;
import com.tormeria.patient.server.utils.ValiedIdCard;

import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The rules the jobs rest on: binding limits, id-card and mobile checks, unbinding, PUCT cases. */
class PatientRulesTest extends JobTestSupport {

    @Test
    void aUserBindsAtMostFivePatientsPerHospitalAndOneSelf() {
        long user = newId(), hospital = newId();
        String first = idCard();
        savePatient(user, hospital, 301, first);
        // A second 301 binding for the same user and hospital is refused.
        assertEquals("用户已绑定本人就诊人", post(INFO + "/savepatientinfo", patient(user, hospital, 301, idCard())).get("message").asText());
        // Binding the first id card again, even as 302, is refused as already bound.
        assertEquals("该就诊人已绑定", post(INFO + "/savepatientinfo", patient(user, hospital, 302, first)).get("message").asText());
        // Starting at 1 counts the first binding, so the loop fills up to MAX_PATIENT_NUM; with 5
        // it adds 4 more.
        for (int i = 1; i < PatientUserServiceImpl.MAX_PATIENT_NUM; i++) {
            savePatient(user, hospital, 302, idCard());
        }
        // One more binding past the limit is refused.
        assertEquals("已超过用户绑定最大就诊人人数", post(INFO + "/savepatientinfo", patient(user, hospital, 302, idCard())).get("message").asText());
        String check = "/api/v1/patient_user/findcountbyuseridandhospitalidandidcard?userId={u}&hospitalId={h}&idCard={c}";
        // Once the user is full, the check answers code 500 for a new card but still true for a
        // card already bound.
        assertEquals(500, get(check, user, hospital, idCard()).get("code").asInt());
        assertTrue(ok(get(check, user, hospital, first)).asBoolean());
    }

    @Test
    void idCardAndMobileChecks() {
        assertTrue(ValiedIdCard.cardCodeVerifySimple("11010120150307452X"));
        // The second number carries month 13 in its date part and is rejected.
        assertFalse(ValiedIdCard.cardCodeVerifySimple("110101201513074521"));
        // Ten digits are not accepted as a mobile number.
        assertFalse(ValiedIdCard.checkMobilePhone("1380013800"));
        // Gender code and birthday are both derived from the id card number.
        Map<String, String> woman = CommonUtils.getBirAgeSex("110101200001010020");
        assertEquals("2", woman.get("genderCode"));
        assertEquals("2000-01-01", woman.get("birthday"));
        assertEquals("身份证格式不正确", get(INFO + "/findPatientByIdCard?idCard=12345").get("message").asText());
        assertEquals("患者手机号不正确", post(INFO + "/savepatientinfo", Map.of("mobileNumber", "123", "idCard", idCard())).get("message").asText());
    }

    @Test
    void aPatientWithAnUnfinishedOrderCannotBeUnbound() {
        long user = newId(), hospital = newId();
        long patient = savePatient(user, hospital, 301, idCard());
        // An order in state 110 counts as unfinished for the unbind check below.
        ok(post(ORDER + "/save", Map.of("patientId", patient, "userId", user, "hospitalId", hospital, "state", 110)));
        String unbind = INFO + "/remove_patient_user_relationship?id={p}&userId={u}&hospitalId={h}";
        assertEquals("该就诊人有未完成的订单，不能解绑", post(unbind, null, patient, user, hospital).get("message").asText());
        // Unbinding for a user who holds no binding answers code 500.
        assertEquals(500, post(unbind, null, patient, newId(), hospital).get("code").asInt());
    }

    @Test
    void puctCasesCannotBeUpdated() {
        // A case saved with PUCT_TYPE is accepted, but any later update by id is refused.
        long id = ok(post(CASE + "/save", Map.of("patientId", 1, "caseType", PatientCaseInfoDTO.PUCT_TYPE))).get("id").asLong();
        assertEquals("此类型病例不能被更改", post(CASE + "/updatebyid", Map.of("id", id, "deptId", 1)).get("message").asText());
    }
}
