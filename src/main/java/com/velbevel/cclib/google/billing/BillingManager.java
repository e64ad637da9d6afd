/*
 * Wraps the Play Billing client for one-time in-app products. The constructor builds the client
 * with this object as purchase listener and starts connecting; a successful setup posts
 * SERVICE_READY. getAvailableProductList then fetches details for the expected product ids, caches
 * them by product id and posts the list. buyProduct looks up that cache and launches the flow from
 * the activity set by onActivityResume, and results arrive in onPurchasesUpdated, which posts
 * success, pending or error events. Subclasses set the expected ids and use the protected consume,
 * acknowledge and event methods to settle purchases.
 */
package com.velbevel.cclib.google.billing;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.gson.Gson;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.google.billing.BillingEvent.BillingEventType;
import com.velbevel.cclib.util.CCSimpleHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Play Billing for in-app products. Results are posted on the bus as BillingEvent and
 * BillingConsumeEvent; the subclass validates purchases and settles them.
 */
public abstract class BillingManager implements PurchasesUpdatedListener {

    /**
     * Shorthand for the store's success code, compared against every BillingResult.
     */
    private static final int OK = BillingClient.BillingResponseCode.OK;

    private final Application mApplication;
    private final BillingClient mBillingClient;
    /**
     * Failures found before or at launch are posted through the main looper, so a caller of
     * buyProduct gets PURCHASE_ERROR after it returns.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    /**
     * Keyed by the productId parsed from each details JSON; only successful product list queries
     * add entries, and none are removed, so products from earlier lists stay buyable.
     */
    private final Map<String, SkuDetails> mSkuDetails = new HashMap<>();
    private String[] mExpectedSkus;
    private List<StoreProductVO> mGoogleProducts;
    private Activity mActivity;
    /**
     * Stops a second startConnection while one is in progress; both connection callbacks reset it
     * so a later connect() can try again.
     */
    private boolean mConnecting;

    public BillingManager(Application application) {
        mApplication = application;
        // With pending purchases enabled, purchases paid later arrive in onPurchasesUpdated with
        // state PENDING.
        mBillingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build();
        connect();
    }

    protected Application getMApplication() {
        return mApplication;
    }

    /**
     * The products getAvailableProductList asks the store for.
     */
    protected void setMExpectedSkus(String[] expectedSkus) {
        mExpectedSkus = expectedSkus;
    }

    public boolean isConnected() {
        return mBillingClient.isReady();
    }

    /**
     * Null until the store has answered a product list request.
     */
    public List<StoreProductVO> getGoogleProducts() {
        return mGoogleProducts;
    }

    /**
     * The activity is the one purchase flows start from. SERVICE_READY is posted once connected.
     */
    public void onActivityResume(Activity activity) {
        mActivity = activity;
        // When already connected, SERVICE_READY is posted again on each resume; otherwise it comes
        // from the connect callback, and only if setup returns OK.
        if (isConnected()) {
            EventBus.getInstance().post(new BillingEvent(BillingEventType.SERVICE_READY));
        } else {
            connect();
        }
    }

    public void onActivityPause() {
        // With no activity, buyProduct fails at once while the screen is paused.
        mActivity = null;
    }

    /**
     * Answers with PRODUCT_LIST_SUCCESS or PRODUCT_LIST_ERROR. Not connected, it connects instead,
     * and SERVICE_READY follows; with no expected products yet it does nothing.
     */
    public void getAvailableProductList() {
        if (!isConnected()) {
            connect();
            return;
        }
        if (mExpectedSkus == null) {
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Arrays.asList(mExpectedSkus))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        // The answer replaces mGoogleProducts as a whole but only adds to mSkuDetails.
        mBillingClient.querySkuDetailsAsync(params, (result, skuDetailsList) -> {
            if (result.getResponseCode() == OK && skuDetailsList != null) {
                List<StoreProductVO> products = new ArrayList<>();
                for (SkuDetails details : skuDetailsList) {
                    // The SkuDetails object is kept next to the parsed product because launching a
                    // purchase flow needs it.
                    StoreProductVO product = mGson.fromJson(details.getOriginalJson(), StoreProductVO.class);
                    mSkuDetails.put(product.productId, details);
                    products.add(product);
                }
                mGoogleProducts = products;
                EventBus.getInstance().post(new BillingEvent(BillingEventType.PRODUCT_LIST_SUCCESS));
            } else {
                EventBus.getInstance().post(new BillingEvent(BillingEventType.PRODUCT_LIST_ERROR));
            }
        });
    }

    /**
     * Starts the store's purchase flow; the outcome comes back in onPurchasesUpdated. A product not
     * in the last product list, or no resumed activity, fails at once.
     */
    public void buyProduct(String sku) {
        SkuDetails details = mSkuDetails.get(sku);
        // Example: buyProduct("x") before any product list has "x" gives null details and posts
        // PURCHASE_ERROR via the handler.
        if (details == null || mActivity == null) {
            mHandler.post(this::producePurchaseFailedEvent);
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
        // Only a refused launch fails here; what the user does in the flow arrives later in
        // onPurchasesUpdated.
        if (mBillingClient.launchBillingFlow(mActivity, params).getResponseCode() != OK) {
            mHandler.post(this::producePurchaseFailedEvent);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, user cancellation included, becomes one PURCHASE_ERROR with no detail.
        if (billingResult.getResponseCode() != OK || purchases == null) {
            producePurchaseFailedEvent();
            return;
        }
        for (Purchase purchase : purchases) {
            // Each purchase in the list posts its own event, so two purchases give two events.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                EventBus.getInstance().post(new BillingEvent(BillingEventType.PURCHASE_PENDING));
            } else {
                PurchaseDataJson purchaseDataJson = mGson.fromJson(purchase.getOriginalJson(), PurchaseDataJson.class);
                // The raw JSON is kept next to the parsed fields because the store signature is
                // over that exact text.
                purchaseDataJson.purchaseJson = purchase.getOriginalJson();
                purchaseDataJson.isAcknowledge = purchase.isAcknowledged();
                // Not yet acknowledged, it still has to be consumed or acknowledged after validation.
                producePurchaseSuccessEvent(purchaseDataJson, purchase.getSignature(), false, !purchase.isAcknowledged());
            }
        }
    }

    /**
     * The purchases the store reports as owned, acknowledged or not.
     */
    public void getPurchasedItems(final CCSimpleHandler<PurchasedItemVO[]> handler) {
        // A non-OK code is passed to the handler's error as the Integer response code.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, purchases) -> {
            if (result.getResponseCode() != OK || purchases == null) {
                handler.setError(result.getResponseCode());
                return;
            }
            // Items keep the store's order; an empty list gives an empty array and still succeeds.
            PurchasedItemVO[] items = new PurchasedItemVO[purchases.size()];
            for (int i = 0; i < items.length; i++) {
                Purchase purchase = purchases.get(i);
                items[i] = new PurchasedItemVO();
                items[i].sku = mGson.fromJson(purchase.getOriginalJson(), PurchaseDataJson.class).productId;
                items[i].purchasedJson = purchase.getOriginalJson();
                items[i].signature = purchase.getSignature();
                items[i].isAcknowledge = purchase.isAcknowledged();
            }
            handler.setSuccess(items);
        });
    }

    /**
     * Answers with the store's response code: success when OK, error otherwise.
     */
    protected void consumeGoogleProduct(String purchaseToken, final CCSimpleHandler<Integer> handler) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // Consuming makes the product buyable again, while acknowledging below only confirms it;
        // both report through answer.
        mBillingClient.consumeAsync(params, (result, token) -> answer(result, handler));
    }

    protected void acknowledgeGoogleProduct(String purchaseToken, final CCSimpleHandler<Integer> handler) {
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
        mBillingClient.acknowledgePurchase(params, result -> answer(result, handler));
    }

    public void produceBalanceUpdateEvent() {
        EventBus.getInstance().post(new BillingEvent(BillingEventType.BALANCE_UPDATE));
    }

    protected void produceConsumeEvent(BillingConsumeEventType type, String playStoreId) {
        EventBus.getInstance().post(new BillingConsumeEvent(type, playStoreId));
    }

    /**
     * Called both directly from listener callbacks and posted through mHandler.
     */
    protected void producePurchaseFailedEvent() {
        EventBus.getInstance().post(new BillingEvent(BillingEventType.PURCHASE_ERROR));
    }

    protected void producePurchaseSuccessEvent(PurchaseDataJson purchaseDataJson, String signature, boolean isRestoring, boolean isPending) {
        EventBus.getInstance().post(new BillingEvent(BillingEventType.PURCHASE_SUCCESS, purchaseDataJson, signature, isRestoring, isPending));
    }

    private void connect() {
        if (mConnecting) {
            return;
        }
        mConnecting = true;
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A failed setup posts nothing; isConnected stays false until a later
                // onActivityResume or getAvailableProductList calls connect again.
                mConnecting = false;
                if (billingResult.getResponseCode() == OK) {
                    EventBus.getInstance().post(new BillingEvent(BillingEventType.SERVICE_READY));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // There is no automatic reconnect; the flag is only cleared so the next connect()
                // can start one.
                mConnecting = false;
            }
        });
    }

    /**
     * Success carries the OK code itself, error the failing code.
     */
    private static void answer(BillingResult result, CCSimpleHandler<Integer> handler) {
        if (result.getResponseCode() == OK) {
            handler.setSuccess(result.getResponseCode());
        } else {
            handler.setError(result.getResponseCode());
        }
    }
}
