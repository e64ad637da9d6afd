/*
 * Unchecked VendorConsentException subtype carrying a message and an optional cause, passed
 * unchanged to the superclass.
 */
package com.lanrolix.stop.iab.consentstring.exception;

public class VendorConsentParseException extends VendorConsentException {
	public VendorConsentParseException(String message, Throwable cause) {
		super(message, cause);
	}

	public VendorConsentParseException(String message) {
		super(message);
	}
}
