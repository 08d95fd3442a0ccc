/*
 * Builds and reads tokens of the form JWT + "***" + appCode. gen signs the account payload through
 * JwtUtil and appends the app code. parse cuts the token at the marker and hands the bare JWT to
 * UserCenterTokenParseUtil. getTokenAppCode reads back the part after the marker, and genTokenKey
 * builds a plain storage key from user, app and device.
 */
package com.tormeria.patient.utils.newtokenutil;

import com.tormeria.patient.utils.newtokenutil.exception.TokenParseException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TokenUtil {

	private static String SPACE_MARK = "***";

	public static TokenBody parse(String token, String secretKey) throws TokenParseException {
		int i = token.indexOf(SPACE_MARK);
		token = i < 0 ? token : token.substring(0, i);
		return UserCenterTokenParseUtil.parse(token, secretKey);
	}

	/**
	 * 生成token，过期时长固定为8个timeUnit
	 * 
	 * @param timeUnit   过期时长单位
	 * @return token
	 */
	public static String gen(TokenJson tokenJson, String secretKey, Long timeToLive, TimeUnit timeUnit) {
		Objects.requireNonNull(tokenJson, "生成token参数tokenJson不能为null");
		String id = tokenJson.getAccountNo() + tokenJson.getAccountId() + tokenJson.getDeviceNumber();
		String genJwt = JwtUtil.genJwt(id, tokenJson, 8L, timeUnit, secretKey);
		return genJwt + SPACE_MARK + tokenJson.getAppCode();
	}

	/**
	 * 验证token是否仍在有效期内
	 * 
	 * @return
	 */
	public static boolean validateToken(String accesstoken, String secretKey) {
		try {
			TokenBody tokenBody = TokenUtil.parse(accesstoken, secretKey);
			// Any parse or signature failure becomes false; otherwise the result is
			// TokenBody.expire, which is true only while the expiration lies in the future.
			return tokenBody.expire();
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 根据UserId生成Token存储的key
	 *
	 * @param userId
	 * @param appCode
	 * @return
	 */
	public static String genTokenKey(String userId, String appCode, String deviceType) {
		// For example userId "u1", appCode "app" and deviceType "ios" give "u1_app_ios".
		return userId + "_" + appCode + "_" + deviceType;
	}

	public static String getTokenAppCode(String token) {
		return token.substring(token.indexOf(SPACE_MARK) + SPACE_MARK.length());
	}
}
