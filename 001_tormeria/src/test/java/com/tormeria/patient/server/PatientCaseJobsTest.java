/*
 * Drives the running service over HTTP with the JobTestSupport helpers: ok() insists on code 200
 * and hands back result, while failure paths read code or message directly. Tests that count rows
 * use fresh random hospital, patient and card values, so rows from other tests or runs cannot
 * match. The last test skips HTTP and feeds a hand-built multipart request straight to the
 * application's resolver.
 */
package com.tormeria.patient.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.common.dto.PatientCaseInfoDTO;
import com.tormeria.patient.server.service.OssService;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Case records with OSS images, PUCT intake, other info, surgery info, upload. */
class PatientCaseJobsTest extends JobTestSupport {

    /**
     * Used directly to turn file paths into the id string that case records store.
     */
    @Autowired
    OssService ossService;
    /**
     * The application's own resolver bean, so its configured in-memory threshold is what gets
     * checked.
     */
    @Autowired
    CommonsMultipartResolver multipartResolver;

    @Test
    void caseRecordsWithOssImages() {
        long patient = newId(), hospital = newId();
        // Stored images are ids, not paths: getbyid answers them unchanged, while
        // findPatientCaseInfoById resolves them back to the paths.
        String ids = ossService.getFileIds(List.of("file:/x/a.png", "file:/x/b.png"));
        Map<String, Object> record = new HashMap<>(Map.of("patientId", patient, "userId", 7, "hospitalId", hospital, "deptId", 4,
                "caseType", 1, "normalImages", ids, "inputTime", "2026-01-02 08:00:00"));
        long id = ok(post(CASE + "/save", record)).get("id").asLong();
        assertEquals(ids, ok(get(CASE + "/getbyid?id={id}", id)).get("normalImages").asText());
        assertEquals("file:/x/a.png,file:/x/b.png", ok(get(CASE + "/findPatientCaseInfoById?id={id}", id)).get("normalImages").asText());
        // The list save answers saved records. This one has no user, hospital or images, so only
        // the first record matches the user and date query below.
        long second = ok(post(CASE + "/save_patient_case_info_list", List.of(Map.of("patientId", patient, "caseType", 2)))).get(0).get("id").asLong();
        assertEquals(2, ok(post(CASE + "/get_patient_case_info_list_by_ids", List.of(id, second))).size());
        // updatebyid answers the updated row count; the new department 5 is what the filtered
        // query below matches on.
        assertEquals(1, ok(post(CASE + "/updatebyid", Map.of("id", id, "deptId", 5))).asInt());
        // The date range brackets the first record's input time.
        JsonNode byDept = ok(get(CASE + "/findPatientCaseListByPatientIdAndDeptIdAndCaseTypeAndInputTime?patientId={p}&deptId=5&startTime=2026-01-01&endTime=2026-01-03", patient));
        assertEquals("file:/x/a.png,file:/x/b.png", byDept.get(0).get("normalImagesPath").asText());
        assertEquals(1, ok(get(CASE + "/findPatientCaseListByUserIdAndPatientIdAndHospitalIdAndInputDate?userId=7&hospitalId={h}&inputDate=2026-01-02", hospital)).size());
        ok(post(CASE + "/deletebyid?id={id}", null, id));
        // getbyid still finds the removed record, yet its view id is absent from the valid list,
        // so deletion only marks the record.
        assertFalse(ok(get(CASE + "/getallvalid")).findValuesAsText("viewId").contains(ok(get(CASE + "/getbyid?id={id}", id)).get("viewId").asText()));
    }

    @Test
    void anUnknownCaseIsReportedNotFound() {
        // newId is at least 1000, so its negative never names a stored case.
        long unknown = -newId();
        assertEquals("患者病例不存在", get(CASE + "/getbyid?id={id}", unknown).get("message").asText());
        assertEquals("患者病例不存在", get(CASE + "/findPatientCaseInfoById?id={id}", unknown).get("message").asText());
        // An update of an unknown id answers the failure message rather than a zero count.
        assertEquals("修改失败", post(CASE + "/updatebyid", Map.of("id", unknown, "deptId", 5)).get("message").asText());
    }

    @Test
    void puctIntakeCreatesPatientBindingAndCase() {
        String card = idCard();
        long hospital = newId();
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // Overriding getFilename makes the form converter send the bytes as a file part named
        // scan.png; a plain ByteArrayResource has no filename.
        form.add("files", new ByteArrayResource("image".getBytes()) {
            @Override
            public String getFilename() {
                return "scan.png";
            }
        });
        form.add("patientName", "PUCT");
        form.add("mobileNumber", mobile());
        form.add("idCard", card);
        form.add("hospitalId", hospital);
        ok(post(CASE + "/savePuctPatientCase", form));
        // The intake created the patient, so it can be found by the card alone.
        long patient = ok(get(INFO + "/findPatientByIdCard?idCard={c}", card)).get("id").asLong();
        JsonNode cases = ok(get(CASE + "/findPatientCaseByHospitalIdAndPatientId?patientId={p}&hospitalId={h}", patient, hospital)).get("list");
        assertEquals(PatientCaseInfoDTO.PUCT_TYPE.intValue(), cases.get(0).get("caseType").asInt());
        // The stored image path keeps the uploaded file's extension.
        assertTrue(cases.get(0).get("normalImagesPath").asText().endsWith(".png"));
        // The hospital id is new, so exactly one patient is linked there.
        assertEquals(1, ok(get(INFO + "/find_patient_info_by_hospital_id?hospitalId={h}", hospital)).size());
    }

    @Test
    void caseOtherInfoCrud() {
        String base = "/api/v1/patient_other_info";
        // save answers the new id itself, while the list save below answers entities that carry an
        // id.
        long id = ok(post(base + "/save", Map.of("patientId", 1, "content", "过敏史"))).asLong();
        ok(post(base + "/update", Map.of("id", id, "content", "无过敏")));
        assertEquals("无过敏", ok(get(base + "/find_patient_other_info_by_id?id={id}", id)).get("content").asText());
        long second = ok(post(base + "/save_patient_other_info_list", List.of(Map.of("content", "家族史")))).get(0).get("id").asLong();
        assertEquals(2, ok(post(base + "/find_patient_other_info_list_by_ids", List.of(id, second))).size());
        ok(post(base + "/delete_patient_other_info_by_id?id={id}", null, id));
        // After removal the lookup answers code 500, so ok() cannot be used here.
        assertEquals(500, get(base + "/find_patient_other_info_by_id?id={id}", id).get("code").asInt());
    }

    @Test
    void surgeryInfoCrud() {
        String base = "/api/v1/patient_surgery_info";
        long id = ok(post(base + "/save_patient_surgery_info", Map.of("patientId", 1, "surgeryName", "阑尾切除"))).asLong();
        ok(post(base + "/update_patient_surgery_info", Map.of("id", id, "surgeryName", "阑尾炎手术")));
        assertEquals("阑尾炎手术", ok(get(base + "/find_patient_surgery_info_by_id?id={id}", id)).get("surgeryName").asText());
        // Unlike other info, the surgery list save answers bare ids, so get(0) is read as a
        // number.
        long second = ok(post(base + "/save_patient_surgery_info_list", List.of(Map.of("surgeryName", "b")))).get(0).asLong();
        assertEquals(2, ok(post(base + "/find_patient_surgery_info_list_by_ids", List.of(id, second))).size());
        ok(post(base + "/delete_patient_surgery_info_by_id?id={id}", null, id));
        assertEquals(500, get(base + "/find_patient_surgery_info_by_id?id={id}", id).get("code").asInt());
    }

    @Test
    void uploadAnswersOssIds() {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("files", new ByteArrayResource("a".getBytes()) {
            @Override
            public String getFilename() {
                return "a.txt";
            }
        });
        String ids = ok(post("/upload", form)).asText();
        // One file yields one OSS id made of digits only, not a file path.
        assertTrue(ids.matches("\\d+"), ids);
    }

    /** A file of some MB is parsed to a temp file, not held in memory. */
    @Test
    void largeUploadGoesToDisk() throws Exception {
        // The body is written by hand with boundary b: one part named files that holds 4 MiB,
        // which is 4,194,304 zero bytes.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("--b\r\nContent-Disposition: form-data; name=\"files\"; filename=\"big.bin\"\r\n\r\n".getBytes());
        body.write(new byte[4 * 1024 * 1024]);
        body.write("\r\n--b--\r\n".getBytes());
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/upload");
        request.setContentType("multipart/form-data; boundary=b");
        request.setContent(body.toByteArray());
        MultipartHttpServletRequest multipart = multipartResolver.resolveMultipart(request);
        // Not in memory means commons-fileupload spilled the part to a temporary file.
        assertFalse(((CommonsMultipartFile) multipart.getFile("files")).getFileItem().isInMemory());
        // Removes the temporary file the resolver created.
        multipartResolver.cleanupMultipart(multipart);
    }
}
