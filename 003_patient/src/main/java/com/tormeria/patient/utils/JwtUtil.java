/*
 * Issues and reads HS256-signed JWTs. createJWT and parseJWT each derive the signing key from
 * JWT_SECRET through generalKey, so both must keep deriving it the same way.
 */
package com.tormeria.patient.utils;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import java.nio.charset.Charset;
import java.util.Base64;
import java.util.Date;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class JwtUtil {

    public static final String JWT_SECRET = "your-jwt-secret";

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, so tokens expire 24 hours after issue.
     */
    public static final int EXPIRE_TIME = 1000 * 60 * 60 * 24;

    public static SecretKey generalKey(String secretKey) {
        Charset charset = Charset.forName("utf-8");
        Base64.Encoder encoder = Base64.getEncoder();
        // The key bytes are the Base64 text of the secret's UTF-8 bytes, not the raw bytes. The
        // "AES" name is only a label here, and signing uses these bytes with HS256.
        byte[] encodedKey = encoder.encode(secretKey.getBytes(charset));
        SecretKey key = new SecretKeySpec(encodedKey, 0, encodedKey.length, "AES");
        return key;
    }


    public static String createJWT(String jwtId, String subject) throws Exception {
        SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.HS256;
        long nowTime = System.currentTimeMillis();
        Date issuedAt = new Date(nowTime);
        SecretKey key = generalKey(JWT_SECRET);
        JwtBuilder builder = Jwts.builder()
                .setId(jwtId)
                .setIssuedAt(issuedAt)
                .setSubject(subject)
                .signWith(signatureAlgorithm, key);
        if (EXPIRE_TIME >= 0) {
            long exp = nowTime + EXPIRE_TIME;
            builder.setExpiration(new Date(exp));
        }
        return builder.compact();
    }

    public static Claims parseJWT(String jwt) throws Exception {
        SecretKey key = generalKey(JWT_SECRET);
        Claims claims = Jwts.parser()
                .setSigningKey(key)
                .parseClaimsJws(jwt)
                .getBody();
        return claims;
    }

}
