/*
 * Calls the endpoints that pass requests on to outside services: the voice call, the ERP member
 * sync, the order-image zip export, the YK date-plan and switch endpoints, and the lecture proxy.
 * Each test checks that the outside answer comes back through the API. Where a test needs data on
 * the outside side first, it posts that data through standInJson to a gateway path and reads the
 * answer text. The YK test also sets and clears Redis keys with RedisUtil, so its sequence of
 * calls depends on the state left in those keys.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.utils.RedisUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StreamUtils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The voice call, the ERP member API, the image zip, the Yingke sync switch, the lecture proxy. */
class PatientOutsideTest extends PatientAreaSupport {

    /**
     * Prefix of the YK endpoints used for the date plan, the heartbeat and the member switch.
     */
    private static final String YK = "/api/inge/v1/";

    /**
     * Lets the YK test clear the plan key and set the switch key directly.
     */
    @Autowired
    private RedisUtil redisUtil;

    /** The provider's answer comes back as it is (2 accepted, 406 a malformed number). */
    @Test
    void voiceCall() throws Exception {
        // The provider's code is passed through unchanged: 2 for an accepted number, 406 for the
        // three-digit one.
        JsonNode accepted = call(post("/api/patient/v1/call").param("phone", "13800000001").param("text", "测试"));
        assertEquals(2, accepted.get("code").asInt(), accepted.toString());
        assertEquals(406, call(post("/api/patient/v1/call").param("phone", "123").param("text", "测试")).get("code").asInt());
    }

    /** A member filed with the ERP is found there by phone; a second filing of the phone brings the ERP's refusal. */
    @Test
    void erpMember() throws Exception {
        // A fresh phone makes the first filing succeed; the answer carries the insider id that the
        // second filing's refusal message must contain.
        String mobile = phone();
        Map<String, Object> member = new HashMap<>();
        member.put("insidername", "王" + uid());
        member.put("mobile", mobile);
        member.put("sex", 1);
        member.put("placepointid", 10001);
        member.put("comefrom", 7);
        // Sex, store point and source are sent as plain numbers, as the ERP body expects them.
        String insider = call(json(post("/api/patient/three/v1/syncPatientInfoToErp"), member)).get("data").asText();
        assertTrue(insider.length() > 0);
        JsonNode found = call(json(post("/api/patient/three/v1/getPatientInfoByThree"), Collections.singletonMap("patientPhone", mobile)));
        assertEquals(member.get("insidername"), found.at("/data/patientName").asText(), found.toString());
        JsonNode again = call(json(post("/api/patient/three/v1/syncPatientInfoToErp"), member));
        assertTrue(again.get("msg").asText().contains(insider), again.toString());
        // Looking up an unknown phone answers with null data rather than an error.
        assertTrue(call(json(post("/api/patient/three/v1/getPatientInfoByThree"), Collections.singletonMap("patientPhone", phone())))
                .get("data").isNull());
    }

    /** The order images of the chosen members, fetched and zipped per member; an empty choice is refused. */
    @Test
    void consumptionImagesZip() throws Exception {
        Account account = signIn();
        // The export endpoint is called under this grant.
        grant(account, "patient-export-order");
        String[] s = store();
        String name = "图" + uid(), phone = phone();
        String id = member(s[0], s[1], name, phone, "1980-06-15");
        // ISO-8859-1 turns each char up to U+00FF into exactly one byte, so the first byte is 0x89
        // and the bytes read back from the zip can be compared one for one.
        byte[] image = "\u0089PNG-image".getBytes(StandardCharsets.ISO_8859_1);
        // The image is saved as Base64 through the gateway path, and the returned url becomes the
        // order image's address.
        JsonNode saved = om.readTree(standInJson("/gateway/cloud/doctoruser/oss/api/file/store/v1/saveBase64Image",
                "{\"base64Image\":\"" + Base64.getEncoder().encodeToString(image) + "\"}"));
        // patient_type 2 matches the splitType 2 sent in the export body; the test expects the
        // entry a.png in a folder named by the member's name and phone.
        jdbc.update("INSERT INTO ps_drug_order_images (status, image_url, patient_id, patient_type) VALUES (1, ?, ?, 2)",
                saved.at("/data/url").asText() + "?f=_a.png", id);
        Map<String, Object> body = new HashMap<>();
        body.put("patientList", Collections.singletonList(id));
        body.put("splitType", 2);
        // download returns the raw response bytes, and every entry is scanned so the matching one
        // is found wherever it sits in the archive.
        byte[] zip = download(as(account, json(post("/api/patient/manage/v1/exportConsumptionImages"), body)));
        byte[] found = null;
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (entry.getName().endsWith(name + phone + "/a.png")) {
                    found = StreamUtils.copyToByteArray(in);
                }
            }
        }
        assertArrayEquals(image, found);
        // An empty member list is refused with a message instead of an empty zip.
        body.put("patientList", Collections.emptyList());
        JsonNode empty = call(as(account, json(post("/api/patient/manage/v1/exportConsumptionImages"), body)));
        assertEquals("患者集合不能空", empty.get("msg").asText(), empty.toString());
    }

    /** The plan of date ranges handed out one by one, the heartbeat, the refusals, and the one-shot member switch. */
    @Test
    void yingkeSync() throws Exception {
        // Clearing the plan key first stops a plan left by an earlier run from making setDate
        // answer that it is still running.
        redisUtil.del("byh-patient-platform:cache:TEST_YK_GETDATE");
        String plan = "{\"planDateTimes\":[{\"planStart\":\"2023-01-01 00:00:00\",\"planEnd\":\"2023-01-31 23:59:59\"},"
                + "{\"planStart\":\"2023-02-01 00:00:00\",\"planEnd\":\"2023-02-28 23:59:59\"}]}";
        // setDate stores two month ranges and starts the run, so the heartbeat reports actionState
        // 1.
        assertEquals("1", call(json(post(YK + "setDate"), plan)).get("code").asText());
        assertEquals("1", call(get(YK + "heartbeat")).at("/data/actionState").asText());
        assertEquals("2023-01-01 00:00:00", call(get(YK + "getDate")).at("/data/planStart").asText());
        // While a plan is being handed out, a new one is refused.
        assertEquals("程序在运行中", call(json(post(YK + "setDate"), plan)).get("msg").asText());
        // Each getDate hands out the next range in order: the first call gave January, this one
        // gives February.
        assertEquals("2023-02-28 23:59:59", call(get(YK + "getDate")).at("/data/planEnd").asText());
        // Once the ranges run out, getDate answers -1 and the heartbeat falls back to -1, which
        // lets a new plan be accepted again at the end.
        assertEquals("-1", call(get(YK + "getDate")).at("/data/planStart").asText());
        assertEquals("-1", call(get(YK + "heartbeat")).at("/data/actionState").asText());
        // Dates must match yyyy-MM-dd HH:mm:ss exactly, and an empty plan list is refused.
        assertEquals("日期格式必须为yyyy-MM-dd HH:mm:ss", call(json(post(YK + "setDate"), plan.replace("2023-01-01 00:00:00", "2023/01/01")))
                .get("msg").asText());
        assertEquals("参数为空", call(json(post(YK + "setDate"), "{\"planDateTimes\":[]}")).get("msg").asText());
        assertEquals("1", call(json(post(YK + "setDate"), plan)).get("code").asText());

        // With no switch key the switch reads false.
        redisUtil.del("byh-patient-platform:cache:PATIENT_YK_SWITCH");
        assertEquals("false", call(get(YK + "getSyncPatientSwitch")).at("/data/syncPatientSwitch").asText());
        redisUtil.set("byh-patient-platform:cache:PATIENT_YK_SWITCH", "2");
        assertTrue(call(get(YK + "getSyncPatientSwitch")).at("/data/syncPatientSwitch").asBoolean());
        // A stored "2" reads true only once: that read moves the value to "3", and the next read
        // is false.
        assertEquals(Arrays.asList(false, "3"), Arrays.asList(call(get(YK + "getSyncPatientSwitch")).at("/data/syncPatientSwitch").asBoolean(),
                String.valueOf(redisUtil.get("byh-patient-platform:cache:PATIENT_YK_SWITCH"))));
    }

    /** Course classes and courses go to the lecture service and its answers come back as they are. */
    @Test
    void lectureProxy() throws Exception {
        // A unique appCode keeps the class tree limited to the classes made in this run.
        String app = "app" + uid();
        JsonNode root = call(json(post("/api/lecture/v1/courseClassify/save"), "{\"name\":\"慢病\",\"releasePort\":\"1\",\"appCode\":\"" + app + "\"}"));
        String rootId = root.get("data").asText();
        call(json(post("/api/lecture/v1/courseClassify/save"), "{\"name\":\"高血压\",\"parentId\":\"" + rootId + "\",\"releasePort\":\"1\",\"appCode\":\"" + app + "\"}"));
        JsonNode tree = call(get("/api/lecture/v1/courseClassify/getCourseClassifyTree").param("releasePort", "1").param("appCode", app));
        assertEquals("高血压", tree.at("/data/0/children/0/name").asText(), tree.toString());
        // Deleting the root also removes its child, since the tree for the app code comes back
        // empty.
        call(json(post("/api/lecture/v1/courseClassify/delete"), "{\"id\":\"" + rootId + "\"}"));
        assertEquals(0, call(get("/api/lecture/v1/courseClassify/getCourseClassifyTree").param("releasePort", "1").param("appCode", app)).get("data").size());

        String title = "课" + uid();
        // Saving a course answers with its id, and the manage list searched by its unique name
        // finds it first.
        String course = call(json(post("/api/lecture/courseInfo/save"), "{\"courseName\":\"" + title + "\"}")).get("data").asText();
        assertEquals(course, call(json(post("/api/lecture/courseInfo/queryManageList"), "{\"courseName\":\"" + title + "\"}")).at("/data/list/0/id").asText());
        // Subscribing u1 to the course gives a subscriber count of 1 and puts u1 on the roster.
        assertEquals(1, call(get("/api/lecture/doctorCourseInfo/saveCourseDetails").param("id", course).param("subscriberId", "u1"))
                .at("/data/subscriberCount").asInt());
        assertEquals("u1", call(json(post("/api/lecture/v2/courseInfo/studentRoster"), "{\"id\":\"" + course + "\"}")).at("/data/list/0/subscriberId").asText());
        call(json(post("/api/lecture/v1/courseInfo/updateStatus"), "{\"id\":\"" + course + "\",\"status\":2}"));
        // After updateStatus sets 2, the doctor-side manage list reports the course with status 2.
        assertEquals(2, call(json(post("/api/lecture/doctorCourseInfo/get_manage_list"), "{\"courseName\":\"" + title + "\"}")).at("/data/list/0/status").asInt());

        String organ = "o" + uid();
        // The doctor record is seeded through the gateway path with a unique organ id, so the
        // searches below only find this run's hospital.
        standInJson("/gateway/dev/doctor", "{\"organId\":\"" + organ + "\",\"organName\":\"医院" + organ + "\",\"deptId\":\"d1\",\"deptName\":\"内科\",\"doctorName\":\"李医生\"}");
        assertEquals(organ, call(json(post("/api/lecture/organization/get_list"), "{\"organName\":\"医院" + organ + "\"}")).at("/data/0/organId").asText());
        // The department search matches on part of the name: "内" finds "内科".
        assertEquals("内科", call(get("/api/lecture/department/get_dept_by_organId_deptName").param("organId", organ).param("deptName", "内")
                .param("appCode", app)).at("/data/0/deptName").asText());
        JsonNode doctors = call(get("/api/lecture/doctor/getDepartmentDoctor").param("deptId", "d1").param("organId", organ));
        assertEquals("李医生", doctors.at("/data/0/doctorName").asText(), doctors.toString());
        // The doctor id read from the department list maps to a cloud account user id starting
        // with "U".
        assertTrue(call(get("/api/lecture/cloudaccount/queryUserIdByDoctorId").param("doctorId", doctors.at("/data/0/doctorId").asText()))
                .get("data").asText().startsWith("U"));
    }
}
