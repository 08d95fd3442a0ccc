package com.tormeria.patient;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.web.client.RestTemplate;

import standin.StandInApplication;

/**
 * 003 through MockMvc against MariaDB (database byh_patient_test), Redis and RabbitMQ, with the stand-in for the
 * outside servers started in this JVM first (the auth service on 18080 mints and checks user-centre tokens).
 */
@SpringBootTest
@AutoConfigureMockMvc
public abstract class PatientTestSupport {

    /** -Dstandin.port and -Dpatient.test.db let several test runs share the machine. */
    private static final int STANDIN_PORT = Integer.getInteger("standin.port", 18080);
    private static final String DB = System.getProperty("patient.test.db", "byh_patient_test");
    protected static final String STANDIN = "http://127.0.0.1:" + STANDIN_PORT;
    protected static final String APP_CODE = "PATIENT";

    static {
        // a fresh test database, so that the schema files of this build apply
        try (Connection c = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/?serverTimezone=UTC", "root", "")) {
            c.createStatement().execute("DROP DATABASE IF EXISTS " + DB);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("spring.datasource.url", "jdbc:mysql://127.0.0.1:3306/" + DB
                + "?createDatabaseIfNotExist=true&useUnicode=true&characterEncoding=utf8&serverTimezone=Asia/Shanghai"
                + "&sessionVariables=time_zone='%2B08:00'");
        System.setProperty("standin.url", STANDIN);
        // the virtual host scripts/services.sh makes afresh for the tests
        System.setProperty("spring.rabbitmq.virtual-host", System.getProperty("patient.test.vhost", "byh_patient_test"));
        // a stand-in already running on this port is used as it is
        if (!listening(STANDIN_PORT)) {
            StandInApplication.start("--server.port=" + STANDIN_PORT, "--standin.fixed-hosts=" + !(listening(80) || listening(443)));
        }
    }

    private static final RestTemplate HTTP = new RestTemplate();
    private static final ProxySelector PROXIES = ProxySelector.getDefault();

    @Autowired
    protected MockMvc mvc;
    @Autowired
    protected JdbcTemplate jdbc;
    @Autowired
    protected ObjectMapper om;

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** JWTInterceptor lets loopback callers through unchecked: guarded requests come from elsewhere. */
    protected static RequestPostProcessor remote() {
        return r -> {
            r.setRemoteAddr("10.1.2.3");
            return r;
        };
    }

    /** The schemes (http, https) of the connections this JVM opens to the host from now until the test ends. */
    protected static Set<String> schemesTo(String host) {
        Set<String> schemes = ConcurrentHashMap.newKeySet();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (host.equals(uri.getHost()) && uri.getScheme().startsWith("http")) {
                    schemes.add(uri.getScheme());
                }
                return PROXIES.select(uri);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                PROXIES.connectFailed(uri, address, e);
            }
        });
        return schemes;
    }

    @AfterEach
    void stopSchemes() {
        ProxySelector.setDefault(PROXIES);
    }

    /** Inserts an active local account (data permission 0 = all) and returns a token the auth service minted for it. */
    protected Account signIn() {
        Account account = new Account("t" + UUID.randomUUID().toString().replace("-", ""), "no" + System.nanoTime());
        jdbc.update("INSERT INTO ps_account_info (id, account_no, login_name, status, auth_type, pw_init_status,"
                + " create_time, update_time) VALUES (?, ?, ?, 1, 0, 1, NOW(), NOW())", account.id, account.no, "测试账号");
        account.token = standIn("/auth/dev/token?accountId={id}&accountNo={no}&appCode={app}", account.id, account.no, APP_CODE);
        return account;
    }

    /** An .xlsx whose rows are the arrays given (the first one the header); a null leaves its cell empty. */
    protected static byte[] workbook(String[]... rows) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            book.write(out);
            return out.toByteArray();
        }
    }

    /** Performs the request and reads the JSON answer. */
    protected JsonNode call(MockHttpServletRequestBuilder request) throws Exception {
        return om.readTree(mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    /** POSTs to the stand-in (path below http://127.0.0.1:18080) and answers its body. */
    protected static String standIn(String path, Object... vars) {
        return HTTP.postForObject(STANDIN + path, null, String.class, vars);
    }

    protected static class Account {
        public final String id;
        public final String no;
        public String token;

        Account(String id, String no) {
            this.id = id;
            this.no = no;
        }
    }
}
