/*
 * Takes one training material through the materials endpoints: created with an assigned employee,
 * listed by brand and category, then edited with a new name and assignee, and deleted. Deletion is
 * tried first while a merge row links the material to a training, which is refused, and again once
 * that row is gone. The material then stays in the table with status -1 and no longer appears in
 * the list.
 */
package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** The training-materials library. */
class TrainMaterialsTest extends ExamTestSupport {

    private static final String MATERIALS = "/api/trainMaterials/manage/v1/";

    @Test
    void materialsLibrary() throws Exception {
        newBrand();
        Account manager = staff("管理员");
        Account a = staff("店员甲");
        Account b = staff("店员乙");
        long category = category("用药指导");
        String name = "阿司匹林用药指导" + System.nanoTime();
        // Three %s slots: an optional id prefix (empty to create, an id entry with a trailing
        // comma to edit), a name suffix and the single assigned account id.
        String save = "{%s\"name\":\"" + name + "%s\",\"brandId\":\"" + brand + "\",\"categoryId\":" + category
                + ",\"content\":\"<p>饭后服用</p>\",\"accountIds\":[\"%s\"]}";
        assertEquals("1", guarded(MATERIALS + "save", manager, String.format(save, "", "", a.id)).get("code").asText());
        // A body without content fails validation before anything is stored.
        assertEquals("培训内容不能为空", guarded(MATERIALS + "save", manager, "{\"name\":\"空\",\"brandId\":\"" + brand + "\"}").get("msg").asText());
        String id = jdbc.queryForObject("SELECT id FROM ps_exam_train_materials WHERE name = ?", String.class, name);

        String list = "{\"brandId\":\"" + brand + "\",\"categoryId\":" + category + ",\"pageNum\":1,\"pageSize\":10}";
        JsonNode listed = guarded(MATERIALS + "getList", manager, list).get("data");
        assertEquals(1, listed.get("total").asInt(), listed.toString());
        assertEquals("用药指导", listed.at("/list/0/categoryName").asText());
        assertEquals("品牌id不能为空", guarded(MATERIALS + "getList", manager, "{\"pageNum\":1,\"pageSize\":10}").get("msg").asText());

        // Editing swaps the assignee from a to b, which the detail then reports first, with b's
        // login name.
        guarded(MATERIALS + "save", manager, String.format(save, "\"id\":\"" + id + "\",", "改", b.id));
        JsonNode detail = guardedGet(MATERIALS + "materialsDetail?id=" + id, manager).get("data");
        assertEquals(name + "改", detail.get("name").asText(), detail.toString());
        assertEquals(b.id, detail.at("/accountIds/0").asText());
        assertEquals("店员乙", detail.at("/materialsAccountDtoList/0/loginName").asText());

        // A merge row with a made-up training id is enough to block deletion; no training row is
        // needed.
        jdbc.update("INSERT INTO ps_exam_train_materials_merge (train_id, materials_id) VALUES ('tr-in-use', ?)", id);
        assertEquals("当前培训材料已关联培训，无法删除", guardedGet(MATERIALS + "delete?id=" + id, manager).get("msg").asText());
        jdbc.update("DELETE FROM ps_exam_train_materials_merge WHERE materials_id = ?", id);
        assertEquals("1", guardedGet(MATERIALS + "delete?id=" + id, manager).get("code").asText());
        // Deletion only sets status to -1; the row remains, and the list then counts none.
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_exam_train_materials WHERE id = ?", Integer.class, id));
        assertEquals(0, guarded(MATERIALS + "getList", manager, list).at("/data/total").asInt());
    }
}
