/*
 * Checks a JWT's signature with a key derived from a shared secret string, then reads its subject
 * as JSON into a TokenJson and its expiration into a TokenBody. parse first drops any "***"
 * suffix, and parseJWT does the signature check through jjwt. validateToken adds a check that the
 * expiration is not in the past.
 */
package com.tormeria.patient.utils.newtokenutil;

import com.tormeria.patient.utils.newtokenutil.exception.TokenParseException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Date;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class UserCenterTokenParseUtil {

	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
	private static final String SPACE_MARK = "***";

	/**
	 * 校验签名并解析jwt的claims
	 */
	private static Claims parseJWT(String jwt, String secretKey) throws TokenParseException {
		try {
			SecretKey key = generalKey(secretKey);
			// parseClaimsJws rejects a token whose signature does not match the key; any exception
			// here is wrapped, so callers handle only TokenParseException.
			Claims claims = Jwts.parser().setSigningKey(key).parseClaimsJws(jwt).getBody();
			return claims;
		} catch (Exception e) {
			throw new TokenParseException(e);
		}
	}

	public static TokenBody parse(String token, String secretKey) throws TokenParseException {
		int i = token.indexOf(SPACE_MARK);
		if(i > 0) {
			token = token.substring(0, i);
		}
		Claims parseJWT = parseJWT(token, secretKey);
		String subject = parseJWT.getSubject();
		TokenJson tokenJson;
		try {
			// The subject must hold a TokenJson as JSON; a null or malformed subject ends in
			// TokenParseException.
			tokenJson = OBJECT_MAPPER.readValue(subject, TokenJson.class);
		} catch (Exception e) {
			throw new TokenParseException(e);
		}
		Date expiration = parseJWT.getExpiration();
		TokenBody tokenBody = new TokenBody();
		tokenBody.setTokenJson(tokenJson);
		tokenBody.setTtl(expiration);
		return tokenBody;
	}

	/**
	 * 验证token有效性
	 * 
	 * @param accesstoken
	 * @param secretKey
	 * @return
	 */
    public static boolean validateToken(String accesstoken, String secretKey) {
    	try {
			TokenBody tokenBody = parse(accesstoken, secretKey);
			// A token without an expiration makes getTtl() null; the resulting
			// NullPointerException is caught below and yields false.
			if (tokenBody.getTtl().before(new Date())) {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
		return true;
    }

	/**
	 * 由字符串生成加密key
	 */
	private static SecretKey generalKey(String secretKey) {
		Charset charset = Charset.forName("utf-8");
		Base64.Encoder encoder = Base64.getEncoder();
		// The key bytes are the Base64 text of the secret's UTF-8 bytes, not the raw bytes, so the
		// signing side must derive its key the same way for verification to pass.
		byte[] encodedKey = encoder.encode(secretKey.getBytes(charset));
		SecretKey key = new SecretKeySpec(encodedKey, 0, encodedKey.length, "AES");
		return key;
	}
}
