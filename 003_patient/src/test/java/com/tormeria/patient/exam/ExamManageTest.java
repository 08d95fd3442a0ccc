/*
 * Manages exams from the PC side: creating, publishing, editing and removing them, managing their
 * participants, and reading answer sheets, exports and statistics. Each test starts with
 * newBrand(), and list queries filter by the brand field. takenExam seeds a known set of attempts
 * and graded answers directly in the database. The export and statistics tests then assert counts
 * derived from those attempts.
 */
package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Exams, their participants, answer sheets and statistics, as managed from the PC. */
class ExamManageTest extends ExamTestSupport {

    /**
     * Base path of every exam endpoint.
     */
    private static final String EXAM = "/api/examManage/";

    /**
     * Reads the stored exam status as text.
     */
    private String status(String exam) {
        return jdbc.queryForObject("SELECT status FROM ps_exam_info WHERE id = ?", String.class, exam);
    }

    @Test
    void examManagement() throws Exception {
        newBrand();
        Account staff = staff("店员甲");
        String paper = paper(1, question(category("药理"), 2));
        // The window opens one DAY before now and closes one DAY after, given as epoch millis, so
        // the exam is open during the test.
        long now = System.currentTimeMillis();
        String name = "5月考试" + System.nanoTime();
        JsonNode added = postJson(EXAM + "addExamInfo", null, "{\"examName\":\"" + name + "\",\"examPaperId\":\"" + paper
                + "\",\"examPaperName\":\"药学基础\",\"publicAnswerFlag\":1,\"examCount\":2,\"brandId\":\"" + brand
                + "\",\"examBeginTime\":" + (now - DAY) + ",\"examEndTime\":" + (now + DAY) + ",\"noticeFlag\":0}");
        assertEquals("1", added.get("code").asText(), added.toString());
        // A body without examName is refused.
        assertEquals("考试名称不可为空", postJson(EXAM + "addExamInfo", null, "{\"examPaperName\":\"x\"}").get("msg").asText());
        String exam = jdbc.queryForObject("SELECT id FROM ps_exam_info WHERE exam_name = ?", String.class, name);
        // Page-query template; %s adds more filter fields inside the query object, or nothing.
        String list = "{\"pageNum\":1,\"pageSize\":10,\"query\":{\"brandId\":\"" + brand + "\"%s}}";
        // A newly added exam is listed with status 1.
        assertEquals(1, postJson(EXAM + "getExamInfoList", null, String.format(list, "")).at("/data/list/0/status").asInt());
        assertEquals(name, call(get(EXAM + "selectById").param("id", exam)).at("/data/examName").asText());

        // Publishing is refused until a participant row exists; once one is inserted, publishing
        // stores status "2".
        assertEquals("请先添加考试人员", call(get(EXAM + "publishExamInfo").param("id", exam)).get("msg").asText());
        jdbc.update("INSERT INTO ps_emp_exam_info (id, exam_info_id, account_id, status) VALUES (?, ?, ?, 1)", "ee" + System.nanoTime(), exam, staff.id);
        assertEquals("1", call(get(EXAM + "publishExamInfo").param("id", exam)).get("code").asText());
        assertEquals("2", status(exam));
        // Listing with the filter status 2 returns this exam with status 4, not the stored 2.
        JsonNode running = postJson(EXAM + "getExamInfoList", null, String.format(list, ",\"status\":2")).at("/data/list/0");
        assertEquals(4, running.get("status").asInt(), running.toString());

        // The edit sends its times as formatted strings, while the add sent epoch millis.
        JsonNode edited = postJson(EXAM + "updatePsExamInfoById", null, "{\"id\":\"" + exam + "\",\"examName\":\"" + name
                + "改\",\"examPaperId\":\"" + paper + "\",\"examPaperName\":\"药学基础\",\"examBeginTime\":\"2026-01-01 09:00:00\","
                + "\"examEndTime\":\"2099-01-01 09:00:00\",\"publicAnswerFlag\":1,\"examCount\":3,\"noticeFlag\":0}");
        assertEquals("1", edited.get("code").asText(), edited.toString());
        assertEquals(3, jdbc.queryForObject("SELECT exam_count FROM ps_exam_info WHERE id = ?", Integer.class, exam));

        // A batch publish is refused while any exam in the batch has no participants.
        String other = exam(paper, 1);
        assertEquals("有未添加考试人员的选项请检查", postJson(EXAM + "batchPublishExamInfos", null, "[\"" + other + "\"]").get("msg").asText());
        jdbc.update("INSERT INTO ps_emp_exam_info (id, exam_info_id, account_id, status) VALUES (?, ?, ?, 1)", "ee" + System.nanoTime(), other, staff.id);
        assertEquals("1", postJson(EXAM + "batchPublishExamInfos", null, "[\"" + other + "\"]").get("code").asText());
        assertEquals("2", status(other));

        // Status 3 is stored as given, but status 0 deletes the exam row.
        call(get(EXAM + "updateExamInfoById").param("id", exam).param("status", "3"));
        assertEquals("3", status(exam));
        call(get(EXAM + "updateExamInfoById").param("id", exam).param("status", "0"));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM ps_exam_info WHERE id = ?", Integer.class, exam));
    }

    @Test
    void examParticipants() throws Exception {
        newBrand();
        Account manager = staff("店长");
        Account a = staff("店员甲");
        Account b = staff("店员乙");
        String exam = exam(paper(1, question(category("药理"), 2)), 1);
        assertEquals("1", postJson(EXAM + "addEmpExamInfo", null, "{\"id\":\"" + exam + "\",\"empIds\":[\"" + a.id + "\"]}").get("code").asText());
        assertEquals("没有找到考试信息", postJson(EXAM + "addEmpExamInfo", null, "{\"id\":\"nope\",\"empIds\":[\"" + a.id + "\"]}").get("msg").asText());
        // Omitting empIds means select-all, which needs a brand id. With the brand given, every
        // account of the brand is added: manager, a and b, so 3.
        assertEquals("全选时品牌id不可为空", postJson(EXAM + "addEmpExamInfo", null, "{\"id\":\"" + exam + "\"}").get("msg").asText());
        String other = exam(paper(1, question(category("药理"), 2)), 1);
        postJson(EXAM + "addEmpExamInfo", null, "{\"id\":\"" + other + "\",\"brandId\":\"" + brand + "\"}");
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM ps_emp_exam_info WHERE exam_info_id = ? AND status = 1", Integer.class, other));

        postJson(EXAM + "addEmpExamInfo", null, "{\"id\":\"" + exam + "\",\"empIds\":[\"" + b.id + "\"]}");
        String query = "{\"pageNum\":1,\"pageSize\":10,\"query\":{\"examId\":\"" + exam + "\"%s}}";
        // Listed with the manager's token; a and b were added to this exam, so the total is 2.
        JsonNode listed = postJson(EXAM + "queryEmpExamInfoList", manager.token, String.format(query, "")).get("data");
        assertEquals(2, listed.get("total").asInt(), listed.toString());
        // Filtering by account name leaves only b, shown with its store name.
        JsonNode named = postJson(EXAM + "queryEmpExamInfoList", manager.token, String.format(query, ",\"accountName\":\"店员乙\"")).at("/data/list");
        assertEquals("考试门店", named.get(0).get("storeName").asText(), named.toString());
        assertEquals(1, named.size());
        assertEquals("考试id不可为空", postJson(EXAM + "queryEmpExamInfoList", manager.token, "{\"pageNum\":1,\"pageSize\":10,\"query\":{}}").get("msg").asText());

        // Removing a leaves b as the only participant row.
        postJson(EXAM + "deleteEmpExamInfo", null, "{\"id\":\"" + exam + "\",\"empIds\":[\"" + a.id + "\"]}");
        assertEquals(b.id, jdbc.queryForObject("SELECT account_id FROM ps_emp_exam_info WHERE exam_info_id = ?", String.class, exam));
    }

    @Test
    void importParticipants() throws Exception {
        newBrand();
        Account a = staff("店员甲");
        String exam = exam(paper(1, question(category("药理"), 2)), 1);
        // phone() gives a number with no account, so the second row fails.
        String unknown = phone();
        byte[] book = workbook(new String[] {"手机号", "店员姓名", "工号"}, new String[] {phoneOf(a), "店员甲", "E1"},
                new String[] {unknown, "路人", "E2"});
        JsonNode result = call(multipart(EXAM + "importEmpExamInfo").file(new MockMultipartFile("file", "emp.xlsx", null, book))
                .param("examId", exam)).get("data");
        assertEquals(1, result.get("successCount").asInt(), result.toString());
        assertEquals(1, result.get("failCount").asInt());
        assertEquals(a.id, jdbc.queryForObject("SELECT account_id FROM ps_emp_exam_info WHERE exam_info_id = ?", String.class, exam));
        // The failId returned by the import downloads the failed rows. Row 1 is the first data
        // row, and its first cell is the rejected phone.
        Sheet failed = sheet(get(EXAM + "downloadFail").param("failId", result.get("failId").asText()));
        assertEquals(unknown, failed.getRow(1).getCell(0).getStringCellValue());
        assertEquals("没有找到考试信息", call(multipart(EXAM + "importEmpExamInfo").file(new MockMultipartFile("file", "emp.xlsx", null, book))
                .param("examId", "nope")).get("msg").asText());
    }

    /** An exam with three participants: a passed twice (80, 90), b failed once (40), c never attended. */
    private String takenExam(Account a, Account b, Account c) {
        String q1 = question(category("药理"), 2);
        String q2 = question(category("药理"), 2);
        String exam = exam(paper(2, q1, q2), 2, c);
        Object[][] attempts = {{a, 2, 80, q1 + "A", q2 + "B"}, {a, 2, 90, q1 + "A", q2 + "A"}, {b, 3, 40, q1 + "B", q2 + "B"}};
        for (Object[] attempt : attempts) {
            String id = "ee" + System.nanoTime();
            jdbc.update("INSERT INTO ps_emp_exam_info (id, exam_info_id, account_id, status, grade, emp_exam_begin_time, emp_exam_submit_time,"
                    + " emp_exam_time) VALUES (?, ?, ?, ?, ?, NOW(), NOW(), '00:10:00')", id, exam, ((Account) attempt[0]).id, attempt[1], attempt[2]);
            String[] answers = {q1 + "A", q2 + "A"};
            for (int i = 0; i < 2; i++) {
                String question = i == 0 ? q1 : q2;
                jdbc.update("INSERT INTO ps_emp_exam_question (id, emp_exam_info_id, exam_question_id, answer, result) VALUES (?, ?, ?, ?, ?)",
                        "eq" + System.nanoTime(), id, question, attempt[3 + i], answers[i].equals(attempt[3 + i]) ? 1 : 2);
            }
        }
        return exam;
    }

    @Test
    void answerSheetsAndTheirExports() throws Exception {
        newBrand();
        Account a = staff("店员甲");
        String exam = takenExam(a, staff("店员乙"), staff("店员丙"));
        // minMark 60 keeps only a's two attempts (80 and 90), so the total is 2.
        String query = "{\"pageNum\":1,\"pageSize\":10,\"query\":{\"examId\":\"" + exam + "\",\"minMark\":60}}";
        JsonNode sheets = postJson(EXAM + "queryEmpExamDetialInfo", a.token, query).get("data");
        assertEquals(2, sheets.get("total").asInt(), sheets.toString());
        assertEquals("店员甲", sheets.at("/list/0/accountName").asText());

        Sheet participants = sheet(json(post(EXAM + "exportEmpExamInfoList"), a.token, "{\"query\":{\"examId\":\"" + exam + "\"}}"));
        // Five rows: header, a twice, b once, and c without an attempt.
        assertEquals(5, participants.getPhysicalNumberOfRows());
        assertEquals("店员姓名", participants.getRow(0).getCell(0).getStringCellValue());
        // every row of a participant shows the best of the participant's grades (a: 80 and 90, b: 40, c: none)
        int maxMark = 0;
        // Finds the best-grade column by its header text rather than by a fixed index.
        while (!"最高成绩".equals(participants.getRow(0).getCell(maxMark).getStringCellValue())) {
            maxMark++;
        }
        for (int r = 1; r < 5; r++) {
            String name = participants.getRow(r).getCell(0).getStringCellValue();
            Cell mark = participants.getRow(r).getCell(maxMark);
            // An empty or absent cell becomes ""; a number such as 90.0 is normalised to "90" so
            // text and numeric cells compare alike.
            String shown = mark == null || mark.toString().isEmpty() ? "" : new BigDecimal(mark.toString()).stripTrailingZeros().toPlainString();
            assertEquals("店员甲".equals(name) ? "90" : "店员乙".equals(name) ? "40" : "", shown, name);
        }

        // maxMark 50 keeps only b's 40, so the sheet has the header and one row; its last column
        // shows the pass flag.
        Sheet results = sheet(json(post(EXAM + "exportEmpExamDetialInfo"), a.token, "{\"examId\":\"" + exam + "\",\"maxMark\":50}"));
        assertEquals(2, results.getPhysicalNumberOfRows());
        Row header = results.getRow(0);
        Row row = results.getRow(1);
        assertEquals("店员乙", row.getCell(0).getStringCellValue());
        assertEquals("是否通过", header.getCell(header.getLastCellNum() - 1).getStringCellValue());
        assertEquals("未通过", row.getCell(header.getLastCellNum() - 1).getStringCellValue());
    }

    @Test
    void examStatisticsAndAnalysis() throws Exception {
        newBrand();
        Account a = staff("店员甲");
        String exam = takenExam(a, staff("店员乙"), staff("店员丙"));
        JsonNode info = postJson(EXAM + "getExamStatisitcsInfo", a.token, "{\"examId\":\"" + exam + "\"}").get("data");
        // Three participants, two attended, one passed (a) and one absent (c); passScale 0.5 is
        // one pass out of two attendees.
        assertEquals(3, info.get("empExamCount").asInt(), info.toString());
        assertEquals(2, info.get("attendEmpCount").asInt());
        assertEquals(1, info.get("passEmpCount").asInt());
        assertEquals(1, info.get("noAttendEmpCount").asInt());
        assertEquals(0.5, info.get("passScale").asDouble());
        assertEquals("考试id不可为空", postJson(EXAM + "getExamStatisitcsInfo", a.token, "{}").get("msg").asText());

        JsonNode byStore = postJson(EXAM + "getExamStatisitcsList", a.token, "{\"pageNum\":1,\"pageSize\":10,\"query\":{\"examId\":\"" + exam + "\"}}")
                .at("/data/list/0");
        // The first per-store row is the test store, with b as its one failed participant.
        assertEquals(store, byStore.get("storeId").asText(), byStore.toString());
        assertEquals(1, byStore.get("noPassEmpCount").asInt());

        JsonNode analysis = call(json(post(EXAM + "examAnalyzeList"), null, "{\"pageNum\":1,\"pageSize\":10}").param("examId", exam)).at("/data/list");
        assertEquals(2, analysis.size(), analysis.toString());
        // Wrong answers: q2 in a's first attempt and both of b's answers, 3 in all; a's second
        // attempt is all right.
        int wrong = analysis.get(0).get("noPassCount").asInt() + analysis.get(1).get("noPassCount").asInt();
        assertEquals(3, wrong);
        assertTrue(analysis.get(0).get("noPassScale").asDouble() > 0);
    }
}
