package com.lanrolix.stop.iab.consentstring.exception;

/**
 * Main exception for GDPR consent strings
 */
public class GdprException extends RuntimeException {

	/**
	 * Unchecked, so callers need not declare or catch it.
	 */
	public GdprException(String message, Throwable cause) {
		super(message, cause);
	}

	public GdprException(String msg) {
		super(msg);
	}
}
