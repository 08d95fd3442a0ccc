/*
 * Tests the SMS path end to end. SmsPushService puts messages on sms.queue.dev, the provider sends
 * them and calls back with an smsid, and SmsReportSuccessTask later pulls delivery reports to set
 * each detail row's status_code and the batch's send_status. The tests seed ps_sms_send batches
 * and ps_sms_send_detail rows directly, push them, run the report job and read the tables back. A
 * detail row moves from 3 when seeded, to 0 once its smsid is stored, to 1 when delivered or 2
 * when failed.
 */
package com.tormeria.patient.jobs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.tormeria.patient.common.VariableSmsApiVO;
import com.tormeria.patient.rabbitmq.SmsReportSuccessTask;
import com.tormeria.patient.service.SmsPushService;
import com.tormeria.patient.utils.RedisUtil;

import java.lang.reflect.Proxy;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The SMS queue to guoyangyun with its callback, the report job, the exam notice. */
class SmsJobsTest extends JobsTestSupport {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    @Autowired
    private SmsPushService smsPushService;
    @Autowired
    private SmsReportSuccessTask smsReportSuccessTask;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Builds an 11-digit number: 13, then the nanoTime remainder modulo 10^9 padded to nine
     * digits; a remainder of 42 gives 13000000042.
     */
    private static String mobile() {
        return "13" + String.format("%09d", System.nanoTime() % 1000000000L);
    }

    private int count(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }

    /** A batch of one message, as the senders write it before pushing; answers the batch id. */
    private long batch(String brand, String mobile) {
        KeyHolder key = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement s = c.prepareStatement("INSERT INTO ps_sms_send (pharmaceutical_id, theme, send_status, content, send_count)"
                    + " VALUES (?, '提醒', 0, '您好', 1)", Statement.RETURN_GENERATED_KEYS);
            s.setString(1, brand);
            return s;
        }, key);
        long batch = key.getKey().longValue();
        // One detail row at status_code 3, tied to the batch by send_id; the push and report steps
        // later find the message through this row.
        jdbc.update("INSERT INTO ps_sms_send_detail (send_id, phone_num, content, status_code, pharmaceutical_id) VALUES (?, ?, '您好', 3, ?)",
                batch, mobile, brand);
        return batch;
    }

    /** Pushes the batch's message through sms.queue.dev and waits until the callback has stored its smsid. */
    private void push(String[] account, long batch, String mobile) throws Exception {
        VariableSmsApiVO vo = new VariableSmsApiVO();
        vo.setAppKey(account[0]);
        vo.setAppSecret(account[1]);
        vo.setMobile(mobile);
        vo.setContent("您好");
        vo.setCallBackUrl(relay("/api/sms/callback"));
        // The batch id goes out as the uuid, and the await below expects the callback to land on
        // this batch's detail row, setting sms_id and status_code 0.
        vo.setUuid(String.valueOf(batch));
        smsPushService.variableSmsApi(vo);
        await("smsid stored by the callback", 20, () -> count("SELECT COUNT(*) FROM ps_sms_send_detail WHERE send_id = ?"
                + " AND sms_id IS NOT NULL AND status_code = 0", batch) == 1);
    }

    /**
     * A message on sms.queue.dev is sent by guoyangyun and the reply reaches the callback. A message guoyangyun
     * refuses is tried 10 times, 30 s apart (the declared back-off; spring-retry caps each wait at 30 s), then leaves the queue.
     */
    @Test
    void smsPushQueue() throws Exception {
        String brand = "br" + System.nanoTime();
        String[] account = smsAccount(brand);
        String mobile = mobile();
        push(account, batch(brand, mobile), mobile);
        JSONArray sent = smsReport(account).getJSONArray("list");
        assertEquals(1, sent.size(), sent.toString());
        assertEquals(mobile, sent.getJSONObject(0).getString("mobile"));
        assertEquals(99, count("SELECT balance_quota FROM ps_pharmaceutical_order_record WHERE pharmaceutical_id = ?", brand));

        String closedBrand = "br" + System.nanoTime();
        String[] closed = smsAccount(closedBrand);
        // A second brand's provider account is closed through the provider's account API, so its
        // sends are refused; refused reads the account's refusal counter through searchAccount.
        String username = jdbc.queryForObject("SELECT user_name FROM ps_sms_account WHERE pharmaceutical_id = ?", String.class, closedBrand);
        String master = GUOYANGYUN + "/api/user/{op}.htm?appkey=standin-sms-appkey&appsecret=standin-sms-appsecret&username={u}";
        getJson(master, "logoutAccount", username);
        Supplier<Integer> refused = () -> getJson(master, "searchAccount", username).getJSONArray("data").getJSONObject(0).getIntValue("refused");
        VariableSmsApiVO vo = new VariableSmsApiVO();
        vo.setAppKey(closed[0]);
        vo.setAppSecret(closed[1]);
        vo.setMobile(mobile());
        vo.setContent("您好");
        try {
            smsPushService.variableSmsApi(vo);
            await("first try refused", 20, () -> refused.get() >= 1);
            // Five seconds after the first refusal the counter must still be 1, which shows that
            // the retry waits instead of firing at once.
            long first = System.currentTimeMillis();
            Thread.sleep(5000);
            assertEquals(1, refused.get(), "sent again without waiting");
            await("ten tries", 330, () -> refused.get() >= 10);
            // Ten tries leave nine gaps, which is 270 s at 30 s each. The check allows about a
            // second of slack per gap: 9 × 29,000 ms = 261,000 ms.
            assertTrue(System.currentTimeMillis() - first > 9 * 29_000, "the tries are not 30 s apart");
            // Five more seconds with the counter still at 10 shows there is no eleventh try. The
            // passive declare then finds sms.queue.dev empty, so the message has left the queue.
            Thread.sleep(5000);
            assertEquals(10, refused.get(), "sent again after the ten tries");
            assertEquals(0, (int) rabbitTemplate.<Integer>execute(channel -> channel.queueDeclarePassive("sms.queue.dev").getMessageCount()));
        } finally {
            // Reopening the account with status=1 runs even when an assertion fails, so the
            // account does not stay closed for later runs.
            getJson(master + "&status=1", "updateAccount", username);
        }
    }

    /**
     * The provider's report marks the message delivered, passes the batch and refreshes the balance; a held lock skips the
     * run. The send, the report and the balance reach the provider over https.
     */
    @Test
    void smsReportUpdate() throws Exception {
        String brand = "br" + System.nanoTime();
        String[] account = smsAccount(brand);
        // Holds the URL schemes schemesTo gathers for the provider host; the last assertion
        // expects https alone.
        Set<String> schemes = schemesTo("api.guoyangyun.com");
        String mobile = mobile();
        long batch = batch(brand, mobile);
        push(account, batch, mobile);
        // Key of the report job's run lock in Redis. While the lock is set, a run must leave the
        // message at status_code 0, the value the callback stored.
        String lock = "byh-patient-platform:updateSmsSendInfo:flag";
        try {
            redisUtil.set(lock, "1", 60);
            switchedOn(smsReportSuccessTask, "smsUpdateOpen", smsReportSuccessTask::updateSmsSendInfo);
            assertEquals(0, count("SELECT status_code FROM ps_sms_send_detail WHERE send_id = ?", batch));
            // With the lock gone, the same run must mark the detail delivered, pass the batch, and
            // refresh the balance to 9999 with 1 used.
            redisUtil.del(lock);
            switchedOn(smsReportSuccessTask, "smsUpdateOpen", smsReportSuccessTask::updateSmsSendInfo);
            await("message delivered", 10, () -> count("SELECT status_code FROM ps_sms_send_detail WHERE send_id = ?", batch) == 1);
            assertEquals(1, count("SELECT send_status FROM ps_sms_send WHERE id = ?", batch));
            Map<String, Object> balance = jdbc.queryForMap("SELECT present_balance, total_used FROM ps_sms_account WHERE pharmaceutical_id = ?", brand);
            assertEquals(9999, ((Number) balance.get("present_balance")).intValue(), balance.toString());
            assertEquals(1, ((Number) balance.get("total_used")).intValue());
            assertEquals(Set.of("https"), schemes);
        } finally {
            // Deleting the lock again in finally keeps a failed assertion from leaving it in place
            // for its 60 expiry.
            redisUtil.del(lock);
        }
    }

    /** A report holding the messages of two batches marks both messages delivered and passes both batches. */
    @Test
    void smsReportOfTwoBatches() throws Exception {
        String brand = "br" + System.nanoTime();
        String[] account = smsAccount(brand);
        String first = mobile();
        long firstBatch = batch(brand, first);
        push(account, firstBatch, first);
        String second = mobile();
        long secondBatch = batch(brand, second);
        push(account, secondBatch, second);
        // Both batches are pushed before the single report run, so that run has to handle two
        // send_id values.
        switchedOn(smsReportSuccessTask, "smsUpdateOpen", smsReportSuccessTask::updateSmsSendInfo);
        await("messages delivered", 10, () -> count("SELECT COUNT(*) FROM ps_sms_send_detail WHERE send_id IN (?, ?) AND status_code = 1",
                firstBatch, secondBatch) == 2);
        assertEquals(1, count("SELECT send_status FROM ps_sms_send WHERE id = ?", firstBatch));
        assertEquals(1, count("SELECT send_status FROM ps_sms_send WHERE id = ?", secondBatch));
    }

    /** A batch whose messages all fail is refused, also when their reports come in two pulls. */
    @Test
    void smsReportFailedInTwoPulls() throws Exception {
        String brand = "br" + System.nanoTime();
        String[] account = smsAccount(brand);
        // Builds a batch of two messages that never reach the provider. The second detail row and
        // send_count 2 are added by hand, then each row gets an sms_id made from f and its row id,
        // plus status_code 0, the state a callback would leave.
        long batch = batch(brand, mobile());
        jdbc.update("INSERT INTO ps_sms_send_detail (send_id, phone_num, content, status_code, pharmaceutical_id) VALUES (?, ?, '您好', 3, ?)",
                batch, mobile(), brand);
        jdbc.update("UPDATE ps_sms_send SET send_count = 2 WHERE id = ?", batch);
        jdbc.update("UPDATE ps_sms_send_detail SET sms_id = CONCAT('f', id), status_code = 0 WHERE send_id = ?", batch);
        List<String> unreported = jdbc.queryForList("SELECT sms_id FROM ps_sms_send_detail WHERE send_id = ?", String.class, batch);
        // Unwraps any Spring proxy around the task, so the field read and written below belongs to
        // the object whose code the job runs; push keeps the real service for delegation and for
        // restoring.
        Object task = AopTestUtils.getUltimateTargetObject(smsReportSuccessTask);
        Object push = ReflectionTestUtils.getField(task, "smsPushService");
        ReflectionTestUtils.setField(task, "smsPushService", Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SmsPushService.class},
                (proxy, method, args) -> {
                    // Only smsReport is replaced; every other call goes to the real service with
                    // the same arguments.
                    if (!"smsReport".equals(method.getName())) {
                        return method.invoke(push, args);
                    }
                    // Reports for other app keys, and every pull after both sms_ids are used up,
                    // answer null.
                    if (!account[0].equals(((Map<?, ?>) args[0]).get("appkey")) || unreported.isEmpty()) {
                        return null;
                    }
                    // one failed report per pull
                    return JSON.parseObject("{\"code\":0,\"list\":[{\"smsid\":\"" + unreported.remove(0) + "\",\"receiveStatus\":\"1\","
                            + "\"receiveCode\":\"UNDELIV\",\"reportTime\":\"" + new SimpleDateFormat(TIME).format(new Date()) + "\"}]}");
                }));
        try {
            // Two runs, each taking the next sms_id from unreported in the order the select
            // returned them.
            switchedOn(smsReportSuccessTask, "smsUpdateOpen", smsReportSuccessTask::updateSmsSendInfo);
            switchedOn(smsReportSuccessTask, "smsUpdateOpen", smsReportSuccessTask::updateSmsSendInfo);
        } finally {
            // Putting the real service back in finally keeps the proxy out of the task bean for
            // the tests that follow.
            ReflectionTestUtils.setField(task, "smsPushService", push);
        }
        // An empty list shows that both pulls happened. Both details at 2 and the batch at
        // send_status 2 show that failures reported in separate pulls are counted together.
        assertTrue(unreported.isEmpty());
        assertEquals(2, count("SELECT COUNT(*) FROM ps_sms_send_detail WHERE send_id = ? AND status_code = 2", batch));
        assertEquals(2, count("SELECT send_status FROM ps_sms_send WHERE id = ?", batch));
    }

    /** An exam given a notice time sends its staff the notice, one message per phone, at that time. */
    @Test
    void examNoticeSms() throws Exception {
        String brand = "br" + System.nanoTime();
        String[] account = smsAccount(brand);
        String exam = "ex" + System.nanoTime();
        // The exam begins an hour from now and ends an hour later. It is saved with notice_flag 0,
        // and the API update below turns the notice on.
        long now = System.currentTimeMillis();
        jdbc.update("INSERT INTO ps_exam_info (id, exam_name, exam_paper_id, exam_paper_name, exam_begin_time, exam_end_time, status,"
                + " public_answer_flag, answer_view, exam_count, notice_flag, brand_id) VALUES (?, ?, 'pa1', '试卷', ?, ?, 1, 1, 2, 3, 0, ?)",
                exam, "考试" + exam, new Timestamp(now + 3600_000), new Timestamp(now + 7200_000), brand);
        String[] phones = {mobile(), mobile()};
        // Three staff accounts share two phones, the second used twice; the checks expect two
        // messages, one per distinct phone.
        for (String phone : new String[] {phones[0], phones[1], phones[1]}) {
            Account staff = signIn();
            jdbc.update("UPDATE ps_account_info SET login_name = '店员', telephone = ? WHERE id = ?", phone, staff.id);
            jdbc.update("INSERT INTO ps_emp_exam_info (id, exam_info_id, account_id, status) VALUES (?, ?, ?, 1)", "ee" + System.nanoTime(), exam, staff.id);
        }
        SimpleDateFormat format = new SimpleDateFormat(TIME);
        withSmsCallback(() -> {
            // The notice time is three seconds ahead, and the placeholder in noticeContent is
            // expected to become the exam name, which gives the content counted below.
            String body = "{\"id\":\"" + exam + "\",\"examName\":\"考试" + exam + "\",\"examPaperId\":\"pa1\",\"examPaperName\":\"试卷\","
                    + "\"examBeginTime\":\"" + format.format(new Date(now + 3600_000)) + "\",\"examEndTime\":\"" + format.format(new Date(now + 7200_000))
                    + "\",\"publicAnswerFlag\":1,\"answerView\":2,\"examCount\":3,\"noticeFlag\":1,\"noticeTime\":\""
                    + format.format(new Date(System.currentTimeMillis() + 3000)) + "\",\"noticeContent\":\"请参加{考试名称}\"}";
            assertEquals("1", call(post("/api/examManage/updatePsExamInfoById").contentType(MediaType.APPLICATION_JSON).content(body))
                    .get("code").asText());
            String sent = "SELECT COUNT(*) FROM ps_sms_send_detail WHERE pharmaceutical_id = ? AND sms_id IS NOT NULL AND content = ?";
            await("notice sent", 30, () -> count(sent, brand, "请参加考试" + exam) == 2);
        });
        assertEquals(2, smsReport(account).getJSONArray("list").size());
        assertEquals(2, count("SELECT send_count FROM ps_sms_send WHERE pharmaceutical_id = ?", brand));
    }
}
