/*
 * Walks one medical-record template through its life cycle. saveTemplate creates a group row with
 * a null parent_id and one field row per entry, and the test reads their ids back by name through
 * field() to drive later calls. It checks the group's brand and follow config, the list output,
 * and updateChoice on a field and on the whole group. It also checks that updateTemplate renames a
 * field in place and adds another, and that fields and groups are deleted softly.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Medical-record templates (a group and its fields) and the visit rule each group gets. */
class ChronicTemplateTest extends ChronicTestSupport {

    private static final String API = "/api/chronicTemplate/";

    /**
     * Only active child rows; queryForObject throws if none matches, so a bare call asserts the
     * field exists.
     */
    private Long field(long group, String name) {
        return jdbc.queryForObject("SELECT id FROM ps_chronic_disease_template WHERE parent_id = ? AND name = ? AND status = 1", Long.class, group, name);
    }

    @Test
    void templatesAreSavedEditedAndDeleted() throws Exception {
        String store = store();
        Account admin = signIn(store);
        String name = "糖尿病" + uid().substring(0, 6);
        // fieldType 3 carries its options as a comma-separated listItem; fieldType 1 has none.
        String save = "{\"groupName\":\"" + name + "\",\"fieldList\":[{\"itemName\":\"空腹血糖\",\"fieldType\":1},"
                + "{\"itemName\":\"并发症\",\"fieldType\":3,\"listItem\":\"眼,肾,足\"}]}";
        ok(postJson(API + "saveTemplate", admin.token, save));
        // A second save with the same groupName is refused.
        assertEquals("疾病名称已存在", postJson(API + "saveTemplate", admin.token, save).get("msg").asText());
        long group = jdbc.queryForObject("SELECT id FROM ps_chronic_disease_template WHERE name = ? AND parent_id IS NULL", Long.class, name);
        // The group's brand comes from the admin's token.
        assertEquals(brand(store), jdbc.queryForObject("SELECT pharmaceutical_id FROM ps_chronic_disease_template WHERE id = ?", String.class, group));
        long sugar = field(group, "空腹血糖");
        long complication = field(group, "并发症");
        assertEquals(1, jdbc.queryForObject("SELECT is_select FROM ps_chronic_disease_template WHERE id = ?", Integer.class, sugar));
        // Saving also creates one active follow config of follow_type 7 whose total_ids is the
        // group id as text.
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_config WHERE total_ids = ? AND follow_type = 7 AND status = 1",
                Integer.class, String.valueOf(group)));

        JsonNode list = ok(postJson(API + "getTemplateList", admin.token, ""));
        assertEquals(name, list.get(0).get("groupName").asText(), list.toString());
        assertEquals(2, list.get(0).get("fieldList").size());

        // updateChoice is sent without a token and still succeeds.
        ok(postJson(API + "updateChoice", null, "{\"id\":" + complication + ",\"isRequired\":1,\"isSelect\":1}"));
        assertEquals(1, jdbc.queryForObject("SELECT is_required FROM ps_chronic_disease_template WHERE id = ?", Integer.class, complication));
        assertEquals("字段不存在", postJson(API + "updateChoice", null, "{\"id\":-1,\"isSelect\":1}").get("msg").asText());

        // An entry with id renames that field in place, and an entry without id adds a new field.
        ok(postJson(API + "updateTemplate", admin.token, "{\"groupId\":" + group + ",\"groupName\":\"" + name + "-改\",\"fieldList\":["
                + "{\"id\":" + sugar + ",\"itemName\":\"餐后血糖\",\"fieldType\":1,\"isDefault\":2,\"sort\":1},"
                + "{\"itemName\":\"病程\",\"fieldType\":1,\"isDefault\":2,\"sort\":9}]}"));
        assertEquals(name + "-改", jdbc.queryForObject("SELECT name FROM ps_chronic_disease_template WHERE id = ?", String.class, group));
        assertEquals(sugar, field(group, "餐后血糖"));
        // The result is not kept; the call is the check, since field() throws when 病程 is missing.
        field(group, "病程");

        // A field delete sets that field's status to -1.
        ok(call(get(API + "deleteTemplateField").param("id", String.valueOf(complication))));
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_chronic_disease_template WHERE id = ?", Integer.class, complication));
        // isDelete 1 with groupId removes the group, its fields and its follow config, as the two
        // counts after it check.
        ok(postJson(API + "updateChoice", null, "{\"groupId\":" + group + ",\"isDelete\":1}"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_chronic_disease_template WHERE (id = ? OR parent_id = ?) AND status = 1",
                Integer.class, group, group));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_patient_follow_config WHERE total_ids = ? AND status = 1",
                Integer.class, String.valueOf(group)));
    }
}
