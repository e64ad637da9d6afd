/*
 * An IntentService that reports a bought product to the server as a blocking form POST, and keeps
 * one failed report in persistent storage for a later retry. An intent with extras posts right
 * away. A non-success status stores the request; a success broadcasts UPDATE_COINS_INTENT locally
 * so receivers can refresh coins. An intent without extras pops the stored request, posts it
 * again, and re-stores it only if the server returns a non-success status. All three stored fields
 * use fixed keys, so a new queued request overwrites the older one.
 */
package com.lanrolix.stop.core.billing;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Session;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ConsumeProductService extends IntentService {
    /**
     * These three keys form a single persisted slot for the pending request.
     */
    private static final String COIN_KEY = "consumeproductservice-coin-key";
    private static final String PRICE_KEY = "consumeproductservice-price-key";
    private static final String PRODUCT_KEY = "consumeproductservice-product-key";
    public static final String UPDATE_COINS_INTENT = "consumeproductservice-updatecoins-intent";
    private static final String SERVICE_NAME = "ConsumeProductService";

    private static class QueuedRequest {
        public QueuedRequest(String pId, int pPrice, String pCoinId) {
            productId = pId;
            price = pPrice;
            coinId = pCoinId;
        }

        public String productId;
        int price;
        public String coinId;
    }

    /**
     * Extra names that callers must use when they start the service with a new purchase.
     */
    public static final String PRODUCT_ID = "productId";
    public static final String PRICE = "price";
    public static final String COIN_ID = "coinId";

    private final OkHttpClient mHttpClient = new OkHttpClient();
    private static final String URL = StopApplication.BASE_URL + "player/consumeproduct";

    @Inject
    IPersistenceMethod mPersistenceMethod;

    public ConsumeProductService() {
        super(SERVICE_NAME);

        // Injects in the constructor so mPersistenceMethod is ready before onHandleIntent runs.
        Injector.mComponent.inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with no extras at all act as a signal to retry the queued request.
        if (intent.getExtras() == null) {
            // null extras, check for queued request
            QueuedRequest qr = popQueuedRequest();
            if (qr != null) {
                CCLog.logDebug("Consuming queued request on " + URL);
                try {
                    Response response = postRequest(qr.productId, qr.price, qr.coinId);
                    // Only a non-success status re-queues the request. An IOException leaves it
                    // cleared, because popQueuedRequest has already removed it.
                    if (response.isSuccessful() == false) {
                        CCLog.logDebug("HTTP Status Code: " + response.code());
                        queueRequest(qr.productId, qr.price, qr.coinId);
                        return;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return;
        }

        String productId = intent.getStringExtra(PRODUCT_ID);
        String coinId = intent.getStringExtra(COIN_ID);
        // A missing price extra is sent as 0.
        int price = intent.getIntExtra(PRICE, 0);

        try {
            Response response = postRequest(productId, price, coinId);
            CCLog.logDebug("Received from background posting on: " + URL);
            if (response.isSuccessful() == false) {
                CCLog.logDebug("HTTP Status Code: " + response.code());
                queueRequest(productId, price, coinId);
            }
            else {
                // Reading the body consumes it; it is logged before the coin-update broadcast goes
                // out.
                CCLog.logDebug(response.body().string());
                Intent i = new Intent(UPDATE_COINS_INTENT);
                LocalBroadcastManager.getInstance(this).sendBroadcast(i);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private Response postRequest(String productId, int price, String coinId) throws IOException {
        // Prefixing the token with an empty string means a null token is sent as the text "null".
        FormBody.Builder requestBuilder = new FormBody.Builder()
                .add("AccessToken", "" + (Session.getInstance().getActiveUser().getAccessToken()))
                .add("DeviceId", Session.getInstance().getDeviceId())
                .add("DeviceType", Session.getInstance().getDeviceType())
                .add("DeviceLocale", Session.getInstance().getCultureId())
                .add("AppVersion", Session.getInstance().getAppVersion())
                .add("StopProductId", productId)
                .add("Price", String.valueOf(price))
                .add("StopCoinId", coinId);
        FormBody body = requestBuilder.build();
        Request request = new Request.Builder().url(URL).post(body).build();
        // execute() blocks, which is acceptable here because onHandleIntent runs on the service's
        // worker thread.
        return mHttpClient.newCall(request).execute();
    }

    private void queueRequest(String productId, int price, String coinId) {
        mPersistenceMethod.saveString(PRODUCT_KEY, productId);
        mPersistenceMethod.saveInt(PRICE_KEY, price);
        mPersistenceMethod.saveString(COIN_KEY, coinId);
    }

    private QueuedRequest popQueuedRequest() {
        String product = mPersistenceMethod.loadString(PRODUCT_KEY);
        QueuedRequest qr = null;
        // Only the product id decides whether a request is queued; the coin id and price are read
        // along with it.
        if (product != null) {
            String coinId = mPersistenceMethod.loadString(COIN_KEY);
            int price = mPersistenceMethod.loadInt(PRICE_KEY);
            qr = new QueuedRequest(product, price, coinId);
            // All three keys are cleared before the post, so the request counts as consumed
            // whatever the outcome.
            mPersistenceMethod.clear(PRODUCT_KEY);
            mPersistenceMethod.clear(COIN_KEY);
            mPersistenceMethod.clear(PRICE_KEY);
        }

        return qr;
    }
}
