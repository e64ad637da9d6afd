/*
 * Drives the lives screen shown inside LivesDialogActivity. It builds the layout, fills in the
 * recharge, infinite-lives, rewarded-video and ask-friends buttons, and animates the panel in and
 * out. The constructor wires a reward handler into a RewardedVideoManager, looks up the two
 * billing products, injects its fields and registers on the event bus; onResume and onPause
 * register and unregister it again. show asks for the player profile when no lives are known and
 * draws at once, and a later profile event redraws the whole screen. Purchase, life-request and
 * reward-claim results arrive through the @Subscribe methods, and most of them end in close.
 */
package com.lanrolix.stop.activity.matches;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.velbevel.cclib.google.billing.BillingConsumeEvent;
import com.velbevel.cclib.util.CCFontHelper;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.LivesManager;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.ads.rewarded.RewardHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardLivesModalHandler;
import com.lanrolix.stop.core.ads.rewarded.RewardedVideoManager;
import com.lanrolix.stop.core.billing.GooglePlayProduct;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.facebook.FacebookManager;
import com.lanrolix.stop.core.serverapi.PlayerClaimReward;
import com.lanrolix.stop.core.serverapi.PlayerLife;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.serverapi.ShopList;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.widget.BuyLivesWidget;
import com.squareup.otto.Subscribe;

import java.util.List;

import javax.inject.Inject;

/**
 * Its RewardedVideoManager.Listener callbacks are empty, so this class checks whether a video is
 * ready by polling in waitVideoIsReady.
 */
public class LivesDialogController implements RewardedVideoManager.Listener {

    /**
     * Filled by Injector.mComponent.inject in the constructor, so these are null until that call
     * returns.
     */
    @Inject PlayerProfile mProfile;
    @Inject IPersistenceMethod mPersistence;

    private LivesDialogActivity mActivity;

    /**
     * Set by the first close call so that later calls, such as back presses during the exit
     * animation, do nothing.
     */
    private boolean isClosing = false;

    /**
     * Looked up once in the constructor; a null product skips its price setup and hides or
     * disables its buy action.
     */
    private GooglePlayProduct mRechargeLivesProduct;
    private GooglePlayProduct mInfiniteLivesProduct;
    RewardedVideoManager rewarderVideoManager;
    RewardLivesModalHandler rewardHandler;

    public LivesDialogController(LivesDialogActivity activity) {
        mActivity = activity;

        // The listener is attached before any claim can run: a successful claim shows the banner,
        // which closes the screen a second later, while a failed claim leaves the screen open.
        rewardHandler = new RewardLivesModalHandler();
        rewardHandler.setListener(new RewardHandler.Listener() {
            @Override
            public void onRewardClaimSuccess() {
                showLifeGrantedBanner();
            }

            @Override
            public void onRewardClaimFailed() {

            }
        });

        // Must run before the RewardedVideoManager is built, because that constructor receives
        // mPersistence.
        Injector.mComponent.inject(this);

        rewarderVideoManager = new RewardedVideoManager(activity, rewardHandler, mPersistence);
        mRechargeLivesProduct = StopBillingManager.getInstance().getProduct("stop.vidas.recharge");
        mInfiniteLivesProduct = StopBillingManager.getInstance().getProduct("stop.vidas.infinitos");

        EventBus.getInstance().register(this);
    }

    /**
     * Claim results from the server are passed to the reward handler, which then calls the
     * listener set in the constructor.
     */
    @Subscribe
    public void onPlayerClaimRewardEvent(PlayerClaimReward.Event event) {
        rewardHandler.onPlayerClaimRewardEvent(event);
    }

    private void setupRechargeLivesBtn() {
        setRechargeLivesPrice();
        showRechargeLivesBtn();

    }

    private void setupInfiniteLivesBtn() {
        setInfiniteLivesInfo();
        showInfiniteLivesBtn();
    }

    /**
     * True only when the player lacks infinite lives and the first shop record's product list
     * holds a product whose id equals featuredLifeProductId. For example, with featured id "b" and
     * products "a" and "b" it returns true at "b"; with missing shop data or no match it returns
     * false.
     */
    private boolean shouldShowInfiniteLives() {
        if (!LivesManager.getInstance().hasInfiniteLives() &&
                mActivity.mShopList.getResponse() != null &&
                mActivity.mShopList.getResponse().records != null &&
                mActivity.mShopList.getResponse().records[0] != null &&
                mActivity.mShopList.getResponse().records[0].lifeProductList != null) {
            ShopList.LifeProductList list = mActivity.mShopList.getResponse().records[0].lifeProductList;
            for (ShopList.LifeProduct p : list.products) {
                if (p.id.equals(list.featuredLifeProductId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the name of the last product whose Play Store id is the infinite-lives id, or null
     * when the shop data is missing or no product matches.
     */
    private String getInfiniteLivesLabel() {
        String label = null;
        ShopList.ResponseJson response = mActivity.mShopList.getResponse();

        if (response != null &&
                mActivity.mShopList.getResponse().records != null &&
                mActivity.mShopList.getResponse().records[0] != null &&
                mActivity.mShopList.getResponse().records[0].lifeProductList != null) {
            ShopList.LifeProduct[] list = mActivity.mShopList.getResponse().records[0].lifeProductList.products;

            for (ShopList.LifeProduct p : list) {
                if (p.playStoreId.equals("stop.vidas.infinitos")) {
                    label =  p.name;
                }
            }
        }
        return label;
    }
    /**
     * Starts from the string resource and replaces it with the name of the last product carrying
     * the recharge Play Store id, so the button always gets a title.
     */
    private String getRechargeLivesLabel() {

        String rechargeLabel = mActivity.getString(R.string.btn_purchase_more_lives);

        if (mActivity.mShopList.getResponse() != null &&
                mActivity.mShopList.getResponse().records != null &&
                mActivity.mShopList.getResponse().records[0] != null &&
                mActivity.mShopList.getResponse().records[0].lifeProductList != null) {

            ShopList.LifeProduct[] list = mActivity.mShopList.getResponse().records[0].lifeProductList.products;

            for (ShopList.LifeProduct p : list) {
                if (p.playStoreId.equals("stop.vidas.recharge")) {
                    rechargeLabel = p.name;
                }
            }
        }

        return rechargeLabel;
    }

    private void setInfiniteLivesInfo() {

        if (mInfiniteLivesProduct != null) {
            BuyLivesWidget infiniteLivesWidget = (BuyLivesWidget) mActivity.findViewById(R.id.widgetBuyInfiniteLives);

            String infiniteLabel = getInfiniteLivesLabel();
            // A null or empty shop name falls back to the store product title.
            String infiniteTitle = (infiniteLabel == null || infiniteLabel.isEmpty()) ? mInfiniteLivesProduct.title : infiniteLabel;

            infiniteLivesWidget.setTitle(infiniteTitle);
            infiniteLivesWidget.setPrice(mInfiniteLivesProduct.price);
            infiniteLivesWidget.setType(BuyLivesWidget.Type.INFINITE);
        }
    }

    /**
     * Sets only the price and type; the title is set separately in showRechargeLivesBtn, so it
     * appears even when the store product is missing.
     */
    private void setRechargeLivesPrice() {
        BuyLivesWidget rechargeLivesWidget = (BuyLivesWidget) mActivity.findViewById(R.id.widgetBuy3Lives);

        if(mRechargeLivesProduct != null) {
            rechargeLivesWidget.setPrice(mRechargeLivesProduct.price);
            rechargeLivesWidget.setType(BuyLivesWidget.Type.THREE);
        }

    }

    private void showRechargeLivesBtn() {
        BuyLivesWidget rechargeLivesWidget = (BuyLivesWidget) mActivity.findViewById(R.id.widgetBuy3Lives);

        rechargeLivesWidget.setTitle(getRechargeLivesLabel());

        LivesManager livesManager = LivesManager.getInstance();
        // The button is hidden when the lives are unknown or already full, for example 3 available
        // of a max of 3, and its listener is cleared so it cannot start a purchase. With 2 of 3 it
        // is shown.
        if (
            livesManager == null ||
            livesManager.getLives() == null ||
            livesManager.getLives().available >= livesManager.getLives().max
        ) {
            rechargeLivesWidget.setVisibility(View.GONE);
            rechargeLivesWidget.setOnClickListener(null);
        }
        else {
            rechargeLivesWidget.setVisibility(View.VISIBLE);
            rechargeLivesWidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.getInstance().playButtonClick();

                    if (
                        mRechargeLivesProduct != null &&
                        mRechargeLivesProduct.productId != null
                    ) {
                        // The result arrives later as a BillingConsumeEvent, handled in
                        // onConsumeProductCallback.
                        StopBillingManager.getInstance().buyProduct(mRechargeLivesProduct.productId);
                    }
                }
            });
        }
    }

    private void showInfiniteLivesBtn() {
        View infiniteLivesBtn = mActivity.findViewById(R.id.widgetBuyInfiniteLives);

        LivesManager livesManager = LivesManager.getInstance();

        // The button is shown only when the lives are loaded, the store product exists and the
        // shop's featured product check passes; in every other case it is hidden with its listener
        // removed.
        if (livesManager != null && livesManager.getLives() != null) {
            //Check state to show or hide the button
            if (mInfiniteLivesProduct != null && shouldShowInfiniteLives()) {
                //show the button
                infiniteLivesBtn.setVisibility(View.VISIBLE);
                infiniteLivesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SoundManager.getInstance().playButtonClick();

                        if (
                            mInfiniteLivesProduct != null &&
                            mInfiniteLivesProduct.productId != null
                        ) {
                            StopBillingManager.getInstance().buyProduct(mInfiniteLivesProduct.productId);
                        }
                    }
                });
            }
            else {
                infiniteLivesBtn.setVisibility(View.GONE);
                infiniteLivesBtn.setOnClickListener(null);
            }
        } else {
            //hide the buy infinite lives
            infiniteLivesBtn.setVisibility(View.GONE);
            infiniteLivesBtn.setOnClickListener(null);
        }
    }

    @Subscribe
    public void onProfileEvent(PlayerProfile.Event event) {
        // LOADING shows a spinner keyed "loadingLives"; any other status redraws through
        // showDialog, which hides that spinner first.
        switch(event.getStatus()) {
            case LOADING:
                DialogHelper.showLoading(mActivity, "loadingLives");
                break;
            default:
                showDialog();
                break;
        }
    }

    public void onResume() {
        EventBus.getInstance().register(this);
    }

    public void onPause() {
        EventBus.getInstance().unregister(this);
    }

    /**
     * When the lives are not loaded it starts a profile load but still draws straight away; the
     * profile event redraws the screen once the load has run.
     */
    public void show() {

        if(LivesManager.getInstance().getLives() == null) {
            // It is not loaded
            mProfile.load();
        }

        showDialog();

    }

    private void showDialog() {
        // Each call replaces the content view, so every view lookup and listener below attaches to
        // fresh views, which lets this method run again on each profile event.
        DialogHelper.hideLoading();

        mActivity.setContentView(R.layout.activity_lives);

        CCFontHelper.overrideFonts(mActivity, mActivity.findViewById(R.id.main));

        // These must follow setContentView, because they find their widgets in the new layout.
        setupRechargeLivesBtn();
        setupInfiniteLivesBtn();
        showRewardedVideoAdButton();

        View btnAskFriends = mActivity.findViewById(R.id.btnAskFriends);

        btnAskFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.logEvent(AnalyticsEvent.modal_ask_friends);
                onRequestClick();
            }
        });

        // Texts
        TextView tvTitle = (TextView) mActivity.findViewById(R.id.tvTitle);
        TextView tvSubTitle = (TextView) mActivity.findViewById(R.id.tvSubTitle);

        // More than one life uses the plural title with the count, for example 2 gives quantity 2
        // and text "2". Exactly one uses quantity 1, and zero or fewer shows the out-of-lives
        // texts and logs that event.
        if(LivesManager.getInstance().getAvailableLives() > 1) {

            tvTitle.setText(mActivity.getResources().getQuantityString(R.plurals.lives_modal_title_x_lives, LivesManager.getInstance().getLives().available, String.valueOf(LivesManager.getInstance().getLives().available)));
            tvSubTitle.setText(mActivity.getString(R.string.modal_lives_subtitle_x_lives));

        } else if(LivesManager.getInstance().getAvailableLives() == 1) {
            tvTitle.setText(mActivity.getResources().getQuantityString(R.plurals.lives_modal_title_x_lives, 1, "1"));
            tvSubTitle.setText(mActivity.getString(R.string.modal_lives_subtitle_x_lives));
        } else {
            tvTitle.setText(mActivity.getString(R.string.lives_modal_title_out_of_lives));
            tvSubTitle.setText(mActivity.getString(R.string.lives_dialog_header));
            Analytics.logEvent(AnalyticsEvent.modal_out_of_lives);
        }

        // Listeners
        mActivity.findViewById(R.id.lives_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        // ANIMATIONS
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(250);
        anim.setFillAfter(true);
        mActivity.findViewById(R.id.main).startAnimation(anim);

        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setStartOffset(250);
        slide.setDuration(500);
        slide.setFillAfter(true);
        slide.setInterpolator(new DecelerateInterpolator());
        mActivity.findViewById(R.id.lives_holder).startAnimation(slide);
        mActivity.findViewById(R.id.lives_close).startAnimation(slide);
    }

    public void close() {

        if (isClosing) {
            return;
        }
        isClosing = true;

        //Close Animation
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(250);
        anim.setFillAfter(true);
        mActivity.findViewById(R.id.main).startAnimation(anim);

        // The exit runs the entry in reverse, a fade out and a slide up of 1.5 heights, both 250
        // ms long, and the activity finishes only when the slide ends.
        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.5f);
        slide.setDuration(250);
        slide.setFillAfter(true);
        slide.setInterpolator(new DecelerateInterpolator());
        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mActivity.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mActivity.findViewById(R.id.lives_holder).startAnimation(slide);
        mActivity.findViewById(R.id.lives_close).startAnimation(slide);

        // haveSeenVideo is set only when the rewarded button was tapped while a reward was
        // available, so any other exit is logged as a skip.
        if (!haveSeenVideo) {
            Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_skip);
        }
    }

    /**
     * On success with both values non-null, it sends the life request; its progress returns as a
     * PlayerLife.Event handled in onPlayerLifeRequestEvent. Errors from the dialog are ignored.
     */
    public void showRequestDialog() {
        mActivity.showRequestDialog(mActivity.getString(R.string.life_send_message), null,
                new FacebookManager.onRequestDialogEvent() {
                    @Override
                    public void onSuccess(String intentId, List<String> playerFacebookIdlist) {
                        if (intentId != null && playerFacebookIdlist != null) {
                            PlayerLife playerLife = new PlayerLife(mActivity.getApplication());
                            playerLife.ask(intentId, playerFacebookIdlist);
                        }
                    }

                    @Override public void onError() {}
                }
        );
    }

    /**
     * Always reports the back press as handled, so the exit animation, not the default back
     * action, ends the activity.
     */
    public boolean onBackPressed() {
        close();

        return true;
    }

    boolean haveSeenVideo = false;
    /**
     * The button is always shown, and each display logs whether a video was ready. On a tap with a
     * reward available, it plays a ready video at once; otherwise it starts loading if no load is
     * under way, shows a spinner and polls. With no reward available it shows the max-lives alert
     * instead.
     */
    private void showRewardedVideoAdButton() {
        View btnRewarded = mActivity.findViewById(R.id.btnFreeLives);
        btnRewarded.setVisibility(View.VISIBLE);

        Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_appeared_count);
        if (rewarderVideoManager.isReady()) {
            Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_appeared);
        } else {
            Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_appeared_failed);
        }
        btnRewarded.setOnClickListener((v) -> {

            if (rewarderVideoManager.isModalLivesRewardAvailable()) {
                haveSeenVideo = true;
                if (rewarderVideoManager.isReady()) {
                    rewarderVideoManager.show();
                } else {
                    if(!rewarderVideoManager.isLoading()) {
                        rewarderVideoManager.load();
                    }

                    DialogHelper.showLoading(mActivity, "playerLifeRequestLoading_livesDialog");
                    waitVideoIsReady(0);
                }

            } else {
                new AlertDialog.Builder(mActivity)
                        .setCancelable(false)
                        .setMessage(mActivity.getString(R.string.alert_max_lives))
                        .setPositiveButton(mActivity.getString(R.string.ok_button), (di, i) -> {
                            di.dismiss();
                        }).create().show();
            }
        });
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onVideoOpened() {
    }

    /**
     * Each attempt waits 1000 ms and keeps polling while count is below the screen timeout. With a
     * timeout of 5, checks run for counts 0 to 5, about six seconds in all, before it logs a
     * timeout and falls back to rewardHandler.claim().
     */
    private void waitVideoIsReady(int count) {
        int timeout = Session.getInstance().getScreenLoadTimeOut();
        CCLog.logInfo("[VIDEO_WAITING]: try " + count + "1");
        // A Handler created without a Looper posts to the calling thread's looper, here the thread
        // that ran the button click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rewarderVideoManager.isReady()) {
                    Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_appeared_late);
                    DialogHelper.hideLoading();
                    rewarderVideoManager.show();
                } else if (count < timeout) {
                    waitVideoIsReady(count + 1);
                } else {
                    if (rewarderVideoManager.isFailed()) {
                        Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_appeared_latefailed);
                    }
                    Analytics.logEvent(AnalyticsEvent.plcmt_modal_rwdlives_timeout);
                    rewardHandler.claim();
                }
            }
        }, 1000);
    }

    /**
     * Keeps the spinner in step with the life request and shows an OK dialog on error.
     */
    @Subscribe
    public void onPlayerLifeRequestEvent(PlayerLife.Event event) {
        switch (event.getStatus()) {
            case LOADING:
                DialogHelper.showLoading(mActivity, "playerLifeRequestLoading_livesDialog");
                break;
            case LOADED:
                DialogHelper.hideLoading();
                break;
            case ERROR:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(mActivity,
                        mActivity.getString(R.string.login_error_title),
                        mActivity.getString(R.string.life_ask_error),
                        mActivity.getString(R.string.login_error_button),
                        null);
                break;
            default:
                break;
        }
    }

    /**
     * LOADING and EMPTY both show the purchase spinner; LOADED hands off to the application's next
     * server message.
     */
    @Subscribe
    public void onPlayerPurchase(PlayerPurchase.Event event) {
        switch (event.getStatus()) {
            case LOADING:
                DialogHelper.showLoading(mActivity, "playerPurchaseLoading_livesDialog");
                break;
            case LOADED:
                StopApplication.getInstance().showNextAvailableServerMessage();
                break;
            case EMPTY:
                DialogHelper.showLoading(mActivity, "playerPurchaseLoading_livesDialog");
                break;
            case ERROR:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(mActivity,
                        mActivity.getString(R.string.playerpurchase_error_title),
                        mActivity.getString(R.string.playerpurchase_error_message),
                        mActivity.getString(R.string.playerpurchase_error_button),
                        null);
                break;
            default:
                break;
        }
    }

    /**
     * Both outcomes first republish balance and lives so that other subscribers refresh. On
     * success, the Handler given to the OK dialog closes this screen when it receives a message;
     * on failure no handler is passed, so the screen stays open.
     */
    @Subscribe
    public void onConsumeProductCallback(BillingConsumeEvent event) {

        switch (event.getType()) {
            case success:

                //Update Balance and Lives
                StopBillingManager.getInstance().produceBalanceUpdateEvent();
                LivesManager.getInstance().produceEvents();

                // Product ids other than the two lives products log no purchase event.
                switch(event.getPlayStoreId()) {
                    case "stop.vidas.recharge":
                        Analytics.logEvent(AnalyticsEvent.modal_purchase_stopvidasrecharge);
                        break;
                    case "stop.vidas.infinitos":
                        Analytics.logEvent(AnalyticsEvent.modal_purchase_stopvidasinfinitos);
                        break;
                }

                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(mActivity,
                        mActivity.getString(R.string.purchase_success_title),
                        mActivity.getString(R.string.purchase_success_message),
                        mActivity.getString(R.string.purchase_success_button),
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                close();
                            }
                        });
                CCLog.logDebug("[IAP] Consumed", event.getPlayStoreId(), "after purchase");
                break;
            case fail:
                //Update Balance and Lives
                StopBillingManager.getInstance().produceBalanceUpdateEvent();
                LivesManager.getInstance().produceEvents();

                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(mActivity,
                        mActivity.getString(R.string.purchase_success_title),
                        mActivity.getString(R.string.purchase_success_message),
                        mActivity.getString(R.string.purchase_success_button),
                        null);
                CCLog.logDebug("[IAP] Consumed", event.getPlayStoreId(), "after purchase");
                break;
        }
    }

    /**
     * The banner animates only if the view exists, but close is scheduled after 1000 ms either
     * way.
     */
    protected void showLifeGrantedBanner() {
        View banner = mActivity.findViewById(R.id.reward_life_banner);
        if (banner != null) {
            Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.banner_from_top_quick);
            banner.startAnimation(anim);
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                close();
            }
        }, 1000);
    }

    /**
     * Without all reading permissions it shows a delayed spinner, marks the request on the
     * activity and starts login; otherwise it opens the request dialog directly.
     */
    private void onRequestClick() {
        Analytics.logEvent(AnalyticsEvent.Lives_Ask_Friends);

        if(!FacebookManager.hasAllReadingPermissions()) {
            DialogHelper.showLoadingDelayed(mActivity, 1000, "requestLife_livesDialog");
            mActivity.setRequestClicked(true);
            mActivity.login();
        } else {
            showRequestDialog();
        }
    }

}
