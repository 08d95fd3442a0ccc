/*
 * Exposes five POST endpoints, and each one triggers a single data-maintenance routine on
 * PatientInfoData and replies with the plain text ok. None of them takes a request body or
 * parameter, and none reports what the routine changed.
 */
package com.tormeria.patient.server.api;

import com.tormeria.patient.server.data.PatientInfoData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/v1/patient_data")
public class DataController {

    @Autowired
    PatientInfoData patientInfoData;

    @PostMapping("/removeDuplicateIdCard")
    public String removeDuplicateIdCard() {
        // The reply is fixed: ok is returned once the routine comes back normally, and an
        // exception thrown by the routine propagates instead of producing ok.
        patientInfoData.removeDuplicateIdCard();
        return "ok";
    }

    @PostMapping("/updatePatientCaseHospitalId")
    public String updatePatientCaseHospitalId() {
        patientInfoData.updatePatientCaseHospitalId();
        return "ok";
    }

    @PostMapping("/updatePatientUserHospitalId")
    public String updatePatientUserHospitalId() {
        patientInfoData.updatePatientUserHospitalId();
        return "ok";
    }

    @PostMapping("/updatePatientUserViewIdByHospital")
    public String updatePatientUserViewIdByHospital() {
        patientInfoData.updatePatientUserViewIdByHospital();
        return "ok";
    }

    @PostMapping("/removeDuplicatePatientUser")
    public String removeDuplicatePatientUser() {
        patientInfoData.removeDuplicatePatientUser();
        return "ok";
    }
}
