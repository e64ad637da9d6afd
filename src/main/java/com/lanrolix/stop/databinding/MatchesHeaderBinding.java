/*
 * Gives typed access to the views of the matches_header layout, whose root is a FrameLayout.
 * Either inflate overload inflates the layout and hands its root to bind. bind looks up eighteen
 * child views by resource id and builds the binding only when every one is found. The views are
 * held in final fields set once in the private constructor, so a binding keeps pointing at the
 * view tree it was built from. Code that already holds an inflated view can call bind on it
 * directly.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrolix.stop.R;

/**
 * View binding for the matches_header layout.
 */
public final class MatchesHeaderBinding implements ViewBinding {

    /**
     * The inflated layout root, kept private and exposed only through getRoot; typed as
     * FrameLayout because bind casts the root to that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final ImageView headerChat;

    /**
     * Typed as plain View, so only generic View methods such as setting a click listener are
     * available without a cast; the other click areas below are typed the same way.
     */
    @NonNull
    public final View headerChatClickArea;

    @NonNull
    public final FrameLayout headerCoins;

    @NonNull
    public final TextView headerCoinsLabel;

    @NonNull
    public final FrameLayout headerLives;

    @NonNull
    public final View headerLivesClickArea;

    @NonNull
    public final ImageView headerLivesHeart;

    @NonNull
    public final TextView headerLivesLabel;

    @NonNull
    public final FrameLayout headerLivesLayout;

    @NonNull
    public final TextView headerLivesTime;

    @NonNull
    public final ImageView headerLogo;

    @NonNull
    public final ImageView headerMenu;

    @NonNull
    public final View headerMenuClickArea;

    @NonNull
    public final View headerShopClickArea;

    @NonNull
    public final ImageView headerStoreIcon;

    @NonNull
    public final ImageView infintyIcon;

    @NonNull
    public final LottieAnimationView lottieAnimationCoinStarts;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null before calling it.
     */
    private MatchesHeaderBinding(@NonNull FrameLayout rootView,
                                 @NonNull ImageView headerBg,
                                 @NonNull ImageView headerChat,
                                 @NonNull View headerChatClickArea,
                                 @NonNull FrameLayout headerCoins,
                                 @NonNull TextView headerCoinsLabel,
                                 @NonNull FrameLayout headerLives,
                                 @NonNull View headerLivesClickArea,
                                 @NonNull ImageView headerLivesHeart,
                                 @NonNull TextView headerLivesLabel,
                                 @NonNull FrameLayout headerLivesLayout,
                                 @NonNull TextView headerLivesTime,
                                 @NonNull ImageView headerLogo,
                                 @NonNull ImageView headerMenu,
                                 @NonNull View headerMenuClickArea,
                                 @NonNull View headerShopClickArea,
                                 @NonNull ImageView headerStoreIcon,
                                 @NonNull ImageView infintyIcon,
                                 @NonNull LottieAnimationView lottieAnimationCoinStarts) {
        this.rootView = rootView;
        this.headerBg = headerBg;
        this.headerChat = headerChat;
        this.headerChatClickArea = headerChatClickArea;
        this.headerCoins = headerCoins;
        this.headerCoinsLabel = headerCoinsLabel;
        this.headerLives = headerLives;
        this.headerLivesClickArea = headerLivesClickArea;
        this.headerLivesHeart = headerLivesHeart;
        this.headerLivesLabel = headerLivesLabel;
        this.headerLivesLayout = headerLivesLayout;
        this.headerLivesTime = headerLivesTime;
        this.headerLogo = headerLogo;
        this.headerMenu = headerMenu;
        this.headerMenuClickArea = headerMenuClickArea;
        this.headerShopClickArea = headerShopClickArea;
        this.headerStoreIcon = headerStoreIcon;
        this.infintyIcon = infintyIcon;
        this.lottieAnimationCoinStarts = lottieAnimationCoinStarts;
    }

    /**
     * Returns the same root object that bind received, with its type narrowed from View to
     * FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not resolved against any
     * container and the view is left detached.
     */
    @NonNull
    public static MatchesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchesHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attachToParent false and attaches by hand afterwards, so the returned root
        // is the layout's own root rather than the parent, while passing parent still lets its
        // layout params be generated.
        View root = inflater.inflate(R.layout.matches_header, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and returns a binding only if all are present;
     * the first missing view skips the rest and leads to a NullPointerException naming its id.
     */
    @NonNull
    public static MatchesHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // Labeled block: any break jumps past the return to the error path below, so reaching the
        // end of the block means every view was found.
        missingId: {
            // Views
            ImageView headerBg;
            id = R.id.header_bg;
            headerBg = ViewBindings.findChildViewById(rootView, id);
            // Example: if header_bg is absent the break happens here with id still R.id.header_bg,
            // none of the later seventeen lookups run, and the message names header_bg.
            if (headerBg == null) {
                break missingId;
            }

            ImageView headerChat;
            id = R.id.header_chat;
            headerChat = ViewBindings.findChildViewById(rootView, id);
            if (headerChat == null) {
                break missingId;
            }

            View headerChatClickArea;
            id = R.id.header_chat_click_area;
            headerChatClickArea = ViewBindings.findChildViewById(rootView, id);
            if (headerChatClickArea == null) {
                break missingId;
            }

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

            FrameLayout headerLives;
            id = R.id.header_lives;
            headerLives = ViewBindings.findChildViewById(rootView, id);
            if (headerLives == null) {
                break missingId;
            }

            View headerLivesClickArea;
            id = R.id.header_lives_click_area;
            headerLivesClickArea = ViewBindings.findChildViewById(rootView, id);
            if (headerLivesClickArea == null) {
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
            id = R.id.header_lives_layout;
            headerLivesLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLivesLayout == null) {
                break missingId;
            }

            TextView headerLivesTime;
            id = R.id.header_lives_time;
            headerLivesTime = ViewBindings.findChildViewById(rootView, id);
            if (headerLivesTime == null) {
                break missingId;
            }

            ImageView headerLogo;
            id = R.id.header_logo;
            headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            ImageView headerMenu;
            id = R.id.header_menu;
            headerMenu = ViewBindings.findChildViewById(rootView, id);
            if (headerMenu == null) {
                break missingId;
            }

            View headerMenuClickArea;
            id = R.id.header_menu_click_area;
            headerMenuClickArea = ViewBindings.findChildViewById(rootView, id);
            if (headerMenuClickArea == null) {
                break missingId;
            }

            View headerShopClickArea;
            id = R.id.header_shop_click_area;
            headerShopClickArea = ViewBindings.findChildViewById(rootView, id);
            if (headerShopClickArea == null) {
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
            // Last required lookup; only after it succeeds does control reach the constructor
            // call.
            id = R.id.lottie_animation_coin_starts;
            lottieAnimationCoinStarts = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationCoinStarts == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a FrameLayout; any other root type
            // throws ClassCastException here instead of returning a binding.
            return new MatchesHeaderBinding((FrameLayout) rootView, headerBg, headerChat,
                    headerChatClickArea, headerCoins, headerCoinsLabel, headerLives,
                    headerLivesClickArea, headerLivesHeart, headerLivesLabel, headerLivesLayout,
                    headerLivesTime, headerLogo, headerMenu, headerMenuClickArea,
                    headerShopClickArea, headerStoreIcon, infintyIcon, lottieAnimationCoinStarts);
        }
        // Turns the numeric id into its full resource name for the message, in the
        // package:id/entry form, for example ending in id/header_chat.
        String missingResourceId = rootView.getResources().getResourceName(id);
        // Failure is thrown rather than returned as null, so a caller gets either a fully
        // populated binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
