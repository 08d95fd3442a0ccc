/*
 * Exercises the management side of trainings. A training is created and edited through save and
 * published. Participants are added, filtered and removed, and evaluation records are listed, read
 * in detail and exported. Each test starts a new brand and inserts rows with JdbcTemplate wherever
 * the endpoint under test only reads them. It then checks both the JSON replies and the table
 * contents. trainJson builds save bodies, train and evaluation insert ready rows, and record finds
 * the participation row that links an evaluation to a training.
 */
package com.tormeria.patient.exam;

import com.fasterxml.jackson.databind.JsonNode;

import java.sql.Timestamp;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Trainings, their participants and evaluation records as managed from the PC. */
class TrainManageTest extends ExamTestSupport {

    private static final String TRAIN = "/api/train/manage/v1/";

    /**
     * No account is assigned here, so the material is linked to a training only when a save lists
     * its id.
     */
    private String material(long category) {
        String id = "m" + System.nanoTime();
        jdbc.update("INSERT INTO ps_exam_train_materials (id, name, brand_id, content, category_id, status) VALUES (?, ?, ?, '<p>内容</p>', ?, 1)",
                id, "材料" + id, brand, category);
        return id;
    }

    /**
     * Builds the save body. A null id leaves the id key out, so save creates; a given id makes
     * save update that training. questions and materials are spliced raw into the JSON arrays, so
     * callers pass quoted, comma-separated ids, and an empty string gives an empty array. Times
     * are epoch milliseconds one DAY either side of now.
     */
    private String trainJson(String id, String name, int examCounts, String questions, String materials) {
        long now = System.currentTimeMillis();
        return "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"name\":\"" + name + "\",\"brandId\":\"" + brand + "\",\"isExam\":1,"
                + "\"totalQuestions\":1,\"examCounts\":" + examCounts + ",\"questionIds\":[" + questions + "],\"materialsIds\":[" + materials
                + "],\"beginTime\":" + (now - DAY) + ",\"endTime\":" + (now + DAY) + "}";
    }

    /** A training of the brand in the given status, with one question and no materials, and the given participants. */
    private String train(int status, Account... participants) {
        String id = "tr" + System.nanoTime();
        long now = System.currentTimeMillis();
        // exam_counts 3, total_questions 1 and total_point 100 are fixed. Each participant starts
        // at train_status 1.
        jdbc.update("INSERT INTO ps_exam_train (id, name, brand_id, begin_time, end_time, status, is_exam, total_questions, exam_counts, total_point)"
                + " VALUES (?, ?, ?, ?, ?, ?, 1, 1, 3, 100)", id, "培训" + id, brand, new Timestamp(now - DAY), new Timestamp(now + DAY), status);
        for (Account participant : participants) {
            jdbc.update("INSERT INTO ps_exam_train_account_record (id, train_id, account_id, train_status) VALUES (?, ?, ?, 1)",
                    "tar" + System.nanoTime(), id, participant.id);
        }
        return id;
    }

    /**
     * Expects exactly one record per training and account; queryForObject throws if the pair is
     * missing or duplicated.
     */
    private String record(String train, Account account) {
        return jdbc.queryForObject("SELECT id FROM ps_exam_train_account_record WHERE train_id = ? AND account_id = ?", String.class, train, account.id);
    }

    @Test
    void trainings() throws Exception {
        newBrand();
        Account manager = staff("管理员");
        long category = category("药理");
        String q1 = question(category, 2);
        String q2 = question(category, 2);
        String m1 = material(category);
        String name = "新员工培训" + System.nanoTime();
        String questions = "\"" + q1 + "\",\"" + q2 + "\"";
        // Only this first save succeeds. The two after it reuse the name but fail validation, so
        // the lookup by name below finds a single row.
        assertEquals("1", guarded(TRAIN + "save", manager, trainJson(null, name, 3, questions, "\"" + m1 + "\"")).get("code").asText());
        assertEquals("已选试题不能为空", guarded(TRAIN + "save", manager, trainJson(null, name, 3, "", "")).get("msg").asText());
        // An evaluation count of 6 lies outside the 1 to 5 range that the message states.
        assertEquals("测评次数最少为1次，最多为5次", guarded(TRAIN + "save", manager, trainJson(null, name, 6, questions, "")).get("msg").asText());
        String train = jdbc.queryForObject("SELECT id FROM ps_exam_train WHERE name = ?", String.class, name);

        JsonNode list = guarded(TRAIN + "getList", manager, "{\"brandId\":\"" + brand + "\",\"pageNum\":1,\"pageSize\":10}").get("data");
        assertEquals(name, list.at("/list/0/name").asText(), list.toString());
        JsonNode detail = guardedGet(TRAIN + "getTrainById?id=" + train, manager).get("data");
        assertEquals(1, detail.get("trainMaterList").size(), detail.toString());
        assertEquals("药理", detail.at("/trainMaterList/0/categoryName").asText());
        assertEquals(1, detail.get("trainQuestionList").size());

        // Publishing with status 2 is refused while the training has no participants. After one
        // record is inserted directly, the same call succeeds and sets publish_time.
        assertEquals("请先添加培训人员", guardedGet(TRAIN + "updateStatus?trainId=" + train + "&status=2", manager).get("msg").asText());
        jdbc.update("INSERT INTO ps_exam_train_account_record (id, train_id, account_id) VALUES (?, ?, ?)", "tar" + System.nanoTime(), train, manager.id);
        assertEquals("1", guardedGet(TRAIN + "updateStatus?trainId=" + train + "&status=2", manager).get("code").asText());
        assertTrue(jdbc.queryForObject("SELECT publish_time IS NOT NULL AND status = 2 FROM ps_exam_train WHERE id = ?", Boolean.class, train));

        // Saving with the id updates the training in place. The name gains a suffix, and the empty
        // materials array drops the earlier link, so the detail then shows none.
        assertEquals("1", guarded(TRAIN + "save", manager, trainJson(train, name + "改", 2, questions, "")).get("code").asText());
        assertEquals(0, guardedGet(TRAIN + "getTrainById?id=" + train, manager).at("/data/trainMaterList").size());
        assertEquals(name + "改", jdbc.queryForObject("SELECT name FROM ps_exam_train WHERE id = ?", String.class, train));
    }

    @Test
    void trainingParticipants() throws Exception {
        newBrand();
        Account manager = staff("管理员");
        Account a = staff("店员甲");
        staff("店员乙");
        String train = train(1);
        // Template for addAccount: %d is the flag and %s the raw quoted account ids. With flag 0
        // the listed ids are added. With flag 1 and no ids the call succeeds, and the test expects
        // three records, one per staff account created here.
        String add = "{\"trainId\":\"" + train + "\",\"brandId\":\"" + brand + "\",\"flag\":%d,\"accountIds\":[%s]}";
        assertEquals("1", guarded(TRAIN + "addAccount", manager, String.format(add, 0, "\"" + a.id + "\"")).get("code").asText());
        // Adding an employee already on the training is refused. An empty id list with flag 0 is
        // refused as well.
        assertEquals("请选择未添加过的员工", guarded(TRAIN + "addAccount", manager, String.format(add, 0, "\"" + a.id + "\"")).get("msg").asText());
        assertEquals("请选择需要添加的人员", guarded(TRAIN + "addAccount", manager, String.format(add, 0, "")).get("msg").asText());
        assertEquals("1", guarded(TRAIN + "addAccount", manager, String.format(add, 1, "")).get("code").asText());
        assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM ps_exam_train_account_record WHERE train_id = ?", Integer.class, train));

        // Filtering by accountName leaves only that one participant. A participant without an
        // evaluation is expected to show examStatus 2.
        JsonNode people = guarded(TRAIN + "personManage", manager, "{\"trainId\":\"" + train + "\",\"accountName\":\"店员甲\",\"pageNum\":1,\"pageSize\":10}")
                .get("data");
        assertEquals(1, people.get("total").asInt(), people.toString());
        assertEquals(2, people.at("/list/0/examStatus").asInt());
        assertEquals(3, guarded(TRAIN + "accountGroup", manager, "{\"flag\":1,\"brandId\":\"" + brand + "\"}").at("/data/total").asInt());

        String recordA = record(train, a);
        // Deletion is by participation record id, not account id, so the count drops from 3 to 2.
        guarded(TRAIN + "batchDeleteAccount", manager, "{\"trainId\":\"" + train + "\",\"recordIds\":[\"" + recordA + "\"]}");
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_exam_train_account_record WHERE train_id = ?", Integer.class, train));
        // A training in status 3 refuses new participants. replace swaps the training id inside
        // the already formatted body.
        String ended = train(3);
        assertEquals("当前培训状态无法添加人员", guarded(TRAIN + "addAccount", manager, String.format(add, 0, "\"" + a.id + "\"").replace(train, ended))
                .get("msg").asText());
    }

    /** An evaluation of the participant in the training: the first question answered right, the second wrong. */
    private String evaluation(String train, Account account, int points, String q1, String q2) {
        String id = "rex" + System.nanoTime();
        jdbc.update("INSERT INTO ps_exam_train_record_exam (id, train_record_id, account_id, exam_begin_time, exam_end_time, points)"
                + " VALUES (?, ?, ?, NOW(), NOW(), ?)", id, record(train, account), account.id, points);
        // Writes two answer rows under the evaluation: result 1 for q1 and result 2 for q2, each
        // answer being the question id plus A. The detail below expects the second row to report
        // isTrue 2.
        jdbc.update("INSERT INTO ps_exam_train_question_record (id, train_record_id, question_id, answer, result) VALUES (?, ?, ?, ?, 1), (?, ?, ?, ?, 2)",
                id + "a", id, q1, q1 + "A", id + "b", id, q2, q2 + "A");
        return id;
    }

    @Test
    void evaluationRecordsAndExport() throws Exception {
        newBrand();
        Account a = staff("店员甲");
        Account b = staff("店员乙");
        long category = category("药理");
        String q1 = question(category, 2);
        String q2 = question(category, 2);
        // A status 2 training with both staff as participants. The question merge rows are added
        // next because this helper inserts none.
        String train = train(2, a, b);
        jdbc.update("INSERT INTO ps_exam_train_question_merge (train_id, question_id) VALUES (?, ?), (?, ?)", train, q1, train, q2);
        String first = evaluation(train, a, 50, q1, q2);
        evaluation(train, b, 80, q1, q2);

        // With lowPoints 60, only b's 80-point evaluation is listed and a's 50-point one is not.
        JsonNode records = guarded(TRAIN + "trainExamRecord", a, "{\"trainId\":\"" + train + "\",\"lowPoints\":60,\"pageNum\":1,\"pageSize\":10}")
                .get("data");
        assertEquals(1, records.get("total").asInt(), records.toString());
        assertEquals("店员乙", records.at("/list/0/accountName").asText());

        JsonNode detail = guardedGet(TRAIN + "trainExamDetail?trainRecordId=" + first, a).get("data");
        // One right answer out of two gives accuracy 0.5.
        assertEquals(0.5, detail.get("accuracy").asDouble(), detail.toString());
        assertEquals(2, detail.get("questionSaveDtoList").size());
        assertEquals(2, detail.at("/questionSaveDtoList/1/isTrue").asInt());
        assertEquals(2, detail.at("/questionSaveDtoList/0/answerList").size());
        // An unknown record id answers with a message rather than empty data.
        assertEquals("当前测评记录不存在", guardedGet(TRAIN + "trainExamDetail?trainRecordId=nope", a).get("msg").asText());

        // Exporting by trainId gives a header row plus one row per evaluation, 1 + 2 = 3. With
        // checkedIds only the chosen evaluation follows the header, 1 + 1 = 2.
        Sheet all = sheet(json(post(TRAIN + "downloadRecord"), a.token, "{\"trainId\":\"" + train + "\"}").with(remote()));
        assertEquals(3, all.getPhysicalNumberOfRows());
        assertEquals("店员名称", all.getRow(0).getCell(0).getStringCellValue());
        Sheet chosen = sheet(json(post(TRAIN + "downloadRecord"), a.token, "{\"checkedIds\":[\"" + first + "\"]}").with(remote()));
        assertEquals(2, chosen.getPhysicalNumberOfRows());
        assertEquals("店员甲", chosen.getRow(1).getCell(0).getStringCellValue());
    }
}
