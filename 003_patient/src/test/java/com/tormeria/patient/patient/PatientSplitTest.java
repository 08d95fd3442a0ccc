/*
 * Drives the split-patient endpoints through MockMvc and checks each result both in the JSON
 * answer and directly in the tables through jdbc. splitArchive creates one patient, reads it back
 * several ways, provokes the duplicate and unknown-store refusals, edits it, and then polls list
 * v3 until the record appears before exporting. The refusals and the edit reuse the first
 * patient's card and id, so their order matters. The migration test seeds a type 2 disease link
 * and expects a type 1 link afterwards, and the parse test sends one well-formed id card and one
 * malformed one.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Patients of the split table (/api/patient/split). */
class PatientSplitTest extends PatientAreaSupport {

    private static final String API = "/api/patient/split/";

    /** An 18-digit id card of someone born 1990-01-01, a man (odd 17th digit), unique per call. */
    private static String idCard() {
        // Concatenates a zero-padded six-digit random prefix, the fixed eight-digit birth date, a
        // two-digit random sequence and "3X", giving 6+8+2+2 = 18 characters. For example, randoms
        // 0.0421 and 0.07 yield "042100", then the date, then "07", then "3X".
        return String.format("%06d", (int) (Math.random() * 1_000_000)) + "19900101" + String.format("%02d", (int) (Math.random() * 100)) + "3X";
    }

    /**
     * Has no patientInfoId, so the endpoint treats the body as a new patient. The birthday matches
     * the date embedded by idCard(), and sex 1 matches its odd digit.
     */
    private Map<String, Object> entry(String store, String name, String idCard) {
        Map<String, Object> body = new HashMap<>();
        body.put("patientName", name);
        body.put("patientPhone", phone());
        body.put("storeId", store);
        body.put("patientIdCard", idCard);
        body.put("patientBirthday", "1990-01-01");
        body.put("patientSex", 1);
        return body;
    }

    /** Save (new, then edit), the id-card check, detail, completeness, list v3 and the list export. */
    @Test
    void splitArchive() throws Exception {
        Account account = signIn();
        String[] s = store();
        String icd = "E" + uid().substring(0, 6);
        jdbc.update("INSERT INTO ps_icd_item (icd_code, icd_name, status) VALUES (?, '2型糖尿病', 1)", icd);
        String card = idCard(), name = "钱" + uid();
        Map<String, Object> body = entry(s[1], name, card);
        body.put("icdCodes", Collections.singletonList(icd));
        // The save answers the new patient's id under data, and the token makes the signed-in
        // account the archive creator checked next.
        String id = call(json(post(API + "manage/v1/program/informationEntry"), body).header("token", account.token)).get("data").asText();
        assertEquals(account.id, jdbc.queryForObject("SELECT archives_create_person FROM ps_patient_split_info WHERE id = ?", String.class, id));
        // queryForObject throws unless exactly one row matches, so these checks also fail if the
        // save wrote no creating-store row or disease link, or wrote more than one.
        assertEquals(1, jdbc.queryForObject("SELECT patient_type FROM ps_patient_store_reg WHERE patient_id = ? AND is_create_store = 1", Integer.class, id));
        assertEquals(1, jdbc.queryForObject("SELECT patient_type FROM ps_patient_icd_reg WHERE patient_id = ? AND icd_id = ?", Integer.class, id, icd));

        assertEquals(id, call(get(API + "selectPatientSplitByIdCard").param("patientIdCard", card).header("token", account.token)).get("data").asText());
        // details and medicalRatio are called without a token.
        JsonNode detail = call(json(post(API + "manage/v1/program/details"), Collections.singletonMap("patientInfoId", id)));
        assertEquals("2型糖尿病", detail.at("/data/patientIcdDtos/0/icdName").asText(), detail.toString());
        // Writes the column directly, so the next call must answer the stored value.
        jdbc.update("UPDATE ps_patient_split_info SET patient_medicine_currency = 28 WHERE id = ?", id);
        assertEquals(28, call(get(API + "manage/v1/program/medicalRatio").param("patientInfoId", id)).at("/data/patientMedicineCurrency").asInt());

        // A second save with the same store, name and card and no patientInfoId is refused as a
        // duplicate.
        assertEquals("该患者已存在", call(json(post(API + "manage/v1/program/informationEntry"), entry(s[1], name, card))
                .header("token", account.token)).get("msg").asText());
        // Uses a store id that matches no store, with a fresh card so that the duplicate check
        // cannot be what refuses it.
        assertEquals("药房品牌异常", call(json(post(API + "manage/v1/program/informationEntry"), entry("none" + uid(), name, idCard()))
                .header("token", account.token)).get("msg").asText());
        // With patientInfoId set, the same endpoint edits instead of inserting and answers the
        // unchanged id.
        body.put("patientInfoId", id);
        body.put("patientName", name + "改");
        assertEquals(id, call(json(post(API + "manage/v1/program/informationEntry"), body).header("token", account.token)).get("data").asText());
        assertEquals(name + "改", jdbc.queryForObject("SELECT patient_name FROM ps_patient_split_info WHERE id = ?", String.class, id));

        // the new patient was pushed to the data-integrate service, which answers list v3 and the export
        Map<String, Object> query = new HashMap<>();
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        query.put("storeId", s[1]);
        JsonNode list = null;
        // Polls up to 50 times, 100 ms apart (about 5 seconds), and stops at the first answer
        // whose total is non-zero. If none arrives, list keeps the last answer and the assertion
        // below fails showing it.
        for (int i = 0; i < 50 && (list == null || list.at("/data/total").asInt() == 0); i++) {
            Thread.sleep(100);
            list = call(json(post(API + "manage/v3/program/list"), query).header("token", account.token));
        }
        assertEquals(id, list.at("/data/list/0/patientInfoId").asText(), list.toString());
        String sheet = sheetText(download(json(post(API + "export/patientListInfo"), query).header("token", account.token)));
        // Expects the name to end a cell and sex 1 to appear as 男 in its own cell.
        assertTrue(sheet.contains(name + "|") && sheet.contains("|男|"), sheet);
    }

    /** The migration gives the split patients their disease links as patient-type rows. */
    @Test
    void splitDataMigration() throws Exception {
        String[] s = store();
        String id = patient(s[0], s[1], "迁" + uid(), phone(), "1990-01-01");
        // Seeds a type 2 link for I10, so the migration has a link to convert.
        jdbc.update("INSERT INTO ps_patient_icd_reg (status, icd_id, patient_id, patient_type) VALUES (1, 'I10', ?, 2)", id);
        assertEquals(200, mvc.perform(get(API + "dealPatientSplitData")).andReturn().getResponse().getStatus());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_icd_reg WHERE patient_id = ? AND patient_type = 1 AND icd_id = 'I10'",
                Integer.class, id));
    }

    /** Birthday and sex from an id card. */
    @Test
    void idCardParse() throws Exception {
        // Digits seven to fourteen of the card hold the birth date and its seventeenth digit is
        // odd, so the answers must be that date and sexCode "1".
        JsonNode info = call(get(API + "getInfoByIdCardNo").param("idCardNo", "11010119900101123X"));
        assertEquals("1990-01-01", info.at("/data/birthday").asText(), info.toString());
        assertEquals("1", info.at("/data/sexCode").asText());
        // A malformed card must answer a code other than "1".
        assertNotEquals("1", call(get(API + "getInfoByIdCardNo").param("idCardNo", "abc")).get("code").asText());
    }
}
