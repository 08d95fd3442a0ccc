/*
 * Covers member-portrait rules and analytics for a new store. The first test saves a rule set
 * through updateRuleConfig and expects the store's earlier rule to get status -1 and the new
 * bounds to be stored as "low-up". It then reads the bounds back as separate fields. The second
 * posts one patient to the data-integrate dev endpoint. It then checks that the list, the trend,
 * the detail and the Excel export reflect that patient for the current month.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayInputStream;
import java.time.YearMonth;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Member-portrait rules, analytics from the data-integrate service and their export. */
class PatientPortraitTest extends ChronicTestSupport {

    private static final String API = "/api/patient/portrait/";

    @Test
    void rulesOfAStoreAreReplaced() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        // An earlier rule for the same store and scene, which the update must retire.
        jdbc.update("INSERT INTO ps_portrait_rule_config (status, scene_type, rule_name, rule_value, store_id, tag_name, rule_code)"
                + " VALUES (1, 2, '旧规则', '0-100', ?, '普卡会员', 'OLD')", store);

        assertTrue(ok(postJson(API + "updateRuleConfig", clerk.token, "{\"storeId\":\"" + store + "\",\"memberRuleVos\":[{\"ruleCode\":\"A1\","
                + "\"sceneType\":2,\"ruleName\":\"高贡献\",\"ruleType\":1,\"ruleLowValue\":\"1000\",\"ruleUpValue\":\"99999\",\"tagName\":\"钻石会员\"}]}"))
                .asBoolean());
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_portrait_rule_config WHERE store_id = ? AND rule_code = 'OLD'", Integer.class, store));
        // ruleLowValue and ruleUpValue are stored joined by a hyphen: 1000 and 99999 give
        // "1000-99999".
        assertEquals("1000-99999", jdbc.queryForObject("SELECT rule_value FROM ps_portrait_rule_config WHERE store_id = ? AND rule_code = 'A1'",
                String.class, store));

        // storeId carries the store id followed by ",x", yet the reply is expected to name just
        // the store id, with its one rule.
        JsonNode rules = ok(postJson(API + "queryRuleConfig", clerk.token, "{\"storeId\":\"" + store + ",x\",\"sceneType\":2}"));
        assertEquals(store, rules.get("storeId").asText());
        assertEquals(1, rules.get("memberRuleVos").size(), rules.toString());
        // The stored "1000-99999" is expected to be split back so that the upper bound reads
        // 99999.
        assertEquals("99999", rules.get("memberRuleVos").get(0).get("ruleUpValue").asText());
    }

    @Test
    void analyticsComeFromTheDataIntegrateService() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        postStandIn("/integrate/dev/patient", "{\"patientInfoId\":\"p" + uid() + "\",\"storeId\":\"" + store + "\",\"storeName\":\"画像店\"}");
        String month = YearMonth.now().toString();
        // One query body is reused by the list, trend and export calls: scene 1, the current
        // month, query type 1, for this store only.
        String query = "{\"sceneType\":1,\"queryTime\":\"" + month + "\",\"queryType\":1,\"storeId\":\"" + store + "\",\"pageIndex\":1,\"pageSize\":10}";

        JsonNode list = ok(postJson(API + "queryPortraitList", clerk.token, query));
        assertEquals(1, list.get("list").get(0).get("totalMemberCount").asInt(), list.toString());
        JsonNode trend = ok(postJson(API + "queryPortraitLineTrend", clerk.token, query));
        // The trend is expected to span six points on its x axis.
        assertEquals(6, trend.get("xaxisTime").size(), trend.toString());
        // An unknown sceneType is expected to give null data, still with a successful code.
        assertTrue(ok(postJson(API + "queryPortraitLineTrend", clerk.token, query.replace("\"sceneType\":1", "\"sceneType\":9"))).isNull());
        // The detail is fetched without a token, by month and store, and names the store posted
        // above.
        JsonNode detail = ok(postJson(API + "queryPortraitDetail", null, "{\"queryTime\":\"" + month + "\",\"storeId\":\"" + store + "\"}"));
        assertEquals("画像店", detail.get("storeName").asText(), detail.toString());
        assertTrue(detail.get("curTotalMemberCount").asInt() >= 1, detail.toString());

        byte[] body = download(post(API + "downloadPortraitListByAct").header("token", clerk.token)
                .contentType(MediaType.APPLICATION_JSON).content(query));
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(body))) {
            Sheet sheet = workbook.getSheetAt(0);
            // Row 0 is the header, with the store column at index 1, and row 1 holds the store
            // posted above.
            assertTrue(sheet.getPhysicalNumberOfRows() >= 2);
            assertEquals("门店", sheet.getRow(0).getCell(1).getStringCellValue());
            assertEquals("画像店", sheet.getRow(1).getCell(1).getStringCellValue());
        }
    }
}
