/*
 * Tests the member-archive endpoints on ps_patient_info with rows built through
 * PatientAreaSupport. They cover the name search and the informationEntry create/update flow, and
 * check the store and disease links it writes. They also wait for the new archive to appear in the
 * PC list. The remaining tests cover the detail, card and WeChat views, the member lookup by phone
 * with its free-card fallback, the age and birthday helpers, and the batch move to a new creator
 * and store. Each test makes its own brand, store and account, so the tests share no rows. They
 * rely on random uid() values to keep names, codes and phones apart.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Member archives (ps_patient_info) through PatientInfoController. */
class PatientArchiveTest extends PatientAreaSupport {

    private static final String API = "/api/patient/";

    /**
     * Inserts an active ICD item whose code is "I" followed by six hex characters of a fresh uid,
     * so each call yields a distinct code. The returned code is what ps_patient_icd_reg later
     * holds in icd_id.
     */
    private String icd(String name) {
        String code = "I" + uid().substring(0, 6);
        jdbc.update("INSERT INTO ps_icd_item (icd_code, icd_name, status, icd_type) VALUES (?, ?, 1, 1)", code, name);
        return code;
    }

    /**
     * Builds an informationEntry body with a fixed sex and birthday. A null icds list is sent as
     * is, and the validation cases use it that way.
     */
    private Map<String, Object> entry(String store, String name, String phone, List<String> icds) {
        Map<String, Object> body = new HashMap<>();
        body.put("patientName", name);
        body.put("patientPhone", phone);
        body.put("storeId", store);
        body.put("patientSex", 1);
        body.put("patientBirthday", "1990-01-01");
        body.put("icdCodes", icds);
        return body;
    }

    /** The name search finds members in the stores the account may see. */
    @Test
    void nameSearch() throws Exception {
        Account account = signIn();
        String[] s = store();
        String name = "搜" + uid();
        String id = member(s[0], s[1], name, phone(), "1980-06-15");
        // Searches with the first six characters of the name: the Chinese character and five hex
        // characters of the uid. Exactly one hit is expected, which holds only while no other
        // visible member shares that prefix.
        JsonNode found = call(as(account, get(API + "manage/v1/program/getPatientByName")).param("name", name.substring(0, 6)));
        assertEquals(id, found.at("/data/0/patientInfoId").asText(), found.toString());
        assertEquals(1, found.get("data").size());
    }

    /** A new archive, the same archive again (update path), the program update, and the checks on the input. */
    @Test
    void createAndEditArchive() throws Exception {
        Account account = signIn();
        grant(account, "patient-edit-option");
        String[] s = store();
        String i10 = icd("高血压"), e11 = icd("2型糖尿病");
        String phone = phone();
        String name = "李" + uid();
        Map<String, Object> first = entry(s[1], name, phone, Collections.singletonList(i10));
        // The first entry goes in without a birthday, and the list check below expects that
        // archive to be listed anyway.
        first.remove("patientBirthday");
        JsonNode created = call(as(account, json(post(API + "manage/v1/program/informationEntry"), first)));
        String id = created.get("data").asText();
        // A created archive answers with a 32-character id.
        assertEquals(32, id.length(), created.toString());
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM ps_patient_info WHERE id = ?", id);
        assertEquals(1, row.get("status"));
        assertEquals(account.id, row.get("archives_create_person"));
        assertEquals("系统录入", row.get("source_channel_name"));
        // Only the store id was sent, yet the link is expected to carry the store's brand as
        // pharmaceutical_company_id and to be marked as the creation store.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_store_reg WHERE patient_id = ? AND store_id = ?"
                + " AND is_create_store = 1 AND pharmaceutical_company_id = ?", Integer.class, id, s[1], s[0]));
        assertEquals(i10, jdbc.queryForObject("SELECT icd_id FROM ps_patient_icd_reg WHERE patient_id = ? AND status = 1", String.class, id));

        // the new archive (no birthday) reached the data-integrate service that answers the PC list
        JsonNode listed = null;
        // Polls for at most 50 rounds of 100 ms, so about five seconds, until the list reports a
        // nonzero total. Because listed starts as null, the list is always called at least once.
        for (int i = 0; i < 50 && (listed == null || listed.at("/data/total").asInt() == 0); i++) {
            Thread.sleep(100);
            listed = call(as(account, json(post(API + "manage/v1/program/list"), Collections.singletonMap("searchContent", name))));
        }
        assertEquals(id, listed.at("/data/list/0/patientInfoId").asText(), listed.toString());

        // Entering the same name and phone again, this time with a birthday, returns the existing
        // id and leaves exactly one store link. A repeat entry therefore takes the update path and
        // adds no second link.
        JsonNode again = call(as(account, json(post(API + "manage/v1/program/informationEntry"), entry(s[1], name, phone, Collections.singletonList(i10)))));
        assertEquals(id, again.get("data").asText(), again.toString());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_store_reg WHERE patient_id = ?", Integer.class, id));

        // The update sends two disease codes, and both end up active for the archive. It also
        // records the account as the archive's modifier.
        Map<String, Object> update = entry(s[1], name, phone, Arrays.asList(i10, e11));
        update.put("patientInfoId", id);
        assertEquals(id, call(as(account, json(post(API + "manage/v1/program/update"), update))).get("data").asText());
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_icd_reg WHERE patient_id = ? AND status = 1", Integer.class, id));
        assertEquals(account.id, jdbc.queryForObject("SELECT archives_modify_person FROM ps_patient_info WHERE id = ?", String.class, id));

        update.put("patientInfoId", "nope" + uid());
        // the update-count check refuses an unknown id (its message reaches the client only as the generic error)
        assertNotEquals("1", call(as(account, json(post(API + "manage/v1/program/update"), update))).get("code").asText());
        // The empty store id and the unknown store id are refused with different messages.
        assertEquals("药房id不能为空", call(as(account, json(post(API + "manage/v1/program/informationEntry"), entry("", name, phone, null)))).get("msg").asText());
        assertEquals("药房品牌异常", call(as(account, json(post(API + "manage/v1/program/informationEntry"), entry("none" + uid(), name, phone, null)))).get("msg").asText());
        // Twenty-one copies of one code are refused with the limit of 20, so the count is taken on
        // the list as sent, duplicates included.
        assertEquals("病种数量过多，支持最多20个", call(as(account, json(post(API + "manage/v1/program/informationEntry"),
                entry(s[1], name, phone, Collections.nCopies(21, i10))))).get("msg").asText());
    }

    /** An archive entered without the member and patient flags gets the default ones: a patient, not a member. */
    @Test
    void archiveDefaultFlags() throws Exception {
        Account account = signIn();
        grant(account, "patient-edit-option");
        String[] s = store();
        // The body carries neither flag, and the stored row is expected to read is_member 0 and
        // is_patient 1.
        String id = call(as(account, json(post(API + "manage/v1/program/informationEntry"), entry(s[1], "默" + uid(), phone(), null))))
                .get("data").asText();
        Map<String, Object> row = jdbc.queryForMap("SELECT is_member, is_patient FROM ps_patient_info WHERE id = ?", id);
        assertEquals(0, row.get("is_member"), row.toString());
        assertEquals(1, row.get("is_patient"), row.toString());
    }

    /** Detail, card and WeChat detail views of a member; an empty id is refused. */
    @Test
    void detailViews() throws Exception {
        Account account = signIn();
        String[] s = store();
        String i10 = icd("高血压");
        // The birthday falls exactly 44 years before today, so the details view must report age
        // 44. This is the case where the birthday itself counts the year.
        String birthday = LocalDate.now().minusYears(44).toString();
        String id = member(s[0], s[1], "王" + uid(), phone(), birthday);
        // Links the disease with patient_type 2, the member type, and the WeChat view returns its
        // name in icdNames.
        jdbc.update("INSERT INTO ps_patient_icd_reg (status, icd_id, patient_id, patient_type) VALUES (1, ?, ?, 2)", i10, id);
        Map<String, String> body = Collections.singletonMap("patientInfoId", id);

        JsonNode details = call(as(account, json(post(API + "manage/v1/program/details"), body)));
        assertEquals(id, details.at("/data/patientInfoId").asText(), details.toString());
        assertEquals(44, details.at("/data/age").asInt());
        JsonNode card = call(as(account, json(post(API + "manage/v1/program/cardInformation"), body)));
        // The text passed to asText is only its default when the node is missing, so a failure
        // shows the whole response.
        assertEquals(s[1], card.at("/data/storeId").asText(card.toString()), card.toString());
        JsonNode wx = call(as(account, json(post(API + "manage/v1/program/wx/details"), body)));
        assertEquals("高血压", wx.at("/data/icdNames").asText(), wx.toString());
        assertEquals(s[1], wx.at("/data/patientStoreId").asText());
        // An empty text also results when the field is absent, because at() yields a missing node
        // whose asText is "".
        assertEquals("", wx.at("/data/patientIdCard").asText());

        assertEquals("用户ID参数为空", call(as(account, json(post(API + "manage/v1/program/details"), Collections.singletonMap("patientInfoId", "")))).get("msg").asText());
    }

    /** The member of the app's brand by phone; otherwise a free WeChat card number. */
    @Test
    void memberCardLookup() throws Exception {
        Account account = signIn();
        String[] s = store();
        String phone = phone();
        String id = member(s[0], s[1], "卡" + uid(), phone, "1980-06-15");
        // The appCode header is the brand id, because store() saves each brand with app_code equal
        // to its id.
        JsonNode found = call(as(account, json(post(API + "manage/v1/program/queryPatientByPhoneFromDB"), Collections.singletonMap("patientPhone", phone)))
                .header("appCode", s[0]));
        assertEquals(id, found.at("/data/patientInfoId").asText(), found.toString());

        String card = "card" + uid();
        // A free WeChat card row is inserted. A phone with no member is then expected to get a
        // card number and isWxOpenCard 0.
        jdbc.update("INSERT INTO ps_wx_member_card (card_id) VALUES (?)", card);
        JsonNode free = call(as(account, json(post(API + "manage/v1/program/queryPatientByPhoneFromDB"), Collections.singletonMap("patientPhone", phone())))
                .header("appCode", s[0]));
        assertEquals(card, free.at("/data/wxMemberCardId").asText(), free.toString());
        assertEquals(0, free.at("/data/isWxOpenCard").asInt());
    }

    /** Birthday from an age and age from a birthday (on the birthday itself the year counts). */
    @Test
    void ageHelpers() throws Exception {
        LocalDate today = LocalDate.now();
        // The age helpers are called without a token or remote host, and they answer the same way.
        assertEquals(today.minusYears(30).toString(), call(get(API + "v1/getBirthdayByAge").param("age", "30")).get("data").asText());
        assertEquals("输入的年龄类型错误", call(get(API + "v1/getBirthdayByAge").param("age", "abc")).get("msg").asText());
        assertEquals("30", call(get(API + "v1/getAgeByBirthday").param("birthday", today.minusYears(30).toString())).get("data").asText());
        // One day short of 30 full years gives 29, while the exact 30th birthday gives 30.
        // "19900101", with no dashes, yields "0".
        assertEquals("29", call(get(API + "v1/getAgeByBirthday").param("birthday", today.minusYears(30).plusDays(1).toString())).get("data").asText());
        assertEquals("0", call(get(API + "v1/getAgeByBirthday").param("birthday", "19900101")).get("data").asText());
    }

    /** A new archive creator and a move to another store. */
    @Test
    void batchReassign() throws Exception {
        Account account = signIn();
        String[] s = store();
        // A second store of the same brand is the move target. The line below links the member to
        // yet another store of that brand as a non-creation link.
        String other = storeOf(s[0]);
        String id = member(s[0], s[1], "调" + uid(), phone(), "1980-06-15");
        jdbc.update("INSERT INTO ps_patient_store_reg (status, store_id, patient_id, pharmaceutical_company_id, is_create_store, patient_type)"
                + " VALUES (1, ?, ?, ?, 0, 2)", storeOf(s[0]), id, s[0]);
        Map<String, Object> body = new HashMap<>();
        body.put("patientIds", Collections.singletonList(id));
        body.put("createPersonId", "acc-" + uid());
        body.put("storeId", other);
        body.put("brandId", s[0]);
        // The body moves every listed patient to the new creator id and to the target store within
        // the brand.
        body.put("splitType", 2);
        JsonNode moved = call(json(post(API + "batchUpdateCreatePerson"), body).header("token", account.token));
        assertTrue(moved.get("data").asBoolean(), moved.toString());
        assertEquals(body.get("createPersonId"), jdbc.queryForObject("SELECT archives_create_person FROM ps_patient_info WHERE id = ?", String.class, id));
        // After the move, exactly one of the member's store links has status -1. The link at the
        // target store is active and is not marked as the creation store.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_store_reg WHERE patient_id = ? AND status = -1", Integer.class, id));
        assertEquals(0, jdbc.queryForObject("SELECT is_create_store FROM ps_patient_store_reg WHERE patient_id = ? AND store_id = ? AND status = 1",
                Integer.class, id, other));

        // An empty id list is refused before anything is moved.
        body.put("patientIds", Collections.emptyList());
        assertEquals("请至少选择一个用户", call(json(post(API + "batchUpdateCreatePerson"), body).header("token", account.token)).get("msg").asText());
    }
}
