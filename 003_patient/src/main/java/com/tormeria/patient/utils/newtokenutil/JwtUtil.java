/*
 * One static method: the TokenJson is serialised to JSON as the subject, then the token is built
 * and signed with the key from the other JwtUtil.
 */
package com.tormeria.patient.utils.newtokenutil;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Mints the user-centre JWT that UserCenterTokenParseUtil.parse reads: HS256 over the key
 * utils.JwtUtil.generalKey(secret), subject = TokenJson as JSON, expiry = now + ttl.
 */
public class JwtUtil {

	private static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();

	public static String genJwt(String id, TokenJson tokenJson, Long ttl, TimeUnit timeUnit, String secretKey) {
		String subject;
		try {
			subject = OBJECT_MAPPER.writeValueAsString(tokenJson);
		} catch (JsonProcessingException e) {
			// A serialisation failure becomes an unchecked IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}
		// One timestamp serves both issue time and expiry, e.g. ttl 2 with HOURS gives expiry =
		// issued + 7,200,000 ms; a null ttl throws when unboxed.
		long now = System.currentTimeMillis();
		return Jwts.builder()
				.setId(id)
				.setIssuedAt(new Date(now))
				.setSubject(subject)
				.setExpiration(new Date(now + timeUnit.toMillis(ttl)))
				.signWith(SignatureAlgorithm.HS256, com.tormeria.patient.utils.JwtUtil.generalKey(secretKey))
				.compact();
	}
}
