package com.lanrolix.stop.core.billing;

/**
 * Answer of a coin purchase, called directly on the caller's thread (a CCSimpleHandler answers
 * through its looper instead).
 */
public interface BillingManagerCallback {
    void onSuccess(Object data);
    void onError(Object error);
}
