/*
 * Drives the patient DTP endpoints through MockMvc and checks both the JSON answers and the rows
 * they leave in the database. archiveAndBinding takes one account through a chain of steps: add,
 * bind, list, unbind, edit, the binding limit, a DTP add with an ID card, and an archive-store
 * move. dashboard seeds a member, a split-table patient and an evaluation, clears the cached
 * figures, then reads the totals and the per-day series. Both tests use store() as a pair, with
 * s[0] as the pharmaceutical company id and s[1] as the store id. A fresh uid() suffix on names
 * and accounts keeps each run's rows apart from earlier ones.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** DTP / contract-purchase archives and bindings, and the home dashboard figures. */
class PatientDtpTest extends PatientAreaSupport {

    /**
     * Prefix shared by the DTP endpoints and the v1 member-chart endpoints, so each call only
     * appends its own path.
     */
    private static final String API = "/api/patient/";

    /**
     * Used only to delete cached dashboard figures before they are read, so the asserted counts
     * include this run's rows.
     */
    @Autowired
    private StringRedisTemplate redis;

    /**
     * Builds the add/edit body from the account and platform, with a new name and phone on every
     * call. The edit below reuses it, so the name it asserts is a fresh one and cannot match the
     * stored value by chance.
     */
    private Map<String, Object> person(String account, Integer platform, String[] s) {
        Map<String, Object> body = new HashMap<>();
        body.put("accountNo", account);
        body.put("platform", platform);
        body.put("patientName", "赵" + uid());
        body.put("patientPhone", phone());
        body.put("storeId", s[1]);
        body.put("pharmaceuticalCompanyId", s[0]);
        return body;
    }

    /** Add (mini-program and DTP), bind, list, unbind, edit, move the archive store, and the limits checked. */
    @Test
    void archiveAndBinding() throws Exception {
        // s[0] serves as the pharmaceutical company id and s[1] as the store id in every body and
        // query below.
        String[] s = store();
        String wx = "wx-" + uid();
        // mini-program: a member with its binding and archive store
        String added = call(json(post(API + "dtp/v1/addPatient"), person(wx, 2, s))).get("data").asText();
        // Platform 2 (mini-program) answers with the new patient id; its row must carry the
        // mini-program channel name, and the account must get an active binding (status 1).
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_info WHERE id = ? AND source_channel_name = '小程序开卡'", Integer.class, added));
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_bind WHERE patient_id = ? AND account_no = ? AND status = 1",
                Integer.class, added, wx));
        // is_create_store = 1 marks the archive store row, which must be the store sent in the
        // body.
        assertEquals(s[1], jdbc.queryForObject("SELECT store_id FROM ps_patient_store_reg WHERE patient_id = ? AND is_create_store = 1", String.class, added));

        // A birthday of 1980-06-15 is what makes the age check after the listing hold.
        String other = member(s[0], s[1], "绑" + uid(), phone(), "1980-06-15");
        Map<String, Object> bind = new HashMap<>();
        bind.put("accountNo", wx);
        bind.put("platform", 2);
        bind.put("patientInfoId", other);
        assertTrue(call(json(post(API + "dtp/v1/bindPatientInfo"), bind)).get("data").asBoolean());
        // A second identical bind is refused: the code still reads "1", so only the msg text shows
        // the refusal.
        JsonNode twice = call(json(post(API + "dtp/v1/bindPatientInfo"), bind));
        assertEquals("1", twice.get("code").asText());
        assertEquals("该患者已绑定，暂不支持重复绑定", twice.get("msg").asText());

        Map<String, Object> mine = new HashMap<>();
        mine.put("platform", 2);
        mine.put("accountNo", wx);
        // The account now has two bindings, the one made by addPatient and the one just bound,
        // with the bound patient at index 1.
        JsonNode listed = call(json(post(API + "dtp/v1/getPatient"), mine));
        assertEquals(2, listed.get("data").size(), listed.toString());
        JsonNode second = listed.at("/data/1");
        assertEquals(other, second.get("patientInfoId").asText());
        // The age is derived from the 1980 birthday, so it is at least 40 on any run date from
        // 2020 on.
        assertTrue(second.get("age").asInt() >= 40, second.toString());

        // Unbinding takes the binding row id from the listing, not the patient id, and only sets
        // that row's status to -1 instead of deleting it.
        assertTrue(call(get(API + "dtp/v1/unbindPatientInfo").param("id", second.get("id").asText()).param("platform", "2")).get("data").asBoolean());
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_patient_bind WHERE id = ?", Integer.class, second.get("id").asInt()));

        // The edit reuses a fresh person body, so patientName changes; patientInfoId picks the
        // archive to overwrite, and the answer echoes that id.
        Map<String, Object> edit = person(wx, 2, s);
        edit.put("patientInfoId", added);
        edit.put("icdCodes", Collections.singletonList("I10"));
        assertEquals(added, call(json(post(API + "dtp/v1/updatePatient"), edit)).get("data").asText());
        assertEquals(edit.get("patientName"), jdbc.queryForObject("SELECT patient_name FROM ps_patient_info WHERE id = ?", String.class, added));

        // five bindings are the most an account may have
        String full = "wx-" + uid();
        // Five active bindings are written straight into the table with made-up patient ids,
        // bypassing the API, so the next add hits the limit without creating five real patients.
        for (int i = 0; i < 5; i++) {
            jdbc.update("INSERT INTO ps_patient_bind (status, patient_id, account_no) VALUES (1, ?, ?)", "p" + uid(), full);
        }
        // The sixth add for the same account is refused with the limit message.
        JsonNode sixth = call(json(post(API + "dtp/v1/addPatient"), person(full, 2, s)));
        assertEquals("最多绑定5个患者!", sixth.get("msg").asText(), sixth.toString());

        // DTP: a patient of the split table with its DTP binding
        Map<String, Object> dtp = person("dtp-" + uid(), 1, s);
        // Platform 1 files into the split table. An 18-digit resident ID card holds the birth date
        // in digits 7 to 14 (19800615), and the test expects it saved as 1980-06-15 without any
        // birthday field in the body.
        dtp.put("patientIdCard", "11010119800615123X");
        String dtpId = call(json(post(API + "dtp/v1/addPatient"), dtp)).get("data").asText();
        assertEquals("1980-06-15", jdbc.queryForObject("SELECT patient_birthday FROM ps_patient_split_info WHERE id = ?", String.class, dtpId));
        // A DTP add also writes its binding row into ps_patient_dtp.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_dtp WHERE patient_id = ?", Integer.class, dtpId));

        // the archive store moves from the default DTP store to the store of the first order
        String virtual = storeOf(s[0]);
        // This gives the company's second store the code the test treats as the default DTP store,
        // so a member archived there is one the move applies to.
        jdbc.update("UPDATE ps_patient_store SET store_code = 'XNDTP0001' WHERE id = ?", virtual);
        String moved = member(s[0], virtual, "移" + uid(), phone(), "1980-06-15");
        Map<String, Object> move = new HashMap<>();
        move.put("patientInfoId", moved);
        move.put("patientNewStoreCode", s[1]);
        // The new store is sent by id in patientNewStoreCode; the answer echoes it, and the
        // archive-store row is rewritten to it.
        assertEquals(s[1], call(json(post(API + "dtp/v1/updatePatientStore"), move)).get("data").asText());
        assertEquals(s[1], jdbc.queryForObject("SELECT store_id FROM ps_patient_store_reg WHERE patient_id = ? AND is_create_store = 1", String.class, moved));
        // Without a target store the same call is refused with the generic parameter-error
        // message.
        move.remove("patientNewStoreCode");
        assertEquals("参数错误", call(json(post(API + "dtp/v1/updatePatientStore"), move)).get("msg").asText());
    }

    /** The dashboard figures, their trend charts (seven days) and the member pie; unknown ranges are refused. */
    @Test
    void dashboard() throws Exception {
        // Every dashboard call below carries this account's token; the grant is given before any
        // data is made.
        Account account = signIn();
        grant(account, "patient-edit-option");
        String[] s = store();
        // This member is the row the member figure and the member series count.
        member(s[0], s[1], "首" + uid(), phone(), "1980-06-15");
        // a patient of the split table saved at the store, with a medication evaluation, both today
        Map<String, Object> entry = new HashMap<>();
        entry.put("patientName", "分" + uid());
        entry.put("patientPhone", phone());
        entry.put("storeId", s[1]);
        // The entry goes through the split-table manage endpoint with the token and answers with
        // the split patient's id, which the evaluation then references.
        String split = call(json(post(API + "split/manage/v1/program/informationEntry"), entry).header("token", account.token)).get("data").asText();
        Map<String, Object> evaluation = new HashMap<>();
        evaluation.put("patientId", split);
        evaluation.put("condition", "1");
        evaluation.put("treatmentOverview", "稳定");
        // Code "1" here means the evaluation was saved, so the condition figure has a row from
        // today.
        assertEquals("1", call(as(account, json(post("/api/condition/manage/v1/program/addEvaluation"), evaluation))).get("code").asText());
        // the figures are cached per data permission (for 2 h); start from a clean cache
        redis.delete(redis.keys("byh-patient-platform:index-*"));
        // queryType 1 covers today, so the member, the split patient and the evaluation made above
        // must each count at least once.
        JsonNode figures = call(json(post(API + "dtp/v1/queryIndexData"), Collections.singletonMap("queryType", 1)).header("token", account.token));
        assertTrue(figures.at("/data/member").asInt() >= 1, figures.toString());
        assertTrue(figures.at("/data/patient").asInt() >= 1, figures.toString());
        assertTrue(figures.at("/data/condition").asInt() >= 1, figures.toString());
        // Every figure must come back as a JSON int, including those with no rows made here, such
        // as prescription.
        for (String key : new String[] {"patient", "condition", "prescription", "chronicMember", "outpatientMember"}) {
            assertTrue(figures.at("/data/" + key).isInt(), key + figures);
        }
        // queryType 3 spans seven days including today, so today's patient and evaluation are
        // counted too.
        JsonNode seven = call(json(post(API + "dtp/v1/queryIndexData"), Collections.singletonMap("queryType", 3)).header("token", account.token));
        assertTrue(seven.at("/data/patient").asInt() >= 1 && seven.at("/data/condition").asInt() >= 1, seven.toString());
        // The seven-day chart gives one x label and one value per day; the last entry (index 6) is
        // today, holding the split patient saved above.
        JsonNode week = call(get(API + "dtp/v1/queryIndexDataPatient").param("queryType", "3").header("token", account.token));
        assertEquals(7, week.at("/data/xaxis").size(), week.toString());
        assertEquals(7, week.at("/data/series").size());
        assertTrue(week.at("/data/series/6").asInt() >= 1, week.toString());
        // queryType 4 gives 30 daily points, with today at index 29.
        JsonNode month = call(get(API + "dtp/v1/queryIndexDataCondition").param("queryType", "4").header("token", account.token));
        assertEquals(30, month.at("/data/series").size());
        assertTrue(month.at("/data/series/29").asInt() >= 1, month.toString());
        assertEquals(7, call(get(API + "dtp/v1/queryIndexDataPrescription").param("queryType", "3").header("token", account.token)).at("/data/series").size());
        // The member chart sits under v1 rather than dtp/v1 and also takes a memberType; today's
        // member shows at index 6.
        JsonNode members = call(get(API + "v1/queryIndexDataMember").param("queryType", "3").param("memberType", "1").header("token", account.token));
        assertTrue(members.at("/data/series/6").asInt() >= 1, members.toString());
        assertTrue(call(get(API + "v1/queryDataMemberPie").param("queryType", "3").param("memberType", "1").header("token", account.token)).get("data").isArray());

        // The charts are refused for queryType 1, and the figures for queryType 5, both with the
        // parameter-error message.
        assertEquals("参数错误", call(get(API + "dtp/v1/queryIndexDataPatient").param("queryType", "1").header("token", account.token)).get("msg").asText());
        assertEquals("参数错误", call(json(post(API + "dtp/v1/queryIndexData"), Collections.singletonMap("queryType", 5)).header("token", account.token))
                .get("msg").asText());
    }
}
