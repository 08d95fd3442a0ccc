/*
 * Drives one employee through a training from start to finish. Materials, the training and the
 * employee's participation record are inserted directly with JdbcTemplate. The employee's token
 * then calls the task list, marks a material done, reads materials and questions, submits answers
 * and reads the history. The participation id is read back by train id and sent as empTrainId.
 * Order matters: the done mark changes the task status, and the submission produces the grade that
 * the history and training list later show.
 */
package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;

import java.sql.Timestamp;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** An employee's training — tasks, materials, done marks, evaluation questions and results. */
class TrainEmployeeTest extends ExamTestSupport {

    private static final String TRAIN = "/api/train/manage/v1/";

    /**
     * Inserts a material of the brand with status 1 and assigns it to the account through the
     * materials-account merge table. That assignment is what the assigned-materials list near the
     * end reads. Ids use System.nanoTime so repeated calls don't collide.
     */
    private String material(long category, Account assignee) {
        String id = "m" + System.nanoTime();
        jdbc.update("INSERT INTO ps_exam_train_materials (id, name, brand_id, content, category_id, status) VALUES (?, ?, ?, '<p>内容</p>', ?, 1)",
                id, "材料" + id, brand, category);
        jdbc.update("INSERT INTO ps_exam_train_materials_account_merge (materials_id, account_id) VALUES (?, ?)", id, assignee.id);
        return id;
    }

    /** A training in the given status with the materials and questions, evaluated once at most, taken by the employee. */
    private String train(int status, Account employee, String[] materials, String... questions) {
        String id = "tr" + System.nanoTime();
        // Begin and end lie one DAY either side of now, so the training is running whenever the
        // test calls it.
        long now = System.currentTimeMillis();
        // total_questions is the number of questions passed. exam_counts 1 allows a single
        // evaluation, which is why one submission later lists the training as finished.
        jdbc.update("INSERT INTO ps_exam_train (id, name, brand_id, begin_time, end_time, status, is_exam, total_questions, exam_counts, total_point)"
                + " VALUES (?, ?, ?, ?, ?, ?, 1, ?, 1, 100)", id, "培训" + id, brand, new Timestamp(now - DAY), new Timestamp(now + DAY), status,
                questions.length);
        for (String material : materials) {
            jdbc.update("INSERT INTO ps_exam_train_materials_merge (train_id, materials_id) VALUES (?, ?)", id, material);
        }
        for (String question : questions) {
            jdbc.update("INSERT INTO ps_exam_train_question_merge (train_id, question_id) VALUES (?, ?)", id, question);
        }
        // The participation starts at train_status 1. The endpoints later move it to 4 after a
        // material is done and to 3 after a submission.
        jdbc.update("INSERT INTO ps_exam_train_account_record (id, train_id, account_id, train_status) VALUES (?, ?, ?, 1)",
                "tar" + System.nanoTime(), id, employee.id);
        return id;
    }

    @Test
    void employeeTraining() throws Exception {
        newBrand();
        Account employee = staff("店员甲");
        long category = category("药理");
        String m1 = material(category, employee);
        String m2 = material(category, employee);
        String q1 = question(category, 2);
        String q2 = question(category, 2);
        String train = train(2, employee, new String[] {m1, m2}, q1, q2);
        // The training is new, so exactly one participation row matches and queryForObject returns
        // its id.
        String participation = jdbc.queryForObject("SELECT id FROM ps_exam_train_account_record WHERE train_id = ?", String.class, train);
        String page = "{\"pageNum\":1,\"pageSize\":10}";

        JsonNode tasks = guarded(TRAIN + "getTrainTaskList", employee, page).at("/data/list");
        assertEquals(1, tasks.size(), tasks.toString());
        assertEquals(2, tasks.get(0).get("trainMaterCount").asInt());
        assertEquals(0, tasks.get(0).get("overCount").asInt());

        String done = "{\"empTrainId\":\"" + participation + "\",\"trainMaterialsId\":\"" + m1 + "\"}";
        assertEquals("1", guarded(TRAIN + "trainMaterialOver", employee, done).get("code").asText());
        // The repeated done mark must not add a row: the count below stays 1.
        guarded(TRAIN + "trainMaterialOver", employee, done);
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_exam_train_materials_record WHERE emp_train_id = ?", Integer.class, participation));
        assertEquals(4, guarded(TRAIN + "getTrainTaskList", employee, page).at("/data/list/0/trainStatus").asInt());
        JsonNode materials = guardedGet(TRAIN + "getTrainMaterList?trainId=" + train + "&empTrainId=" + participation, employee).get("data");
        assertEquals(2, materials.size(), materials.toString());
        int finished = 0;
        for (JsonNode material : materials) {
            // path() yields a missing node whose asInt is 0, so a material without an isTrain flag
            // counts as not done.
            finished += material.path("isTrain").asInt() == 1 && material.get("id").asText().equals(m1) ? 1 : 0;
        }
        assertEquals(1, finished);

        JsonNode questions = guardedGet(TRAIN + "querTrainQuestionDetail?trainId=" + train, employee).get("data");
        assertEquals(2, questions.size(), questions.toString());
        assertEquals(2, questions.get(0).get("answerList").size());
        assertEquals("培训id不可为空", guardedGet(TRAIN + "querTrainQuestionDetail?trainId=", employee).get("msg").asText());

        // One answer per question, with option ids built as the question id plus a letter.
        String answers = "{\"empTrainId\":\"" + participation + "\",\"empTrainBeginTime\":\"2026-01-01 10:00:00\",\"questionSaveDtos\":["
                + "{\"id\":\"" + q1 + "\",\"optionId\":\"" + q1 + "A\"},{\"id\":\"" + q2 + "\",\"optionId\":\"" + q2 + "B\"}]}";
        JsonNode result = guarded(TRAIN + "empTrainSubmit", employee, answers).get("data");
        // The two answers are expected to score 50 out of total_point 100, a pass scale of 0.5.
        assertEquals(50, result.get("grade").asInt(), result.toString());
        assertEquals(0.5, result.get("passScale").asDouble());
        assertEquals(3, jdbc.queryForObject("SELECT train_status FROM ps_exam_train_account_record WHERE id = ?", Integer.class, participation));

        JsonNode history = guardedGet(TRAIN + "getEmpExamRecordList", employee).get("data");
        assertEquals(1, history.size(), history.toString());
        assertEquals(50, history.get(0).get("points").asInt());
        assertTrue(history.get(0).get("trainName").asText().startsWith("培训"));
        // evaluated as often as allowed: listed as finished
        assertEquals(6, guarded(TRAIN + "getTrainList", employee, page).at("/data/0/trainStatus").asInt());

        // Lists materials assigned to the employee through the merge rows written by material(),
        // filtered by brand and category.
        JsonNode assigned = guarded("/api/trainMaterials/manage/v1/getEmpTrainMaterList", employee, "{\"pageNum\":1,\"pageSize\":10,\"query\":{\"brandId\":\""
                + brand + "\",\"categoryId\":\"" + category + "\"}}").get("data");
        assertEquals(2, assigned.get("total").asInt(), assigned.toString());
        assertEquals("药理", assigned.at("/list/0/categoryName").asText());

        // A draft in status 1 has its own participation row. Reusing the answers with only the
        // participation id swapped leaves the status as the sole reason for the refusal.
        String draft = train(1, employee, new String[0], q1);
        String draftParticipation = jdbc.queryForObject("SELECT id FROM ps_exam_train_account_record WHERE train_id = ?", String.class, draft);
        assertEquals("该培训状态变更不是已发布状态", guarded(TRAIN + "empTrainSubmit", employee, answers.replace(participation, draftParticipation))
                .get("msg").asText());
    }
}
