/*
 * Exercises the question-bank endpoints for a fresh brand: saving a category tree and reading it
 * whole or from one node, saving single-choice questions and their options, the validation
 * messages, editing and status rules, batch delete and publish, and importing questions from a
 * spreadsheet. Results are checked both in the JSON answers and in ps_exam_question_bank and
 * ps_exam_answer_info. The import test also downloads the workbook of rejected rows using the fail
 * id that the import returned.
 */
package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;

/** Question categories, the question bank and the question import. */
class QuestionBankTest extends ExamTestSupport {

    /**
     * Base path of every endpoint here. All calls go through the guarded helpers, which send the
     * staff token and the remote address.
     */
    private static final String BANK = "/api/examQuestionBank/manage/v1/";

    @Test
    void questionCategoryTree() throws Exception {
        newBrand();
        Account manager = staff("管理员");
        // Category ids come from the clock, modulo 10^9, so they are unlikely to meet ids from
        // earlier runs. The three categories form the chain root → root+1 → root+2.
        long root = System.nanoTime() % 1000000000L;
        String types = "[{\"id\":" + root + ",\"pid\":0,\"name\":\"药理学\",\"brandId\":\"" + brand + "\"},"
                + "{\"id\":" + (root + 1) + ",\"pid\":" + root + ",\"name\":\"抗生素\",\"brandId\":\"" + brand + "\"},"
                + "{\"id\":" + (root + 2) + ",\"pid\":" + (root + 1) + ",\"name\":\"青霉素类\",\"brandId\":\"" + brand + "\"}]";
        assertEquals("1", guarded(BANK + "saveQuestionType", manager, types).get("code").asText());
        JsonNode tree = guardedGet(BANK + "getQuestionTypeTree?brandId=" + brand, manager).get("data");
        assertEquals(1, tree.size(), tree.toString());
        // The third level is reached through two nested childList arrays below the single top
        // node.
        assertEquals("青霉素类", tree.at("/0/childList/0/childList/0/name").asText());
        // Passing id makes the tree start at that node, so root+1 comes first.
        JsonNode branch = guardedGet(BANK + "getQuestionTypeTree?brandId=" + brand + "&id=" + (root + 1), manager).get("data");
        assertEquals("抗生素", branch.at("/0/name").asText(), branch.toString());
        // saving a known category again renames it
        guarded(BANK + "saveQuestionType", manager, "[{\"id\":" + (root + 2) + ",\"pid\":" + (root + 1) + ",\"name\":\"头孢类\",\"brandId\":\"" + brand + "\"}]");
        assertEquals("头孢类", guardedGet(BANK + "getQuestionTypeTree?brandId=" + brand, manager).at("/data/0/childList/0/childList/0/name").asText());
    }

    /**
     * The answer is sent as the option letter B, but the test below expects the stored answer to
     * be the id of option B's row.
     */
    private String singleChoice(String name, long category) {
        return "{\"type\":1,\"questionName\":\"" + name + "\",\"categoryId\":" + category + ",\"difficulty\":1,\"brandId\":\"" + brand
                + "\",\"answer\":\"B\",\"answerList\":[{\"answerOption\":\"A\",\"answer\":\"抗生素\"},{\"answerOption\":\"B\",\"answer\":\"解热镇痛药\"}]}";
    }

    @Test
    void questionBank() throws Exception {
        newBrand();
        Account manager = staff("管理员");
        long category = category("药理");
        // The clock suffix keeps the name unique, so queryForMap finds exactly one row.
        String name = "阿司匹林属于哪类药？" + System.nanoTime();
        assertEquals("1", guarded(BANK + "save", manager, singleChoice(name, category)).get("code").asText());
        Map<String, Object> row = jdbc.queryForMap("SELECT id, answer, status FROM ps_exam_question_bank WHERE question_name = ?", name);
        String id = (String) row.get("id");
        assertEquals(jdbc.queryForObject("SELECT id FROM ps_exam_answer_info WHERE question_id = ? AND answer_option = 'B'", String.class, id),
                row.get("answer"));
        // Removing option B, and pointing the answer at A, leaves a single option, below the
        // minimum of two.
        assertEquals("选项最少2个，最多6个！", guarded(BANK + "save", manager, singleChoice(name, category)
                .replace(",{\"answerOption\":\"B\",\"answer\":\"解热镇痛药\"}", "").replace("\"answer\":\"B\"", "\"answer\":\"A\"")).get("msg").asText());
        // Type 3 only takes T or F as its answer.
        assertEquals("判断题答案请输入\"T\"或\"F\"", guarded(BANK + "save", manager, "{\"type\":3,\"questionName\":\"对吗\",\"categoryId\":" + category
                + ",\"brandId\":\"" + brand + "\",\"answer\":\"X\"}").get("msg").asText());

        JsonNode detail = guardedGet(BANK + "questionDetail?id=" + id, manager).get("data");
        assertEquals(2, detail.get("answerList").size(), detail.toString());
        JsonNode list = guarded(BANK + "getList", manager, "{\"brandId\":\"" + brand + "\",\"categoryId\":" + category + ",\"pageNum\":1,\"pageSize\":10}");
        // One, because only the first save of this question succeeded in this category.
        assertEquals(1, list.at("/data/total").asInt(), list.toString());

        // editing replaces the options while the question waits for publishing, not afterwards
        String edit = singleChoice(name + "改", category).replace("{\"type\"", "{\"id\":\"" + id + "\",\"type\"");
        assertEquals("1", guarded(BANK + "save", manager, edit).get("code").asText());
        // Still two option rows after the edit, so the options are replaced, not added to.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_exam_answer_info WHERE question_id = ?", Integer.class, id));
        assertEquals("1", guardedGet(BANK + "updateStatus?id=" + id + "&status=2", manager).get("code").asText());
        assertEquals("当前状态无法编辑", guarded(BANK + "save", manager, edit).get("msg").asText());
        assertEquals("当前状态无法删除", guardedGet(BANK + "updateStatus?id=" + id + "&status=0", manager).get("msg").asText());

        // The first question is placed in a paper and the second is not. Batch delete (status 0)
        // removes only the one no paper uses, yet the call as a whole still reports code 1.
        String used = question(category, 1);
        paper(1, used);
        String free = question(category, 1);
        String batch = "{\"status\":0,\"checkedIds\":[\"" + used + "\",\"" + free + "\"]}";
        assertEquals("1", guarded(BANK + "batchUpdate", manager, batch).get("code").asText());
        assertEquals("0", jdbc.queryForObject("SELECT status FROM ps_exam_question_bank WHERE id = ?", String.class, free));
        assertEquals("1", jdbc.queryForObject("SELECT status FROM ps_exam_question_bank WHERE id = ?", String.class, used));
        assertEquals("1", guarded(BANK + "batchUpdate", manager, "{\"status\":2,\"checkedIds\":[\"" + used + "\"]}").get("code").asText());
        // Once the used question is published, nothing in the list waits for publishing, so the
        // second batch is refused.
        assertEquals("请选择待发布的试题", guarded(BANK + "batchUpdate", manager, "{\"status\":2,\"checkedIds\":[\"" + used + "\"]}").get("msg").asText());
    }

    @Test
    void questionImport() throws Exception {
        newBrand();
        Account manager = staff("管理员");
        String name = "导入题" + System.nanoTime();
        // After a title row, a note row and the header row come three questions. The first is type
        // 2 with answer AC and three options, the second is type 3 with answer T, and the third is
        // type 1 with two answer letters, which is the row expected to fail.
        byte[] book = workbook(new String[] {"试题导入"}, new String[] {"说明"},
                new String[] {"题目类型", "题目", "题型分类", "难度", "答案", "A", "B", "C", "D", "E", "F"},
                new String[] {"2", name, "1", "2", "AC", "青霉素", "布洛芬", "头孢", "", "", ""},
                new String[] {"3", name + "判断", "2", "1", "T", "", "", "", "", "", ""},
                new String[] {"1", name + "错", "1", "1", "AB", "甲", "乙", "", "", "", ""});
        JsonNode result = call(multipart(BANK + "importQuestion").file(new MockMultipartFile("file", "q.xlsx", null, book))
                .param("brandId", brand).header("token", manager.token).with(remote())).get("data");
        assertEquals(2, result.get("successCount").asInt(), result.toString());
        assertEquals(1, result.get("failCount").asInt());
        // The type-2 question: its creator is the importing manager and its answer is stored
        // comma-separated. "AC" becomes two parts, and only the non-empty options A, B and C
        // become option rows, making three.
        Map<String, Object> row = jdbc.queryForMap("SELECT id, answer, creator_id FROM ps_exam_question_bank WHERE question_name = ?", name);
        assertEquals(manager.id, row.get("creator_id"));
        assertEquals(2, ((String) row.get("answer")).split(",").length);
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM ps_exam_answer_info WHERE question_id = ?", Integer.class, row.get("id")));
        // The failId from the import names the rejected rows. In the returned sheet, row 1 follows
        // the header and cell 1 holds the question text.
        Sheet failed = sheet(get(BANK + "downloadFail").param("failId", result.get("failId").asText()).header("token", manager.token).with(remote()));
        assertEquals(name + "错", failed.getRow(1).getCell(1).getStringCellValue());
    }
}
