/*
 * Holds the decoded user payload of a token together with its expiration time, and answers whether
 * that time still lies in the future.
 */
package com.tormeria.patient.utils.newtokenutil;

import java.util.Date;

public class TokenBody {

	private TokenJson tokenJson;

	private Date ttl;

	public TokenJson getTokenJson() {
		return tokenJson;
	}

	public void setTokenJson(TokenJson tokenJson) {
		this.tokenJson = tokenJson;
	}

	public Date getTtl() {
		return ttl;
	}

	public void setTtl(Date ttl) {
		this.ttl = ttl;
	}
	
	/**
	 * 是否仍在有效期内（无过期时间时返回false）
	 */
	public boolean expire() {
		if(ttl == null) {
			return false;
		}
		// Returns true while ttl is later than the current clock, so true means the token is still
		// valid.
		boolean after = ttl.after(new Date());
		return after;
	}

	@Override
	public String toString() {
		return "TokenBody [tokenJson=" + tokenJson + ", ttl=" + ttl + "]";
	}
}
