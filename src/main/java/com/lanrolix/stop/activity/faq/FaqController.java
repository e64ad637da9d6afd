/*
 * Drives the FAQ screen once the activity calls onCreate. It loads a remote FAQ page into a
 * WebView, swaps the spinner for the page when loading finishes, and listens to the toolbar for
 * close and contact actions. Two one-shot layout listeners ask NotchSafeArea for insets, then move
 * the top guideline below a notch and pad the bottom of the root view. The activity is held
 * weakly, and the web client and toolbar callbacks check that it is still there before acting.
 */
package com.lanrolix.stop.activity.faq;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Analytics;
import com.lanrolix.stop.core.AnalyticsEvent;
import com.lanrolix.stop.core.EmailHelper;
import com.lanrolix.stop.core.sound.SoundManager;
import com.lanrolix.stop.extensions.NotchSafeArea;

import java.lang.ref.WeakReference;

public class FaqController implements FaqToolbarWidget.FaqToolbarListener {
    /**
     * Weak so these callbacks do not keep a finished activity reachable; each use checks get() for
     * null first.
     */
    WeakReference<Activity> mActivity;

    WebView webView;
    ProgressBar loading;
    FaqToolbarWidget faqToolbarWidget;

    void onCreate(Activity activity) {
        this.mActivity = new WeakReference<>(activity);

        webView = activity.findViewById(R.id.webview);
        loading = activity.findViewById(R.id.loading);

        faqToolbarWidget = activity.findViewById(R.id.faq_toolbar);
        faqToolbarWidget.setListener(this);

        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setWebViewClient(new FAQWebViewClient());
        // The URL comes from a string resource; onPageFinished later hides the spinner and makes
        // the web view visible.
        webView.loadUrl(activity.getString(R.string.faq_url));

        // Detect notch
        final Guideline guideline = activity.findViewById(R.id.guidelineTop);
        guideline.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback, so the guideline is adjusted once rather than on
                // every later layout pass.
                guideline.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Check for notch
                NotchSafeArea.getSafeArea(activity, (
                        int guideBegin, int top, @Nullable Rect safeArea, @Nullable Rect otherArea) -> {

                    // Sets the guide line in the location where the notch is in.
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
                    // guideBegin is the top offset supplied by NotchSafeArea; setLayoutParams is
                    // needed for the changed value to take effect.
                    lp.guideBegin = guideBegin;
                    guideline.setLayoutParams(lp);

                });

            }
        });

        final View main = activity.findViewById(R.id.main);
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                main.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Check for notch
                NotchSafeArea.getSafeArea(activity, (
                        int top, int bottom, @Nullable Rect safeArea, @Nullable Rect otherArea) -> {

                    // Only the bottom value from the safe area is used, as bottom padding on the
                    // root; the other three sides stay at zero.
                    main.setPadding(0, 0, 0, bottom);

                });

            }
        });

    }

    public class FAQWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ignores a page load that finishes after the activity reference has been cleared.
            if (mActivity.get() != null) {
                loading.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCloseClick() {
        if (mActivity.get() != null) {
            mActivity.get().finish();
            SoundManager.getInstance().playBackClick();
            // Called after finish so the slide animation applies to leaving this screen.
            mActivity.get().overridePendingTransition(R.anim.transition_slide_in_left, R.anim.transition_slide_out_right);
        }
    }

    @Override
    public void onContactUsClick() {
        if (mActivity.get() != null) {
            Analytics.logEvent(AnalyticsEvent.Menu_Contact);
            EmailHelper.sendContactUsDefaultMessage(mActivity.get());
        }
    }

}
