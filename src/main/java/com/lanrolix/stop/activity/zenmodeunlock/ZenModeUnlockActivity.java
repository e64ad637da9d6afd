/*
 * Shows the Zen Mode unlock dialog and starts its in-app purchase. While the activity is resumed
 * it is registered with the event bus and the billing manager, so the Otto-subscribed methods
 * receive billing, purchase and consume events only between onResume and onPause. SERVICE_READY or
 * PRODUCT_LIST_SUCCESS triggers init, which fills the texts and price and fades the dialog in. The
 * unlock button asks the billing manager to buy the product, and the loading dialog stays up until
 * a later event hides it. A successful consume shows an OK dialog whose handler fades the activity
 * out and finishes it.
 */
package com.lanrolix.stop.activity.zenmodeunlock;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.cclib.framework.BaseActivity;
import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.google.billing.BillingConsumeEvent;
import com.velbevel.cclib.google.billing.BillingEvent;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.billing.GooglePlayProduct;
import com.lanrolix.stop.core.billing.StopBillingManager;
import com.lanrolix.stop.core.serverapi.PlayerPurchase;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class ZenModeUnlockActivity extends BaseActivity implements View.OnClickListener  {
    /**
     * Counts how many more product-list requests may follow a PRODUCT_LIST_ERROR; onCreate sets it
     * to 3.
     */
    private int mNumberOfProductListRetries;

    /**
     * Stays null until SERVICE_READY finds the "stop.zen" product; both the price label and the
     * buy action read it.
     */
    private GooglePlayProduct mZenModeProduct;
    private View mDialogContainer;
    private View mCloseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zenmode_unlock);

        mNumberOfProductListRetries = 3;

        mCloseButton = findViewById(R.id.zenmode_dialog_close_button);
        mCloseButton.setOnClickListener(this);
        // Only the close button gets the shader touch listener; the same field then holds the
        // unlock button, which gets just the click listener.
        mCloseButton.setOnTouchListener(new ButtonShaderUtil(this, (ImageView) mCloseButton));

        mCloseButton = findViewById(R.id.zenmode_dialog_unlocknow_button);
        mCloseButton.setOnClickListener(this);

        mDialogContainer = findViewById(R.id.zenmode_dialog);
    }

    /**
     * Sets the texts and price before show(), so the dialog fades in with its content already
     * filled.
     */
    private void init() {
        colorText();
        setupPurchase();
        show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
        StopBillingManager.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getInstance().unregister(this);
        StopBillingManager.getInstance().onActivityPause();
    }

    //#######################################
    // Util
    //#######################################

    @Override
    public void onClick(View view) {
        // A click on unlock while the product or its id is still null only plays the click sound
        // and starts no purchase.
        switch (view.getId()) {
            case R.id.zenmode_dialog_unlocknow_button:
                SoundManager.getInstance().playButtonClick();
                if (mZenModeProduct != null && mZenModeProduct.productId != null) {
                    CCLog.logDebug("[ZM] prodId: " + mZenModeProduct.productId);
                    StopBillingManager.getInstance().buyProduct(mZenModeProduct.productId);
                    DialogHelper.showLoading(this, "buyZenMode_zenModeUnlock");
                }
                break;
            case R.id.zenmode_dialog_close_button:
                hide();
                break;
        }
    }

    /**
     * Alpha is reset to 0 before the 500 ms fade to 1, so the dialog always fades in from fully
     * transparent.
     */
    public void show() {
        mDialogContainer.setVisibility(View.VISIBLE);
        mDialogContainer.setAlpha(0f); // Start hidden
        mDialogContainer.animate().alpha(1f).setDuration(500).start();
    }

    /**
     * Dismisses when the fade-out ends or is cancelled, so the activity finishes in both cases.
     */
    public void hide() {
        mDialogContainer.animate()
            .alpha(0f)
            .setDuration(500)
            .setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            })
            .start();
    }

    private void dismiss() {
        mDialogContainer.setVisibility(View.GONE);
        finish();
    }

    /**
     * Renders the description string resource as HTML and formats the level message with the
     * unlock level from the billing manager.
     */
    private void colorText() {
        ((TextView) findViewById(R.id.zenmode_dialog_description)).setText(Html.fromHtml(getString(R.string.zenmode_unlock_dialog_description)));
        ((TextView) findViewById(R.id.zenmode_level_message_text)).setText(getResources().getString(R.string.zenmode_unlock_dialog_level_N, StopBillingManager.getInstance().getZenUnlockLevel()));
    }

    /**
     * If mZenModeProduct is null, the caught exception leaves the price label unchanged and only a
     * debug line is logged.
     */
    private void setupPurchase() {
        TextView prompt = findViewById(R.id.zenmode_dialog_unlocknow_button_price);
        try {
            prompt.setText(mZenModeProduct.price);
        } catch (NullPointerException ex) {
            CCLog.logDebug("Zen Mode Product could not be found!");
        }
    }

    //#######################################
    // OTTO events
    //#######################################

    @Subscribe
    public void onBillingEvent(BillingEvent event) {
        switch ( event.getType() ) {
            // Hides the loading dialog and looks up the product. If it is missing, it requests the
            // product list and shows loading again; init then waits for PRODUCT_LIST_SUCCESS.
            case SERVICE_READY:
                DialogHelper.hideLoading();
                mZenModeProduct = StopBillingManager.getInstance().getProduct("stop.zen");
                if (mZenModeProduct == null) {
                    StopBillingManager.getInstance().getAvailableProductList();
                    DialogHelper.showLoading(this, "billingLoadProducts_zenModeUnlock");
                } else
                    init();
                break;
            // Decrements the retry counter and asks for the product list again while the counter
            // is still above zero.
            case PRODUCT_LIST_ERROR:
                mNumberOfProductListRetries--;
                if (mNumberOfProductListRetries > 0) {
                    mNumberOfProductListRetries = 3;
                    StopBillingManager.getInstance().getAvailableProductList();
                }
                break;
            case PRODUCT_LIST_SUCCESS:
                DialogHelper.hideLoading();
                init();
                break;
            // Closes the loading dialog and shows the purchase error dialog; the activity stays
            // open.
            case PURCHASE_ERROR:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(this, getString(R.string.playerpurchase_error_title), getString(R.string.playerpurchase_error_message), getString(R.string.playerpurchase_error_button), null);
                break;
        }
    }

    @Subscribe
    public void onPlayerPurchase(PlayerPurchase.Event event) {
        // EMPTY and LOADING both show the loading dialog. ERROR replaces it with an error dialog,
        // and any other status is ignored here.
        switch (event.getStatus()) {
            case EMPTY:
            case LOADING:
                DialogHelper.showLoading(this, "playerPurchaseLoading_zenModeUnlock");
                break;
            case ERROR:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(this, getString(R.string.playerpurchase_error_title), getString(R.string.playerpurchase_error_message), getString(R.string.playerpurchase_error_button), null);
                break;
        }
    }

    @Subscribe
    public void onConsumeProductEvent(BillingConsumeEvent event) {
        switch (event.getType()) {
            // After a successful consume, the next server message is requested, loading is hidden,
            // and the success dialog gets a HideActivityHandler so that confirming it leads to
            // hide().
            case success:
                CCLog.logDebug("[IAP] Bought Zen Mode successfully");
                StopApplication.getInstance().showNextAvailableServerMessage();
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(this, getString(R.string.purchase_success_title), getString(R.string.purchase_success_message), getString(R.string.purchase_success_button), new HideActivityHandler(this));
                CCLog.logDebug("[IAP] Consumed", event.getPlayStoreId(), "after purchase" );
                break;
            // The failure dialog appends the Play Store id from the event to the error message
            // text.
            case fail:
                DialogHelper.hideLoading();
                DialogHelper.createOkDialog(this, getString(R.string.purchase_error_title), getString(R.string.purchase_error_message) + event.getPlayStoreId(), getString(R.string.purchase_error_button), null);
                CCLog.logDebug("[IAP] Error trying to consume", event.getPlayStoreId(), "after purchase" );
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps the activity only through a WeakReference, so a dialog holding the handler does not
     * keep the activity reachable by itself.
     */
    private static class HideActivityHandler extends Handler {
        private WeakReference<ZenModeUnlockActivity> mActivity;
        public HideActivityHandler(ZenModeUnlockActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity.get().hide();
        }
    }
}
