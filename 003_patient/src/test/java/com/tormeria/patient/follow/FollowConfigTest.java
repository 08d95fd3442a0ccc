/*
 * Exercises the follow-up configuration, store switch, drug special-rule, follow-up drug and
 * script endpoints through the helpers of FollowTestSupport. Each test first calls manager(),
 * which makes a fresh brand, store and signed-in manager, so the rows one test creates do not
 * reach another. Each test drives the HTTP API and then checks the effect directly in the database
 * through jdbc. The order of calls inside a test matters, because later steps read ids and rows
 * that earlier steps created.
 */
package com.tormeria.patient.follow;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Follow-up configuration, store switches, special rule, start consumer, drugs, import, scripts. */
class FollowConfigTest extends FollowTestSupport {

    /**
     * Base path of the configuration endpoints; the sub-endpoints are this path plus a suffix such
     * as /details or /update.
     */
    private static final String CONFIG = "/api/follow/config/manage/v1/callback";

    /**
     * Reads one integer column of a config row. The column name is concatenated into the SQL, so
     * only the fixed column names used in this class are passed; only the id is bound as a
     * parameter.
     */
    private int configInt(String column, String id) {
        return jdbc.queryForObject("SELECT " + column + " FROM ps_patient_follow_config WHERE id = ?", Integer.class, id);
    }

    /** Defaults made for a brand without configs, detail, switch, edit with linkage, trigger time; the overdose script. */
    @Test
    void followConfiguration() throws Exception {
        // The first listing finds no configs for the new brand and makes the defaults, one per
        // type in followTypeList, so types 1 and 2 give exactly 2 rows.
        manager("follow-edit-option", "drug-study-server-config");
        JsonNode made = ok(manage(CONFIG, "{\"pageIndex\":1,\"pageSize\":10,\"followTypeList\":[1,2]}")).get("list");
        assertEquals(2, made.size(), made.toString());
        assertEquals(0, made.get(0).get("triggerCount").asInt());
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_config WHERE pharmaceutical_id = ?", Integer.class, brand));
        // The ids are taken from a second listing, which reads the stored defaults rather than
        // making new ones.
        JsonNode listed = ok(manage(CONFIG, "{\"pageIndex\":1,\"pageSize\":10,\"followTypeList\":[1,2]}")).get("list");
        String first = listed.get(0).get("patientFollowConfigId").asText();
        String second = listed.get(1).get("patientFollowConfigId").asText();

        JsonNode detail = ok(manage(CONFIG + "/details", "{\"patientFollowConfigId\":\"" + first + "\"}"));
        assertEquals("11", detail.get("triggerScenarioToStr").asText());
        // The switch answers the id it changed; opening the second config here is what lets the
        // later edit of the first one reach it.
        assertEquals(second, ok(manage(CONFIG + "/updatestatus", "{\"patientFollowConfigId\":\"" + second + "\",\"status\":1}")).asText());
        assertEquals(1, configInt("status", second));

        String edit = "{\"patientFollowConfigId\":\"" + first + "\",\"followType\":1,\"triggerMode\":1,\"triggerScenario\":11,"
                + "\"triggerTime\":5,\"assignPriority\":3,\"duration\":20}";
        ok(manage(CONFIG + "/update", edit));
        assertEquals(20, configInt("duration", first));
        // The edit targets only the first config, yet assign_priority 3 also lands on the second,
        // which was opened at status 1 above; moving the switch below the edit would break this
        // check.
        assertEquals(3, configInt("assign_priority", second), "opened configs of the brand follow the edit");
        ok(manage(CONFIG + "/updateTime", "{\"patientFollowConfigId\":\"" + first + "\",\"triggerTime\":9,\"triggerCount\":3}"));
        assertEquals(9, configInt("trigger_time", first));
        assertEquals(3, configInt("trigger_count", first));

        // A visit template of build type 10 for the brand supplies the text that the listing shows
        // as overdoseScript.
        jdbc.update("INSERT INTO ps_visit_template (build_type, other, pharmaceutical_id) VALUES (10, '问过量', ?)", brand);
        ok(manage(CONFIG, "{\"pageIndex\":1,\"pageSize\":10,\"followTypeList\":[10]}"));
        // As at the top of the test, the first type-10 listing makes the default and the asserted
        // listing is the second one.
        JsonNode overdose = ok(manage(CONFIG, "{\"pageIndex\":1,\"pageSize\":10,\"followTypeList\":[10]}")).get("list");
        assertEquals("问过量", overdose.get(0).get("overdoseScript").asText(), overdose.toString());
    }

    /** A page past the last one of a brand that has its configs makes no second set of defaults. */
    @Test
    void followConfigurationPastLastPage() throws Exception {
        // No permissions are needed here, since the test only lists.
        manager();
        assertEquals(2, ok(manage(CONFIG, "{\"pageIndex\":1,\"pageSize\":10,\"followTypeList\":[1,2]}")).get("list").size());
        // With pageSize 10 and only 2 configs, page 2 is empty, and the count below stays 2, so an
        // empty page does not trigger defaults a second time.
        JsonNode past = ok(manage(CONFIG, "{\"pageIndex\":2,\"pageSize\":10,\"followTypeList\":[1,2]}")).get("list");
        assertEquals(0, past.size(), past.toString());
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_config WHERE pharmaceutical_id = ?", Integer.class, brand));
    }

    /** Configuration checks: an operator without a store brand, a missing edit field, an edit without the permission. */
    @Test
    void followConfigurationRefusals() throws Exception {
        manager();
        // This account is signed in but never tied to a store, so the service finds no store brand
        // for it.
        Account homeless = signIn();
        // The request is built by hand rather than through manage() because manage() always sends
        // the token of the current manager.
        JsonNode noBrand = call(post(CONFIG).with(remote()).header("token", homeless.token).contentType("application/json")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"followTypeList\":[1]}"));
        assertEquals("当前操作人所属门店品牌异常", noBrand.get("msg").asText());
        // Listing type 3 makes its default config, which gives an id for the refused calls that
        // follow.
        String id = ok(manage(CONFIG, "{\"pageIndex\":1,\"pageSize\":10,\"followTypeList\":[3]}")).get("list").get(0)
                .get("patientFollowConfigId").asText();
        // The manager made at the start of the test holds no permissions, so the switch answers
        // code 1140004 rather than a message.
        assertEquals("1140004", manage(CONFIG + "/updatestatus", "{\"patientFollowConfigId\":\"" + id + "\",\"status\":1}").get("code").asText());
        // manager() replaces the brand, store and manager fields with new ones; the id kept from
        // the old brand is used only for the validation check.
        manager("follow-edit-option");
        // The body holds every edit field except followType, so the refusal comes from that
        // missing field.
        assertEquals("回访类型不能空", manage(CONFIG + "/update", "{\"patientFollowConfigId\":\"" + id + "\",\"triggerMode\":1,"
                + "\"triggerScenario\":30,\"triggerTime\":1,\"assignPriority\":1,\"duration\":15}").get("msg").asText());
    }

    /** The user's stores and their follow-up switches; switching nothing is refused. */
    @Test
    void storeSwitches() throws Exception {
        manager();
        // manager() gives each store the code "C" followed by its id, so filtering by that code
        // finds exactly the new store.
        JsonNode stores = ok(manage("/api/follow/config/manage/v1/storeList", "{\"pageIndex\":1,\"pageSize\":10,\"storeCode\":\"C" + store + "\"}"));
        assertEquals(store, stores.get("list").get(0).get("patientStoreId").asText(), stores.toString());
        // The switch answers the number of stores it changed, 1 for the single id sent.
        assertEquals(1, ok(manage("/api/follow/config/manage/v1/updateStoreStatus",
                "{\"patientStoreIds\":[\"" + store + "\"],\"pharmaceuticalAffairsStatus\":1}")).asInt());
        assertEquals(1, jdbc.queryForObject("SELECT pharmaceutical_affairs_status FROM ps_patient_store WHERE id = ?", Integer.class, store));
        // The same call without pharmaceuticalAffairsStatus is refused.
        assertEquals("药房数量信息空", manage("/api/follow/config/manage/v1/updateStoreStatus",
                "{\"patientStoreIds\":[\"" + store + "\"]}").get("msg").asText());
    }

    /** An unknown drug answers the defaults; the rule is made, then read back with its stores. */
    @Test
    void specialRule() throws Exception {
        manager();
        String drug = drug("赫赛汀");
        // No rule exists yet for this drug, so the detail endpoint answers its defaults: pushFlag
        // "0" and a lone comma as the store codes.
        JsonNode none = ok(call(get("/api/follow/config/spec/v1/specConfigDetail").param("drugId", drug)));
        assertEquals("0", none.get("pushFlag").asText());
        assertEquals(",", none.get("pushStoreCode").asText());
        // pushStoreCode is a comma-separated list of store codes ending in a comma, here holding
        // only the manager's store.
        String rule = "{\"drugId\":\"" + drug + "\",\"pushFlag\":\"1\",\"followConfigFlag\":\"1\",\"firstInterval\":7,\"pushStoreCode\":\"C" + store + ",\"}";
        assertEquals(1, ok(postJson("/api/follow/config/spec/v1/updateSpecConfigByDrugId", rule)).asInt());
        // Saving again for the same drug with firstInterval 9 updates the rule in place; the count
        // on ps_hr_drug_config below stays 1, and the detail reads back 9.
        assertEquals(1, ok(postJson("/api/follow/config/spec/v1/updateSpecConfigByDrugId", rule.replace("\"firstInterval\":7", "\"firstInterval\":9"))).asInt());
        JsonNode stored = ok(call(get("/api/follow/config/spec/v1/specConfigDetail").param("drugId", drug)));
        assertEquals(9, stored.get("firstInterval").asInt());
        // The stored store codes come back resolved to store records, carrying the store's id.
        assertEquals(store, stored.get("patientStoreList").get(0).get("patientStoreId").asText(), stored.toString());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_hr_drug_config WHERE drug_id = ?", Integer.class, drug));
    }

    /** Replaying the start consumer starts the task and, under the drug's special rule, makes the next one (once). */
    @Test
    void replayTaskStart() throws Exception {
        manager();
        String patient = patient("张三", "13900000011");
        String drug = drug("赫赛汀");
        // The drug's special rule, with follow_config_flag '1' and first_interval 7, next_interval
        // 30, validity 5, is what makes the consumer create a follow-on task.
        jdbc.update("INSERT INTO ps_hr_drug_config (drug_id, follow_config_flag, is_first_gen, is_month, first_interval, next_interval, validity)"
                + " VALUES (?, '1', 1, 0, 7, 30, 5)", drug);
        // The task starts at follow_status 1 with placeholder phone '1', so the checks below show
        // what the replay changed.
        String task = "T" + uid();
        jdbc.update("INSERT INTO ps_patient_follow_task (id, build_type, patient_id, patient_name, patient_phone, store_id, drug_id, status,"
                + " follow_status, other, visit_starttime, visit_endtime, main_id) VALUES (?, 1, ?, '张三', '1', ?, ?, 1, 1, '患者购药后', NOW(),"
                + " NOW(), 'M1')", task, patient, store, drug);
        // This endpoint runs the task-start consumer for the given task id.
        call(get("/api/follow/config/manage/v1/test").param("taskId", task).with(remote()).header("token", manager.token));
        Map<String, Object> started = jdbc.queryForMap("SELECT follow_status, patient_phone FROM ps_patient_follow_task WHERE id = ?", task);
        assertEquals(2, started.get("follow_status"));
        // The phone is filled in from the patient archive and replaces the placeholder.
        assertEquals("13900000011", started.get("patient_phone"));
        // The follow-on task is recognised by spec_gen_sum 2, follow_status 1 and a start 53 days
        // after now.
        String next = "SELECT COUNT(*) FROM ps_patient_follow_task WHERE patient_id = ? AND id != ? AND spec_gen_sum = 2 AND follow_status = 1"
                + " AND DATEDIFF(visit_starttime, NOW()) = 53";
        assertEquals(1, jdbc.queryForObject(next, Integer.class, patient, task));
        // Replaying a second time leaves the patient with 2 tasks in total, the original and one
        // follow-on, so the follow-on is made only once.
        call(get("/api/follow/config/manage/v1/test").param("taskId", task).with(remote()).header("token", manager.token));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_task WHERE patient_id = ?", Integer.class, patient));
    }

    /** Add, list, read, edit, switch and remove follow-up drugs; a drug already followed is refused. */
    @Test
    void followDrugs() throws Exception {
        manager("follow-edit-option");
        String one = drug("赫赛汀");
        String two = drug("帕捷特");
        // Adding two drugs answers 2, the number of drugs added.
        assertEquals(2, ok(manage("/api/follow/drug/manage/v1/insertdrug", "{\"drugIdList\":[\"" + one + "\",\"" + two + "\"],\"node\":1}")).asInt());
        // Adding a drug that is already followed is refused with a message rather than skipped.
        assertEquals("dtp回访药品新增，不能添加重复药品",
                manage("/api/follow/drug/manage/v1/insertdrug", "{\"drugIdList\":[\"" + two + "\"],\"node\":1}").get("msg").asText());
        JsonNode list = ok(manage("/api/follow/drug/manage/v1/list", "{\"pageIndex\":1,\"pageSize\":10}")).get("list");
        assertEquals(2, list.size(), list.toString());
        int id = jdbc.queryForObject("SELECT id FROM ps_patient_follow_drug WHERE drug_id = ?", Integer.class, one);
        int other = jdbc.queryForObject("SELECT id FROM ps_patient_follow_drug WHERE drug_id = ?", Integer.class, two);
        assertEquals("赫赛汀", ok(manage("/api/follow/drug/manage/v1/queryById", "{\"id\":" + id + "}")).get("productName").asText());

        // The detail is read back as an ObjectNode so it can be changed and sent as the update
        // body; fields the test leaves alone keep their read values.
        com.fasterxml.jackson.databind.node.ObjectNode edited = (com.fasterxml.jackson.databind.node.ObjectNode)
                ok(manage("/api/follow/drug/manage/v1/queryById", "{\"id\":" + id + "}"));
        // Only node and buyDrugDay differ from the stored drug.
        ok(manage("/api/follow/drug/manage/v1/updateById", edited.put("node", 2).put("buyDrugDay", 4).toString()));
        assertEquals(4, ok(manage("/api/follow/drug/manage/v1/queryById", "{\"id\":" + id + "}")).get("buyDrugDay").asInt());
        // The switch takes a list of follow-drug row ids as strings and sets drugGuideSwitch on
        // each of them.
        ok(manage("/api/follow/drug/manage/v1/followDrugUpdateSwitch", "{\"followDrugIdList\":[\"" + id + "\"],\"drugGuideSwitch\":0}"));
        assertEquals(0, jdbc.queryForObject("SELECT drug_guide_switch FROM ps_patient_follow_drug WHERE id = ?", Integer.class, id));
        // Removing the second drug leaves only the first one in the listing.
        ok(manage("/api/follow/drug/manage/v1/deletedrug", "{\"ids\":[" + other + "]}"));
        JsonNode left = ok(manage("/api/follow/drug/manage/v1/list", "{\"pageIndex\":1,\"pageSize\":10}")).get("list");
        assertEquals(1, left.size());
        assertEquals(one, left.get(0).get("drugId").asText());
    }

    /** The blank template, an import of a known, an unknown and a repeated code, and the failed rows. */
    @Test
    void followDrugImport() throws Exception {
        manager();
        // The blank template needs only the token, not remote(); it must hold the required
        // drug-code header cell.
        Sheet template = download(get("/api/follow/drug/download/dtpFollowDrug").header("token", manager.token));
        assertNotNull(rowWith(template, "药品编码*"));
        String drug = drug("赫赛汀");
        // The import matches rows by product_code, so the real code of the new drug is read back.
        String code = jdbc.queryForObject("SELECT product_code FROM ps_drug_item WHERE id = ?", String.class, drug);
        // The rows are a header, the known code, an unknown code, and the known code again; that
        // gives 1 success and 2 failures, for the unknown code and the repeat.
        byte[] book = workbook(new String[] {"药品编码*", "药品名称*"}, new String[] {code, "赫赛汀"}, new String[] {"NOPE" + uid(), "无此药"},
                new String[] {code, "赫赛汀"});
        JsonNode imported = ok(call(multipart("/api/follow/drug/import/dtpFollowDrug").file(new MockMultipartFile("file", "d.xlsx",
                "application/octet-stream", book)).header("token", manager.token)));
        assertEquals(1, imported.get("successCount").asInt(), imported.toString());
        assertEquals(2, imported.get("failCount").asInt());
        // The repeated row adds no second active follow-drug row.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_drug WHERE drug_id = ? AND status = 1", Integer.class, drug));
        // failId names the stored failures; their workbook holds the row of the unknown drug.
        Sheet failed = download(get("/api/follow/drug/download/failDtpFollowDrug").param("failId", imported.get("failId").asText()));
        assertNotNull(rowWith(failed, "无此药"));
    }

    /** The scripts listed and one edited (fields the edit leaves out are cleared); an edit without id is refused. */
    @Test
    void scripts() throws Exception {
        manager("follow-edit-option");
        String id = "TPL" + uid();
        jdbc.update("INSERT INTO ps_patient_follow_template (id, pharmaceutical_id, adverse_reactions, dependency, status) VALUES (?, ?, '旧', '依从', 1)",
                id, brand);
        // The large page keeps the inserted template on the first page.
        JsonNode list = ok(manage("/api/follow/template/manage/v1/list", "{\"pageIndex\":1,\"pageSize\":500}")).get("list");
        assertNotNull(find(list, id));
        // The edit sends only adverseReactions, and the check below shows that dependency was
        // cleared to null rather than kept.
        assertEquals(1, ok(manage("/api/follow/template/manage/v1/update", "{\"patientFollowTemplateId\":\"" + id + "\",\"adverseReactions\":\"请询问有无皮疹\"}")).asInt());
        Map<String, Object> row = jdbc.queryForMap("SELECT adverse_reactions, dependency FROM ps_patient_follow_template WHERE id = ?", id);
        assertEquals("请询问有无皮疹", row.get("adverse_reactions"));
        assertNull(row.get("dependency"));
        // An update without patientFollowTemplateId is refused.
        assertEquals("查询参数不能为空", manage("/api/follow/template/manage/v1/update", "{\"adverseReactions\":\"x\"}").get("msg").asText());
    }

    /**
     * Linear search of a JSON array by patientFollowTemplateId; answers null when no item matches.
     * path() yields a missing node whose text is empty for items without the field, so they are
     * skipped without error.
     */
    static JsonNode find(JsonNode list, String templateId) {
        for (JsonNode item : list) {
            if (templateId.equals(item.path("patientFollowTemplateId").asText())) {
                return item;
            }
        }
        return null;
    }
}
