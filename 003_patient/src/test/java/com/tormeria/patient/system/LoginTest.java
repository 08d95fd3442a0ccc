/*
 * Drives the login flows against the running application, with real database and Redis state. A
 * staff account is prepared directly in SQL. Back-office login with captcha, mini-program login
 * through an encrypted phone number, permission lookup by phone and the applet version notice are
 * then each checked through their HTTP endpoints. Redis is read to get the captcha answer and the
 * session key and to confirm that login keys are written and removed; the database is read to
 * confirm the bound open id.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.framework.utils.PasswordUtil;
import com.tormeria.patient.utils.RedisUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Back-office login, mini-program login, permissions by phone, applet version notice. */
class LoginTest extends SystemTestSupport {

    private static final String LOGIN = "/api/login/";

    /**
     * Gives the test direct access to the Redis store the application uses, so captcha answers and
     * session keys can be read or planted.
     */
    @Autowired
    private RedisUtil redisUtil;

    /** An account with password Cs123456 in a store of a new brand, holding a menu with one child. */
    private Account staff() {
        // Reuses an admin account but gives it a known password and salt and moves it into a store
        // of a fresh brand; the telephone is set equal to the account number, so phone-based
        // lookups find this same account.
        Account account = admin();
        String brand = brand();
        // The stored hash must come from PasswordUtil.mix with the same salt, or the Cs123456
        // logins below could not match.
        jdbc.update("UPDATE ps_account_info SET account_pw = ?, pw_salt = 'salt', store_id = ?, telephone = account_no WHERE id = ?",
                PasswordUtil.mix("Cs123456", "salt"), store(brand), account.id);
        jdbc.update("INSERT INTO ps_auth_info (auth_name, parent_id, type, status, sort) VALUES ('菜单', 0, 1, 1, 1)");
        // MAX(id) right after the insert finds the new menu row; the child is inserted next, and
        // the role grant below relies on it having id menu + 1.
        Integer menu = jdbc.queryForObject("SELECT MAX(id) FROM ps_auth_info", Integer.class);
        jdbc.update("INSERT INTO ps_auth_info (auth_name, parent_id, type, status, sort) VALUES ('子菜单', ?, 1, 1, 2)", menu);
        String role = jdbc.queryForObject("SELECT role_id FROM ps_user_role_reg WHERE user_id = ?", String.class, account.id);
        // Grants both the menu and its child to the account's existing role, which is why the
        // login answer holds one menu with one child in its authList.
        jdbc.update("INSERT INTO ps_role_auth_reg (status, auth_id, role_id) VALUES (1, ?, ?), (1, ?, ?)", menu, role, menu + 1, role);
        return account;
    }

    /**
     * Each login first asks for a fresh captcha. With rightCode the real answer is read from Redis
     * under the returned key; otherwise a fixed wrong value is sent. One builder thus covers the
     * captcha failure as well as the credential cases.
     */
    private MockHttpServletRequestBuilder login(String accountNo, String password, boolean rightCode) throws Exception {
        JsonNode code = ok(post(LOGIN + "v1/verCode"));
        Map<String, Object> body = new HashMap<>();
        body.put("accountNo", accountNo);
        body.put("password", password);
        body.put("verCodeKey", code.path("verCodeKey").asText());
        body.put("verCodeValue", rightCode ? redisUtil.get(code.path("verCodeKey").asText()) : "####");
        // The MANAGE_CHANNEL header selects the back-office channel, and the same string is the
        // prefix of the Redis login key checked below.
        return post(LOGIN + "v1/manageLogin").header("channel", "MANAGE_CHANNEL").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(body));
    }

    @Test
    void backOfficeLoginWithCaptchaAndLogout() throws Exception {
        Account staff = staff();
        JsonNode answer = ok(login(staff.no, "Cs123456", true));
        assertEquals(staff.id, answer.path("accountId").asText());
        assertTrue(answer.path("token").asText().length() > 20);
        assertEquals(1, answer.path("authInfoDTOS").get(0).path("authList").size(), answer.toString());
        // The login key joins channel, account id and account number with no separator, for
        // example MANAGE_CHANNEL followed directly by the id and then the number.
        String loginKey = "MANAGE_CHANNEL" + staff.id + staff.no;
        assertNotNull(redisUtil.get(loginKey));

        // Each failure case keeps the other inputs valid so that exactly one check can fail: a
        // wrong captcha gives 1130003, a wrong password 1130002 and an unknown account 1130001.
        assertEquals("1130003", call(login(staff.no, "Cs123456", false)).path("code").asText());
        assertEquals("1130002", call(login(staff.no, "wrong", true)).path("code").asText());
        assertEquals("1130001", call(login("nobody" + uid(), "Cs123456", true)).path("code").asText());

        // Logout must delete the Redis login key written at sign-in.
        ok(post(LOGIN + "manage/v1/manageLogout").with(remote()).header("channel", "MANAGE_CHANNEL")
                .header("token", answer.path("token").asText()));
        assertFalse(redisUtil.hasKey(loginKey));
    }

    @Test
    void miniProgramLogin() throws Exception {
        Account staff = staff();
        // An empty jsCode must be refused with its own message.
        JsonNode empty = call(post(LOGIN + "v1/getWxOpenId").contentType(MediaType.APPLICATION_JSON).content("{\"jsCode\":\"\"}"));
        assertEquals("jsCode为空", empty.path("msg").asText(), empty.toString());

        JsonNode session = ok(post(LOGIN + "v1/getWxOpenId").contentType(MediaType.APPLICATION_JSON)
                .content("{\"jsCode\":\"js" + uid() + "\"}"));
        String openId = session.path("openid").asText();
        String sessionId = session.path("sessionId").asText();
        // The session id ends with an underscore followed by the open id, and the session key is
        // kept in Redis under that id.
        assertTrue(sessionId.endsWith("_" + openId), session.toString());
        assertNotNull(redisUtil.get(sessionId), "the session key is kept under the session id");

        // the phone number as the mini-program sends it, encrypted with the session key
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
        // The stored session key is replaced with a known 16-byte AES key for 600 seconds, so the
        // test can encrypt the phone payload itself as the mini-program client would.
        redisUtil.set(sessionId, Base64.getEncoder().encodeToString(key), 600);
        // The JSON {"phoneNumber": ...} is encrypted with AES-CBC and PKCS5 padding; the server
        // must decrypt it with the session key and the IV sent below, then find the staff account
        // by that phone, which staff() made equal to the account number.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        String data = Base64.getEncoder().encodeToString(cipher.doFinal(("{\"phoneNumber\":\"" + staff.no + "\"}")
                .getBytes(StandardCharsets.UTF_8)));
        Map<String, Object> body = new HashMap<>();
        body.put("sessionId", sessionId);
        body.put("encrypdata", data);
        body.put("ivdata", Base64.getEncoder().encodeToString(iv));
        // The MINI channel marks the mini-program login; success must also bind the open id of the
        // session to the account.
        JsonNode login = ok(post(LOGIN + "v1/wxPhoneLogin").header("channel", "MINI").contentType(MediaType.APPLICATION_JSON)
                .content(om.writeValueAsString(body)));
        assertEquals(staff.id, login.path("accountId").asText());
        assertEquals(openId, jdbc.queryForObject("SELECT wx_open_id FROM ps_account_info WHERE id = ?", String.class, staff.id));

        // another signed-in account may not rebind this one; the account itself may
        call(get(LOGIN + "v1/updateOpenId").header("token", signIn().token).param("accountNo", staff.no).param("openId", "oOther"));
        assertEquals(openId, jdbc.queryForObject("SELECT wx_open_id FROM ps_account_info WHERE id = ?", String.class, staff.id));
        // With the account's own token the rebinding goes through, and the new open id is stored.
        ok(get(LOGIN + "v1/updateOpenId").header("token", login.path("token").asText()).param("accountNo", staff.no)
                .param("openId", "oNew" + uid()));
        assertTrue(jdbc.queryForObject("SELECT wx_open_id FROM ps_account_info WHERE id = ?", String.class, staff.id)
                .startsWith("oNew"));
    }

    @Test
    void permissionsByPhone() throws Exception {
        Account staff = staff();
        // The open endpoint is called without a token; it must resolve the account, a brand id
        // starting with b, and one permission entry.
        JsonNode open = ok(get("/api/account/operation/manage/v1/authInfo").param("mobilePhone", staff.no));
        assertEquals(staff.id, open.path("accountId").asText());
        assertTrue(open.path("brandId").asText().startsWith("b"), open.toString());
        assertEquals(1, open.path("authInfoDTOS").size());
        // The token-guarded variant must resolve the same store as the open one.
        JsonNode guarded = ok(post(LOGIN + "manage/v1/authInfo").with(remote()).header("token", staff.token)
                .param("mobilePhone", staff.no));
        assertEquals(open.path("storeId").asText(), guarded.path("storeId").asText());
        // An unknown phone must be reported as a missing account.
        JsonNode unknown = call(get("/api/account/operation/manage/v1/authInfo").param("mobilePhone", "none" + uid()));
        assertEquals("该账号不存在", unknown.path("msg").asText());
    }

    @Test
    void appletVersionNotice() throws Exception {
        Account account = signIn();
        String version = "9." + uid();
        // A forced-update row with a unique version, so that rows from other runs cannot match.
        jdbc.update("INSERT INTO ps_applet_version (version, update_content, is_force) VALUES (?, '新功能', 1)", version);
        Map<String, String> body = Collections.singletonMap("useVersion", version);
        String get = "/api/version/manage/v1/getAccountVersion";
        // isNotice is 1 before the account has read the notice, 2 after readAccountVersion has
        // been called, and 3 for a version with no row; a body without useVersion fails with code
        // -1.
        JsonNode first = ok(manage(get, account, body));
        assertEquals(1, first.path("isNotice").asInt());
        assertEquals("新功能", first.path("updateContent").asText());
        assertEquals(1, ok(manage("/api/version/manage/v1/readAccountVersion", account, body)).asInt());
        assertEquals(2, ok(manage(get, account, body)).path("isNotice").asInt());
        assertEquals(3, ok(manage(get, account, Collections.singletonMap("useVersion", "0.unknown"))).path("isNotice").asInt());
        assertEquals("-1", call(manage(get, account, Collections.emptyMap())).path("code").asText());
    }
}
