/*
 * Checks the hospital, department and doctor dictionaries used by prescriptions through the config
 * endpoints, reading stored values back with field(). Each rename is checked against a
 * ps_drug_prescription row inserted by hand that names the entry, showing that the names stored in
 * prescriptions follow the rename. The doctor import is sent as a multipart xlsx built by
 * workbook(). Its effect is checked by joining ps_drug_doctor to the hospital and department
 * tables, and by counting doctors with the unknown name.
 */
package com.tormeria.patient.drug;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Hospital, department and doctor dictionaries of prescriptions, and the doctor import. */
class PrescriptionConfigTest extends DrugTestSupport {

    /**
     * Same pair-to-map helper as in the order tests: alternating String keys and values in a
     * mutable map.
     */
    private static Map<String, Object> body(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    /**
     * Reads a single value as a String. Spring's queryForObject throws when the query gives no row
     * or more than one, so a missing entry fails the test here; COUNT results come back as text
     * such as "0".
     */
    private String field(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    /** Add, list, rename (the prescriptions that name the entry follow); a second entry of a name is refused. */
    @Test
    void hospitalsAndDepartments() throws Exception {
        Account staff = staff("B" + uid());
        String hospital = "医院" + uid();
        // data holds the id of the new hospital.
        JsonNode added = send("/api/config/manage/v1/addDrugMainHospatl", staff, body("hospitalName", hospital));
        String hospitalId = added.get("data").asText();
        // The lookup also requires status 1 and a hospital_code starting with DTP, so the row must
        // have been created with that code prefix.
        assertEquals(hospital, field("SELECT hospital_name FROM ps_drug_hospital WHERE id = ? AND status = 1"
                + " AND hospital_code LIKE 'DTP%'", hospitalId));
        // Adding the same name again is refused with a message.
        assertEquals("医院名称重复！", send("/api/config/manage/v1/addDrugMainHospatl", staff, body("hospitalName", hospital))
                .get("msg").asText());
        JsonNode list = send("/api/config/manage/v1/getDrugMainHospatlList", staff, body("pageIndex", 1, "pageSize", 10,
                "hospitalName", hospital));
        assertEquals(1, list.at("/data/total").asInt(), list.toString());

        String department = "科室" + uid();
        String departmentId = send("/api/config/manage/v1/addDrugMainDepartment", staff, body("departmentName", department))
                .get("data").asText();
        assertEquals("科室名称重复!", send("/api/config/manage/v1/addDrugMainDepartment", staff,
                body("departmentName", department)).get("msg").asText());
        assertEquals(1, send("/api/config/manage/v1/getDrugMainDepartmentList", staff, body("pageIndex", 1, "pageSize", 10,
                "departmentName", department)).at("/data/total").asInt());

        // The prescription refers to the hospital and department both by id and by a copy of their
        // names. The renames below must rewrite those copies.
        String mainId = "P" + uid();
        jdbc.update("INSERT INTO ps_drug_prescription (id, hospital_id, department_id, pres_hospital_name, pres_dept_name, status)"
                + " VALUES (?, ?, ?, ?, ?, 1)", mainId, hospitalId, departmentId, hospital, department);
        send("/api/config/manage/v1/updateDrugMainHospatl", staff, body("id", hospitalId, "hospitalName", hospital + "新"));
        send("/api/config/manage/v1/updateDrugMainDepartment", staff, body("id", departmentId, "departmentName", department + "新"));
        assertEquals(hospital + "新", field("SELECT pres_hospital_name FROM ps_drug_prescription WHERE id = ?", mainId));
        assertEquals(department + "新", field("SELECT pres_dept_name FROM ps_drug_prescription WHERE id = ?", mainId));
        assertEquals(hospital + "新", field("SELECT hospital_name FROM ps_drug_hospital WHERE id = ?", hospitalId));
    }

    /** Add (a second doctor of the name answers "0"), list with hospital and department names, rename.
     * The import fills hospital and department of a known doctor, creating them; unknown doctors are skipped. */
    @Test
    void doctorsAndImport() throws Exception {
        Account staff = staff("B" + uid());
        String hospital = "医院" + uid();
        String hospitalId = send("/api/config/manage/v1/addDrugMainHospatl", staff, body("hospitalName", hospital)).get("data").asText();
        String doctor = "医生" + uid();
        // The first add, with a hospital id, answers "1". A second add of the same name, even
        // without a hospital, answers "0" in data rather than an error message.
        assertEquals("1", send("/api/config/manage/v1/addDrugMainDoctor", staff, body("doctorName", doctor,
                "hospitalId", hospitalId)).get("data").asText());
        assertEquals("0", send("/api/config/manage/v1/addDrugMainDoctor", staff, body("doctorName", doctor)).get("data").asText());
        JsonNode list = send("/api/config/manage/v1/getDrugMainDoctorList", staff, body("pageIndex", 1, "pageSize", 10,
                "doctorName", doctor));
        // The doctor list carries the hospital's name, taken from the hospital id.
        assertEquals(hospital, list.at("/data/list/0/hospitalName").asText(), list.toString());
        String doctorId = list.at("/data/list/0/id").asText();
        String mainId = "P" + uid();
        jdbc.update("INSERT INTO ps_drug_prescription (id, doctor_id, pres_doctor_name, status) VALUES (?, ?, ?, 1)", mainId, doctorId, doctor);
        send("/api/config/manage/v1/updateDrugMainDoctor", staff, body("id", doctorId, "doctorName", doctor + "新"));
        assertEquals(doctor + "新", field("SELECT pres_doctor_name FROM ps_drug_prescription WHERE id = ?", mainId));

        String known = "医生" + uid();
        // This doctor is inserted without a hospital or department, so only the import can fill
        // them.
        jdbc.update("INSERT INTO ps_drug_doctor (doctor_name, status) VALUES (?, 1)", known);
        String newHospital = "医院" + uid();
        String department = "科室" + uid();
        // The workbook holds a header row and two rows with the same new hospital and department:
        // one for the known doctor and one for a name that matches no doctor.
        byte[] file = workbook(false, new String[]{"双通道定点医疗机构名称", "所在科室", "医师姓名"},
                new String[]{newHospital, department, known}, new String[]{newHospital, department, "无此医生" + uid()});
        // Multipart requests do not go through send, so the staff token is set as a header by
        // hand.
        JsonNode imported = call(multipart("/api/config/import/doctor").file(new MockMultipartFile("file", "d.xlsx", null, file))
                .header("token", staff.token));
        assertEquals("1", imported.get("code").asText(), imported.toString());
        assertEquals(newHospital, field("SELECT h.hospital_name FROM ps_drug_doctor d JOIN ps_drug_hospital h ON h.id = d.hospital_id"
                + " WHERE d.doctor_name = ?", known));
        assertEquals(department, field("SELECT p.department_name FROM ps_drug_doctor d JOIN ps_drug_department p"
                + " ON p.id = d.department_id WHERE d.doctor_name = ?", known));
        // The unmatched name must not create a doctor, so the count is "0".
        assertEquals("0", field("SELECT COUNT(*) FROM ps_drug_doctor WHERE doctor_name LIKE '无此医生%'"));
    }
}
