/*
 * Runs in-app purchases and coin spending for the game on top of a base billing manager, reacting
 * to events posted on the shared event bus. When the shop list loads, the store SKUs it names plus
 * four fixed IDs become the expected product set, and a product-list request follows if none is
 * loaded yet. A store purchase success is sent to the server through PlayerPurchase. Once the
 * server validates it, this code grants remove-ads or zen entitlements in Session, logs analytics
 * and reports a consume event, consuming or acknowledging the store token first when the purchase
 * is pending. Coin-priced consumables are looked up in maps built by setShopProducts, charged
 * against the Session balance and handed to a background service. trackResponse applies
 * server-sent coin balances and owned categories.
 */
package com.lanrolix.stop.core.billing;

import android.app.Activity;
import android.content.Intent;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.google.billing.BillingConsumeEventType;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.google.billing.BillingManager;
import com.velbevel.cclib.google.billing.PurchaseDataJson;
import com.velbevel.cclib.google.billing.PurchasedItemVO;
import com.velbevel.cclib.google.billing.StoreProductVO;
import com.velbevel.cclib.util.CCLog;
import com.velbevel.cclib.util.CCSimpleHandler;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.data.BaseResponseJson;
import com.lanrolix.stop.core.serverapi.PlayerConsumeProduct;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.serverapi.PlayerUnlockProduct;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Singleton-like: the constructor stores itself in a static field, so only the most recently built
 * instance is reachable through getInstance.
 */
public class StopBillingManager extends BillingManager {

    /**
     * Set in the constructor and never cleared; getInstance returns null until a
     * StopBillingManager has been built.
     */
    private static StopBillingManager mInstance;

    /**
     * Filled by Injector in the constructor and read when a ShopList.Event arrives to pull the
     * first shop record.
     */
    @Inject
    ShopList mShopList;

    /**
     * Store product IDs, compared case-sensitively against store and server IDs everywhere except
     * shouldConsume, which ignores case.
     */
    public static final String STOP_REMOVEADS = "stop.removeads";
    public static final String STOP_INFINITE_LIVES = "stop.vidas.infinitos";
    public static final String STOP_COINS_PACOTE_1 = "stop.coins.pacote.1";
    public static final String STOP_COINS_PACOTE_2 = "stop.coins.pacote.2";
    public static final String STOP_COINS_PACOTE_3 = "stop.coins.pacote.3";
    public static final String STOP_COINS_PACOTE_4 = "stop.coins.pacote.4";
    public static final String STOP_COINS_PACOTE_5 = "stop.coins.pacote.5";
    public static final String STOP_RECHARGE_LIVES = "stop.vidas.recharge";
    public static final String STOP_ZEN_UNLOCK = "stop.zen";

    /**
     * Consumable product IDs
     */
    private static final String STOP_CONSUMABLE_RESPIN = "stop.consumable.respin";
    /**
     * Server-side consumable IDs, used as keys into mShopConsumables rather than as store SKUs.
     */
    private static final String STOP_CONSUMABLE_PICK = "stop.consumable.chooseone";
    private static final String STOP_CONSUMABLE_SHUFFLE_ROW = "stop.consumable.shuffleone";
    private static final String STOP_CONSUMABLE_SHUFFLE_ALL = "stop.consumable.shuffleall";

    /**
     * First record of the last loaded shop list; it supplies the coin SKUs and the zen unlock
     * level.
     */
    private ShopList.RecordJson mShopProducts;
    private PlayerUnlockProduct mPlayerUnlockProduct;
    private PlayerConsumeProduct mPlayerConsumeProduct;
    /**
     * Weak references, so a callback whose owner has been collected is skipped silently instead of
     * being invoked.
     */
    private WeakReference<CCSimpleHandler<PlayerUnlockProduct.ResponseJson>> mUnlockHandler;
    private WeakReference<CCSimpleHandler> mConsumeHandler;
    /**
     * Category IDs owned by the player, appended by trackResponse and queried with
     * playerHasCategory.
     */
    private List<String> mPlayerCategories;
    private List<GooglePlayProduct> mGoogleProducts;
    private HashMap<String, ShopList.ConsumableJson> mShopConsumables;
    private HashMap<String, ShopList.CoinJson> mShopCoins;
    private HashMap<String, ShopList.FreeCoinJson> mShopFreeCoins;
    /**
     * Last store purchase result, success or error, kept until clearLastPurchaseEvent so a screen
     * can read it later.
     */
    private BillingEvent mLastPurchaseEvent;
    private boolean mCameFromPurchaseProcess;

    /**
     * Holds -1 until a shop list loads and supplies zenModeUnlockLevel.
     */
    private int mZenUnlockLevel;

    public StopBillingManager(StopApplication app) {
        super(app);
        mPlayerCategories = new ArrayList<>();
        // mInstance is assigned before registering with the bus, so handlers that call
        // getInstance(), such as onShopListEvent and the SERVICE_READY branch of onBillingEvent,
        // find this object.
        mInstance = this;
        // Injection runs before registration so that mShopList is already set if a ShopList event
        // is delivered.
        Injector.mComponent.inject(this);
        EventBus.getInstance().register(this);

        mZenUnlockLevel = -1;
    }

    public static StopBillingManager getInstance(){
        return mInstance;
    }

    /**
     * Tells the base class which activity is now in the foreground before returning the instance;
     * when no instance exists it does nothing and returns null.
     */
    public static StopBillingManager getInstance(Activity activity){
        if(mInstance != null){
            mInstance.onActivityResume(activity);
        }
        return mInstance;
    }

    /**
     * The list is rebuilt on every call. Resetting it to null first means a null store list yields
     * null rather than a stale earlier list.
     */
    public List<GooglePlayProduct> getWrappedGoogleProducts(){
        mGoogleProducts = null;
        loadGooglePlayProducts();
        return mGoogleProducts;
    }

    /**
     * Linear search through a freshly wrapped list. The match has everything from the first "("
     * onward cut off its title, so a title like "Coins (Game)" comes back as "Coins ".
     */
    public GooglePlayProduct getProduct(String productId) {
        List<GooglePlayProduct> products = getWrappedGoogleProducts();
        if (products != null) {
            for (int i = 0; i < products.size(); i++) {
                CCLog.logDebug("[BILLING] GetProduct - GOOGLE PLAY PRODUCT: " + products.get(i).productId);
                if (products.get(i).productId.equals(productId)) {

                    GooglePlayProduct product = products.get(i);
                    // A title without "(" gives -1 and is left whole.
                    int parentesisIndex = product.title.indexOf("(");

                    if(parentesisIndex > -1) {
                        product.title = product.title.substring(0, parentesisIndex);
                    }

                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup and title trimming as getProduct, fixed to the recharge-lives SKU.
     */
    public GooglePlayProduct getRechargeLivesProduct(){
        List<GooglePlayProduct> products = getWrappedGoogleProducts();
        if(products != null){
            for(int i = 0; i < products.size(); i++){
                if(products.get(i).productId.equals(STOP_RECHARGE_LIVES)){
                    GooglePlayProduct product = products.get(i);

                    int parentesisIndex = product.title.indexOf("(");

                    if(parentesisIndex > -1){
                        product.title = product.title.substring(0, parentesisIndex);
                    }
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Same lookup and title trimming as getProduct, fixed to the infinite-lives SKU.
     */
    public GooglePlayProduct getInfiniteLivesProduct(){
        List<GooglePlayProduct> products = getWrappedGoogleProducts();
        if(products != null){
            for(int i = 0; i < products.size(); i++){
                if(products.get(i).productId.equals(STOP_INFINITE_LIVES)){
                    GooglePlayProduct product = products.get(i);

                    int parentesisIndex = product.title.indexOf("(");

                    if(parentesisIndex > -1){
                        product.title = product.title.substring(0, parentesisIndex);
                    }
                    return product;
                }
            }
        }
        return null;
    }

    /**
     * Wraps each store product from the base class. As a side effect, it copies the remove-ads
     * price into Session whenever that SKU is present.
     */
    private void loadGooglePlayProducts() {
        List<StoreProductVO> products = getGoogleProducts();
        if (products != null) {
            mGoogleProducts = new ArrayList<>();
            for (int i = 0; i < products.size(); i++) {
                GooglePlayProduct googlePlayProduct = GooglePlayProduct.getWrappedInstance(products.get(i));
                mGoogleProducts.add(googlePlayProduct);
                // Session's remove-ads price only changes when the store list holds that SKU;
                // otherwise it keeps its old value.
                if(googlePlayProduct.productId.equals(STOP_REMOVEADS)){
                    Session.getInstance().setRemoveAdsPrice(googlePlayProduct.price);
                }
            }

        }
    }

    /**
     * Only LOADED with at least one record does anything; ERROR and an empty response leave the
     * expected SKUs and zen level unchanged.
     */
    @Subscribe
    public void onShopListEvent(ShopList.Event event) {
        switch (event.getStatus()) {
            case LOADED:

                if(mShopList.getResponse().totalRecords>0){

                    // Only the first record is used even when totalRecords is larger.
                    mShopProducts=mShopList.getResponse().records[0];

                    List<String> productsId=new ArrayList<>();

                    // Coins with a null playStoreId are skipped; the coins array itself may be
                    // null.
                    if (mShopProducts.coins != null) {
                        for (ShopList.CoinJson id : mShopProducts.coins) {
                            if (id.playStoreId != null) {
                                productsId.add(id.playStoreId);
                            }
                        }
                    }

                    // These four SKUs are always expected, whatever the shop list holds, so
                    // remove-ads, lives and zen can be bought even with no coin packs. For
                    // example, two coin packs give an expected list of six.
                    productsId.add(StopBillingManager.STOP_REMOVEADS);
                    productsId.add(StopBillingManager.STOP_RECHARGE_LIVES);
                    productsId.add(StopBillingManager.STOP_INFINITE_LIVES);
                    productsId.add(StopBillingManager.STOP_ZEN_UNLOCK);

                    String[] products = new String[productsId.size()];
                    products = productsId.toArray(products);

                    CCLog.logDebug("[IAP] expected product list (" + products.length + "):");
                    CCLog.logDebug(products);

                    // The SKU set is stored on the base class ahead of the product-list request
                    // below.
                    setMExpectedSkus(products);

                    // Assumes levelUnlockables is present in the record; a null value here would
                    // throw.
                    mZenUnlockLevel = mShopProducts.levelUnlockables.zenModeUnlockLevel;

                    // Requests the list when none was ever loaded, or when the loaded list is
                    // empty and the service is connected; an empty list while disconnected waits
                    // for SERVICE_READY in onBillingEvent.
                    if (getGoogleProducts() == null || (getGoogleProducts().size() == 0 && isConnected())) {
                        StopBillingManager.getInstance().getAvailableProductList();
                    }
                }
                break;
            case ERROR:
                break;
        }
    }

    /**
     * Forwards the server result for an unlock request to the weakly held handler: the response on
     * LOADED, the model's error message on ERROR.
     */
    @Subscribe
    public void onPlayerUnlockProductEvent(PlayerUnlockProduct.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                if (mUnlockHandler != null && mUnlockHandler.get() != null) {
                    mUnlockHandler.get().setSuccess(mPlayerUnlockProduct.getResponse());
                }
                break;
            case ERROR:
                if (mUnlockHandler != null && mUnlockHandler.get() != null) {
                    mUnlockHandler.get().setError(mPlayerUnlockProduct.getErrorMessage());
                }
                break;
        }
    }

    /**
     * On ERROR, the server's message is preferred when a response exists; otherwise a localized
     * unlock-error string is sent. Either way, nothing happens if the handler is gone.
     */
    @Subscribe
    public void onPlayerConsumeProductEvent(PlayerConsumeProduct.Event event) {
        switch (event.getStatus()) {
            case LOADED:
                if (mConsumeHandler != null && mConsumeHandler.get() != null) {
                    mConsumeHandler.get().setSuccess();
                }
                break;
            case ERROR:
                if (mPlayerConsumeProduct != null && mPlayerConsumeProduct.getResponse() != null) {
                    if (mConsumeHandler != null && mConsumeHandler.get() != null) {
                        mConsumeHandler.get().setError(mPlayerConsumeProduct.getResponse().message);
                    }
                    break;
                } else {
                    if (mConsumeHandler != null && mConsumeHandler.get() != null) {
                        mConsumeHandler.get().setError(StopApplication.getInstance().getString(R.string.billing_unlock_error));
                    }
                }
                break;
        }
    }

    /**
     * Call after a screen has handled getLastPurchaseEvent, so the same result is not handled
     * twice.
     */
    public void clearLastPurchaseEvent() {
        mLastPurchaseEvent = null;
    }

    public BillingEvent getLastPurchaseEvent() {
        return this.mLastPurchaseEvent;
    }

    /**
     * Entry point for store events. Success starts server validation, whose answer arrives in
     * onPlayerPurchase; error only records the event.
     */
    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        switch (event.getType()) {
            case PRODUCT_LIST_ERROR:
                CCLog.logDebug("[IAP] product list error");
                break;
            case SERVICE_READY:
                // Once the billing service connects, the product list is requested, which in turn
                // lets loadGooglePlayProducts produce results.
                StopBillingManager.getInstance().getAvailableProductList();
                CCLog.logDebug("[IAP] service ready");
                break;
            case PURCHASE_SUCCESS:
                // Stored before server validation starts, so getLastPurchaseEvent reflects the
                // store result even if the server call is still running or fails.
                this.mLastPurchaseEvent = event;
                CCLog.logDebug("[IAP] purchase success");
                mCameFromPurchaseProcess = true;

                PurchaseDataJson purchaseDataJson = event.getPurchaseDataJson();
                // The player is marked as a buyer as soon as the store reports success, before the
                // server validates.
                Session.getInstance().setIsBuyer(true);

                PlayerPurchase playerPurchase = new PlayerPurchase(StopApplication.getInstance());
                // Sends the product ID, signature, raw purchase JSON, token, a Session version
                // flag, and the restore, acknowledge and pending flags to the server; the reply
                // arrives as a PlayerPurchase.Event.
                playerPurchase.purchase(purchaseDataJson.productId, event.getDataSignature(), purchaseDataJson.purchaseJson, purchaseDataJson.purchaseToken, Session.isBemobiVersion(), event.isRestoring, purchaseDataJson.isAcknowledge, event.isPending);

                break;
            case PURCHASE_ERROR:
                this.mLastPurchaseEvent = event;
                CCLog.logDebug("[IAP] purchase failed");
                mCameFromPurchaseProcess = true;
                break;
        }
    }

    /**
     * Only LOADED is handled. A missing or empty response is recorded in Crashlytics and nothing
     * is granted; a validated first record grants entitlements, logs analytics and reports a
     * consume result; an unvalidated one is only logged.
     */
    @Subscribe
    public void onPlayerPurchase(PlayerPurchase.Event event) {
        switch(event.getStatus()){
            case LOADED:
                PlayerPurchase purchase = (PlayerPurchase) event.getModel();
                PlayerPurchase.ResponseJson response = purchase.getResponse();

                // records.length is read only after the null check short-circuits, so a null
                // response reaches the logging branch safely.
                if (response == null || response.records.length <= 0) {
                    FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                    instance.log("[IAP] PlayerPurchase response is null or has no records.");
                    instance.log("[IAP] PlayerPurchase response null? " + (response == null) + "; Response records count: " + ((response == null) ? "null" : response.records.length));

                    if (response != null) {
                        instance.log("[IAP] PlayerPurchase TotalRecords: " + response.totalRecords );
                        instance.log("[IAP] PlayerPurchase Status: " + response.status);
                        instance.log("[IAP] PlayerPurchase Message: " + response.message);
                    }

                    instance.recordException(new Exception("PlayerPurchase records is empty"));
                    instance.log("[IAP] Restoring after PlayerPurchase response is null or has no records.");
                }

                else if (response.records[0].validated) {
                    // Only remove-ads and zen grant a Session entitlement here; other SKUs such as
                    // coin packs rely on server-side balances delivered through trackResponse.
                    if (STOP_REMOVEADS.equals(event.getPlayStoreId())) {
                        Session.getInstance().playerBoughtRemoveAds();
                    }
                    else if (STOP_ZEN_UNLOCK.equals(event.getPlayStoreId())) {
                        Session.getInstance().playerBoughtZenUnlockInApp();
                    }

                    // Restored purchases skip the purchase and shop-plan analytics, so replaying
                    // owned items does not count as new sales.
                    if (!event.isRestoring) {
                        sendItemPurchasedAnalytics(event.getPlayStoreId());
                        sendShopPlanAnalytics(event.getPlayStoreId());
                    }

                    // For a pending purchase, the token is consumed or acknowledged through
                    // consumeProduct before the consume event fires, carrying success or fail
                    // depending on the store call; otherwise success is reported at once.
                    if(event.isPending) {
                        StopBillingManager.getInstance().consumeProduct(event.getPlayStoreToken(), event.isAcknowledge, event.getPlayStoreId(), new CCSimpleHandler() {
                            @Override
                            public void onSuccess(Object data) {
                                CCLog.logDebug("[IAP] Product consumed");
                                produceConsumeEvent(BillingConsumeEventType.success, event.getPlayStoreId());
                            }

                            @Override
                            public void onError(Object errorMessage) {
                                produceConsumeEvent(BillingConsumeEventType.fail, event.getPlayStoreId());
                            }
                        });
                    }
                    else {
                        produceConsumeEvent(BillingConsumeEventType.success, event.getPlayStoreId());
                    }

                    CCLog.logDebug("[IAP] Server acknowledged purchase success");

                } else {
                    CCLog.logDebug("[IAP] Server did NOT acknowledge purchase success. Is this a hacky purchase?");
                }


                break;
        }
    }

    /**
     * Only remove-ads and infinite lives have restore events; any other SKU logs nothing. A null
     * playStoreId would throw here.
     */
    private void sendItemRestoredAnalytics(String playStoreId)
    {
        if (playStoreId.equals(STOP_REMOVEADS)) {
            Analytics.logEvent(AnalyticsEvent.ItemRestored_Stop_Remove_Ads);
        }
        else if (playStoreId.equals(STOP_INFINITE_LIVES)) {
            Analytics.logEvent(AnalyticsEvent.ItemRestored_Stop_Vidas_Infinitos);
        }
    }

    private void sendShopPlanAnalytics(String playStoreId) {
        // Nothing is logged when the product is not in the loaded store list.
        // price_amount_micros is in millionths of the currency unit, so 1990000 means 1.99.
        GooglePlayProduct googlePlayProduct = getProduct(playStoreId);
        if (googlePlayProduct == null) {
            return;
        }
        ParameterizedAnalyticsEvent analyticsEvent = new ParameterizedAnalyticsEvent(AnalyticsEvent.shop_plan);
        analyticsEvent.setAppsFlyerParams(googlePlayProduct.price_amount_micros, googlePlayProduct.price_currency_code);
        Analytics.logEvent(analyticsEvent);
    }

    /**
     * Maps each known SKU to its purchase analytics event. An unknown SKU is logged to Crashlytics
     * with a recorded exception and no analytics event is sent.
     */
    private void sendItemPurchasedAnalytics(String playStoreId)
    {
        AnalyticsEvent analyticsEventToTrigger = null;

        if (playStoreId.equals(STOP_COINS_PACOTE_1)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Coins_Pacote_1;
        }
        else if (playStoreId.equals(STOP_COINS_PACOTE_2)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Coins_Pacote_2;
        }
        else if (playStoreId.equals(STOP_COINS_PACOTE_3)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Coins_Pacote_3;
        }
        else if (playStoreId.equals(STOP_COINS_PACOTE_4)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Coins_Pacote_4;
        }
        else if (playStoreId.equals(STOP_COINS_PACOTE_5)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Coins_Pacote_5;
        }
        else if (playStoreId.equals(STOP_REMOVEADS)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Remove_Ads;
        }
        else if (playStoreId.equals(STOP_INFINITE_LIVES)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Vidas_Infinitos;
        }
        else if (playStoreId.equals(STOP_RECHARGE_LIVES)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Vidas_Recharge;
        }
        else if (playStoreId.equals(STOP_ZEN_UNLOCK)) {
            analyticsEventToTrigger = AnalyticsEvent.Item_Purchased_Zen;
        }
        else {
            // The same title is used for both the breadcrumb log and the recorded exception, so
            // the two can be matched in Crashlytics.
            final String logTitle = "Analytics error - Unknown product id";
            Analytics.crashlyticsLog(logTitle);
            Analytics.crashlyticsLog("Purchased product with id: '" + playStoreId + "' and we don't know which analytics event to use.");
            Exception exception = new Exception(logTitle);
            FirebaseCrashlytics.getInstance().recordException(exception);
            return;
        }

        Analytics.logEvent(new ParameterizedAnalyticsEvent(analyticsEventToTrigger));
    }

    /**
     * Replays only store purchases that are not yet acknowledged, feeding each through the same
     * success path as a live purchase so the server can validate it.
     */
    public void processPendingPurchases() {
        getPurchasedItems(new CCSimpleHandler<PurchasedItemVO[]>() {
            @Override
            public void onSuccess(PurchasedItemVO[] data) {
                for (PurchasedItemVO purchasedItemVO : data) {
                    // Acknowledged items are skipped here; restaurePurchases processes them all.
                    if(!purchasedItemVO.isAcknowledge) {
                        PurchaseDataJson purchaseDataJson = new Gson().fromJson(purchasedItemVO.purchasedJson, PurchaseDataJson.class);
                        // A purchase JSON that Gson cannot turn into an object produces a
                        // failed-purchase event instead.
                        if (purchaseDataJson == null) {
                            producePurchaseFailedEvent();
                        }
                        else {
                            // The raw JSON string is kept alongside the parsed fields because
                            // PlayerPurchase sends it to the server as purchaseJson.
                            purchaseDataJson.purchaseJson = purchasedItemVO.purchasedJson;
                            // The two flags here are the reverse of those passed in
                            // restaurePurchases.
                            producePurchaseSuccessEvent(purchaseDataJson, purchasedItemVO.signature, false, true);
                            sendItemRestoredAnalytics(purchasedItemVO.sku);
                        }
                    }
                }
            }
            @Override
            public void onError(Object data) {
                CCLog.logDebug("[IAP] UpdateConsumedProducts error");
            }
        });
    }

    /**
     * Replays every owned store purchase, acknowledged or not, through the purchase-success path
     * with the restore flags set, so entitlements are rebuilt from server validation.
     */
    public void restaurePurchases() {
        getPurchasedItems(new CCSimpleHandler<PurchasedItemVO[]>() {
            @Override
            public void onSuccess(PurchasedItemVO[] data) {
                for (PurchasedItemVO purchasedItemVO : data) {
                    PurchaseDataJson purchaseDataJson = new Gson().fromJson(purchasedItemVO.purchasedJson, PurchaseDataJson.class);
                    if (purchaseDataJson == null) {
                        producePurchaseFailedEvent();
                    }
                    else {
                        purchaseDataJson.purchaseJson = purchasedItemVO.purchasedJson;
                        CCLog.logDebug("[RESTORE] " + purchaseDataJson.productId);
                        producePurchaseSuccessEvent(purchaseDataJson, purchasedItemVO.signature, true, false);
                        sendItemRestoredAnalytics(purchasedItemVO.sku);
                    }
                }
            }
            @Override
            public void onError(Object data) {
                CCLog.logDebug("[IAP] UpdateConsumedProducts error");
            }
        });
    }

    /**
     * Returns false only for the three non-consumable SKUs, compared ignoring case; every other
     * ID, including unknown ones, is treated as consumable.
     */
    public boolean shouldConsume(String playStoreId) {
        String[] nonConsumables = new String[] {STOP_INFINITE_LIVES, STOP_REMOVEADS,STOP_ZEN_UNLOCK};

        for (String item : nonConsumables) {
            if (playStoreId.equalsIgnoreCase(item)) return false;
        }
        return true;
    }

    /**
     * Consumables are consumed at the store so they can be bought again. Non-consumables are
     * acknowledged only when not yet acknowledged, and an already acknowledged one reports success
     * with 0 without calling the store.
     */
    public void consumeProduct(String token, boolean isAcknowledge, String playStoreId, CCSimpleHandler<Integer> handler) {
        if(shouldConsume(playStoreId)) {
            consumeGoogleProduct(token, handler);
        }
        else {
            if(!isAcknowledge) {
                acknowledgeGoogleProduct(token, handler);
            }
            else {
                handler.setSuccess(0);
            }
        }
    }

    public int getCoinBalance() {
        return Session.getInstance().getCoinBalance();
    }

    public int getZenUnlockLevel() {
        return mZenUnlockLevel;
    }

    /**
     * Reflects only categories added by trackResponse since this instance was built.
     */
    public boolean playerHasCategory(String stopCategoryId) {
        return mPlayerCategories.contains(stopCategoryId);
    }

    /**
     * Returns 0 when the shop maps are not set up, the ID is unknown, or the price list is empty.
     * Otherwise currentStage picks the price index; for example, prices [10, 20, 40] at stage 5
     * give 40.
     */
    public int getProductPrice(String consumableId, int currentStage) {

        if( mShopConsumables == null ) {
            return 0;
        }

        ShopList.ConsumableJson consumableJson = mShopConsumables.get(consumableId);

        if( consumableJson == null || consumableJson.prices == null || consumableJson.prices.length == 0) {
            return 0;
        }

        // Stages beyond the price list use the last price
        int price = consumableJson.prices[Math.min(currentStage, consumableJson.prices.length - 1)];

        return price;
    }

    /**
     * Rebuilds all three lookup maps from one shop record, replacing the previous ones. A
     * duplicate key keeps the last entry; a null array leaves its map empty but non-null.
     */
    public void setShopProducts(ShopList.RecordJson recordJson) {
        // Setup COINS map
        mShopCoins = new HashMap<>();
        if(recordJson.coins != null) {
            for( ShopList.CoinJson coinJson : recordJson.coins) {
                mShopCoins.put(coinJson.playStoreId, coinJson);
            }
        }

        // Setup CONSUMABLES map
        mShopConsumables = new HashMap<>();
        if( recordJson.consumables != null ) {
            for( ShopList.ConsumableJson consumableJson : recordJson.consumables ) {
                mShopConsumables.put(consumableJson.stopProductId, consumableJson);
            }
        }

        // Setup FREE COINS map
        mShopFreeCoins = new HashMap<>();
        if(recordJson.freeCoins != null ) {
            for ( ShopList.FreeCoinJson freeCoinJson : recordJson.freeCoins ) {
                mShopFreeCoins.put(freeCoinJson.stopCoinId, freeCoinJson);
            }
        }
    }

    public HashMap<String, ShopList.CoinJson> getShopCoins() {
        return mShopCoins;
    }

    public int getRespinPrice() {
        return getProductPrice(STOP_CONSUMABLE_RESPIN, 0);
    }

    public int getPickPrice() {
        return getProductPrice(STOP_CONSUMABLE_PICK, 0);
    }

    public int getShuffleRowPrice(int currentStage) {
        return getProductPrice(STOP_CONSUMABLE_SHUFFLE_ROW, currentStage);
    }

    public int getShuffleAllPrice(int currentStage) {
        return getProductPrice(STOP_CONSUMABLE_SHUFFLE_ALL, currentStage);
    }

    /**
     * Does not check affordability itself; callers use the matching can… method first. For
     * example, a balance of 100 and a price of 40 leave 60 locally. The server call is then
     * started without waiting for its result, and the handler gets success at once.
     */
    public void consumeCoinProduct(String consumableId, int currentStage, CCSimpleHandler handler) {
        ShopList.ConsumableJson consumableJson = mShopConsumables != null ? mShopConsumables.get(consumableId) : null;
        if (consumableJson != null) {
            // The cost depends on stage only for shuffle products; pick and respin callers pass
            // stage 0.
            final int totalCost = getProductPrice(consumableId, currentStage);

            final String clientChangeEventIdRespin = "CgkI08eitYQSEAIQEg";
            CurrencyEventLogger.triggerEvent(clientChangeEventIdRespin, totalCost);

            // decrease local balance
            int updatedCoinBalance = Session.getInstance().getCoinBalance() - totalCost;
            // The local balance is reduced before the server is told, so the UI updates
            // immediately; a later trackResponse overwrites it with the server's value.
            Session.getInstance().setCoinBalance(updatedCoinBalance);

            startConsumeService(consumableJson.stopProductId, totalCost, consumableJson.stopCoinId);

            // Fired after the balance change so listeners read the new value.
            produceBalanceUpdateEvent();

            if (handler != null) handler.setSuccess(null);

        } else {
            if (handler != null) handler.setError(StopApplication.getInstance().getString(R.string.billing_respin_error));
        }
    }

    /**
     * Same flow as the CCSimpleHandler overload, reporting through BillingManagerCallback's
     * onSuccess and onError instead.
     */
    public void consumeCoinProduct(String consumableId, int currentStage, BillingManagerCallback handler) {
        ShopList.ConsumableJson consumableJson = mShopConsumables != null ? mShopConsumables.get(consumableId) : null;
        if (consumableJson != null) {
            final int totalCost = getProductPrice(consumableId, currentStage);

            final String clientChangeEventIdRespin = "CgkI08eitYQSEAIQEg";
            CurrencyEventLogger.triggerEvent(clientChangeEventIdRespin, totalCost);

            // decrease local balance
            int updatedCoinBalance = Session.getInstance().getCoinBalance() - totalCost;
            Session.getInstance().setCoinBalance(updatedCoinBalance);

            startConsumeService(consumableJson.stopProductId, totalCost, consumableJson.stopCoinId);

            produceBalanceUpdateEvent();

            if (handler != null) handler.onSuccess(null);

        } else {
            if (handler != null) handler.onError(StopApplication.getInstance().getString(R.string.billing_respin_error));
        }
    }

    /**
     * When shop data is missing the price is 0, so any balance of 0 or more counts as affordable.
     * For example, a balance of 30 against a price of 50 returns false and logs the one-time
     * out-of-coins event.
     */
    public boolean canRespin() {
        boolean canAfford = getCoinBalance() >= getRespinPrice();
        if(!canAfford){
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Out_Of_Coins);
        }
        return canAfford;
    }

    /**
     * Generic form of the can… checks for any consumable ID and stage, with the same one-time
     * out-of-coins logging.
     */
    public boolean canConsumeCoinProduct(String consumableId, int currentStage) {
        boolean canAfford = getCoinBalance() >= getProductPrice(consumableId, currentStage);
        if(!canAfford){
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Out_Of_Coins);
        }
        return canAfford;
    }

    public boolean canPick() {
        boolean canAfford = getCoinBalance() >= getPickPrice();
        if(!canAfford){
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Out_Of_Coins);
        }
        return canAfford;
    }

    public boolean canShuffleRow(int currentStage) {
        boolean canAfford = getCoinBalance() >= getShuffleRowPrice(currentStage);
        if(!canAfford){
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Out_Of_Coins);
        }
        return canAfford;
    }

    public boolean canShuffleAll(int currentStage) {
        boolean canAfford = getCoinBalance() >= getShuffleAllPrice(currentStage);
        if(!canAfford){
            Analytics.logOneTimeEvent(AnalyticsEvent.First_Out_Of_Coins);
        }
        return canAfford;
    }

    /**
     * Applies server-sent state: the first coin entry becomes the new absolute balance, and
     * products of type "category" are added to the player's categories.
     */
    public void trackResponse(BaseResponseJson.StopProducts products) {
        if(products.coins != null && products.coins.length > 0) {
            int previousBalance = Session.getInstance().getCoinBalance();
            // Only coins[0] is read; further coin entries are ignored.
            int newBalance = products.coins[0].value;

            // A balance of -1 means the previous balance is unknown
            if (previousBalance != -1) {
                // Only gains are logged. For example, 100 going to 150 logs 50, while a drop from
                // 150 to 100 logs nothing but still sets the balance.
                int receivedCoins = newBalance - previousBalance;
                if (receivedCoins > 0) {
                    final String clientChangeEventIdTotal = "CgkI08eitYQSEAIQEQ";
                    CurrencyEventLogger.triggerEvent(clientChangeEventIdTotal, receivedCoins, true);
                }

            }

            Session.getInstance().setCoinBalance(newBalance);

            CCLog.logDebug("[BILLING] Coin balance updated:", String.valueOf(newBalance));

            // Goes through getInstance() rather than this, so the event comes from the registered
            // singleton.
            StopBillingManager.getInstance().produceBalanceUpdateEvent();
        }

        if (products.products != null && products.products.length > 0) {
            CCLog.logDebug("[BILLING] Player categories updated:");
            for (BaseResponseJson.ProductJson productJson : products.products) {
                // Categories are appended on every call, and nothing in this class removes them,
                // so repeated responses can add the same ID more than once; contains checks are
                // unaffected.
                if (productJson.type.equals("category")) {
                    mPlayerCategories.add(productJson.stopProductId);
                    CCLog.logDebug("[BILLING] Category:", productJson.stopProductId);
                }
            }
        }
    }

    /**
     * Hands the server-side consume to ConsumeProductService through an Intent carrying productId,
     * price and coinId extras, so it runs outside the calling screen.
     */
    private void startConsumeService(String productId, int price, String coinId) {
        Intent intent = new Intent(getMApplication(), ConsumeProductService.class);
        intent.putExtra("productId", productId);
        intent.putExtra("price", price);
        intent.putExtra("coinId", coinId);
        getMApplication().startService(intent);
    }

    /**
     * Thin wrappers that fix the consumable ID; pick and respin always charge the stage-0 price.
     */
    public void consumeShuffleAll(int currentStage, CCSimpleHandler handler) {
        consumeCoinProduct(STOP_CONSUMABLE_SHUFFLE_ALL, currentStage, handler);
    }

    public void consumeShuffleAll(int currentStage, BillingManagerCallback handler) {
        consumeCoinProduct(STOP_CONSUMABLE_SHUFFLE_ALL, currentStage, handler);
    }

    public void consumeShuffleRow(int currentStage, BillingManagerCallback handler) {
        consumeCoinProduct(STOP_CONSUMABLE_SHUFFLE_ROW, currentStage, handler);
    }

    public void consumePick(BillingManagerCallback handler) {
        consumeCoinProduct(STOP_CONSUMABLE_PICK, 0, handler);
    }

    public void consumeShuffleRow(int currentStage, CCSimpleHandler handler) {
        consumeCoinProduct(STOP_CONSUMABLE_SHUFFLE_ROW, currentStage, handler);
    }

    public void consumePick(CCSimpleHandler handler) {
        consumeCoinProduct(STOP_CONSUMABLE_PICK, 0, handler);
    }

    public void consumeRespin(CCSimpleHandler handler) {
        consumeCoinProduct(STOP_CONSUMABLE_RESPIN, 0, handler);
    }

}
