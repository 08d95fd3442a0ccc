/*
 * Plays out an employee's side of an exam: finding the task, fetching the shuffled paper,
 * submitting answers, and reading the grade, the list of attempts and one attempt's detail. Every
 * test first builds a fresh brand, staff member, questions, paper and exam directly in the
 * database through the shared support class. Answers are graded against options whose ids are the
 * question id plus "A" (right) or "B" (wrong), and the paper's 100 points and pass mark of 60 fix
 * the expected grades. The pagination test and the test for unanswered questions check the attempt
 * status that grading writes to ps_emp_exam_info.
 */
package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** An employee finds an exam, starts it with a shuffled paper, submits it and reads the result. */
class ExamTakingTest extends ExamTestSupport {

    private static final String EXAM = "/api/examManage/";

    /**
     * Answers are option ids, and the question id is the option id without its last character, so
     * "q123A" is sent as question "q123" with option "q123A". The start time is ten minutes before
     * now, formatted in the JVM's default time zone. The raw response is returned as text for the
     * caller to parse.
     */
    private String submit(Account taker, String exam, String... answers) throws Exception {
        StringBuilder body = new StringBuilder("{\"examInfoId\":\"" + exam + "\",\"empExamBeginTime\":\""
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 600_000)) + "\",\"questionSaveDtos\":[");
        for (int i = 0; i < answers.length; i++) {
            String question = answers[i].substring(0, answers[i].length() - 1);
            body.append(i == 0 ? "" : ",").append("{\"id\":\"").append(question).append("\",\"optionId\":\"").append(answers[i]).append("\"}");
        }
        return postJson(EXAM + "empExamSubmit", taker.token, body.append("]}").toString()).toString();
    }

    @Test
    void employeeTakesAnExam() throws Exception {
        newBrand();
        Account taker = staff("店员甲");
        long category = category("药理");
        String q1 = question(category, 2);
        String q2 = question(category, 2);
        String q3 = question(category, 2);
        // The paper asks 2 of these 3 questions, worth 50 points each out of 100.
        String paper = paper(2, q1, q2, q3);
        String exam = exam(paper, 2, taker);

        JsonNode tasks = postJson(EXAM + "getExamTaskList", taker.token, "{\"pageNum\":1,\"pageSize\":10}").at("/data/list");
        assertEquals(1, tasks.size(), tasks.toString());
        assertEquals(exam, tasks.get(0).get("examInfoId").asText());
        assertEquals(2, tasks.get(0).get("totalQuestions").asInt());
        // Zero because nothing has been submitted yet.
        assertEquals(0, tasks.get(0).get("empExamCount").asInt());

        // the paper as handed out: two of the three questions, each with its options
        Set<String> handedOut = new HashSet<>();
        // Five fetches of the paper as handed out. Each must hold two questions, and the first
        // must have its two options. The set only has to reach two distinct ids, so the test does
        // not depend on which questions the shuffle picks.
        for (int i = 0; i < 5; i++) {
            JsonNode questions = guardedGet("/api/examPaper/manage/v2/paperDetail?paperId=" + paper, taker).at("/data/questionList");
            assertEquals(2, questions.size(), questions.toString());
            assertEquals(2, questions.get(0).get("answerList").size());
            questions.forEach(q -> handedOut.add(q.get("id").asText()));
        }
        assertTrue(handedOut.size() >= 2);

        // Both answers use option A, the right one, so 2 × 50 gives 100.
        JsonNode result = om.readTree(submit(taker, exam, q1 + "A", q2 + "A")).get("data");
        assertEquals(100, result.get("grade").asInt(), result.toString());
        assertEquals(60, result.get("passPoint").asInt());
        // A pass writes status 2 to the attempt row. The query must match exactly one row at this
        // point.
        assertEquals("2", jdbc.queryForObject("SELECT status FROM ps_emp_exam_info WHERE exam_info_id = ? AND account_id = ?",
                String.class, exam, taker.id));
        // One right and one wrong answer give 50, which is below the pass mark of 60.
        JsonNode second = om.readTree(submit(taker, exam, q1 + "A", q2 + "B")).get("data");
        assertEquals(50, second.get("grade").asInt(), second.toString());

        JsonNode mine = postJson(EXAM + "queryEmpExamList", taker.token, "{\"pageNum\":1,\"pageSize\":10,\"query\":{}}").at("/data/list");
        assertEquals(2, mine.size(), mine.toString());
        // Status 3 marks the attempt graded 50. Only this attempt has it, so queryForObject finds
        // one row.
        String failedAttempt = jdbc.queryForObject("SELECT id FROM ps_emp_exam_info WHERE exam_info_id = ? AND status = 3", String.class, exam);
        // Sent with no token, which json() turns into an empty header.
        JsonNode detail = postJson(EXAM + "queryEmpExamDetail", null, "{\"empExamId\":\"" + failedAttempt + "\",\"examInfoId\":\"" + exam
                + "\",\"status\":3,\"sendFlag\":1,\"grade\":50}").get("data");
        // 0.5 is 1 right answer out of 2.
        assertEquals(0.5, detail.get("correctScale").asDouble(), detail.toString());
        int right = 0;
        for (JsonNode question : detail.get("questionSaveDtos")) {
            right += question.get("isTrue").asInt() == 1 ? 1 : 0;
        }
        assertEquals(1, right);
        // Status 1 combined with sendFlag 2 is refused before the unknown attempt id "x" matters.
        assertEquals("考试已过期，不可查看", postJson(EXAM + "queryEmpExamDetail", null, "{\"empExamId\":\"x\",\"examInfoId\":\"" + exam
                + "\",\"status\":1,\"sendFlag\":2}").get("msg").asText());

        // An exam in status 1 refuses submissions even though the taker is enrolled in it.
        String unpublished = exam(paper, 1, taker);
        assertEquals("该考试状态变更不是已发布状态", om.readTree(submit(taker, unpublished, q1 + "A")).get("msg").asText());
    }

    @Test
    void employeeExamListPagesPastOnePage() throws Exception {
        newBrand();
        Account taker = staff("店员丙");
        String paper = paper(1, question(category("药理"), 2));
        for (int i = 0; i < 3; i++) {
            // exam() returns the exam id, which selects the taker's single attempt row and marks
            // it attended with status 2.
            jdbc.update("UPDATE ps_emp_exam_info SET status = 2 WHERE exam_info_id = ?", exam(paper, 2, taker));
        }
        exam(paper, 2, taker); // not attended yet and still running: not in the list

        // With three listed attempts and a page size of 2, there are ceil(3 / 2) = 2 pages,
        // holding 2 attempts and then 1.
        JsonNode first = postJson(EXAM + "queryEmpExamList", taker.token, "{\"pageNum\":1,\"pageSize\":2,\"query\":{}}").get("data");
        assertEquals(3, first.get("total").asInt(), first.toString());
        assertEquals(2, first.get("pages").asInt());
        assertEquals(2, first.get("list").size());
        JsonNode second = postJson(EXAM + "queryEmpExamList", taker.token, "{\"pageNum\":2,\"pageSize\":2,\"query\":{}}").get("data");
        assertEquals(3, second.get("total").asInt(), second.toString());
        assertEquals(1, second.get("list").size());
    }

    @Test
    void unansweredQuestionsCostTheirPoints() throws Exception {
        newBrand();
        Account taker = staff("店员乙");
        long category = category("药理");
        String q1 = question(category, 2);
        String q2 = question(category, 2);
        String exam = exam(paper(2, q1, q2), 2, taker);

        // one of the two questions answered, and answered right
        JsonNode result = om.readTree(submit(taker, exam, q1 + "A")).get("data");
        assertEquals(50, result.get("grade").asInt(), result.toString());
        // 50 is below the pass mark of 60, so the attempt is stored with status 3.
        assertEquals("3", jdbc.queryForObject("SELECT status FROM ps_emp_exam_info WHERE exam_info_id = ? AND account_id = ?",
                String.class, exam, taker.id));
    }
}
