// Stand-in for the Play Billing client's ConsumeParams.
package com.android.billingclient.api;

public class ConsumeParams {
    private String mPurchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public static class Builder {
        private final ConsumeParams mParams = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            mParams.mPurchaseToken = purchaseToken;
            return this;
        }

        /**
         * Gives the params even with no token set, unlike Play Billing, whose build throws
         * IllegalArgumentException.
         */
        public ConsumeParams build() {
            return mParams;
        }
    }
}
