/*
 * Unchecked VendorConsentException subtype with message-only and message-with-cause constructors,
 * both passed to the superclass.
 */
package com.lanrolix.stop.iab.consentstring.exception;

public class VendorConsentCreateException extends VendorConsentException {

	public VendorConsentCreateException(String message, Throwable cause) {
		super(message, cause);
	}

	public VendorConsentCreateException(String message) {
		super(message);
	}
}
