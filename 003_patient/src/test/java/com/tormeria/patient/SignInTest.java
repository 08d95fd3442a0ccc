/*
 * Drives the back-office sign-in end to end. It seeds a brand, store, password, default role and
 * one button permission through jdbc, then answers the captcha by reading its value back from
 * Redis and posts manageLogin to get a token. That token is replayed on a guarded manage path,
 * first while the role's permission link is active and then after it is switched off. It is then
 * used on logout, which must remove the Redis login key; a missing or signed-out token must get
 * 1110001. A second test shows that the token cut before its "***" suffix is accepted as well.
 */
package com.tormeria.patient;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.tormeria.framework.utils.PasswordUtil;
import com.tormeria.patient.utils.RedisUtil;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/**
 * The token the back-office sign-in (verCode + manageLogin) hands out passes the guarded paths
 * (/api/{area}/manage/...) and their button permissions; no token, a lost permission or a signed-out token does not.
 */
class SignInTest extends PatientTestSupport {

    /** LoginController.logout: drops the local login key {channel}{accountInfoId}{accountNo}. */
    private static final String LOGOUT = "/api/login/manage/v1/manageLogout";
    /** RoleController.delete, @OptionAuthProcess("role-edit-option"); reads the account from the token. */
    private static final String ROLE_DELETE = "/api/role/manage/v1/delete";
    /** RoleController.roleFilterBySelf; reads the account from the token. */
    private static final String ROLES_BY_SELF = "/api/role/manage/v1/account/filter/roleBySelf";

    /**
     * Used only to check the login key directly, without going through the service.
     */
    @Autowired
    private StringRedisTemplate redis;
    /**
     * Reads the captcha value stored under verCodeKey; the test has no other way to answer the
     * captcha.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Test
    void signInTokenPassesGuardedPathsAndPermissions() throws Exception {
        // Brand and role ids are built from account.id, so each run writes rows whose keys do not
        // collide with other accounts' rows.
        Account account = signIn();
        String brand = "b" + account.id;
        String role = "r" + account.id;
        jdbc.update("INSERT INTO ps_pharmaceutical_company (id, pharmaceutical_company_name, pharmaceutical_code, status,"
                + " app_code, create_time) VALUES (?, ?, ?, 1, 'APPSIGN', NOW())", brand, "品牌" + brand, brand);
        jdbc.update("INSERT INTO ps_patient_store (id, store_name, store_code, pharmaceutical_company_id, status, create_time)"
                + " VALUES (?, '门店', ?, ?, 1, NOW())", "s" + account.id, "C" + account.id, brand);
        // The stored password is PasswordUtil.mix of "Cs123456" and salt 'salt', so manageLogin
        // with the plain "Cs123456" must match; store_id ties the account to the store and through
        // it to the brand.
        jdbc.update("UPDATE ps_account_info SET account_pw = ?, pw_salt = 'salt', store_id = ? WHERE id = ?",
                PasswordUtil.mix("Cs123456", "salt"), "s" + account.id, account.id);
        // is_default = 1 is what makes the later delete fail on a business rule instead of a
        // permission check.
        jdbc.update("INSERT INTO ps_role_info (id, status, role_name, is_default) VALUES (?, 1, '默认角色', 1)", role);
        jdbc.update("INSERT INTO ps_auth_info (auth_name, parent_id, type, status, permission)"
                + " VALUES ('编辑角色', 0, 2, 1, 'role-edit-option')");
        // MAX(id) picks the auth row inserted just above, linking 'role-edit-option' to the role.
        jdbc.update("INSERT INTO ps_role_auth_reg (status, auth_id, role_id) SELECT 1, MAX(id), ? FROM ps_auth_info", role);
        jdbc.update("INSERT INTO ps_user_role_reg (status, user_id, role_id) VALUES (1, ?, ?)", account.id, role);

        JsonNode code = call(post("/api/login/v1/verCode")).path("data");
        Map<String, Object> login = new HashMap<>();
        login.put("accountNo", account.no);
        login.put("password", "Cs123456");
        login.put("verCodeKey", code.path("verCodeKey").asText());
        login.put("verCodeValue", redisUtil.get(code.path("verCodeKey").asText()));
        JsonNode signedIn = call(post("/api/login/v1/manageLogin").header("channel", "MANAGE_CHANNEL")
                .contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(login)));
        String token = signedIn.path("data").path("token").asText();
        assertTrue(token.endsWith("***APPSIGN"), signedIn.toString());

        String roleDelete = om.writeValueAsString(Collections.singletonMap("roleId", role));
        JsonNode permitted = call(post(ROLE_DELETE).with(remote()).header("token", token)
                .contentType(MediaType.APPLICATION_JSON).content(roleDelete));
        // Getting the default-role message instead of a refusal code proves the request passed the
        // 'role-edit-option' check and reached the controller.
        assertEquals("默认角色不能删除", permitted.path("msg").asText(), permitted.toString());
        // Setting the link's status to 0 takes the permission away without touching the token, so
        // the next call must be refused with 1140004.
        jdbc.update("UPDATE ps_role_auth_reg SET status = 0 WHERE role_id = ?", role);
        JsonNode refused = call(post(ROLE_DELETE).with(remote()).header("token", token)
                .contentType(MediaType.APPLICATION_JSON).content(roleDelete));
        assertEquals("1140004", refused.path("code").asText(), refused.toString());

        // Channel + account id + account number, the key layout described on LOGOUT; for channel
        // MANAGE_CHANNEL, id 7 and number A1 it would be MANAGE_CHANNEL7A1.
        String loginKey = "MANAGE_CHANNEL" + account.id + account.no;
        assertTrue(redis.hasKey(loginKey));
        JsonNode answer = call(post(LOGOUT).with(remote()).header("channel", "MANAGE_CHANNEL").header("token", token));
        // Code "1" is the success code.
        assertEquals("1", answer.get("code").asText(), answer.toString());
        assertFalse(redis.hasKey(loginKey), "the controller ran");

        // No token header at all.
        JsonNode noToken = call(post(LOGOUT).with(remote()).header("channel", "MANAGE_CHANNEL"));
        assertEquals("1110001", noToken.get("code").asText(), noToken.toString());

        // After standIn is set up on the tokenout path for this account id, the same token that
        // worked above is refused.
        standIn("/auth/api/v1/token/tokenout?accountId={id}", account.id);
        JsonNode signedOut = call(post(LOGOUT).with(remote()).header("channel", "MANAGE_CHANNEL").header("token", token));
        assertEquals("1110001", signedOut.get("code").asText(), signedOut.toString());
    }

    @Test
    void bareSignedTokenIsReadLikeTheWholeToken() throws Exception {
        Account account = signIn();
        // Keeps only the part before "***", dropping the app-code suffix; ROLES_BY_SELF reads the
        // account from the token, so code "1" shows the bare part is enough to identify it.
        String bare = account.token.substring(0, account.token.indexOf("***"));
        JsonNode roles = call(post(ROLES_BY_SELF).with(remote()).header("token", bare));
        assertEquals("1", roles.path("code").asText(), roles.toString());
    }
}
