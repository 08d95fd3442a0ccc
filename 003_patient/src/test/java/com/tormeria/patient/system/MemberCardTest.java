/*
 * Tests the WeChat member-card webhook and the card-opening helpers. The webhook is first checked
 * with the GET echo handshake. It is then fed a signed user_get_card XML event whose outer string
 * names the brand app code, the mini-program appId and a staff phone. The test checks the patient
 * record and store link created from the activation form, and that a replayed or badly signed
 * event is refused. cardApp() seeds the configuration rows linking a brand's mini-program to its
 * official account, and both tests depend on it.
 */
package com.tormeria.patient.system;

import com.fasterxml.jackson.databind.JsonNode;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

/** The WeChat member-card event webhook, member-card opening helpers. */
class MemberCardTest extends SystemTestSupport {

    private static final String CARD = "/api/member/card/";
    /** wx.server.token of the test settings */
    private static final String SERVER_TOKEN = "standin-wx-token";

    /**
     * Computes WeChat's server signature: token, timestamp and nonce are sorted as strings,
     * concatenated and SHA-1 hashed to hex, so the result does not depend on the order the
     * arguments are given in.
     */
    private static String signature(String timestamp, String nonce) {
        String[] parts = {SERVER_TOKEN, timestamp, nonce};
        Arrays.sort(parts);
        return DigestUtils.sha1Hex(String.join("", parts));
    }

    /** A brand whose mini-program (appId) issues its cards through an official account. */
    private String[] cardApp() {
        String brand = brand();
        String appCode = jdbc.queryForObject("SELECT app_code FROM ps_pharmaceutical_company WHERE id = ?", String.class, brand);
        String applet = "wxa" + uid();
        String account = "wxo" + uid();
        // Writes two config rows: the mini-program row points at the official account through
        // parent_app_id, and the account row has no parent. The array answers brand id, app code
        // and applet appId in that order, which the tests read as app[0], app[1] and app[2].
        jdbc.update("INSERT INTO ps_member_card_config (status, app_code, app_id, parent_app_id, app_secret) VALUES"
                + " (1, ?, ?, ?, 'applet-secret'), (1, ?, ?, NULL, 'account-secret')", appCode, applet, account, appCode, account);
        return new String[] {brand, appCode, applet};
    }

    @Test
    void memberCardEventWebhook() throws Exception {
        String nonce = uid();
        // When the signature matches, the GET handshake must answer echostr as the body; trim
        // drops any whitespace around it.
        byte[] echo = bytes(get(CARD + "wechat-event").param("signature", signature("1716170000", nonce))
                .param("timestamp", "1716170000").param("nonce", nonce).param("echostr", "echo123"));
        assertEquals("echo123", new String(echo, StandardCharsets.UTF_8).trim());

        String[] app = cardApp();
        String phone = phone();
        String staff = phone();
        Account clerk = signIn();
        String store = store(app[0]);
        // The clerk's telephone is set to the staff phone named in the event, so the new member's
        // archive creator and store can be traced to this account.
        jdbc.update("UPDATE ps_account_info SET telephone = ?, store_id = ? WHERE id = ?", staff, store, clerk.id);
        // the member fills WeChat's activation form of card pX
        Map<String, Object> form = new HashMap<>();
        form.put("card_id", "pX" + app[2]);
        form.put("common_field_list", Arrays.asList(field("USER_FORM_INFO_FLAG_MOBILE", phone), field("USER_FORM_INFO_FLAG_NAME", "李四")));
        // The activation form with mobile and name fields is posted to the membercard activate
        // URL, whose answer supplies the card code used in the event.
        String code = new RestTemplate().postForObject("https://api.weixin.qq.com/dev/membercard/activate", form, JsonNode.class)
                .path("code").asText();

        // OuterStr packs app code, applet appId and staff phone, separated by commas; from these
        // the webhook must find the brand, the card app and the clerk.
        String xml = "<xml><ToUserName>gh_x</ToUserName><FromUserName>oU" + uid() + "</FromUserName><CreateTime>1716170000"
                + "</CreateTime><MsgType>event</MsgType><Event>user_get_card</Event><CardId>pX" + app[2] + "</CardId><UserCardCode>"
                + code + "</UserCardCode><OuterStr>" + app[1] + "," + app[2] + "," + staff + "</OuterStr></xml>";
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        assertTrue(ok(post(CARD + "wechat-event").param("signature", signature(timestamp, nonce)).param("timestamp", timestamp)
                .param("nonce", nonce).contentType(MediaType.TEXT_XML).content(xml)).asBoolean());
        Map<String, Object> member = jdbc.queryForMap("SELECT id, patient_name, archives_create_person FROM ps_patient_info"
                + " WHERE patient_member_no = ?", "H" + phone);
        assertEquals("李四", member.get("patient_name"));
        assertEquals(clerk.id, member.get("archives_create_person"));
        assertEquals(store, jdbc.queryForObject("SELECT store_id FROM ps_patient_store_reg WHERE patient_id = ?", String.class,
                member.get("id")));
        // Sending the identical event again, with the same nonce and timestamp, must answer false,
        // and so must a bad signature.
        assertFalse(ok(post(CARD + "wechat-event").param("signature", signature(timestamp, nonce)).param("timestamp", timestamp)
                .param("nonce", nonce).contentType(MediaType.TEXT_XML).content(xml)).asBoolean(), "a replayed event");
        assertFalse(ok(post(CARD + "wechat-event").param("signature", "bad").param("timestamp", timestamp)
                .param("nonce", nonce).contentType(MediaType.TEXT_XML).content(xml)).asBoolean());

        // queryPatientExit answers true for the phone that now has a patient and false for a fresh
        // one.
        assertTrue(ok(get(CARD + "queryPatientExit").param("telephone", phone)).asBoolean());
        assertFalse(ok(get(CARD + "queryPatientExit").param("telephone", phone())).asBoolean());
    }

    @Test
    void cardOpeningHelpers() throws Exception {
        String[] app = cardApp();
        Map<String, Object> body = new HashMap<>();
        // The card id and outer string reuse the seeded app code and appId; the answer must carry
        // a 32-character encryptCardId and a biz value without #.
        body.put("cardId", "pY" + app[2]);
        body.put("outerStr", app[1] + "," + app[2]);
        body.put("appId", app[2]);
        JsonNode param = ok(post(CARD + "getCardParam").contentType(MediaType.APPLICATION_JSON).content(om.writeValueAsString(body)));
        assertEquals(32, param.path("encryptCardId").asText().length(), param.toString());
        assertFalse(param.path("biz").asText().contains("#"));

        // The scene holds the first eight characters of a unique id; the QR image must be stored
        // on the patient-files bucket and be larger than 100 bytes.
        String url = ok(get(CARD + "getWxOpenQrCard").param("scene", "s=" + uid().substring(0, 8)).param("appId", app[2])).asText();
        assertTrue(url.startsWith("https://patient-files.oss-cn-hangzhou.aliyuncs.com/"), url);
        assertTrue(new RestTemplate().getForObject(url, byte[].class).length > 100);
    }

    /**
     * Builds one entry of the common_field_list of the activation form as a name/value map.
     */
    private static Map<String, String> field(String name, String value) {
        Map<String, String> field = new HashMap<>();
        field.put("name", name);
        field.put("value", value);
        return field;
    }
}
