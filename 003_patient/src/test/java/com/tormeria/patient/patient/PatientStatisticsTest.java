/*
 * Tests the patient list, statistics and export endpoints under /api/patient/. Most tests first
 * post patient or order records through standInJson to the /integrate/dev paths, then query the
 * endpoints and look for the planted rows in the JSON or in the exported sheet text. The store and
 * disease exports instead count rows inserted into the database through member and jdbc. TODAY is
 * fixed once, when the class loads, and serves as both ends of the date ranges.
 */
package com.tormeria.patient.patient;

import com.fasterxml.jackson.databind.JsonNode;

import java.time.LocalDate;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Lists, statistics and their exports, mostly answered by the data-integrate service. */
class PatientStatisticsTest extends PatientAreaSupport {

    private static final String API = "/api/patient/";
    private static final String TODAY = LocalDate.now().toString();

    /** Two members of a new store, as the data-integrate service holds them: {storeId, name, icd, staff}. */
    private String[] integratePatients() {
        String store = "s" + uid(), name = "列" + uid(), icd = "病" + uid(), staff = "员" + uid();
        for (int i = 0; i < 2; i++) {
            standInJson("/integrate/dev/patient", "{\"patientInfoId\":\"p" + uid() + "\",\"patientName\":\"" + name + i
                    + "\",\"storeId\":\"" + store + "\",\"storeName\":\"店" + store + "\",\"patientSex\":\"1\",\"archivesCreatePerson\":\""
                    + staff + "\",\"icdName\":[\"" + icd + "\"]}");
        }
        return new String[] {store, name, icd, staff};
    }

    /**
     * Starts from page 1 of size 10 and adds the arguments as alternating key and value, with
     * later keys overriding the defaults. For example, page("storeId", "s1") gives {pageIndex=1,
     * pageSize=10, storeId=s1}. An odd count throws ArrayIndexOutOfBoundsException, and a key that
     * is not a String throws ClassCastException.
     */
    private Map<String, Object> page(Object... pairs) {
        Map<String, Object> body = new HashMap<>();
        body.put("pageIndex", 1);
        body.put("pageSize", 10);
        for (int i = 0; i < pairs.length; i += 2) {
            body.put((String) pairs[i], pairs[i + 1]);
        }
        return body;
    }

    /** The mini-program list and the PC lists v1 and v2 pass the query on and answer the service's data. */
    @Test
    void patientLists() throws Exception {
        Account account = signIn();
        String[] p = integratePatients();
        // Each of the three paths gets the same query and must return both planted patients.
        for (String path : new String[] {"manage/v1/program/patientList", "manage/v1/program/list", "manage/v2/program/list"}) {
            JsonNode list = call(as(account, json(post(API + path), page("storeId", p[0], "startTime", "2020-01-01", "endTime", TODAY))));
            int mine = 0;
            // Counts rows by the shared name prefix instead of reading the total, so only the two
            // planted rows decide the result.
            for (JsonNode row : list.at("/data/list")) {
                mine += row.get("patientName").asText().startsWith(p[1]) ? 1 : 0;
            }
            assertEquals(2, mine, path + list);
        }
    }

    /** Archive statistics by store, staff and disease; a too large export size is refused. */
    @Test
    void archiveStatistics() throws Exception {
        Account account = signIn();
        String[] p = integratePatients();
        // Asks for the planted store only, so its first row must count both patients.
        JsonNode stores = call(as(account, json(post(API + "manage/v1/program/storeStatistics"), page("storeIds", Collections.singletonList(p[0])))));
        assertEquals(2, stores.at("/data/storeStatisticsListDtos/0/patientCountList").asInt(), stores.toString());
        JsonNode staff = call(as(account, json(post(API + "manage/v1/program/staffStatistics"), page("storeIds", Collections.singletonList(p[0])))));
        assertEquals(p[3], staff.at("/data/staffStatisticsListDtos/0/staffName").asText(), staff.toString());
        // Both patients carry the searched disease name, so its first row must count 2.
        JsonNode disease = call(as(account, json(post(API + "manage/v1/program/diseaseStatistics"), page("searchContent", p[2]))));
        assertEquals(p[2], disease.at("/data/list/0/icdName").asText(), disease.toString());
        assertEquals(2, disease.at("/data/list/0/patientCount").asInt());
        // A totalPatientSize of 20000 exceeds the ten-thousand limit the message states, so it is
        // refused.
        assertEquals("导出数据不能超过一万条", call(as(account, json(post(API + "manage/v1/program/storeStatistics"),
                page("totalPatientSize", 20000)))).get("msg").asText());
    }

    /** The patient list and the statistics exports. */
    @Test
    void listAndStatisticsExports() throws Exception {
        Account account = signIn();
        String[] p = integratePatients();
        String list = sheetText(download(json(post(API + "export/patientListInfo"), page("storeId", p[0])).header("token", account.token)));
        // Expects the first planted patient's name to end a cell and sex "1" to appear as 男.
        assertTrue(list.contains(p[1] + "0|") && list.contains("|男|"), list);
        String staff = sheetText(download(json(post(API + "export/staffStatistics"), page("storeIds", Collections.singletonList(p[0])))
                .header("token", account.token)));
        assertTrue(staff.contains(p[3]), staff);

        // the store and disease exports count from the database
        String[] s = store();
        String icd = "病" + uid(), code = "I" + uid().substring(0, 6);
        jdbc.update("INSERT INTO ps_icd_item (icd_code, icd_name, status) VALUES (?, ?, 1)", code, icd);
        // Creates two database members of the same store and moves one member's archive time back
        // to a fixed past date, outside the today-only range used below.
        String fresh = member(s[0], s[1], "新" + uid(), phone(), "1990-01-01");
        String old = member(s[0], s[1], "旧" + uid(), phone(), "1990-01-01");
        jdbc.update("UPDATE ps_patient_info SET archives_create_time = '2020-01-01' WHERE id = ?", old);
        // Gives both members an active type 2 link to the new disease.
        jdbc.update("INSERT INTO ps_patient_icd_reg (status, icd_id, patient_id, patient_type) VALUES (1, ?, ?, 2), (1, ?, ?, 2)", code, fresh, code, old);
        String stores = sheetText(download(json(post(API + "export/patientStoreStatistics"),
                page("storeIds", Collections.singletonList(s[1]), "startTime", TODAY, "endTime", TODAY)).header("token", account.token)));
        // The store row must carry the store name and id, then 2 and 1 with 50.00%, which is 1
        // divided by 2. Only the fresh member falls in today's range.
        assertTrue(stores.contains("店" + s[1] + "|" + s[1] + "|") && stores.contains("|2|1|50.00%|"), stores);
        assertTrue(stores.contains("广东省/深圳市/南山区"), stores);
        String diseases = sheetText(download(json(post(API + "export/patientDiseaseStatistics"), page("searchContent", icd))
                .header("token", account.token)));
        // No date range is sent, so both links count and the disease row shows 2.
        assertTrue(diseases.contains(icd + "|2|"), diseases);
    }

    /** Purchase analysis and standard-medication statistics, as lists (the service's answer as it is) and exports. */
    @Test
    void purchaseAndStandardMedication() throws Exception {
        Account account = signIn();
        String store = "s" + uid(), patient = "p" + uid(), drug = "药" + uid();
        standInJson("/integrate/dev/patient", "{\"patientInfoId\":\"" + patient + "\",\"patientName\":\"购" + patient + "\",\"storeId\":\"" + store + "\"}");
        // Posts two orders by the one patient for the same drug, at 10:00 and 10:01 today, each
        // with quantity 2 and amount 10.
        for (int i = 0; i < 2; i++) {
            standInJson("/integrate/dev/order", "{\"orderId\":\"o" + uid() + "\",\"patientId\":\"" + patient + "\",\"drugId\":\"d" + store
                    + "\",\"drugName\":\"" + drug + "\",\"productCode\":\"P1\",\"storeId\":\"" + store + "\",\"storeName\":\"店\","
                    + "\"quantity\":2,\"orderAmount\":10,\"createTime\":\"" + TODAY + " 10:0" + i + ":00\"}");
        }
        // One body serves every call below until the start time is removed at the end.
        Map<String, Object> body = page("storeIds", Collections.singletonList(store), "buyDrugStartTime", TODAY, "buyDrugEndTime", TODAY);
        JsonNode bought = call(json(post(API + "queryPatientBuyDrugOrderList"), body).header("token", account.token));
        assertEquals(drug, bought.at("/data/list/0/productName").asText(), bought.toString());
        assertTrue(sheetText(download(json(post(API + "exportPatientBuyDrugOrderList"), body).header("token", account.token))).contains(drug));

        JsonNode standard = call(json(post(API + "getLsStandardMedicalStaticList"), body).header("token", account.token));
        // Two orders by one patient still count as one person.
        assertEquals("1", standard.at("/data/list/0/peopleNum").asText(), standard.toString());
        JsonNode people = call(json(post(API + "getLsStandardMedicalPatientStaticList"), body).header("token", account.token));
        assertEquals("购" + patient, people.at("/data/list/0/patientName").asText(), people.toString());
        String sheet = sheetText(download(json(post(API + "exportLsStandardMedicalStaticList"), body).header("token", account.token)));
        assertTrue(sheet.contains(drug), sheet);
        assertTrue(sheetText(download(json(post(API + "exportLsStandardMedicalPatientStaticList"), body).header("token", account.token)))
                .contains("购" + patient));

        // Without buyDrugStartTime the export must answer a code other than "1". The body is
        // changed in place, so any call made afterwards also lacks the start time.
        body.remove("buyDrugStartTime");
        JsonNode refused = call(json(post(API + "exportLsStandardMedicalStaticList"), body).header("token", account.token));
        assertNotEquals("1", refused.get("code").asText(), refused.toString());
    }
}
