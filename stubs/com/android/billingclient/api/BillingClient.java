// Stand-in for the Play Billing client's BillingClient: a store where nothing is owned, so every purchase flow ends as USER_CANCELED; answers come later on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /**
     * Purchases the store treats as owned and sells. Empty, so the store answers unpaid; only tests
     * add to it.
     */
    public static final List<Purchase> testPurchases = new ArrayList<>();

    /** The store's answer to a purchases query: OK; only tests set another, as a store that fails. */
    public static int testQueryResponse = BillingResponseCode.OK;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener mListener;
    private boolean mReady;

    private BillingClient(PurchasesUpdatedListener listener) {
        mListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always succeeds and the disconnect callback is never called, unlike the real client,
     * which binds to the Play Store service.
     */
    public void startConnection(final BillingClientStateListener listener) {
        mHandler.post(() -> {
            mReady = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return mReady;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final List<SkuDetails> details = new ArrayList<>();
        try {
            // Each requested SKU gets invented details, 0.99 USD with the SKU as title and
            // description, where the real client returns the store's listing.
            for (String sku : params.getSkusList()) {
                JSONObject json = new JSONObject();
                json.put("productId", sku);
                json.put("type", params.getSkuType());
                json.put("title", sku);
                json.put("description", sku);
                json.put("price", "$0.99");
                json.put("price_amount_micros", 990000L);
                json.put("price_currency_code", "USD");
                details.add(new SkuDetails(json.toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mHandler.post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
    }

    /**
     * No purchase screen is shown: an SKU found in testPurchases is reported bought, any other as
     * USER_CANCELED, and the returned result is OK either way.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final Purchase owned = findBySku(params.getSkuDetails().getSku());
        mHandler.post(() -> {
            if (owned != null) {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(owned);
                mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
            } else {
                mListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener listener) {
        final List<Purchase> purchases = new ArrayList<>(testPurchases);
        final BillingResult result = new BillingResult(testQueryResponse);
        mHandler.post(() -> listener.onQueryPurchasesResponse(result, purchases));
    }

    /**
     * Consuming removes each test purchase with this token from testPurchases.
     */
    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        boolean owned = false;
        for (Iterator<Purchase> it = testPurchases.iterator(); it.hasNext(); ) {
            if (it.next().getPurchaseToken().equals(params.getPurchaseToken())) {
                it.remove();
                owned = true;
            }
        }
        final int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mHandler.post(() -> listener.onConsumeResponse(new BillingResult(code), params.getPurchaseToken()));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        boolean owned = false;
        for (Purchase purchase : testPurchases) {
            owned |= purchase.getPurchaseToken().equals(params.getPurchaseToken());
        }
        final int code = owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        mHandler.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(code)));
    }

    private static Purchase findBySku(String sku) {
        for (Purchase purchase : testPurchases) {
            if (sku.equals(purchase.getSku())) {
                return purchase;
            }
        }
        return null;
    }

    public static final class Builder {
        private PurchasesUpdatedListener mListener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            mListener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(mListener);
        }
    }
}
