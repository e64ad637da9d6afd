/*
 * Drives the shop screen of a ShopActivity: it listens on the event bus for shop-list, purchase,
 * consume, balance and reward-claim events, and turns the server shop list plus the billing
 * manager's store products into rows of tappable item views. On resume it registers with the bus
 * and marks the shop list outdated; an EMPTY or OUTDATED status asks the list to load, and LOADED
 * hands the first record to the billing manager and calls buildList. Tapping a product tile passes
 * the product id kept in the view's tag to the billing manager. A rewarded-video tile is shown or
 * hidden through RewardedVideoManager callbacks. onResume and onPause must stay paired, as one
 * registers with the bus and the other unregisters.
 */
package com.lanrolix.stop.activity.shop;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.google.billing.BillingConsumeEvent;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.google.billing.StoreProductVO;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.ParameterizedAnalyticsEvent;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.ads.rewarded.RewardHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardShopLivesHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardedVideoManager;
import com.lanrolix.stop.core.billing.GooglePlayProduct;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the single click listener for every product tile and as the listener of its own
 * RewardedVideoManager.
 */
public class ShopController extends Object implements View.OnClickListener, RewardedVideoManager.Listener {

    /**
     * Handed to the purchase-success dialog; on any message it resets the controller's dialog
     * state. The controller is held only through a weak reference, so a pending message does not
     * keep it reachable.
     */
    private static class UpdateProductsHandler extends Handler {
        private WeakReference<ShopController> mController;

        public UpdateProductsHandler(ShopController controller) {
            super();
            mController = new WeakReference<ShopController>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the controller has already been collected, the message is ignored.
            ShopController controller = mController.get();
            if (controller != null) {
                controller.clearContentCallback();
            }
        }
    }

    /**
     * Handed to the shop-list error dialogs; on any message it finishes the activity, provided the
     * controller is still reachable.
     */
    private static class FinishActivityHandler extends Handler {
        private WeakReference<ShopController> mController;
        private boolean mClearContent;

        public FinishActivityHandler(ShopController controller, boolean clearContent) {
            super();
            mController = new WeakReference<ShopController>(controller);
            mClearContent = clearContent;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mController.get() != null) {
                mController.get().finishActivity();
            }
        }
    }

    /**
     * Only store products with one of these ids survive buildList, and each id has its own tile
     * layout there.
     */
    private static final String[] EXPECTED_PRODUCTS = {"stop.coins", "stop.coins.pacote.1", "stop.coins.pacote.2", "stop.coins.pacote.3", "stop.coins.pacote.4", "stop.coins.pacote.5", "stop.vidas.infinitos", "stop.removeads"};

    private final ShopActivity mActivity;
    private final Button btnRestaurePurchases;
    private final TextView mBalance;

    @Inject ShopList mShopList;
    @Inject PlayerPurchase mPlayerPurchase;
    @Inject
    IPersistenceMethod mPersistence;

    /**
     * The purchase-success dialog currently open; while it is non-null, further consume successes
     * show nothing, and clearContentCallback sets it back to null.
     */
    Dialog dialogShown;
    RewardedVideoManager rewardedVideoManager;
    RewardShopLivesHandler rewardHandler;

    /**
     * Created in buildList, so it stays null until the first build; the video callbacks check for
     * that before touching it.
     */
    private View mRewardedVideoShopItem;

    public ShopController(ShopActivity mActivity) {
        super();
        rewardHandler = new RewardShopLivesHandler();
        rewardHandler.setListener(new RewardHandler.Listener() {
            @Override
            public void onRewardClaimSuccess() {
                showLifeGrantedBanner();
            }

            @Override
            public void onRewardClaimFailed() {
                CCLog.logInfo("[ShopLiveReward] onRewardClaimFailed()");
            }
        });
        // Injection has to come before the RewardedVideoManager is built, because that call takes
        // mPersistence, which is null until injected.
        Injector.mComponent.inject(this);
        rewardedVideoManager = new RewardedVideoManager(mActivity, rewardHandler, mPersistence);
        rewardedVideoManager.setListener(this);
        // The constructor parameter shadows this field; the lines above and the restore listener
        // use the parameter directly.
        this.mActivity = mActivity;
        this.btnRestaurePurchases = (Button) mActivity.findViewById(R.id.btn_restore_purchases);
        this.btnRestaurePurchases.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance().playButtonClick();
                Analytics.logEvent(AnalyticsEvent.Shop_RestorePurchases);
                StopBillingManager.getInstance(mActivity).restaurePurchases();
            }
        });
        this.mBalance = (TextView) mActivity.findViewById(R.id.header_store_balance);
        // Like the lookups above, this finds views by id, so the activity's content view must
        // already be set when the controller is constructed.
        verifyNotch();
    }

    /**
     * EMPTY and OUTDATED both request a fresh load. ERROR and an unusable LOADED result show the
     * same error dialog, whose handler closes the shop.
     */
    @Subscribe
    public void onShopListEvent(ShopList.Event e) {
        switch (e.getStatus()) {
            case EMPTY:
            case OUTDATED:
                mShopList.load();
                break;
            case LOADING:
                DialogHelper.showLoading(mActivity, "shopListLoading_shop");
                break;
            case ERROR:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.shoplist_error_title), mActivity.getString(R.string.shoplist_error_message), mActivity.getString(R.string.shoplist_error_button), new FinishActivityHandler(this, true));
                break;
            case LOADED:
                DialogHelper.hideLoading();
                // Both sides are needed because buildList joins server records with store
                // products; only the first record is used.
                if (mShopList.getResponse().totalRecords > 0 && StopBillingManager.getInstance().getGoogleProducts() != null && StopBillingManager.getInstance().getGoogleProducts().size() > 0) {
                    StopBillingManager.getInstance().setShopProducts(mShopList.getResponse().records[0]);
                    buildList();
                } else {
                    DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.shoplist_error_title), mActivity.getString(R.string.shoplist_error_message), mActivity.getString(R.string.shoplist_error_button), new FinishActivityHandler(this, false));
                }

                StopApplication.getInstance().showNextAvailableServerMessage();
                break;
        }
    }

    /**
     * Lets the next consume success show a dialog again and asks the shop list to clear its
     * content.
     */
    void clearContentCallback() {
        dialogShown = null;
        mShopList.clearContent();
    }

    void finishActivity() {
        mActivity.finish();
    }

    /**
     * EMPTY is treated like LOADING and shows the spinner; any status not listed is ignored here.
     */
    @Subscribe
    public void onPlayerPurchase(PlayerPurchase.Event e) {
        switch (e.getStatus()) {
            case EMPTY:
            case LOADING:
                DialogHelper.showLoading(mActivity, "playerPurchaseLoading_shop");
                break;
            case ERROR:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.playerpurchase_error_title), mActivity.getString(R.string.playerpurchase_error_message), mActivity.getString(R.string.playerpurchase_error_button), null);
                break;
        }
    }

    /**
     * The dialogShown guard means repeated success events produce one dialog until
     * UpdateProductsHandler clears it. On failure, the store product id is appended to the error
     * message.
     */
    @Subscribe
    public void onConsumeProductCallback(BillingConsumeEvent event) {
        switch (event.getType()) {
            case success:
                if (dialogShown != null) {
                    return;
                }

                DialogHelper.hideLoading();
                dialogShown = DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.purchase_success_title), mActivity.getString(R.string.purchase_success_message), mActivity.getString(R.string.purchase_success_button), new UpdateProductsHandler(this));
                CCLog.logDebug("[IAP] Consumed", event.getPlayStoreId(), "after purchase");
                break;
            case fail:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(mActivity, mActivity.getString(R.string.purchase_error_title), mActivity.getString(R.string.purchase_error_message) + event.getPlayStoreId(), mActivity.getString(R.string.purchase_error_button), null);
                CCLog.logDebug("[IAP] Error trying to consume", event.getPlayStoreId(), "after purchase");
                break;
        }
    }

    /**
     * Only balance updates matter here; the header label shows the billing manager's current coin
     * balance.
     */
    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        switch (event.getType()) {
            case BALANCE_UPDATE:
                mBalance.setText(String.valueOf(StopBillingManager.getInstance().getCoinBalance()));
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onPlayerClaimRewardEvent(PlayerClaimReward.Event e) {
        // The reward handler processes the claim and then calls back the listener set in the
        // constructor, which shows the life banner on success.
        rewardHandler.onPlayerClaimRewardEvent(e);
    }

    /**
     * Registration comes first, so events posted by the following calls can reach the subscribers
     * above.
     */
    public void onResume() {
        EventBus.getInstance().register(this);
        StopBillingManager.getInstance().onActivityResume(mActivity);
        StopBillingManager.getInstance().produceBalanceUpdateEvent();
        StopApplication.getInstance().showNextAvailableServerMessage();
        // Marking the list outdated on every resume makes the shop reload its content each time
        // the screen comes back.
        mShopList.setOutdated();
    }

    /**
     * Mirrors onResume: billing is paused before the controller leaves the bus.
     */
    public void onPause() {
        StopBillingManager.getInstance().onActivityPause();
        EventBus.getInstance().unregister(this);
    }

    /**
     * True only when the player lacks infinite lives and the first record's life-product list
     * contains a product whose id equals featuredLifeProductId. For example, featured id "x" with
     * product ids [a, x] gives true, while [a, b] gives false.
     */
    private boolean shouldShowInfiniteLives() {
        if (!LivesManager.getInstance().hasInfiniteLives()) {
            if (mShopList.getResponse() != null && mShopList.getResponse().records != null && mShopList.getResponse().records[0] != null) {
                if (mShopList.getResponse().records[0].lifeProductList != null) {
                    ShopList.LifeProductList lifeProductList = mShopList.getResponse().records[0].lifeProductList;
                    ShopList.LifeProduct[] products = lifeProductList.products;

                    for (ShopList.LifeProduct product : products) {
                        if (product.id.equals(lifeProductList.featuredLifeProductId)) {
                            return true;
                        }
                    }
                }

            }
        }
        return false;
    }

    // The last featured product in the list wins.
    private String getInfiniteLivesLabel() {
        // Returns null when no product matches the featured id; buildList then keeps the store
        // title.
        ShopList.ResponseJson response = mShopList.getResponse();
        String label = null;
        if (response != null && mShopList.getResponse().records != null) {
            if (mShopList.getResponse().records[0] != null) {
                if (mShopList.getResponse().records[0].lifeProductList != null) {
                    ShopList.LifeProductList lifeProductList = mShopList.getResponse().records[0].lifeProductList;
                    ShopList.LifeProduct[] products = lifeProductList.products;
                    int productCount = products.length;

                    for (int i = 0; i < productCount; ++i) {
                        ShopList.LifeProduct product = products[i];
                        if (product.id.equals(lifeProductList.featuredLifeProductId)) {
                            label = product.name;
                        }
                    }
                }

            }
        }
        return label;
    }

    public void buildList() {
        // The loop below removes entries from this list in place, and the tiles are built from the
        // same list.
        List<GooglePlayProduct> wrappedGoogleProducts = StopBillingManager.getInstance().getWrappedGoogleProducts();
        ShopList.RecordJson[] records = mShopList.getResponse().records;
        HashMap<String, ShopList.CoinJson> shopCoins = StopBillingManager.getInstance().getShopCoins();
        ArrayList<String> expectedProducts = new ArrayList<>(Arrays.asList(EXPECTED_PRODUCTS));
        GooglePlayProduct featuredLifeProduct = null;
        GooglePlayProduct removeAdsProduct = null;
        // Uses the iterator's own remove, which is what allows entries to be dropped during the
        // walk. Unknown ids are dropped, the infinite-lives and remove-ads products are set aside
        // for conditional re-adding, and coin products take their order from the server coin map
        // plus category 0. For example, store products [stop.coins.pacote.2, other.id,
        // stop.removeads] leave [stop.coins.pacote.2] in the list, with removeAdsProduct set.
        Iterator<GooglePlayProduct> iterator = wrappedGoogleProducts.iterator();

        while (iterator.hasNext()) {
            GooglePlayProduct product = iterator.next();
            if (expectedProducts.contains(product.productId)) {
                if (product.productId.equals("stop.vidas.infinitos")) {
                    iterator.remove();
                    featuredLifeProduct = product;
                } else if (product.productId.equals("stop.removeads")) {
                    iterator.remove();
                    removeAdsProduct = product;
                } else {
                    if (shopCoins.containsKey(product.productId)) {
                        product.order = (shopCoins.get(product.productId)).order;
                    }

                    product.category = 0;
                }
            } else {
                iterator.remove();
            }
        }

        // The featured lives product returns only when the shop list features it, and it takes the
        // server label when that label is non-empty.
        if (featuredLifeProduct != null && this.shouldShowInfiniteLives()) {
            String infiniteLivesLabel = this.getInfiniteLivesLabel();
            if (infiniteLivesLabel != null && !infiniteLivesLabel.isEmpty()) {
                featuredLifeProduct.title = infiniteLivesLabel;
            }
            wrappedGoogleProducts.add(0, featuredLifeProduct);
        }

        // Remove-ads is offered again only while the session still shows ads.
        if (removeAdsProduct != null && Session.getInstance().shouldShowAds()) {
            wrappedGoogleProducts.add(removeAdsProduct);
        }

        // Ordering is applied after the conditional inserts, so it covers the re-added products as
        // well.
        GooglePlayProduct.sort(wrappedGoogleProducts);
        Row row = new Row(this.mActivity);
        LinearLayout rowHolder = (LinearLayout) this.mActivity.findViewById(R.id.newshop_row_holder);
        // Clearing the holder first makes each LOADED rebuild replace the previous tiles instead
        // of adding to them.
        rowHolder.removeAllViews();
        rowHolder.addView(row);
        LinearLayout itemsHolder = (LinearLayout) row.findViewById(R.id.newshop_items_holder);
        // This is the index of the last product; for an empty list it is -1, and the loop does not
        // run.
        int totalProductCount = wrappedGoogleProducts.size() - 1;
        // Starting at -1 means the first pre-increment yields column 0 in the row created above.
        int currentRowColumnNum = -1;

        // Three items per row; the last item starts a row of its own when remove-ads is offered.
        for (int i = 0; i < wrappedGoogleProducts.size(); ++i) {
            GooglePlayProduct wrappedProduct = wrappedGoogleProducts.get(i);
            // Trace with five products where remove-ads was re-added: indices 0 to 2 fill row one,
            // index 3 reaches column 3 and opens row two, and index 4, the last one, opens row
            // three on its own. The third clause breaks on the last item whatever its id, as long
            // as remove-ads is in the list.
            if (++currentRowColumnNum == 3 || wrappedProduct.productId.equals("stop.removeads") && i == totalProductCount || removeAdsProduct != null && wrappedGoogleProducts.contains(removeAdsProduct) && i == totalProductCount) {
                Row newRow = new Row(this.mActivity);
                rowHolder.addView(newRow);
                itemsHolder = (LinearLayout) newRow.findViewById(R.id.newshop_items_holder);
                currentRowColumnNum = 0;
            }

            if (wrappedProduct.productId != null) {
                int layoutRef;
                if (wrappedProduct.productId.equals("stop.coins")) {
                    layoutRef = R.layout.shop_item_video;
                } else if (wrappedProduct.productId.equals("stop.coins.pacote.1")) {
                    layoutRef = R.layout.shop_item1;
                } else if (wrappedProduct.productId.equals("stop.coins.pacote.2")) {
                    layoutRef = R.layout.shop_item2;
                } else if (wrappedProduct.productId.equals("stop.coins.pacote.3")) {
                    layoutRef = R.layout.shop_item3;
                } else if (wrappedProduct.productId.equals("stop.coins.pacote.4")) {
                    layoutRef = R.layout.shop_item4;
                } else if (wrappedProduct.productId.equals("stop.coins.pacote.5")) {
                    layoutRef = R.layout.shop_item5;
                } else if (wrappedProduct.productId.equals("stop.vidas.infinitos")) {
                    layoutRef = R.layout.shop_item_infinite_lives;
                } else if (wrappedProduct.productId.equals("stop.removeads")) {
                    layoutRef = R.layout.shop_item_removeads;
                } else {
                    // Ids without a layout are skipped. Every id kept by the filter above has a
                    // layout.
                    layoutRef = -1;
                }

                if (layoutRef != -1) {
                    this.generateShopItem(wrappedProduct, layoutRef, itemsHolder);
                }
            }
        }

        // The rewarded tile goes after the products, in whichever row holder was used last. Its
        // visibility is set now, and onReady and onVideoOpened adjust it later.
        this.mRewardedVideoShopItem = this.generateRewardedVideoShopItem(itemsHolder);
        if (this.rewardedVideoManager.isReady() && this.rewardedVideoManager.isLivesRewardAvailable()) {
            this.mRewardedVideoShopItem.setVisibility(View.VISIBLE);
        } else {
            this.mRewardedVideoShopItem.setVisibility(View.GONE);
        }
    }

    private View generateRewardedVideoShopItem(LinearLayout parent) {
        // Inflating without attaching, then calling addView, sizes the view with the parent's
        // layout params.
        View itemView = this.mActivity.getLayoutInflater().inflate(R.layout.shop_item_rewarded_video, parent, false);
        if (itemView != null) {
            CCFontHelper.overrideFonts(this.mActivity, itemView, "fonts/Gotham-Medium.otf");
            itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    ShopController.this.onRewardedVideoClick();
                }
            });
            parent.addView(itemView);
        }

        return itemView;
    }

    /**
     * Inflates one product tile and appends it to parent. The tag keeps the product so onClick can
     * read its id, and the price and description are filled only when the layout has those views
     * and the values are non-empty.
     */
    private void generateShopItem(GooglePlayProduct product, int layoutRef, LinearLayout parent) {
        View itemView = this.mActivity.getLayoutInflater().inflate(layoutRef, parent, false);
        if (itemView != null) {
            CCFontHelper.overrideFonts(this.mActivity, itemView, "fonts/Gotham-Medium.otf");
            itemView.setTag(product);
            if (itemView.findViewById(R.id.shop_item_price) != null && !TextUtils.isEmpty(product.price)) {
                ((TextView) itemView.findViewById(R.id.shop_item_price)).setText(product.price);
            }

            if (itemView.findViewById(R.id.shop_item_description) != null && !TextUtils.isEmpty(product.title)) {
                // The title is cut at the first "(", so "Big Pack (Shop)" becomes "Big Pack " with
                // the trailing space kept. A title without "(" is used whole.
                int finalText = product.title.indexOf("(");
                String description = finalText > -1 ? product.title.substring(0, finalText) : product.title;
                ((TextView) itemView.findViewById(R.id.shop_item_description)).setText(description);
            }
            itemView.setOnClickListener(this);
            parent.addView(itemView);
        }
    }

    /**
     * After the analytics event is logged, the manager shows the video; the reward comes back
     * through rewardHandler and its listener.
     */
    protected void onRewardedVideoClick() {
        Analytics.logEvent(AnalyticsEvent.Shop_Earn_a_Life);
        rewardedVideoManager.show();
    }

    protected void showLifeGrantedBanner() {
        // Layouts without the banner view are skipped silently.
        View banner = this.mActivity.findViewById(R.id.reward_life_banner);
        if (banner != null) {
            Animation animationSlideInTop = AnimationUtils.loadAnimation(this.mActivity, R.anim.banner_from_top_quick);
            banner.startAnimation(animationSlideInTop);
        }
    }

    public void onClick(View v) {
        // Only views tagged with a StoreProductVO start a purchase; other clicks do nothing.
        if (v.getTag() != null && v.getTag() instanceof StoreProductVO) {
            SoundManager.getInstance().playButtonClick();
            String productId = ((StoreProductVO) v.getTag()).productId;
            Analytics.logEvent(new ParameterizedAnalyticsEvent(AnalyticsEvent.Shop_VARIABLE, productId));
            StopBillingManager.getInstance(mActivity).buyProduct(productId);
        }
    }

    @Override
    public void onReady() {
        // Re-checks availability when a video becomes ready, and does so only if buildList has
        // already created the tile.
        if (mRewardedVideoShopItem != null) {
            if (rewardedVideoManager.isLivesRewardAvailable()) {
                mRewardedVideoShopItem.setVisibility(View.VISIBLE);
            } else {
                mRewardedVideoShopItem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onVideoOpened() {
        // Hides the tile while a video is open so it cannot be tapped again.
        if (mRewardedVideoShopItem != null) {
            mRewardedVideoShopItem.setVisibility(View.GONE);
        }
    }

    // Pushes the notch safe area view down by the top inset once the layout is known.
    public void verifyNotch(){
        final View view = mActivity.findViewById(R.id.notchSafeArea);
        // The listener runs on the first global layout pass and then removes itself, so the top
        // margin is applied once. The left, right and bottom margins are reset to zero, and the
        // top margin comes from the safe-area callback.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                NotchSafeArea.getSafeArea(mActivity, (top, bottom, cutout, safeRect) -> {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    params.setMargins(0, top, 0, 0);
                    view.setLayoutParams(params);
                });
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
