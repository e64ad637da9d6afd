/*
 * Shows one unified native ad inside a frame layout. The constructors inflate a layout holding an
 * ad container; showAd, given a non-null ad, builds a fresh ad view from a second layout,
 * registers its media, headline, body, call-to-action, icon and star-rating views with it, fills
 * them from the ad and swaps it into the container, replacing any earlier ad view.
 */
package com.lanrolix.stop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.velbevel.cclib.util.CCFontHelper;
import com.lanrolix.stop.R;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class WidgetNativeAd extends FrameLayout {
    public WidgetNativeAd(Context context) {
        this(context, null);
    }

    public WidgetNativeAd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WidgetNativeAd(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_native_ad, this);
    }

    public void showAd(UnifiedNativeAd unifiedNativeAd) {
        // A null ad leaves the container unchanged, so whatever ad was shown last stays on screen.
        if (unifiedNativeAd != null) {
            populateUnifiedNativeAdView(getContext(), unifiedNativeAd);
        }
    }

    private void populateUnifiedNativeAdView(Context context, UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = findViewById(R.id.ad_container);

        // Inflated with no parent so it can be added to the container at the end; the cast assumes
        // the layout's root is a UnifiedNativeAdView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_view, null);

        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.media_view);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        adView.setMediaView(mediaView);

        adView.setNativeAd(nativeAd);

        // Populate the media view.
        MediaContent mediaContent = nativeAd.getMediaContent();
        mediaView.setMediaContent(mediaContent);

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        CCFontHelper.overrideFonts(getContext(), headlineView, "fonts/Gotham-Bold.otf");
        headlineView.setText(nativeAd.getHeadline());

        ImageView iconView = adView.findViewById(R.id.iv_icon);

        String callToAction = nativeAd.getCallToAction();
        TextView callToActionView = adView.findViewById(R.id.cta);
        CCFontHelper.overrideFonts(getContext(), callToActionView, "fonts/Gotham-Bold.otf");

        RatingBar ratingBar = adView.findViewById(R.id.ratingBar);
        ratingBar.setFocusable(false);

        adView.setCallToActionView(callToActionView);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        adView.setIconView(iconView);
        adView.setStarRatingView(ratingBar);

        // A missing call-to-action text hides its view instead of showing an empty label.
        if (callToAction != null) {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(callToAction);
        } else {
            callToActionView.setVisibility(View.GONE);
        }

        NativeAd.Image icon = nativeAd.getIcon();

        // An ad without an icon hides the icon view.
        if (icon != null) {
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
        } else {
            iconView.setVisibility(View.GONE);
        }

        // A positive rating, for example 4.5, shows the bar at 4.5 stars and limits the headline
        // to one line; a null rating hides the bar and allows two headline lines.
        Double starRating = nativeAd.getStarRating();
        if (starRating != null) {
            if (starRating.doubleValue() > 0) {
                headlineView.setMaxLines(1);
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(starRating.floatValue());
            }
        } else {
            headlineView.setMaxLines(2);
            ratingBar.setVisibility(View.GONE);
        }

        // Clearing first keeps only the newest ad view in the container when showAd is called
        // again.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
