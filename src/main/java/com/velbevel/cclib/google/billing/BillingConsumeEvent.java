package com.velbevel.cclib.google.billing;

/**
 * Posted on the bus when a bought product has been settled, or could not be.
 */
public class BillingConsumeEvent {
    private final BillingConsumeEventType mType;
    private final String mPlayStoreId;

    public BillingConsumeEvent(BillingConsumeEventType type, String playStoreId) {
        mType = type;
        mPlayStoreId = playStoreId;
    }

    public BillingConsumeEventType getType() {
        return mType;
    }

    public String getPlayStoreId() {
        return mPlayStoreId;
    }
}
