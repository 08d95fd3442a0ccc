/*
 * Drives the SMS endpoints under /api/sms and the follow-up SMS record endpoints through the
 * shared test helpers, seeding rows with jdbc and then checking both the JSON answers and the
 * stored rows. Sends that queue a message run inside delivered, which points the push callback at
 * a local HTTP server and waits until that server is hit. sendWithQueueOutOfReach instead swaps
 * the push service's RabbitTemplate for one aimed at a dead port. The ThreeConfig and
 * SmsPushService beans are shared with the running context, so each test puts back what it changed
 * in a finally block before later tests run.
 */
package com.tormeria.patient.follow;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;
import com.tormeria.patient.common.config.ThreeConfig;
import com.tormeria.patient.service.SmsPushService;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.rabbit.connection.CachingConnectionFactory;
import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** SMS reports, templates, sending, recharge, accounts, imports, blacklist; follow-up SMS records. */
class SmsTest extends FollowTestSupport {

    /**
     * Path prefix for every SMS endpoint; only followSmsRecords calls paths outside it.
     */
    private static final String SMS = "/api/sms";
    /** guoyangyun's master account (the program's appKey / appSecret). */
    private static final String MASTER = "appkey=standin-sms-appkey&appsecret=standin-sms-appsecret";

    /**
     * Injected so delivered can overwrite its smsPushCallBack field; because the bean is shared
     * with the context, code under test sees the new URL until it is restored.
     */
    @Autowired
    private ThreeConfig threeConfig;
    /**
     * Unwrapped with AopTestUtils before use, since a Spring proxy would not carry the
     * rabbitTemplate field that sendWithQueueOutOfReach replaces.
     */
    @Autowired
    private SmsPushService smsPushService;

    /** The brand's SMS account with the balance given. */
    private void account(int balance) {
        // One account row per call, keyed by brand, with user_name "no"+brand (the name
        // rechargeOrders builds). For example, account(10) lets the two-message send in
        // sendToPatients pass, and dropping the balance to 1 later makes the same send fail.
        jdbc.update("INSERT INTO ps_sms_account (pharmaceutical_id, user_name, app_key, app_secret, present_balance, total_used, status)"
                + " VALUES (?, ?, 'standin-sms-appkey', 'standin-sms-appsecret', ?, 3, '1')", brand, "no" + brand, balance);
    }

    /** Runs the step with the push's callback answered here and waits until the message it queued is sent (none is left on the queue). */
    private <T> T delivered(Callable<T> step) throws Exception {
        // A count of one means the first request the local server receives releases the wait; any
        // later hits change nothing.
        CountDownLatch sent = new CountDownLatch(1);
        // Port 0 makes the OS pick a free port, and a backlog of 0 takes the system default;
        // binding to loopback keeps the server local.
        HttpServer callback = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches any path, including the /api/sms/callback path written into the
        // config below.
        callback.createContext("/", exchange -> {
            // A length of -1 sends 200 with no body, so the caller sees a plain success.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            // The latch counts down only after the response has been closed.
            sent.countDown();
        });
        callback.start();
        // The old URL is kept so the finally block can put it back; otherwise later tests would
        // post to a server that has stopped.
        Object saved = ReflectionTestUtils.getField(threeConfig, "smsPushCallBack");
        // The real port is read from the bound address because port 0 was requested.
        ReflectionTestUtils.setField(threeConfig, "smsPushCallBack", "http://127.0.0.1:" + callback.getAddress().getPort() + "/api/sms/callback");
        try {
            // The step runs while the override is in place, so any push it triggers is sent to the
            // local URL.
            T result = step.call();
            // Waits at most 30 seconds; on timeout the assertion fails, and the finally block
            // still restores the config.
            assertTrue(sent.await(30, TimeUnit.SECONDS), "the queued message was not sent");
            return result;
        } finally {
            // The URL is restored before the server stops, so nothing is left pointing at a closed
            // port.
            ReflectionTestUtils.setField(threeConfig, "smsPushCallBack", saved);
            callback.stop(0);
        }
    }

    /** A batch of the brand with one delivered and one failed message; answers the batch id. */
    private long batch(String theme, String phone) {
        // send_count 2 matches the two detail rows inserted below.
        jdbc.update("INSERT INTO ps_sms_send (pharmaceutical_id, theme, content, send_count, create_person, send_status) VALUES (?, ?, '内容', 2, '药师', 1)",
                brand, theme);
        // The update does not return the generated key, so the id is read back by theme; callers
        // add a uid to the theme, so MAX(id) is this batch.
        long id = jdbc.queryForObject("SELECT MAX(id) FROM ps_sms_send WHERE theme = ?", Long.class, theme);
        // The given phone gets status_code 1 and the fixed 13700000000 gets 2. reportsAndExports
        // reads these as one success and one failure, and deliveryReportCallback overwrites both.
        jdbc.update("INSERT INTO ps_sms_send_detail (send_id, phone_num, patient_name, content, status_code, pharmaceutical_id, store_code)"
                + " VALUES (?, ?, '钱一', '您好', 1, ?, 'C1'), (?, '13700000000', '钱二', '您好', 2, ?, 'C1')", id, phone, brand, id, brand);
        return id;
    }

    /** The brand's messages and batches listed and exported. */
    @Test
    void reportsAndExports() throws Exception {
        manager();
        account(100);
        String theme = "复购" + uid();
        // "136" plus the first 8 digits of nanoTime gives an 11-digit phone; a nanoTime of
        // 123456789012345 yields 13612345678.
        String phone = "136" + String.valueOf(System.nanoTime()).substring(0, 8);
        batch(theme, phone);
        // Filtering on sendStatus 1 leaves only the delivered row of the batch, so exactly one
        // detail is expected.
        JsonNode details = ok(postJson(SMS + "/query/smsDetailList", "{\"pageIndex\":1,\"pageSize\":10,\"sendStatus\":1}")).get("list");
        assertEquals(1, details.size(), details.toString());
        assertEquals(phone, details.get(0).get("mobile").asText());
        assertEquals("发送成功", details.get(0).get("sendStatus").asText());
        assertEquals(theme, details.get(0).get("smsTheme").asText());
        // The first listed batch is checked: presentBalance echoes account(100), and
        // satiricRecordVoes holds the per-batch counts of one success and one failure from
        // batch().
        JsonNode batches = ok(postJson(SMS + "/query/smsBatchList", "{\"pageIndex\":1,\"pageSize\":10}")).get("list").get(0);
        assertEquals(100, batches.get("presentBalance").asInt(), batches.toString());
        JsonNode one = batches.get("satiricRecordVoes").get(0);
        assertEquals(1, one.get("sendSuccessNums").asInt());
        assertEquals(1, one.get("sendFailNums").asInt());

        // Both exports are posted with an empty JSON body and the manager's token; rowWith must
        // find the phone, or the theme, somewhere in the sheet.
        Sheet detailSheet = download(post(SMS + "/export/smsDetailInfo").header("token", manager.token).contentType(MediaType.APPLICATION_JSON).content("{}"));
        assertNotNull(rowWith(detailSheet, phone));
        Sheet batchSheet = download(post(SMS + "/export/smsBatchInfo").header("token", manager.token).contentType(MediaType.APPLICATION_JSON).content("{}"));
        assertNotNull(rowWith(batchSheet, theme));
    }

    /** Templates saved (numbers rising) and listed; a theme used already is refused. */
    @Test
    void templates() throws Exception {
        manager();
        String theme = "提醒" + uid();
        // The template carries a {患者姓名} placeholder and names patientName as its one condition.
        String template = "{\"smsTheme\":\"" + theme + "\",\"templateContent\":\"{患者姓名}您好\",\"smsConditions\":[\"patientName\"],\"smsConditionNames\":\"患者姓名\"}";
        assertTrue(ok(postJson(SMS + "/save/smsTemplate", template)).asBoolean());
        // Saving the same theme again returns an error message instead of data.
        assertEquals("短信保存模版主题不能重复", postJson(SMS + "/save/smsTemplate", template).get("msg").asText());
        // Changing only the theme, by adding "2", makes the save acceptable again.
        assertTrue(ok(postJson(SMS + "/save/smsTemplate", template.replace(theme, theme + "2"))).asBoolean());
        JsonNode list = ok(postJson(SMS + "/query/smsTemplateList", "{\"pageIndex\":1,\"pageSize\":10}")).get("list");
        assertEquals(2, list.size(), list.toString());
        // The condition list comes back as the single text value patientName.
        assertEquals("patientName", list.get(1).get("conditions").asText());
        String number = "SELECT template_no FROM ps_sms_template WHERE theme = ?";
        // template_no values are compared across the two saves: the later one must not be lower.
        assertTrue(jdbc.queryForObject(number, Integer.class, theme + "2") >= jdbc.queryForObject(number, Integer.class, theme),
                "a new number is not below the highest");
    }

    /** The usage counted, the messages sent (batch and messages stored), marketing registered; a short balance is refused. */
    @Test
    void sendToPatients() throws Exception {
        manager();
        account(10);
        String one = patient("孙一", "135" + String.valueOf(System.nanoTime()).substring(0, 8));
        String two = patient("孙二", "134" + String.valueOf(System.nanoTime()).substring(0, 8));
        // The {姓名} placeholder is filled per patient, and the theme is unique per brand so the
        // batch can be found by it afterwards.
        String body = "{\"patientIds\":[\"" + one + "\",\"" + two + "\"],\"smsTemplateContent\":\"【示例药房】{姓名}您好\","
                + "\"smsConditions\":[\"patientName\"],\"smsTheme\":\"问候" + brand + "\",\"smsConditionNames\":\"患者姓名\"}";
        // calSmsUsed counts without sending: two phones and one message each give 2 and 2, and a
        // balance of 10 sets the pay flag.
        JsonNode used = ok(postJson(SMS + "/calSmsUsed", body));
        assertEquals(2, used.get("mobileCount").asInt(), used.toString());
        assertEquals(2, used.get("smsCountCount").asInt());
        assertTrue(used.get("smsPushPayFlag").asBoolean());
        // Wrapped in delivered so the test waits until the queued message actually reaches the
        // callback.
        assertTrue(ok(delivered(() -> postJson(SMS + "/add", body))).asBoolean());
        long batch = jdbc.queryForObject("SELECT id FROM ps_sms_send WHERE theme = ?", Long.class, "问候" + brand);
        // Both stored contents must end in 您好 once the placeholder has been filled, so the LIKE
        // pattern matches two rows.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_sms_send_detail WHERE send_id = ? AND content LIKE '%您好'", Integer.class, batch));

        // A balance of 1 is below the 2 messages this body needs, so the next add is refused.
        jdbc.update("UPDATE ps_sms_account SET present_balance = 1 WHERE pharmaceutical_id = ?", brand);
        assertEquals("短信账户余额不足，请充值", postJson(SMS + "/add", body).get("msg").asText());
        // A marketing add carries no patients, only a theme and a schedule; it is checked by
        // counting ps_member_sms_marketing rows with that theme.
        assertTrue(ok(postJson(SMS + "/add", "{\"marketingType\":1,\"smsTheme\":\"会员日" + brand + "\",\"starTime\":\"2024-05-01\","
                + "\"endTime\":\"2024-05-31\",\"effectStoreType\":1,\"intervalDay\":7}")).asBoolean());
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_member_sms_marketing WHERE sms_theme = ?", Integer.class, "会员日" + brand));
    }

    /** A message the SMS queue cannot take (its broker out of reach), of a send or an exam notice, is answered as a failure and stored as failed, not as submitted. */
    @Test
    void sendWithQueueOutOfReach() throws Exception {
        manager();
        account(10);
        String one = patient("孙五", "129" + String.valueOf(System.nanoTime()).substring(0, 8));
        String body = "{\"patientIds\":[\"" + one + "\"],\"smsTemplateContent\":\"【示例药房】{姓名}您好\","
                + "\"smsConditions\":[\"patientName\"],\"smsTheme\":\"未达" + brand + "\",\"smsConditionNames\":\"患者姓名\"}";
        // The target behind any proxies holds the rabbitTemplate field.
        Object push = AopTestUtils.getUltimateTargetObject(smsPushService);
        // The real template is kept so the finally block can restore it.
        Object queue = ReflectionTestUtils.getField(push, "rabbitTemplate");
        // The same upsert failureCodesAndSendTest runs for pharmaceutical_id '1'. On a duplicate
        // key only app_key and app_secret are reset, and the existing balance is kept.
        jdbc.update("INSERT INTO ps_sms_account (pharmaceutical_id, app_key, app_secret, present_balance, status) VALUES ('1', 'standin-sms-appkey',"
                + " 'standin-sms-appsecret', 100, '1') ON DUPLICATE KEY UPDATE app_key = VALUES(app_key), app_secret = VALUES(app_secret)");
        // Nothing listens on loopback port 1, so every connection attempt fails.
        CachingConnectionFactory nowhere = new CachingConnectionFactory("127.0.0.1", 1);
        ReflectionTestUtils.setField(push, "rabbitTemplate", new RabbitTemplate(nowhere));
        JsonNode answer;
        JsonNode exam;
        // Both calls sit inside try, so the real template is restored and the dead factory
        // destroyed even if a call throws.
        try {
            answer = postJson(SMS + "/add", body);
            exam = call(get(SMS + "/smsSendTest"));
        } finally {
            ReflectionTestUtils.setField(push, "rabbitTemplate", queue);
            nowhere.destroy();
        }
        // Code "1" is the success answer (see failureCodesAndSendTest), so any other code means
        // the failure was reported back.
        assertNotEquals("1", answer.path("code").asText(), answer.toString());
        long batch = jdbc.queryForObject("SELECT id FROM ps_sms_send WHERE theme = ?", Long.class, "未达" + brand);
        // status_code 2 is the failed state, as batch() uses it, so the message was stored as
        // failed rather than as submitted.
        assertEquals(2, jdbc.queryForObject("SELECT status_code FROM ps_sms_send_detail WHERE send_id = ?", Integer.class, batch));
        assertNotEquals("1", exam.path("code").asText(), exam.toString());
        // The newest detail row for 13000000000, the phone the send test writes to, must also be
        // marked failed.
        assertEquals(2, jdbc.queryForObject("SELECT status_code FROM ps_sms_send_detail WHERE phone_num = '13000000000' ORDER BY id DESC LIMIT 1", Integer.class));
    }

    /** The usage counted for the members that patient conditions choose instead of ids. */
    @Test
    void usageForPatientConditions() throws Exception {
        manager();
        account(10);
        String one = patient("孙四", "130" + String.valueOf(System.nanoTime()).substring(0, 8));
        // Links the patient to the store, so that a storeId condition selects it.
        standInJson("/integrate/dev/patient", "{\"patientInfoId\":\"" + one + "\",\"storeId\":\"" + store + "\"}");
        // The body has no patientIds; members are chosen only by patientConditions.
        JsonNode used = ok(postJson(SMS + "/calSmsUsed", "{\"patientConditions\":{\"storeId\":\"" + store + "\"},"
                + "\"smsTemplateContent\":\"【示例药房】{姓名}您好\",\"smsConditions\":[\"patientName\"],\"smsConditionNames\":\"患者姓名\"}"));
        assertEquals(1, used.path("mobileCount").asInt(), used.toString());
        assertEquals(1, used.path("smsCountCount").asInt());
        assertTrue(used.path("smsPushPayFlag").asBoolean());
    }

    /** Sending to the members that patient conditions choose is refused for a short balance, as for ids. */
    @Test
    void sendToPatientConditionsShortBalance() throws Exception {
        manager();
        // A balance of 0 refuses even a single message.
        account(0);
        String one = patient("孙六", "128" + String.valueOf(System.nanoTime()).substring(0, 8));
        standInJson("/integrate/dev/patient", "{\"patientInfoId\":\"" + one + "\",\"storeId\":\"" + store + "\"}");
        assertEquals("短信账户余额不足，请充值", postJson(SMS + "/add", "{\"patientConditions\":{\"storeId\":\"" + store + "\"},"
                + "\"smsTemplateContent\":\"【示例药房】{姓名}您好\",\"smsConditions\":[\"patientName\"],\"smsTheme\":\"条件" + brand + "\","
                + "\"smsConditionNames\":\"患者姓名\"}").get("msg").asText());
    }

    /** A template without placeholders for the fields chosen is stored with each message as it was sent. */
    @Test
    void sendTemplateWithoutPlaceholders() throws Exception {
        manager();
        account(10);
        String one = patient("孙三", "131" + String.valueOf(System.nanoTime()).substring(0, 8));
        // The template has no placeholder even though patientName is listed as a condition.
        String body = "{\"patientIds\":[\"" + one + "\"],\"smsTemplateContent\":\"【示例药房】本周六义诊\","
                + "\"smsConditions\":[\"patientName\"],\"smsTheme\":\"义诊" + brand + "\",\"smsConditionNames\":\"患者姓名\"}";
        assertTrue(ok(delivered(() -> postJson(SMS + "/add", body))).asBoolean());
        long batch = jdbc.queryForObject("SELECT id FROM ps_sms_send WHERE theme = ?", Long.class, "义诊" + brand);
        // The stored content equals the template text unchanged.
        assertEquals("【示例药房】本周六义诊", jdbc.queryForObject("SELECT content FROM ps_sms_send_detail WHERE send_id = ?", String.class, batch));
    }

    /** The provider's submission answer marks each message of the batch by phone, also when the brand has no marketing package to charge; an empty answer changes nothing. */
    @Test
    void deliveryReportCallback() throws Exception {
        manager();
        String phone = "133" + String.valueOf(System.nanoTime()).substring(0, 8);
        // No account is inserted in this test, which covers the case of a brand with no package to
        // charge.
        long batch = batch("回执" + uid(), phone);
        // Both rows are set to 3 first, so the 0 and 2 checked below can only come from the
        // callback.
        jdbc.update("UPDATE ps_sms_send_detail SET status_code = 3 WHERE send_id = ?", batch);
        // uuid carries the batch id and each data entry is matched by mobile: code "0" with an
        // smsid, and code "-2" with an empty smsid and a reason.
        assertTrue(ok(postJson(SMS + "/callback", "{\"uuid\":\"" + batch + "\",\"data\":[{\"mobile\":\"" + phone + "\",\"smsid\":\"88" + batch
                + "\",\"code\":\"0\",\"msg\":\"success\"},{\"mobile\":\"13700000000\",\"smsid\":\"\",\"code\":\"-2\",\"msg\":\"空号\"}]}")).asBoolean());
        Map<String, Object> sent = jdbc.queryForMap("SELECT sms_id, status_code FROM ps_sms_send_detail WHERE send_id = ? AND phone_num = ?", batch, phone);
        assertEquals("88" + batch, sent.get("sms_id"));
        // Code "0" becomes status_code 0, with the provider's smsid stored as sms_id.
        assertEquals(0, sent.get("status_code"));
        Map<String, Object> failed = jdbc.queryForMap("SELECT status_code, status_desc FROM ps_sms_send_detail WHERE send_id = ? AND phone_num = '13700000000'", batch);
        // A non-zero code becomes status_code 2, with the provider msg kept as status_desc.
        assertEquals(2, failed.get("status_code"));
        assertEquals("空号", failed.get("status_desc"));
        // An empty data array answers false.
        assertFalse(ok(postJson(SMS + "/callback", "{\"uuid\":\"" + batch + "\",\"data\":[]}")).asBoolean());
    }

    /** A recharge order made, its QR code, the paid notify (a failed or short one is refused), the order lists, marked done, exported. */
    @Test
    void rechargeOrders() throws Exception {
        manager();
        // The order number is returned as plain text and starts with M.
        String order = ok(postJson(SMS + "/create/payOrder", "{\"comboQuota\":\"10000\",\"payAmount\":500.0,\"comboVersion\":\"标准版\"}")).asText();
        assertTrue(order.startsWith("M"), order);
        JsonNode qr = ok(call(get(SMS + "/getPayQRCodeInfo").param("orderNo", order)));
        assertEquals(500.0, qr.get("price").asDouble());
        assertFalse(qr.get("qrCode").asText().isEmpty());

        // The shared start of a notify body; each call below appends its own resultCode and
        // totalAmount.
        String notify = "{\"outTradeNo\":\"" + order + "\",\"tradeNo\":\"420000123\",\"payTime\":\"2024-05-06 11:00:00\",\"returnCode\":\"SUCCESS\",";
        // A FAIL result is refused even when the amount matches.
        assertFalse(ok(postJson(SMS + "/callback/payNotify", notify + "\"resultCode\":\"FAIL\",\"totalAmount\":500.0}")).asBoolean());
        // An amount of 0.01 against a 500.0 order is refused.
        assertFalse(ok(postJson(SMS + "/callback/payNotify", notify + "\"resultCode\":\"SUCCESS\",\"totalAmount\":0.01}")).asBoolean());
        // After both refusals pay_status is still 1, the pending state.
        assertEquals(1, jdbc.queryForObject("SELECT pay_status FROM ps_sms_order WHERE order_seq = ?", Integer.class, order));
        assertTrue(ok(postJson(SMS + "/callback/payNotify", notify + "\"resultCode\":\"SUCCESS\",\"totalAmount\":500.0}")).asBoolean());
        // Only the matching successful notify moves the order to pay_status 2.
        assertEquals(2, jdbc.queryForObject("SELECT pay_status FROM ps_sms_order WHERE order_seq = ?", Integer.class, order));
        // With the order paid, asking for a QR code is refused.
        assertEquals("订单不是待支付状态，不允许支付!", call(get(SMS + "/getPayQRCodeInfo").param("orderNo", order)).get("msg").asText());

        JsonNode mine = ok(postJson(SMS + "/query/smsPayList", "{\"pageIndex\":1,\"pageSize\":10}")).get("list");
        assertEquals(order, mine.get(0).get("orderNo").asText(), mine.toString());
        // The tradeNo from the notify is listed as bankNo.
        assertEquals("420000123", mine.get(0).get("bankNo").asText());
        JsonNode all = ok(postJson(SMS + "/query/smsOrderList", "{\"pageIndex\":1,\"pageSize\":10,\"orderNo\":\"" + order + "\"}")).get("list");
        assertEquals("品牌" + brand, all.get(0).get("brandName").asText(), all.toString());

        String username = "no" + brand;
        // Creates the "no"+brand account at the provider with corp 品牌; the response is ignored.
        new RestTemplate().getForObject("http://api.guoyangyun.com/api/user/createAccount.htm?" + MASTER + "&username=" + username + "&corp=品牌",
                String.class);
        // corp starts as 旧名, so the later change to 品牌 is visible.
        jdbc.update("INSERT INTO ps_sms_account (pharmaceutical_id, user_name, app_key, app_secret, status, corp) VALUES (?, ?,"
                + " 'standin-sms-appkey', 'standin-sms-appsecret', '1', '旧名')", brand, username);
        // dealStatus 2 marks the order handled, and handle_status becomes 2.
        assertTrue(ok(postJson(SMS + "/update/smsOrderStatus", "{\"orderNo\":\"" + order + "\",\"brandId\":\"" + brand + "\",\"brandNo\":\"" + username
                + "\",\"dealStatus\":2}")).asBoolean());
        assertEquals(2, jdbc.queryForObject("SELECT handle_status FROM ps_sms_order WHERE order_seq = ?", Integer.class, order));
        assertEquals("品牌", jdbc.queryForObject("SELECT corp FROM ps_sms_account WHERE pharmaceutical_id = ?", String.class, brand));

        Sheet sheet = download(post(SMS + "/export/smsPayInfo").header("token", manager.token).contentType(MediaType.APPLICATION_JSON).content("{}"));
        assertNotNull(rowWith(sheet, order));
    }

    /** An SMS admin account made, found, read, edited with a role and disabled (also at the auth service); twice is refused. */
    @Test
    void adminAccounts() throws Exception {
        manager();
        String name = "smsadmin" + uid().substring(0, 8);
        // Without an accountId, this endpoint creates a new account.
        assertTrue(ok(postJson(SMS + "/add/smsAccount", "{\"userName\":\"" + name + "\",\"mobile\":\"13800000009\",\"password\":\"Abc12345\"}")).asBoolean());
        JsonNode list = ok(postJson(SMS + "/query/adminAccountList", "{\"pageIndex\":1,\"pageSize\":10,\"userName\":\"" + name + "\"}")).get("list");
        String id = list.get(0).get("accountId").asText();
        assertEquals("13800000009", ok(postJson(SMS + "/query/smsAccountDetail", "{\"accountId\":\"" + id + "\"}")).get("mobile").asText());
        // The same endpoint with an accountId edits that account, here changing the mobile and
        // adding role R_SMS.
        assertTrue(ok(postJson(SMS + "/add/smsAccount", "{\"accountId\":\"" + id + "\",\"userName\":\"" + name + "\",\"mobile\":\"13800000008\","
                + "\"password\":\"Abc12345\",\"roleId\":\"R_SMS\"}")).asBoolean());
        assertEquals("R_SMS", jdbc.queryForObject("SELECT role_id FROM ps_user_role_reg WHERE user_id = ? AND status = 1", String.class, id));
        // Disabling answers with the account id and sets its status to -1.
        assertEquals(id, ok(postJson(SMS + "/delete/smsAccountInfo", "{\"accountId\":\"" + id + "\"}")).asText());
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_account_info WHERE id = ?", Integer.class, id));
        // Disabling the same account a second time is refused.
        assertEquals("该账号已禁用", postJson(SMS + "/delete/smsAccountInfo", "{\"accountId\":\"" + id + "\"}").get("msg").asText());
        assertEquals("超管账号不存在", postJson(SMS + "/query/smsAccountDetail", "{\"accountId\":\"nope\"}").get("msg").asText());
    }

    /** A brand's sub-account opened at the provider (over https) and listed; the same name twice is refused by the provider. */
    @Test
    void brandSubAccounts() throws Exception {
        manager();
        // The schemes of requests to the provider host are collected from here on and checked at
        // the end to be https only.
        Set<String> schemes = schemesTo("api.guoyangyun.com");
        String username = "u" + uid().substring(0, 12);
        String open = "{\"brandId\":\"" + brand + "\",\"brandName\":\"品牌\",\"brandNo\":\"" + username + "\"}";
        assertTrue(ok(postJson(SMS + "/add/smsSubAccount", open)).asBoolean());
        Map<String, Object> account = jdbc.queryForMap("SELECT user_name, app_key FROM ps_sms_account WHERE pharmaceutical_id = ?", brand);
        assertEquals(username, account.get("user_name"));
        // The provider's key is stored on the brand's row; only its presence is checked.
        assertNotNull(account.get("app_key"));
        JsonNode list = ok(postJson(SMS + "/query/smsSubAccountList", "{\"pageIndex\":1,\"pageSize\":10,\"userName\":\"" + username + "\"}")).get("list");
        assertEquals("品牌" + brand, list.get(0).get("brandName").asText(), list.toString());
        // A different brand with the same username gets false back from the provider.
        assertFalse(ok(postJson(SMS + "/add/smsSubAccount", open.replace(brand, "B" + uid()))).asBoolean());
        assertEquals(Set.of("https"), schemes);
    }

    /** Failure codes imported from a workbook; the send test stores its exam notice. */
    @Test
    void failureCodesAndSendTest() throws Exception {
        manager();
        String code = "MK:" + uid().substring(0, 6);
        // A header row and one data row: carrier, error code, error message.
        byte[] book = workbook(new String[] {"运营商", "错误码", "错误信息"}, new String[] {"移动", code, "空号"});
        ok(call(multipart(SMS + "/import/sms").file(new MockMultipartFile("file", "c.xlsx", "application/octet-stream", book)).header("token", manager.token)));
        // desc is quoted with backticks because it is a reserved word in SQL.
        assertEquals("空号", jdbc.queryForObject("SELECT `desc` FROM ps_sms_fail_code WHERE fail_code = ?", String.class, code));

        jdbc.update("INSERT INTO ps_sms_account (pharmaceutical_id, app_key, app_secret, present_balance, status) VALUES ('1', 'standin-sms-appkey',"
                + " 'standin-sms-appsecret', 100, '1') ON DUPLICATE KEY UPDATE app_key = VALUES(app_key), app_secret = VALUES(app_secret)");
        // The count is taken first so exactly one new notice row can be proven.
        int before = jdbc.queryForObject("SELECT COUNT(*) FROM ps_sms_send_detail WHERE phone_num = '13000000000'", Integer.class);
        // Wrapped in delivered so the notice is both queued and sent before counting.
        assertEquals("1", delivered(() -> call(get(SMS + "/smsSendTest"))).get("code").asText());
        assertEquals(before + 1, jdbc.queryForObject("SELECT COUNT(*) FROM ps_sms_send_detail WHERE phone_num = '13000000000'", Integer.class));
    }

    /** Members picked from a workbook of phones (repeats dropped, unknown phones offered for download). */
    @Test
    void memberImport() throws Exception {
        manager();
        String phone = "132" + String.valueOf(System.nanoTime()).substring(0, 8);
        String patient = patient("李一", phone);
        String unknown = "131" + String.valueOf(System.nanoTime()).substring(0, 8);
        // The known phone appears twice and the unknown once, so the repeat must be dropped.
        byte[] book = workbook(new String[] {"手机号"}, new String[] {phone}, new String[] {unknown}, new String[] {phone});
        JsonNode picked = ok(call(multipart(SMS + "/importPatientExcle").file(new MockMultipartFile("file", "m.xlsx", "application/octet-stream", book))
                .header("token", manager.token)));
        // One match after dropping the repeat, and one unknown phone counted as an error.
        assertEquals(1, picked.get("successCount").asInt(), picked.toString());
        assertEquals(1, picked.get("erroCount").asInt());
        assertEquals(patient, picked.get("data").get(0).asText());
        // The failId from the answer names the sheet of unknown phones to download.
        Sheet failed = download(get(SMS + "/downPatientErroExcle").param("failId", picked.get("failId").asText()));
        assertNotNull(rowWith(failed, unknown));
    }

    /** Patients blacklisted once per service, removed, listed and exported from the data service; no service is refused. */
    @Test
    void blacklist() throws Exception {
        manager();
        String patient = patient("黑一", "13000000099");
        String add = "{\"serviceType\":[1,2],\"remark\":\"患者要求不再打扰\",\"patientList\":[\"" + patient + "\"]}";
        // Adding twice still leaves two active rows, one per service type, not four.
        ok(postJson(SMS + "/addBackList", add));
        ok(postJson(SMS + "/addBackList", add));
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM ps_backlist_emp WHERE patient_id = ? AND status = 1", Integer.class, patient));
        assertEquals("患者服务类型不可为空", postJson(SMS + "/addBackList", "{\"serviceType\":[],\"patientList\":[\"" + patient + "\"]}").get("msg").asText());
        String id = jdbc.queryForObject("SELECT id FROM ps_backlist_emp WHERE patient_id = ? AND service_type = 1", String.class, patient);
        // Removal is soft: the row stays with status -1.
        ok(call(get(SMS + "/deleteBackList").param("id", id)));
        assertEquals(-1, jdbc.queryForObject("SELECT status FROM ps_backlist_emp WHERE id = ?", Integer.class, id));

        standInJson("/integrate/dev/backlist", "{\"patientId\":\"" + patient + "\",\"patientName\":\"黑一\",\"patientPhone\":\"13000000099\",\"serviceType\":2}");
        // This list takes pageNum and a nested query object, unlike the pageIndex bodies used
        // elsewhere.
        JsonNode page = call(post(SMS + "/getBackListPageList").header("token", manager.token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"pageNum\":1,\"pageSize\":10,\"query\":{\"patientId\":\"" + patient + "\"}}"));
        assertEquals("黑一", page.get("data").get("list").get(0).get("patientName").asText(), page.toString());
        Sheet sheet = download(post(SMS + "/exportBackList").header("token", manager.token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"patientId\":\"" + patient + "\"}"));
        assertNotNull(rowWith(sheet, "13000000099"));
    }

    /** The follow-up SMS records of the user's brand listed and exported; a list without paging is refused. */
    @Test
    void followSmsRecords() throws Exception {
        manager("drug-study-sms-template");
        String patient = patient("周一", "13100000077");
        String drug = drug("赫赛汀");
        // One record with business_type 1 and a sending time inside the queried window.
        jdbc.update("INSERT INTO ps_sms_record (id, patient_id, store_id, drug_id, sms_type, business_type, sms_content, send_status, sending_time)"
                + " VALUES (?, ?, ?, ?, 2, 1, '该复购了', 10, '2024-05-06 10:00:00')", uid(), patient, store, drug);
        String query = "\"businessType\":1,\"patient\":\"周一\",\"sendingTimeStartDate\":\"2024-05-01 00:00:00\",\"sendingTimeEndDate\":\"2024-05-31 00:00:00\"";
        JsonNode list = ok(manage("/api/smsRecord/manage/v1/getList", "{\"pageIndex\":1,\"pageSize\":10," + query + "}")).get("list");
        assertEquals(1, list.size(), list.toString());
        assertEquals("13100000077", list.get(0).get("patientPhone").asText());
        assertEquals("赫赛汀", list.get(0).get("productName").asText());
        // Leaving out pageIndex and pageSize is refused.
        assertEquals("查询参数不能为空", manage("/api/smsRecord/manage/v1/getList", "{" + query + "}").get("msg").asText());
        Sheet sheet = download(post("/api/smsRecord/manage/v1/exportList").with(remote()).header("token", manager.token)
                .contentType(MediaType.APPLICATION_JSON).content("{\"pageIndex\":1,\"pageSize\":10," + query + "}"));
        assertNotNull(rowWith(sheet, "13100000077"));
    }
}
