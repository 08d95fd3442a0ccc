package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.patient.PatientTestSupport;

import java.io.ByteArrayInputStream;
import java.sql.Timestamp;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Rows of a new brand (store, staff, questions, papers, exams) and request helpers for the exam and training tests. */
abstract class ExamTestSupport extends PatientTestSupport {

    protected static final long DAY = 24 * 3600 * 1000L;

    protected String brand;
    protected String store;

    /** A new brand with one store. */
    protected void newBrand() {
        brand = "br" + System.nanoTime();
        store = "st" + System.nanoTime();
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status) VALUES (?, ?, ?, ?, 1)",
                store, "考试门店", "C" + store, brand);
    }

    /** A signed-in staff member of the brand's store with a phone of its own. */
    protected Account staff(String name) {
        Account account = signIn();
        jdbc.update("UPDATE ps_account_info SET store_id = ?, login_name = ?, telephone = ?, empl_no = ? WHERE id = ?",
                store, name, phone(), "E" + System.nanoTime() % 100000, account.id);
        return account;
    }

    protected static String phone() {
        return "15" + String.format("%09d", System.nanoTime() % 1000000000L);
    }

    protected String phoneOf(Account account) {
        return jdbc.queryForObject("SELECT telephone FROM ps_account_info WHERE id = ?", String.class, account.id);
    }

    /** A category of the brand; answers its id. */
    protected long category(String name) {
        jdbc.update("INSERT INTO ps_exam_question_type (p_id, name, brand_id) VALUES (0, ?, ?)", name, brand);
        return jdbc.queryForObject("SELECT MAX(id) FROM ps_exam_question_type WHERE brand_id = ?", Long.class, brand);
    }

    /** A single-choice question with options A (right, id = q + "A") and B (id = q + "B") in the given status. */
    protected String question(long category, int status) {
        String id = "q" + System.nanoTime();
        jdbc.update("INSERT INTO ps_exam_question_bank (id, question_name, type, category_id, difficulty, answer, status, brand_id)"
                + " VALUES (?, ?, 1, ?, 1, ?, ?, ?)", id, "题目" + id, category, id + "A", status, brand);
        jdbc.update("INSERT INTO ps_exam_answer_info (id, question_id, answer_option, answer) VALUES (?, ?, 'A', '对'), (?, ?, 'B', '错')",
                id + "A", id, id + "B", id);
        return id;
    }

    /** A published paper of 100 points (60 to pass) asking totalQuestions of the given questions. */
    protected String paper(int totalQuestions, String... questions) {
        String id = "pa" + System.nanoTime();
        jdbc.update("INSERT INTO ps_exam_paper (id, paper_name, duration, total_point, total_questions, pass_point, status, brand_id)"
                + " VALUES (?, ?, '60', 100, ?, 60, 2, ?)", id, "试卷" + id, totalQuestions, brand);
        for (String question : questions) {
            jdbc.update("INSERT INTO ps_exam_paper_question_merge (paper_id, question_id) VALUES (?, ?)", id, question);
        }
        return id;
    }

    /** An exam of the paper, running from yesterday to tomorrow, in the given status, taken by the given staff. */
    protected String exam(String paper, int status, Account... participants) {
        String id = "ex" + System.nanoTime();
        long now = System.currentTimeMillis();
        jdbc.update("INSERT INTO ps_exam_info (id, exam_name, exam_paper_id, exam_paper_name, exam_begin_time, exam_end_time, status,"
                + " public_answer_flag, answer_view, exam_count, notice_flag, brand_id) VALUES (?, ?, ?, ?, ?, ?, ?, 1, 2, 3, 0, ?)",
                id, "考试" + id, paper, "试卷" + paper, new Timestamp(now - DAY), new Timestamp(now + DAY), status, brand);
        for (Account participant : participants) {
            jdbc.update("INSERT INTO ps_emp_exam_info (id, exam_info_id, account_id, status) VALUES (?, ?, ?, 1)",
                    "ee" + System.nanoTime(), id, participant.id);
        }
        return id;
    }

    protected JsonNode postJson(String path, String token, String body) throws Exception {
        return call(json(post(path), token, body));
    }

    /** A POST to a path behind the JWT interceptor. */
    protected JsonNode guarded(String path, Account account, String body) throws Exception {
        return call(json(post(path), account.token, body).with(remote()));
    }

    protected JsonNode guardedGet(String path, Account account) throws Exception {
        return call(get(path).header("token", account.token).with(remote()));
    }

    protected static MockHttpServletRequestBuilder json(MockHttpServletRequestBuilder request, String token, String body) {
        return request.header("token", token == null ? "" : token).contentType(MediaType.APPLICATION_JSON).content(body);
    }

    /** The first sheet of the workbook a request answers. */
    protected Sheet sheet(MockHttpServletRequestBuilder request) throws Exception {
        byte[] body = mvc.perform(request).andReturn().getResponse().getContentAsByteArray();
        return WorkbookFactory.create(new ByteArrayInputStream(body)).getSheetAt(0);
    }

}
