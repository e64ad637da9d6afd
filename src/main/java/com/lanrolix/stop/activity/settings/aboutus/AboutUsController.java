/*
 * Loads an about-us HTML page from the app assets into a WebView, choosing the page from the
 * session's culture id. It also waits for the first layout pass to apply display-cutout insets.
 * The top inset becomes the safe-area view's top margin, and the bottom inset becomes padding on
 * the main view. All work happens in the constructor, so it needs the activity's content view
 * already set.
 */
package com.lanrolix.stop.activity.settings.aboutus;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.core.Session;
import com.lanrolix.stop.extensions.NotchSafeArea;

public class AboutUsController {

    private final AboutUsActivity mActivity;
    private final WebView mWebview;

    public AboutUsController(AboutUsActivity activity) {
        mActivity = activity;

        mWebview = activity.findViewById(R.id.aboutus_webview);
        mWebview.setBackgroundColor(Color.TRANSPARENT);
        mWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // Three exact matches against string resources are tested first, then two-letter language
        // prefixes, and anything else falls back to the US English page; for example "fr-CA"
        // matches no resource code and loads aboutus_fr.html. The culture id must not be null,
        // since equals is called on it.
        String langCode = Session.getInstance().getCultureId();
        final String url;
        if (langCode.equals(activity.getString(R.string.languagecode_portuguese)))
            url = "file:///android_asset/aboutus/aboutus_pt_br.html";
        else if (langCode.equals(activity.getString(R.string.languagecode_english)))
            url = "file:///android_asset/aboutus/aboutus_en_us.html";
        else if (langCode.equals(activity.getString(R.string.languagecode_mexican)))
            url = "file:///android_asset/aboutus/aboutus_es_us.html";
        else if (langCode.startsWith("es"))
            url = "file:///android_asset/aboutus/aboutus_es.html";
        else if (langCode.startsWith("de"))
            url = "file:///android_asset/aboutus/aboutus_de.html";
        else if (langCode.startsWith("fr"))
            url = "file:///android_asset/aboutus/aboutus_fr.html";
        else if (langCode.startsWith("it"))
            url = "file:///android_asset/aboutus/aboutus_it.html";
        else if (langCode.startsWith("tr"))
            url = "file:///android_asset/aboutus/aboutus_tr.html";
        else if (langCode.startsWith("ru"))
            url = "file:///android_asset/aboutus/aboutus_ru.html";
        else if (langCode.startsWith("nl"))
            url = "file:///android_asset/aboutus/aboutus_nl.html";
        else
            url = "file:///android_asset/aboutus/aboutus_en_us.html";

        // A transparent background lets the activity's own background show behind the page.
        mWebview.loadUrl(url);

        final View safeArea = activity.findViewById(R.id.notchSafeArea);
        safeArea.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the margin is set once;
                // otherwise the setLayoutParams below would trigger another layout and run this
                // again.
                safeArea.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                NotchSafeArea.getSafeArea(mActivity, ((top, bottom, safeRect, cutoutRect) -> {
                    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) safeArea.getLayoutParams();
                    // Only the top inset is used here, pushing the safe-area view below the
                    // cutout.
                    mlp.setMargins(0,top,0,0);
                    safeArea.setLayoutParams(mlp);
                }));
            }
        });

        final View main = activity.findViewById(R.id.main);
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Also self-removing, so the bottom padding is applied once after the first
                // layout.
                main.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The bottom inset becomes bottom padding, keeping content above the lower screen
                // edge or gesture area.
                NotchSafeArea.getSafeArea(activity, ((top, bottom, safeRect, cutoutRect) -> main.setPadding(0, 0, 0, bottom)));
            }
        });
    }
}
