package com.tormeria.patient;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** Issue 3: a guarded path (/api/{area}/manage/...) admits a token the auth service accepts, and only such a token. */
class SignInTest extends PatientTestSupport {

    /** LoginController.logout: drops the local login key {channel}{accountInfoId}{accountNo}. */
    private static final String LOGOUT = "/api/login/manage/v1/manageLogout";

    @Autowired
    private StringRedisTemplate redis;

    @Test
    void guardedPathNeedsATokenTheAuthServiceAccepts() throws Exception {
        Account account = signIn();
        String loginKey = "MANAGE" + account.id + account.no;
        redis.opsForValue().set(loginKey, "x");

        JsonNode answer = call(post(LOGOUT).with(remote()).header("channel", "MANAGE").header("token", account.token));
        assertEquals("1", answer.get("code").asText(), answer.toString());
        assertFalse(redis.hasKey(loginKey), "the controller ran");

        JsonNode noToken = call(post(LOGOUT).with(remote()).header("channel", "MANAGE"));
        assertEquals("1110001", noToken.get("code").asText(), noToken.toString());

        standIn("/auth/api/v1/token/tokenout?accountId={id}", account.id);
        JsonNode signedOut = call(post(LOGOUT).with(remote()).header("channel", "MANAGE").header("token", account.token));
        assertEquals("1110001", signedOut.get("code").asText(), signedOut.toString());
    }
}
