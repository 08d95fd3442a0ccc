/*
 * Checked exception thrown by token parsing, usually wrapping the underlying jjwt or Jackson
 * failure as its cause; each constructor forwards to the matching Exception constructor.
 */
package com.tormeria.patient.utils.newtokenutil.exception;

public class TokenParseException extends Exception {

	private static final long serialVersionUID = 3687593070118985812L;

	public TokenParseException() {
		super();
	}

	public TokenParseException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public TokenParseException(String message, Throwable cause) {
		super(message, cause);
	}

	public TokenParseException(String message) {
		super(message);
	}

	public TokenParseException(Throwable cause) {
		super(cause);
	}

}
