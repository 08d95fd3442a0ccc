/*
 * Drives the exam-paper management endpoints end to end for a fresh brand: saving papers (new and
 * edited), the validation messages for bad names, question counts and pass points, listing,
 * choosing questions, single status changes and batch publishing. Each step checks the JSON answer
 * and, where the endpoint answers only a code, the rows in ps_exam_paper and
 * ps_exam_paper_question_merge. The steps share one paper and depend on their order, because each
 * status change starts from the state the step before it left.
 */
package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/** Exam papers — create and edit, choose questions, detail, status changes and batch publishing. */
class ExamPaperTest extends ExamTestSupport {

    private static final String PAPER = "/api/examPaper/manage/v1/";

    /**
     * Builds the save body by string concatenation, so names must not contain quotes. A null id
     * leaves the id out, which makes the call a create; a given id makes it an edit. Duration and
     * totalPoint are fixed at "60" and 100, and q1, q2 and q3 become ["q1","q2","q3"].
     */
    private String paperJson(String id, String name, int totalQuestions, int passPoint, String... questions) {
        return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"paperName\":\"" + name + "\",\"duration\":\"60\",\"totalPoint\":100,"
                + "\"passPoint\":" + passPoint + ",\"totalQuestions\":" + totalQuestions + ",\"brandId\":\"" + brand + "\",\"questionIds\":[\""
                + String.join("\",\"", questions) + "\"]}";
    }

    private String status(String paper) {
        return jdbc.queryForObject("SELECT status FROM ps_exam_paper WHERE id = ?", String.class, paper);
    }

    @Test
    void examPapers() throws Exception {
        // Three published questions (status 2) and one in status 1, which the choosable count
        // below must leave out.
        newBrand();
        Account manager = staff("管理员");
        long category = category("药理");
        String q1 = question(category, 2);
        String q2 = question(category, 2);
        String q3 = question(category, 2);
        question(category, 1);

        JsonNode saved = guarded(PAPER + "save", manager, paperJson(null, "药学基础", 2, 60, q1, q2, q3));
        assertEquals("1", saved.get("code").asText(), saved.toString());
        // The three rejected saves are a 31-character name, totalQuestions 2 against one chosen
        // question, and a pass point of 101 against the fixed total of 100.
        assertEquals("试卷名称应在1~30字符", guarded(PAPER + "save", manager, paperJson(null, "名".repeat(31), 2, 60, q1)).get("msg").asText());
        assertEquals("总题数不能大于已选题数", guarded(PAPER + "save", manager, paperJson(null, "药学", 2, 60, q1)).get("msg").asText());
        assertEquals("及格分数不能大于总分", guarded(PAPER + "save", manager, paperJson(null, "药学", 1, 101, q1)).get("msg").asText());
        // queryForObject needs exactly one row, so this also proves that none of the rejected
        // saves wrote a paper for this fresh brand.
        String paper = jdbc.queryForObject("SELECT id FROM ps_exam_paper WHERE brand_id = ?", String.class, brand);
        assertEquals(manager.id, jdbc.queryForObject("SELECT creator_id FROM ps_exam_paper WHERE id = ?", String.class, paper));
        // The first save keeps all three chosen questions even though totalQuestions is 2; only
        // the edit below trims them.
        assertEquals(3, guardedGet(PAPER + "paperDetail?paperId=" + paper, manager).at("/data/questionList").size());

        // editing keeps a random pick of totalQuestions of the chosen questions
        guarded(PAPER + "save", manager, paperJson(paper, "药学基础二", 2, 60, q1, q2, q3));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_exam_paper_question_merge WHERE paper_id = ?", Integer.class, paper));
        JsonNode list = guarded(PAPER + "getList", manager, "{\"brandId\":\"" + brand + "\",\"pageNum\":1,\"pageSize\":10}").get("data");
        assertEquals("药学基础二", list.at("/list/0/paperName").asText(), list.toString());
        assertEquals("品牌id不能为空", guarded(PAPER + "getList", manager, "{\"pageNum\":1,\"pageSize\":10}").get("msg").asText());

        // only published questions can be chosen; by paper name only those the paper uses
        JsonNode choosable = guarded(PAPER + "chooseQuestion", manager, "{\"brandId\":\"" + brand + "\",\"pageNum\":1,\"pageSize\":10}").get("data");
        // Three, not four: the status-1 question is not offered.
        assertEquals(3, choosable.get("total").asInt(), choosable.toString());
        JsonNode used = guarded(PAPER + "chooseQuestion", manager, "{\"brandId\":\"" + brand + "\",\"paperName\":\"药学基础二\",\"pageNum\":1,\"pageSize\":10}");
        // Filtering by paper name counts only the two questions the edit kept in the merge table.
        assertEquals(2, used.at("/data/total").asInt(), used.toString());

        assertEquals("1", guardedGet(PAPER + "updateStatus?id=" + paper + "&status=2", manager).get("code").asText());
        assertEquals("请勿重复操作", guardedGet(PAPER + "updateStatus?id=" + paper + "&status=2", manager).get("msg").asText());
        // Status 0 is the delete request, and it is refused for a published paper.
        assertEquals("当前状态无法删除", guardedGet(PAPER + "updateStatus?id=" + paper + "&status=0", manager).get("msg").asText());
        guardedGet(PAPER + "updateStatus?id=" + paper + "&status=3", manager);
        // Linking an exam to the paper is what blocks the delete asked for next.
        exam(paper, 1);
        assertEquals("当前试卷已关联考试，无法删除", guardedGet(PAPER + "updateStatus?id=" + paper + "&status=0", manager).get("msg").asText());
        assertEquals("3", status(paper));

        guarded(PAPER + "save", manager, paperJson(null, "批量发布", 1, 60, q1));
        String pending = jdbc.queryForObject("SELECT id FROM ps_exam_paper WHERE paper_name = '批量发布' AND brand_id = ?", String.class, brand);
        // Mixes one paper waiting to be published with one in status 3.
        String batch = "{\"status\":2,\"checkedIds\":[\"" + pending + "\",\"" + paper + "\"]}";
        assertEquals("1", guarded(PAPER + "batchUpdate", manager, batch).get("code").asText());
        assertEquals("2", status(pending));
        // Batch publishing changes only the paper that was waiting; the status-3 paper keeps its
        // status.
        assertEquals("3", status(paper));
        // The same batch again has nothing left waiting, so it is refused.
        assertEquals("请选择待发布的试卷", guarded(PAPER + "batchUpdate", manager, batch).get("msg").asText());
    }
}
