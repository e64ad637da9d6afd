package com.lanrolix.stop.activity.gdpr;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.velbevel.cclib.framework.EventBus;
import com.velbevel.cclib.framework.Injector;
import com.velbevel.cclib.util.CCLog;
import com.lanrolix.stop.R;
import com.lanrolix.stop.StopApplication;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnonymousAnalytics;
import com.lanrolix.stop.core.AnonymousAnalyticsEvent;
import com.lanrolix.stop.core.DialogHelper;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.core.TextService;
import com.lanrolix.stop.core.serverapi.BaseStopRequest;
import com.lanrolix.stop.core.serverapi.GdprAccept;
import com.lanrolix.stop.domain.usecases.AutoRestorePurchasesUseCase;
import com.lanrolix.stop.domain.usecases.CMPRequestConsentUseCase;
import com.lanrolix.stop.domain.usecases.SDKsInitializationUseCase;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * GDPR Consent form controller.
 * Controls all the logic for the GDPR term acceptance form.
 */
public class GDPRController implements View.OnClickListener {
    /**
     * These fields are not private because the members injector assigns them directly.
     */
    @Inject GdprAccept mGdprAccept;
    @Inject SDKsInitializationUseCase sdKsInitializationUseCase;
    @Inject AnonymousAnalytics anonymousAnalytics;
    @Inject AutoRestorePurchasesUseCase autoRestorePurchasesUseCase;
    
    /**
     * LOADING lasts until build() runs. onBackPressed uses the other three states to decide what
     * back does.
     */
    private enum State {
        LOADING,
        CONSENT,
        DECLINED,
        EXTERNAL_RESOURCE;
    }
    private State state;
    
    private Activity mActivity;
    private WebView mMainWebView, mExternalWebView;
    private View mMainOverlay, mExternalOverlay, mDeclinedOverlay, mLoadingOverlay;
    private HashMap<String, String> mAnalyticsParams;
    /**
     * Stays true after the declined message is dismissed, so a later accept is tracked as
     * declined-then-accepted.
     */
    private boolean hasDeclined;
    
    public GDPRController(Activity activity) {
        CCLog.logDebug("[GDPR] Constructing GDPR Controller");
        mActivity = activity;
        state = State.LOADING;
        
        // Setup analytics dictionary, we only need to do this once
        mAnalyticsParams = new HashMap<>();
        // Computed once here and sent with every event this controller tracks.
        mAnalyticsParams.put("newUser", Session.getInstance().isFirstRun() ? "true" : "false");
        
        getReferences();
        // All overlays start hidden except the loading one; build() swaps it for the main overlay
        // once texts are ready.
        mMainOverlay.setVisibility(View.GONE);
        mDeclinedOverlay.setVisibility(View.GONE);
        mExternalOverlay.setVisibility(View.GONE);
        
        mLoadingOverlay.setVisibility(View.VISIBLE);
        
        // Translate text...
        TextService.getInstance().prepare(new TextService.OnPreparedCallback() {
            @Override
            public void onPrepared() {
                CCLog.logDebug("[GDPR] TextService now prepared");
                build();
            }
        });
        
        // Do injections.
        Injector.mComponent.inject(this);
        
        // track() needs anonymousAnalytics, so this must come after the injection above. The shown
        // flag is read before it is set, so the first-time event fires only on the first
        // appearance.
        if (Session.getInstance().getGdprModalShown())
            track(AnonymousAnalyticsEvent.modal_gdpr_appeared);
        else
            track(AnonymousAnalyticsEvent.modal_gdpr_appeared_first_time);
        
        // Set local flag to say that this has been shown at least once
        Session.getInstance().setGdprModalShown(true);
    }
    
    /**
     * Retrieves the reference to the UI nodes we use for this activity view.
     */
    private void getReferences() {
        Analytics.crashlyticsLog("[GDPR] Retrieving references for modal");
        mMainOverlay = mActivity.findViewById(R.id.gdpr_main_overlay);
        mDeclinedOverlay = mActivity.findViewById(R.id.gdpr_declined_overlay);
        mExternalOverlay = mActivity.findViewById(R.id.gdpr_external_overlay);
        mLoadingOverlay = mActivity.findViewById(R.id.gdpr_loading);
        mMainWebView = (WebView) mMainOverlay.findViewById(R.id.gdpr_consent_webView);
        mExternalWebView = (WebView) mExternalOverlay.findViewById(R.id.gdpr_external_webView);
        Analytics.crashlyticsLog("[GDPR]  - mMainOverlay null? "+(mMainOverlay==null)+"  mMainWebView null? "+(mMainWebView==null));
    }
    
    /**
     * Checks if we ever retrieved the references to the UI nodes and returns true if we still need to get them.
     *
     * @return needed
     */
    private boolean needToGetReferences() {
        // destroyAllWebViews nulls the web view fields, so any null here triggers a fresh lookup
        // in build().
        boolean needed = (mMainOverlay == null || mDeclinedOverlay == null || mExternalOverlay == null
                || mLoadingOverlay == null || mMainWebView == null || mExternalWebView == null);
        Analytics.crashlyticsLog("[GDPR] Checking if we need to retrieve references: "+(needed?"YES":"NO"));
        return needed;
    }
    
    /**
     * Sends an anonymous event to the analytics service.
     *
     * @param event
     */
    private void track(AnonymousAnalyticsEvent event) {
        // The same newUser parameter map goes with every event.
        anonymousAnalytics.logEvent(event, mAnalyticsParams);
    }
    
    /**
     * Sets up the initial view and populates all the text fields and buttons.
     * This method is only called when the text service has finished being prepared.
     */
    private void build() {
        CCLog.logDebug("[GDPR] Build()");
        // Re-fetch the view references if any of them is missing
        if (needToGetReferences())
            getReferences();
        // Hide and show other parts
        mMainOverlay.setVisibility(View.VISIBLE);
        mLoadingOverlay.setVisibility(View.GONE);
        // Load webview
        String cultureId = Session.getInstance().getCultureId();
        @SuppressWarnings("SpellCheckingInspection")
        String url = StopApplication.BASE_URL + "Terms/Consent?lang=" + cultureId;
        // The crash is not swallowed: the extra state is logged as breadcrumbs and the exception
        // is rethrown.
        try {
            prepareWebview(mMainWebView, url);
        }
        catch (NullPointerException npe) {
            Analytics.crashlyticsLog("[GDPR] Null pointer in GDPR prepare webview.");
            Analytics.crashlyticsLog("[GDPR] url: "+url);
            Analytics.crashlyticsLog("[GDPR]  - mMainOverlay null? "+(mMainOverlay==null)+"  mMainWebView null? "+(mMainWebView==null));
            throw npe;
        }
        // Set button event handlers
        mActivity.findViewById(R.id.btn_decline).setOnClickListener(this);
        mActivity.findViewById(R.id.btn_accept).setOnClickListener(this);
        mActivity.findViewById(R.id.gdpr_external_close_btn).setOnClickListener(this);
        mActivity.findViewById(R.id.gdpr_external_close_btn).setOnTouchListener(new ButtonShaderUtil(mActivity, (ImageView) mActivity.findViewById(R.id.gdpr_external_close_btn)));
        mActivity.findViewById(R.id.gdpr_btn_must_accept).setOnClickListener(this);
    
        Session.getInstance().getActiveUser().getUserId();
        
        TextService instance = TextService.getInstance();
        // Change text fields
        ((Button)mActivity.findViewById(R.id.btn_decline)).setText(instance.getTranslationFor("modal_gdpr_btn_decline"));
        ((Button)mActivity.findViewById(R.id.btn_accept)).setText(instance.getTranslationFor("modal_gdpr_btn_accept"));
    
        ((TextView)mActivity.findViewById(R.id.lbl_must_accept)).setText(instance.getTranslationFor("modal_gdpr_pls_accept_to_continue"));
        ((TextView)mActivity.findViewById(R.id.gdpr_btn_must_accept)).setText(instance.getTranslationFor("modal_gdpr_btn_ok"));

        // Each link text must occur in infoText or setSpan fails on index -1. indexOf takes the
        // first occurrence, so footer text that contains the same words would receive the span
        // instead.
        String tos = instance.getTranslationFor("modal_gdpr_terms_link");
        String privacyPolicy = instance.getTranslationFor("modal_gdpr_pp_link");
        
        String infoText = instance.getTranslationFor("modal_gdpr_footer_and") + "\n" +
                tos + ", " + instance.getTranslationFor("modal_gdpr_pp_link");
    
        // Layout is footer + "\n" + tos + ", " + pp. With a 10-character footer and tos "Terms",
        // the TOS span covers 11 to 16 and the privacy policy span starts at 18.
        SpannableString styledInfoString = new SpannableString(infoText);
        int indexStart = infoText.indexOf(tos);
        int indexEnd = indexStart + tos.length();
        ClickableSpan clickableSpanTOS = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onTOS();
            }
    
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mActivity, R.color.text_link_blue));
                ds.setUnderlineText(false);
                ds.bgColor = ContextCompat.getColor(mActivity, android.R.color.transparent);
            }
        };
        styledInfoString.setSpan(clickableSpanTOS, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    
        indexStart = infoText.indexOf(privacyPolicy);
        indexEnd = indexStart + privacyPolicy.length();
        ClickableSpan clickableSpanPP = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                onPrivacyPolicy();
            }
    
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(mActivity, R.color.text_link_blue));
                ds.setUnderlineText(false);
                ds.bgColor = ContextCompat.getColor(mActivity, android.R.color.transparent);
            }
        };
        styledInfoString.setSpan(clickableSpanPP, indexStart, indexEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    
        TextView infoLabel = mActivity.findViewById(R.id.lbl_info);
        infoLabel.setText(styledInfoString, TextView.BufferType.SPANNABLE);
        // Without a link movement method the clickable spans would not receive taps.
        infoLabel.setMovementMethod(LinkMovementMethod.getInstance());
    
    
        // Set last. Until here back does nothing, because the state is still LOADING.
        state = State.CONSENT;
    }
    
    /** Accept button clicked */
    private void onAccept() {
        // When CMP is enabled, the accept request is sent only from the consent callback. The
        // callback status is not checked, so any completion proceeds.
        if(Session.getInstance().getCmpEnabled()){
            CMPRequestConsentUseCase cMPRequestConsentUseCase = new CMPRequestConsentUseCase(mActivity,status -> {
                CCLog.logDebug("[GDPR] GDPR alert - Accepted");
    
                // Make the call. We will get an event when this finishes. If there's an error, the event will have an error status.
                mGdprAccept.load();
                
                // Reset the auto restore purchases state
                autoRestorePurchasesUseCase.reset();
            });
            cMPRequestConsentUseCase.run();
        } else {
            // Make the call. We will get an event when this finishes. If there's an error, the event will have an error status.
            mGdprAccept.load();
    
            // Reset the auto restore purchases state
            autoRestorePurchasesUseCase.reset();
        }
    }

    /** Error handler callback */
    public void onAcceptErrorHandlerCallback() {
        CCLog.logDebug("[GDPR] GDPR alert - Error Accepting");
    }

    /** Decline button clicked */
    private void onDecline() {
        CCLog.logDebug("[GDPR] GDPR alert - Clicked Decline");
        // Show error message
        mDeclinedOverlay.setVisibility(View.VISIBLE);
        // Set before the state change and never cleared.
        hasDeclined = true;
        track(AnonymousAnalyticsEvent.modal_gdpr_declined);
        state = State.DECLINED;
    }
    
    /** "OK" button clicked */
    private void onReadDeclinedMessage() {
        CCLog.logDebug("[GDPR] GDPR alert - Clicked OK on declined msg");
        // Hide error message
        mDeclinedOverlay.setVisibility(View.GONE);
        // Return to normal view
        state = State.CONSENT;
    }
    
    /** TOS link clicked */
    private void onTOS() {
        CCLog.logDebug("[GDPR] GDPR alert - Clicked on TOS");
        showExternalResource(mActivity.getString(R.string.tos_url));
    }
    
    /** Privacy policy link clicked */
    private void onPrivacyPolicy() {
        CCLog.logDebug("[GDPR] GDPR alert - Clicked on Privacy Policy");
        showExternalResource(mActivity.getString(R.string.pp_url));
    }
    
    /** Shows the "external resouce" overlay with the selected URL loaded */
    private void showExternalResource(String url) {
        // The overlay is shown before loading, and the state is switched so back closes it.
        mExternalOverlay.setVisibility(View.VISIBLE);
        prepareWebview(mExternalWebView, url);
        state = State.EXTERNAL_RESOURCE;
    }
    
    /** Close button clicked on an external resource */
    private void onCloseExternalResource() {
        mExternalOverlay.setVisibility(View.GONE);
        // Clears the hidden page so it does not keep running while the overlay is closed.
        mExternalWebView.loadUrl("about:blank");
        state = State.CONSENT;
    }
    
    /**
     * Prepares the webview to load an URL.
     *
     * @param webView
     * @param url
     */
    private void prepareWebview(WebView webView, String url) {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.loadUrl(url);
    }


    /**
     * Catches clicks from all buttons.
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept:
                onAccept();
                break;
            case R.id.btn_decline:
                onDecline();
                break;
            case R.id.gdpr_btn_must_accept:
                onReadDeclinedMessage();
                break;
            case R.id.gdpr_external_close_btn:
                onCloseExternalResource();
                break;
            default:
                break;
        }
    }

    /**
     * This method catches user events triggered by the API response when trying to accept GDPR terms.
     *
     * @param event
     */
    @Subscribe
    public void onGdprAccept(GdprAccept.Event event) {
        // LOADED records the acceptance, initialises the SDKs and closes with RESULT_OK. ERROR
        // keeps the form open behind an OK dialog.
        switch (event.getStatus()) {
            case LOADED:
                CCLog.logDebug("[GDPR] GDPR - Server returned our GDPR Accept");
                // Analytics
                if (hasDeclined)
                    track(AnonymousAnalyticsEvent.modal_gdpr_declined_then_accepted);
                else
                    track(AnonymousAnalyticsEvent.modal_gdpr_accepted);
                // Register that we ever accepted GDPR
                Session.getInstance().setWasGdprModalAcceptedOnce(true);
                // Start AppsFlyer
                CCLog
                    .logDebug(
                        "[ANALYTICS] Appsflyer - Will start AppsFlyer from GDPRController.onGdprAccept");
                // Runs only after the server confirmed the acceptance.
                sdKsInitializationUseCase.run();
                // Close activity
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                break;
            // The activity stays open, so the user can press Accept again.
            case ERROR:
                ((GdprAccept) event.getModel()).doCrashlyticsLog(mActivity.getString(R.string.errorcode_cant_get_gdpr_status), true);
                // Display message and let the user leave
                DialogHelper.createOkDialog(
                        mActivity,
                        mActivity.getString(R.string.error_title),
                        BaseStopRequest.CONNECTION_ERROR + mActivity
                                .getString(R.string.errorcode_cant_get_gdpr_status),
                        mActivity.getString(R.string.ok_button),
                        new ErrorHandler(this));
                break;
        }
    }

    /**
     * Error handler class.
     */
    private static class ErrorHandler extends Handler {
        /**
         * The weak reference keeps the dialog's handler from holding the controller after the
         * activity is gone.
         */
        private WeakReference<GDPRController> mController;

        public ErrorHandler(GDPRController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {
            // The reference is read twice. If the controller is collected, the callback is
            // skipped.
            if (mController.get() != null) {
                mController.get().onAcceptErrorHandlerCallback();
            }
        }
    }

    /**
     * Triggered when we're back on the foreground.
     */
    public void onResume() {
        // Resume the webviews
        if (mMainWebView != null)
            mMainWebView.onResume();
        if (mExternalWebView != null)
            mExternalWebView.onResume();
        // Register handler for GDPR acceptance responses.
        EventBus.getInstance().register(this);
    }
    
    /**
     * Triggered when we're on the background.
     */
    public void onPause() {
        // Pause the webviews
        if (mMainWebView != null)
            mMainWebView.onPause();
        // Paired with the registration in onResume, so accept responses arriving while paused are
        // not delivered here.
        if (mExternalWebView != null)
            mExternalWebView.onPause();
        // Unregister
        EventBus.getInstance().unregister(this);
    }
    
    /**
     * Called when the object is destroyed.
     */
    public void onDestroy() {
        // Only the web views are released; event bus registration has already ended in onPause.
        destroyAllWebViews();
    }

    /**
     * Destroys both WebViews, if present.
     */
    private void destroyAllWebViews() {
        // Each field is nulled after destroy so the pause and resume calls skip it.
        if (mMainWebView != null) {
          destroyWebView(mMainWebView);
          mMainWebView = null;
        }

        if (mExternalWebView != null) {
          destroyWebView(mExternalWebView);
          mExternalWebView = null;
        }
    }

    /**
     * Destroys a WebView and it's contents.
     */
    private void destroyWebView(WebView webView) {
      // The view is detached from its parent before destroy. A web view with no parent would fail
      // on the cast result here.
      ViewGroup parent = (ViewGroup) webView.getParent();
      parent.removeView(webView);
      webView.clearHistory();
      webView.clearCache(false);
      // The page is blanked and paused before destroy, which must stay last.
      webView.loadUrl("about:blank");
      webView.onPause();
      webView.removeAllViews();
      webView.destroyDrawingCache();
      webView.destroy();
    }
    
    
    /**
     * Called when the back button is pressed.
     *
     * @return
     */
    public boolean onBackPressed() {
        // Back never leaves the form. From consent it acts as Decline, from the declined message
        // as OK, and from a link page as Close. In LOADING nothing happens.
        switch (state) {
            case CONSENT:
                onDecline();
                break;
            case DECLINED:
                onReadDeclinedMessage();
                break;
            case EXTERNAL_RESOURCE:
                onCloseExternalResource();
                break;
        }
        return true;
    }
    
    public void onWindowFocusChanged(final boolean hasFocus) {
        // The notch padding moves the top guideline, and the bottom inset becomes the footer's
        // bottom padding.
        NotchSafeArea.getSafeArea(mActivity, (notchPadding, bottom, safeArea, rawDimensions) -> {
            Guideline topGuideline = mActivity.findViewById(R.id.guidelineTop);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)topGuideline.getLayoutParams();
            params.guideBegin = notchPadding;
            topGuideline.setLayoutParams(params);
            mActivity.findViewById(R.id.footer).setPadding(0, 0, 0, bottom);
        });
    }
}
