// Stand-in for the WeChat server API (https://api.weixin.qq.com, reached through the Host route -> /wechat): mini-program
// sign-in (jscode2session), access tokens, subscribe messages, member-card activation/user info and mini-program codes.
// Apps are known by their first appid+secret pair; tokens, sessions, activated cards and sent messages live in memory.
package standin.wechat;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/wechat")
public class WeChatHandler {

    private final ObjectMapper mapper = new ObjectMapper();
    private final long tokenSeconds;
    /** appid -> secret, fixed by the first call that names the app. */
    private final Map<String, String> apps = new ConcurrentHashMap<>();
    private final Map<String, Token> tokensByApp = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    /** appid + js code -> session (openid, session_key). */
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    /** encrypt_card_id -> {card_id, outer_str} handed out by activate/geturl. */
    private final Map<String, Map<String, Object>> activationUrls = new ConcurrentHashMap<>();
    /** card_id + "/" + code -> the member's activated card (its form fields). */
    private final Map<String, Map<String, Object>> cards = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());

    public WeChatHandler(@Value("${standin.wechat.token-seconds:7200}") long tokenSeconds) {
        this.tokenSeconds = tokenSeconds;
    }

    private static final class Token {
        final String value;
        final String appid;
        final long expiresAt;

        Token(String value, String appid, long expiresAt) {
            this.value = value;
            this.appid = appid;
            this.expiresAt = expiresAt;
        }
    }

    @GetMapping("/sns/jscode2session")
    public Map<String, Object> jscode2session(@RequestParam(required = false) String appid,
                                              @RequestParam(required = false) String secret,
                                              @RequestParam(name = "js_code", required = false) String jsCode) {
        Map<String, Object> error = checkApp(appid, secret);
        if (error != null) {
            return error;
        }
        if (jsCode == null || jsCode.trim().isEmpty()) {
            return error(40029, "invalid code");
        }
        // A js_code can be exchanged any number of times and always gives the same session,
        // whereas WeChat accepts each code only once (errcode 40163 on reuse). The openid also
        // comes from the appid and code, so every new code yields a new openid. WeChat gives the
        // same openid to the same user of an app every time.
        return sessions.computeIfAbsent(appid + "\n" + jsCode, k -> {
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("openid", "o" + digest(k).substring(0, 27));
            // a 16-byte AES key, as the mini-program's encrypted data is sealed with
            byte[] key = new byte[16];
            new java.security.SecureRandom().nextBytes(key);
            session.put("session_key", Base64.getEncoder().encodeToString(key));
            return session;
        });
    }

    @GetMapping("/cgi-bin/token")
    public Map<String, Object> token(@RequestParam(name = "grant_type", required = false) String grantType,
                                     @RequestParam(required = false) String appid,
                                     @RequestParam(required = false) String secret) {
        if (!"client_credential".equals(grantType)) {
            return error(40002, "invalid grant_type");
        }
        Map<String, Object> error = checkApp(appid, secret);
        if (error != null) {
            return error;
        }
        long now = System.currentTimeMillis();
        // While the app's token is unexpired, a call returns that same token, and a new token
        // leaves the earlier ones valid until they expire. WeChat's cgi-bin/token issues a fresh
        // token on each call, and the previous one keeps working only for a short overlap.
        Token token = tokensByApp.compute(appid, (k, old) -> old != null && old.expiresAt > now ? old
                : new Token(digest(appid + now + UUID.randomUUID()), appid, now + tokenSeconds * 1000));
        tokens.put(token.value, token);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("access_token", token.value);
        answer.put("expires_in", (token.expiresAt - now) / 1000);
        return answer;
    }

    @PostMapping("/cgi-bin/message/subscribe/send")
    public Map<String, Object> subscribeSend(@RequestParam(name = "access_token", required = false) String accessToken,
                                             @RequestBody String body) throws IOException {
        Token token = tokens.get(String.valueOf(accessToken));
        Map<String, Object> error = checkToken(token);
        if (error != null) {
            return error;
        }
        Map<String, Object> message = mapper.readValue(body, Map.class);
        // Only the presence of touser and template_id is checked, and the message is merely
        // stored. WeChat also rejects unknown openids and unknown templates, and users who have
        // not subscribed (43101).
        if (isBlank(message.get("touser"))) {
            return error(40003, "invalid openid");
        }
        if (isBlank(message.get("template_id"))) {
            return error(40037, "invalid template_id");
        }
        long msgid = ids.incrementAndGet();
        message.put("msgid", msgid);
        message.put("appid", token.appid);
        synchronized (messages) {
            messages.add(message);
        }
        Map<String, Object> answer = error(0, "ok");
        answer.put("msgid", msgid);
        return answer;
    }

    /** Answers the activation page URL of the card; the member then fills the form there (see {@link #activate}). */
    @PostMapping("/card/membercard/activate/geturl")
    public Map<String, Object> activateUrl(@RequestParam(name = "access_token", required = false) String accessToken,
                                           @RequestBody String body) throws IOException {
        Token token = tokens.get(String.valueOf(accessToken));
        Map<String, Object> error = checkToken(token);
        if (error != null) {
            return error;
        }
        Map<String, Object> request = mapper.readValue(body, Map.class);
        if (isBlank(request.get("card_id"))) {
            return error(40073, "invalid card id");
        }
        String encryptCardId = digest(token.appid + "\n" + request.get("card_id")).substring(0, 32);
        activationUrls.put(encryptCardId, request);
        String biz = Base64.getEncoder().encodeToString(token.appid.getBytes(StandardCharsets.UTF_8));
        Map<String, Object> answer = error(0, "ok");
        answer.put("url", "https://mp.weixin.qq.com/bizmall/activatemembercard?action=preshow&&encrypt_card_id="
                + encode(encryptCardId) + "&outer_str=" + encode(String.valueOf(request.getOrDefault("outer_str", "")))
                + "&biz=" + encode(biz) + "#wechat_redirect");
        return answer;
    }

    @PostMapping("/card/membercard/userinfo/get")
    public Map<String, Object> userInfo(@RequestParam(name = "access_token", required = false) String accessToken,
                                        @RequestBody String body) throws IOException {
        Map<String, Object> error = checkToken(tokens.get(String.valueOf(accessToken)));
        if (error != null) {
            return error;
        }
        Map<String, Object> request = mapper.readValue(body, Map.class);
        Map<String, Object> card = cards.get(request.get("card_id") + "/" + request.get("code"));
        if (card == null) {
            return error(40056, "invalid serial code");
        }
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("common_field_list", card.getOrDefault("common_field_list", new ArrayList<>()));
        userInfo.put("custom_field_list", card.getOrDefault("custom_field_list", new ArrayList<>()));
        Map<String, Object> answer = error(0, "ok");
        answer.put("openid", card.get("openid"));
        answer.put("membership_number", request.get("code"));
        // bonus is always 0, user_card_status always NORMAL and has_active always true, instead of
        // the member's real card state.
        answer.put("bonus", 0);
        answer.put("user_card_status", "NORMAL");
        answer.put("has_active", true);
        answer.put("user_info", userInfo);
        return answer;
    }

    /**
     * Tests only: what WeChat's activation page does when a member submits it. Body {encrypt_card_id | card_id, openid?,
     * common_field_list:[{name,value}], custom_field_list:[..]}; answers the new card code with card_id and outer_str.
     */
    @PostMapping("/dev/membercard/activate")
    public Map<String, Object> activate(@RequestBody Map<String, Object> form) {
        Map<String, Object> issued = activationUrls.get(String.valueOf(form.get("encrypt_card_id")));
        Object cardId = issued != null ? issued.get("card_id") : form.get("card_id");
        if (isBlank(cardId)) {
            return error(40073, "invalid card id");
        }
        String code = String.format("%012d", ids.incrementAndGet() % 1_000_000_000_000L);
        Map<String, Object> card = new LinkedHashMap<>(form);
        card.putIfAbsent("openid", "o" + digest(cardId + code).substring(0, 27));
        cards.put(cardId + "/" + code, card);
        Map<String, Object> answer = error(0, "ok");
        answer.put("card_id", cardId);
        answer.put("code", code);
        answer.put("openid", card.get("openid"));
        answer.put("outer_str", issued == null ? form.get("outer_str") : issued.get("outer_str"));
        return answer;
    }

    /** A PNG whose pattern of squares is drawn from the page and scene (no QR decoder reads it). */
    @PostMapping("/wxa/getwxacodeunlimit")
    public ResponseEntity<?> wxaCode(@RequestParam(name = "access_token", required = false) String accessToken,
                                     @RequestBody String body) throws IOException {
        Map<String, Object> error = checkToken(tokens.get(String.valueOf(accessToken)));
        if (error != null) {
            return ResponseEntity.ok(error);
        }
        Map<String, Object> request = mapper.readValue(body, Map.class);
        String scene = request.get("scene") == null ? "" : request.get("scene").toString();
        if (scene.isEmpty() || scene.length() > 32) {
            return ResponseEntity.ok(error(40169, "invalid length for scene, or the data is not json string"));
        }
        int modules = 21;
        int size = 10;
        BufferedImage image = new BufferedImage((modules + 4) * size, (modules + 4) * size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        String bits = "";
        for (int round = 0; bits.length() < modules * modules * 4; round++) {
            bits += digest(round + "\n" + request.get("page") + "\n" + scene);
        }
        for (int i = 0; i < modules * modules; i++) {
            if ((Character.digit(bits.charAt(i), 16) & 1) == 1) {
                g.fillRect((2 + i % modules) * size, (2 + i / modules) * size, size, size);
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return ResponseEntity.ok().contentType(MediaType.IMAGE_PNG).body(png.toByteArray());
    }

    /** null when the app is known with this secret (or new: then it is registered), else the WeChat error. */
    private Map<String, Object> checkApp(String appid, String secret) {
        if (appid == null || appid.isEmpty()) {
            return error(40013, "invalid appid");
        }
        // Any appid not yet seen is accepted and bound to whatever secret comes with it first.
        // WeChat rejects unregistered appids (40013) and a wrong secret (40125) from the very
        // first call.
        if (secret == null || secret.isEmpty() || !apps.computeIfAbsent(appid, k -> secret).equals(secret)) {
            return error(40125, "invalid appsecret");
        }
        return null;
    }

    private static Map<String, Object> checkToken(Token token) {
        if (token == null) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        return token.expiresAt > System.currentTimeMillis() ? null : error(42001, "access_token expired");
    }

    private static Map<String, Object> error(int errcode, String errmsg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("errcode", errcode);
        answer.put("errmsg", errmsg);
        return answer;
    }

    private static boolean isBlank(Object value) {
        return value == null || value.toString().trim().isEmpty();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
