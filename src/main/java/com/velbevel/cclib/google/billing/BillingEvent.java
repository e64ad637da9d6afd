/*
 * Bus message from the billing code: a type, plus, for purchases, the parsed purchase data, its
 * store signature and two flags.
 */
package com.velbevel.cclib.google.billing;

/**
 * Posted on the bus by BillingManager. Only PURCHASE_SUCCESS carries purchase data.
 */
public class BillingEvent {

    public enum BillingEventType {
        SERVICE_READY, BALANCE_UPDATE, PURCHASE_SUCCESS, PURCHASE_ERROR, PURCHASE_PENDING, PRODUCT_LIST_SUCCESS, PRODUCT_LIST_ERROR
    }

    private final BillingEventType mType;
    private final PurchaseDataJson mPurchaseDataJson;
    private final String mDataSignature;
    public final boolean isRestoring;
    /**
     * BillingManager sets this to "not yet acknowledged", not to the store's PENDING state, which
     * is posted as PURCHASE_PENDING with no data.
     */
    public final boolean isPending;

    /**
     * Both flags false, data and signature null.
     */
    public BillingEvent(BillingEventType type) {
        this(type, null, null, false, false);
    }

    public BillingEvent(BillingEventType type, PurchaseDataJson purchaseDataJson, String dataSignature, boolean isRestoring, boolean isPending) {
        mType = type;
        mPurchaseDataJson = purchaseDataJson;
        mDataSignature = dataSignature;
        this.isRestoring = isRestoring;
        this.isPending = isPending;
    }

    public BillingEventType getType() {
        return mType;
    }

    public PurchaseDataJson getPurchaseDataJson() {
        return mPurchaseDataJson;
    }

    public String getDataSignature() {
        return mDataSignature;
    }
}
