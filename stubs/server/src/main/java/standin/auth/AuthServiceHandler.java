// Stand-in for the maker's auth service "byh-auth-service" (sign-in / user centre), as the programs call it through
// com.tormeria.client.feignclient.AuthFeignClient and AccountFeignClient (base URL ${authurl} = .../auth).
// Tokens are user-centre tokens "jwt***appCode": HS256 JWT, subject = the TokenJson JSON, key = the Base64 text of
// standin.auth.token-secret (the programs' projprops.auth-token-app-secret), whether this service or a program's own
// sign-in minted them. Sign-outs and removals are kept in memory.
package standin.auth;

import static standin.Answers.answer;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.server.ResponseStatusException;

@RestController
@RequestMapping("/auth")
public class AuthServiceHandler {

    private static final String SPACE_MARK = "***";

    private final ObjectMapper mapper = new ObjectMapper();
    private final SecretKey key;
    /** Latest sign-out per account (epoch second): a token issued in or before that second is refused. */
    private final Map<String, Long> signedOut = new ConcurrentHashMap<>();
    private final Set<String> removed = ConcurrentHashMap.newKeySet();

    public AuthServiceHandler(@Value("${standin.auth.token-secret}") String secret) {
        byte[] encoded = Base64.getEncoder().encode(secret.getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(encoded, 0, encoded.length, "AES");
    }

    /** Mints a token for a local account (what a sign-in would hand out); answers the token as text. */
    @PostMapping("/dev/token")
    public String mint(@RequestParam String accountId, @RequestParam String accountNo, @RequestParam String appCode,
                       @RequestParam(defaultValue = "MANAGE") String channelCode,
                       @RequestParam(required = false) String deviceNumber,
                       @RequestParam(defaultValue = "28800") long ttlSeconds) throws Exception {
        if (removed.contains(accountId)) {
            throw new ResponseStatusException(HttpStatus.FORBIDDEN, "account " + accountId + " was removed");
        }
        Map<String, String> tokenJson = new LinkedHashMap<>();
        tokenJson.put("accountId", accountId);
        tokenJson.put("accountNo", accountNo);
        tokenJson.put("appCode", appCode);
        tokenJson.put("channelCode", channelCode);
        tokenJson.put("deviceNumber", deviceNumber);
        long now = System.currentTimeMillis();
        String jwt = Jwts.builder()
                .setId(accountNo + accountId + deviceNumber)
                .setSubject(mapper.writeValueAsString(tokenJson))
                .setIssuedAt(new Date(now))
                .setExpiration(new Date(now + ttlSeconds * 1000))
                .signWith(SignatureAlgorithm.HS256, key)
                .compact();
        return jwt + SPACE_MARK + appCode;
    }

    /** Checks signature, expiry and sign-out; data {"tokenJson":{..},"ttl":epoch ms} for a good token. */
    @PostMapping("/api/v1/token/validTokennew")
    public Map<String, Object> validTokennew(@RequestParam String token) {
        int i = token.indexOf(SPACE_MARK);
        Claims claims;
        Map<?, ?> tokenJson;
        try {
            claims = Jwts.parser().setSigningKey(key).parseClaimsJws(i > 0 ? token.substring(0, i) : token).getBody();
            tokenJson = mapper.readValue(claims.getSubject(), Map.class);
        } catch (Exception e) {
            return answer("1110001", "token invalid or expired: " + e.getMessage(), null);
        }
        String accountId = String.valueOf(tokenJson.get("accountId"));
        long issued = claims.getIssuedAt() == null ? 0 : claims.getIssuedAt().getTime() / 1000;
        if (removed.contains(accountId) || issued <= signedOut.getOrDefault(accountId, -1L)) {
            return answer("1110001", "token signed out", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tokenJson", tokenJson);
        data.put("ttl", claims.getExpiration() == null ? null : claims.getExpiration().getTime());
        return answer("1", "success", data);
    }

    /** Signs the account out: every token minted for it so far is refused from now on. */
    @PostMapping("/api/v1/token/tokenout")
    public Map<String, Object> tokenout(@RequestParam String accountId) {
        signedOut.put(accountId, System.currentTimeMillis() / 1000);
        return answer("1", "success", null);
    }

    /** Removes the account: its tokens are refused and no new one is minted for it. */
    @PostMapping("/api/v1/account/remove")
    public Map<String, Object> remove(@RequestParam String accountId) {
        removed.add(accountId);
        return answer("1", "success", null);
    }
}
