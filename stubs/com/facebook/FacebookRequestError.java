// Stand-in for the Facebook SDK's FacebookRequestError: code 190 (invalid token) is login-recoverable.
package com.facebook;

public class FacebookRequestError {
    public enum Category { LOGIN_RECOVERABLE, OTHER }

    private final int errorCode;
    private final String errorMessage;

    public FacebookRequestError(int errorCode, String errorType, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorType + ": " + errorMessage;
    }

    public Category getCategory() {
        return errorCode == 190 ? Category.LOGIN_RECOVERABLE : Category.OTHER;
    }

    @Override
    public String toString() {
        // HttpStatus is always 400 here; the real class reports the actual response status.
        return "{HttpStatus: 400, errorCode: " + errorCode + ", errorMessage: " + errorMessage + "}";
    }
}
