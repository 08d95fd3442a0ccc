package com.tormeria.patient.jobs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.tormeria.patient.PatientTestSupport;
import com.tormeria.patient.common.config.ThreeConfig;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.Supplier;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * Running switched jobs, waiting for what a listener or a job wrote, the program's own callbacks, and the guoyangyun SMS
 * stand-in (a fixed host) as the program reaches it.
 */
abstract class JobsTestSupport extends PatientTestSupport {

    protected static final String GUOYANGYUN = "http://api.guoyangyun.com";
    private static final RestTemplate REST = new RestTemplate();

    @Autowired
    protected RabbitTemplate rabbitTemplate;
    @Autowired
    private ThreeConfig threeConfig;

    protected interface Step {
        void run() throws Exception;
    }

    /** Runs a job with its switch (a boolean field read from the settings) turned on. */
    protected static void switchedOn(Object job, String field, Step run) throws Exception {
        Object target = AopTestUtils.getUltimateTargetObject(job);
        ReflectionTestUtils.setField(target, field, true);
        try {
            run.run();
        } finally {
            ReflectionTestUtils.setField(target, field, false);
        }
    }

    /** Polls until the condition holds (at most the given seconds). */
    protected static void await(String what, int seconds, Supplier<Boolean> condition) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!Boolean.TRUE.equals(condition.get())) {
            if (System.currentTimeMillis() > end) {
                fail("not within " + seconds + " s: " + what);
            }
            Thread.sleep(250);
        }
    }

    protected static JSONObject getJson(String url, Object... vars) {
        return JSON.parseObject(REST.getForObject(url, String.class, vars));
    }

    protected static JSONObject postJson(String url, Object body) {
        return JSON.parseObject(REST.postForObject(url, body, String.class));
    }

    private static HttpServer relay;

    /**
     * The address (plus path) of a loopback server passing each POST on to the same path of this program (through
     * MockMvc): in a test JVM no port serves the program's own callback addresses (e.g. sms.callback). It stays up for the
     * whole JVM, so that a late callback still finds it (the SMS listener requeues its message when the callback fails).
     */
    protected String relay(String path) throws IOException {
        synchronized (JobsTestSupport.class) {
            if (relay == null) {
                relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                relay.createContext("/", exchange -> {
                    try {
                        mvc.perform(post(exchange.getRequestURI().getPath()).contentType(MediaType.APPLICATION_JSON)
                                .content(exchange.getRequestBody().readAllBytes()));
                        exchange.sendResponseHeaders(200, -1);
                    } catch (Exception e) {
                        exchange.sendResponseHeaders(500, -1);
                    }
                    exchange.close();
                });
                relay.start();
            }
        }
        return "http://127.0.0.1:" + relay.getAddress().getPort() + path;
    }

    /** Runs the steps with sms.callback reaching this program's /api/sms/callback through a relay. */
    protected void withSmsCallback(Step steps) throws Exception {
        Object callback = ReflectionTestUtils.getField(threeConfig, "smsPushCallBack");
        ReflectionTestUtils.setField(threeConfig, "smsPushCallBack", relay("/api/sms/callback"));
        try {
            steps.run();
        } finally {
            ReflectionTestUtils.setField(threeConfig, "smsPushCallBack", callback);
        }
    }

    /**
     * A new guoyangyun sub-account (created by the master account of the settings) for the brand, and a paid package of
     * 100 marketing messages; answers {appKey, appSecret}.
     */
    protected String[] smsAccount(String brand) {
        JSONObject created = getJson(GUOYANGYUN + "/api/user/createAccount.htm?appkey=standin-sms-appkey&appsecret=standin-sms-appsecret"
                + "&username={u}&corp={c}&password=pw", "u" + System.nanoTime(), "品牌" + brand).getJSONObject("data");
        String[] keys = {created.getString("appKey"), created.getString("appSecret")};
        jdbc.update("INSERT INTO ps_sms_account (pharmaceutical_id, user_name, app_key, app_secret, present_balance, status) VALUES (?, ?, ?, ?, 100, '1')",
                brand, created.getString("username"), keys[0], keys[1]);
        jdbc.update("INSERT INTO ps_pharmaceutical_order_record (id, pharmaceutical_id, package_type, combo_quota, balance_quota, pay_status)"
                + " VALUES (?, ?, 3, 100, 100, 2)", "or" + System.nanoTime(), brand);
        return keys;
    }

    /** The messages the sub-account sent since the last report (the report hands each message out once). */
    protected static JSONObject smsReport(String[] account) {
        return getJson(GUOYANGYUN + "/api/sms/smsReport.htm?appkey={k}&appsecret={s}", account[0], account[1]);
    }
}
