/*
 * Unchecked GdprException subtype. Catching it covers both the parse and create vendor consent
 * exceptions.
 */
package com.lanrolix.stop.iab.consentstring.exception;

public class VendorConsentException extends GdprException {

	public VendorConsentException(String message, Throwable cause) {
		super(message, cause);
	}

	public VendorConsentException(String message) {
		super(message);
	}
}
