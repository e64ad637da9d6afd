/*
 * Gives typed access to the views of the matches_header_center layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout and pass its root to bind. bind requires
 * nine child views and lets two, header_bar_center and header_lives_layout, be absent. The
 * required ones follow the same rule as the other header bindings: the first missing one stops the
 * lookups and raises a NullPointerException naming its id. MatchesHeaderNewBinding calls this bind
 * on the view it finds for header_center.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrolix.stop.R;

/**
 * View binding for the matches_header_center layout.
 *
 * <p>header_bar_center and header_lives_layout are optional and may be null.
 */
public final class MatchesHeaderCenterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Null when the bound view tree has no header_bar_center view, so callers must check before
     * using it.
     */
    @Nullable
    public final LinearLayout headerBarCenter;

    @NonNull
    public final FrameLayout headerCoins;

    @NonNull
    public final TextView headerCoinsLabel;

    /**
     * Declared as plain View, unlike headerLives in MatchesHeaderBinding, so FrameLayout methods
     * need a cast here.
     */
    @NonNull
    public final View headerLives;

    @NonNull
    public final ImageView headerLivesHeart;

    @NonNull
    public final TextView headerLivesLabel;

    /**
     * Null when header_lives_layout is absent, like headerBarCenter.
     */
    @Nullable
    public final FrameLayout headerLivesLayout;

    @NonNull
    public final TextView headerLivesTime;

    @NonNull
    public final ImageView headerStoreIcon;

    @NonNull
    public final ImageView infintyIcon;

    @NonNull
    public final LottieAnimationView lottieAnimationCoinStarts;

    private MatchesHeaderCenterBinding(@NonNull LinearLayout rootView,
                                        @Nullable LinearLayout headerBarCenter,
                                        @NonNull FrameLayout headerCoins,
                                        @NonNull TextView headerCoinsLabel,
                                        @NonNull View headerLives,
                                        @NonNull ImageView headerLivesHeart,
                                        @NonNull TextView headerLivesLabel,
                                        @Nullable FrameLayout headerLivesLayout,
                                        @NonNull TextView headerLivesTime,
                                        @NonNull ImageView headerStoreIcon,
                                        @NonNull ImageView infintyIcon,
                                        @NonNull LottieAnimationView lottieAnimationCoinStarts) {
        this.rootView = rootView;
        this.headerBarCenter = headerBarCenter;
        this.headerCoins = headerCoins;
        this.headerCoinsLabel = headerCoinsLabel;
        this.headerLives = headerLives;
        this.headerLivesHeart = headerLivesHeart;
        this.headerLivesLabel = headerLivesLabel;
        this.headerLivesLayout = headerLivesLayout;
        this.headerLivesTime = headerLivesTime;
        this.headerStoreIcon = headerStoreIcon;
        this.infintyIcon = infintyIcon;
        this.lottieAnimationCoinStarts = lottieAnimationCoinStarts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchesHeaderCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchesHeaderCenterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates and attaches in two steps so bind always receives this layout's own root; a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.matches_header_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchesHeaderCenterBinding bind(@NonNull View rootView) {
        // Set only before required lookups; the optional lookups pass their ids directly, so the
        // error message never names an optional view.
        int id;
        missingId: {
            // Views
            LinearLayout headerBarCenter;
            // Optional lookup: a null result is kept and stored in the nullable field instead of
            // breaking out.
            headerBarCenter = ViewBindings.findChildViewById(rootView, R.id.header_bar_center);

            FrameLayout headerCoins;
            id = R.id.header_coins;
            headerCoins = ViewBindings.findChildViewById(rootView, id);
            if (headerCoins == null) {
                break missingId;
            }

            TextView headerCoinsLabel;
            id = R.id.header_coins_label;
            headerCoinsLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerCoinsLabel == null) {
                break missingId;
            }

            View headerLives;
            id = R.id.header_lives;
            headerLives = ViewBindings.findChildViewById(rootView, id);
            if (headerLives == null) {
                break missingId;
            }

            ImageView headerLivesHeart;
            id = R.id.header_lives_heart;
            headerLivesHeart = ViewBindings.findChildViewById(rootView, id);
            if (headerLivesHeart == null) {
                break missingId;
            }

            TextView headerLivesLabel;
            id = R.id.header_lives_label;
            headerLivesLabel = ViewBindings.findChildViewById(rootView, id);
            if (headerLivesLabel == null) {
                break missingId;
            }

            FrameLayout headerLivesLayout;
            // Absence leaves the field null. Example: a tree without header_lives_layout still
            // binds, while one without header_lives_time fails just below with that id.
            headerLivesLayout = ViewBindings.findChildViewById(rootView, R.id.header_lives_layout);

            TextView headerLivesTime;
            id = R.id.header_lives_time;
            headerLivesTime = ViewBindings.findChildViewById(rootView, id);
            if (headerLivesTime == null) {
                break missingId;
            }

            ImageView headerStoreIcon;
            id = R.id.header_store_icon;
            headerStoreIcon = ViewBindings.findChildViewById(rootView, id);
            if (headerStoreIcon == null) {
                break missingId;
            }

            ImageView infintyIcon;
            id = R.id.infinty_icon;
            infintyIcon = ViewBindings.findChildViewById(rootView, id);
            if (infintyIcon == null) {
                break missingId;
            }

            LottieAnimationView lottieAnimationCoinStarts;
            id = R.id.lottie_animation_coin_starts;
            lottieAnimationCoinStarts = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationCoinStarts == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout, which also holds when
            // MatchesHeaderNewBinding binds header_center.
            return new MatchesHeaderCenterBinding((LinearLayout) rootView, headerBarCenter,
                    headerCoins, headerCoinsLabel, headerLives, headerLivesHeart,
                    headerLivesLabel, headerLivesLayout, headerLivesTime, headerStoreIcon,
                    infintyIcon, lottieAnimationCoinStarts);
        }
        // Reached only through a break, when id holds the last required id that was looked up.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
