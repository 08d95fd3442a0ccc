/*
 * Tests the label endpoints using categories (type 1) and labels (type 2, whose parentId names a
 * category), all saved through addOrUpdate. The first test covers same-name refusals, renaming,
 * the list and tree views, moving a label and deleting a category along with its labels. The
 * second adds members to a label by id and by condition, moves them all to another label and
 * removes one. Membership is counted from ps_label_patient_reg, and each test makes its own store,
 * so its brand holds only its own labels.
 */
package com.tormeria.patient.chronic;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/** Member categories and labels, and the members of a label. */
class LabelTest extends ChronicTestSupport {

    private static final String API = "/api/label/";

    /**
     * Fails the test unless the save succeeds, then answers the reply's data as text, which is the
     * id of the saved category or label.
     */
    private String add(String token, String body) throws Exception {
        return ok(postJson(API + "addOrUpdate", token, body)).asText();
    }

    /**
     * Counts every registration row of the label; the query has no status filter.
     */
    private int members(String label) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM ps_label_patient_reg WHERE label_id = ?", Integer.class, label);
    }

    @Test
    void categoriesAndLabelsAreManaged() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        // A random suffix keeps the name unique, so the same-name refusal below can only come from
        // this test's own category.
        String name = "高血压人群" + uid().substring(0, 6);
        String category = add(clerk.token, "{\"name\":\"" + name + "\",\"type\":1}");
        String other = add(clerk.token, "{\"name\":\"" + name + "-2\",\"type\":1}");
        String label = add(clerk.token, "{\"name\":\"老年\",\"type\":2,\"parentId\":\"" + category + "\"}");
        // The label is stored under the brand of the clerk's store.
        assertEquals(brand(store), jdbc.queryForObject("SELECT pharmaceutical_id FROM ps_label_info WHERE id = ?", String.class, label));

        // Reusing the category's name, or a label's name under the same category, is refused with
        // a message.
        assertEquals("系统存在同名会员分类，请重新输入", postJson(API + "addOrUpdate", clerk.token, "{\"name\":\"" + name + "\",\"type\":1}").get("msg").asText());
        assertEquals("该分类下存在同名标签，请重新输入", postJson(API + "addOrUpdate", clerk.token,
                "{\"name\":\"老年\",\"type\":2,\"parentId\":\"" + category + "\"}").get("msg").asText());
        // Sending labelId makes addOrUpdate rename the existing label, and the same id comes back.
        assertEquals(label, add(clerk.token, "{\"labelId\":\"" + label + "\",\"name\":\"老年人\",\"type\":2,\"parentId\":\"" + category + "\"}"));

        JsonNode detail = ok(call(get(API + "details").param("labelId", label)));
        assertEquals("老年人", detail.get("labelName").asText());
        assertEquals(name, detail.get("parentName").asText());

        JsonNode list = ok(postJson(API + "queryLabelListInfo", clerk.token, "{\"pageIndex\":1,\"pageSize\":10,\"categoryId\":\"" + category + "\"}"));
        assertEquals(1, list.get("total").asInt(), list.toString());
        // Two categories exist and their order is not relied on, so the entry holding this test's
        // category id is picked out.
        JsonNode categories = ok(postJson(API + "queryCategoryListInfo", clerk.token, "{}")).get("list");
        assertEquals(2, categories.size(), categories.toString());
        JsonNode first = categories.get(0).get("labelId").asText().equals(category) ? categories.get(0) : categories.get(1);
        assertEquals(1, first.get("labelCount").asInt(), categories.toString());
        JsonNode tree = ok(call(get(API + "queryCategoryConditionList").header("token", clerk.token)));
        JsonNode node = tree.get(0).get("labelId").asText().equals(category) ? tree.get(0) : tree.get(1);
        assertEquals("老年人", node.get("children").get(0).get("labelName").asText(), tree.toString());

        // moving a label next to one of the same name is refused
        add(clerk.token, "{\"name\":\"老年人\",\"type\":2,\"parentId\":\"" + other + "\"}");
        JsonNode clash = postJson(API + "changeCategory", null, "{\"labelId\":\"" + label + "\",\"categoryId\":\"" + other + "\"}");
        assertEquals("当前分类下已有该名称的标签", clash.get("msg").asText(), clash.toString());

        // An empty categoryId is refused with a message rather than deleting anything.
        assertEquals("请选择！！！！", call(get(API + "del").param("categoryId", "")).get("msg").asText());
        assertEquals(category, ok(call(get(API + "del").param("categoryId", category))).asText());
        // Deleting the category must also mark its label with status -1.
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_label_info WHERE id = ?", Integer.class, label), "labels go with their category");
    }

    @Test
    void membersAreAddedOnceMovedAndRemoved() throws Exception {
        String store = store();
        Account clerk = signIn(store);
        String category = add(clerk.token, "{\"name\":\"分类" + uid() + "\",\"type\":1}");
        String label = add(clerk.token, "{\"name\":\"甲\",\"type\":2,\"parentId\":\"" + category + "\"}");
        String target = add(clerk.token, "{\"name\":\"乙\",\"type\":2,\"parentId\":\"" + category + "\"}");
        String patient = patient("会员" + uid().substring(0, 4), clerk.id);

        String body = "{\"labelId\":\"" + label + "\",\"memberIds\":[\"" + patient + "\"]}";
        // Adding the same member twice must leave a single registration row.
        ok(postJson(API + "addMemberInfo", clerk.token, body));
        ok(postJson(API + "addMemberInfo", clerk.token, body));
        assertEquals(1, members(label));

        // members picked by conditions come from the data-integrate service
        String byCondition = "p" + uid();
        // The dev endpoint is given a patient of this store, and addMemberInfo is expected to find
        // it through the matching patientConditions.
        postStandIn("/integrate/dev/patient", "{\"patientInfoId\":\"" + byCondition + "\",\"storeId\":\"" + store + "\"}");
        ok(postJson(API + "addMemberInfo", clerk.token, "{\"labelId\":\"" + label + "\",\"patientConditions\":{\"patientInfoId\":\"" + byCondition + "\"}}"));
        assertEquals(2, members(label));

        JsonNode list = ok(postJson(API + "queryLabelDetailListInfo", null, "{\"labelId\":\"" + label + "\"}"));
        // The member found by condition has no ps_patient_info row, so only one of the two
        // registrations is listed.
        assertEquals(1, list.get("list").size(), "only archived members are listed: " + list);

        // Every member moves at once, leaving the old label with none and the target with both.
        ok(postJson(API + "changeMemberInfo", null, "{\"oldLabelId\":\"" + label + "\",\"labelId\":\"" + target + "\"}"));
        assertEquals(0, members(label));
        assertEquals(2, members(target));

        // Removing one member id leaves only the member added by condition.
        ok(postJson(API + "delMemberInfo", null, "{\"labelId\":\"" + target + "\",\"memberIds\":[\"" + patient + "\"]}"));
        assertEquals(1, members(target));
    }
}
