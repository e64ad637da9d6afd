/*
 * Binds the matches_header_new layout, a ConstraintLayout root whose children include two image
 * views and three included sub-layouts. bind looks up header_bg, header_center, header_logo,
 * menu_chat and menu_hamburger in that order. For each included one it hands the found view to the
 * matching binding's bind, so the result nests a MatchesHeaderCenterBinding, a
 * MatchesHeaderChatBinding and a MatchesHeaderHamburgerBinding. Any missing view, at this level or
 * inside a sub-layout, ends in a NullPointerException naming that view's id.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * View binding for the matches_header_new layout.
 *
 * <p>header_center, menu_chat and menu_hamburger are included layouts and are exposed
 * through their own bindings.
 */
public final class MatchesHeaderNewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView headerBg;

    /**
     * Built by MatchesHeaderCenterBinding.bind on the header_center view, so its own optional
     * fields may still be null.
     */
    @NonNull
    public final MatchesHeaderCenterBinding headerCenter;

    /**
     * Refers to the same object as rootView, not to a separate child view.
     */
    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageView headerLogo;

    @NonNull
    public final MatchesHeaderChatBinding menuChat;

    @NonNull
    public final MatchesHeaderHamburgerBinding menuHamburger;

    private MatchesHeaderNewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView headerBg,
                                     @NonNull MatchesHeaderCenterBinding headerCenter,
                                     @NonNull ConstraintLayout headerContainer,
                                     @NonNull ImageView headerLogo,
                                     @NonNull MatchesHeaderChatBinding menuChat,
                                     @NonNull MatchesHeaderHamburgerBinding menuHamburger) {
        this.rootView = rootView;
        this.headerBg = headerBg;
        this.headerCenter = headerCenter;
        this.headerContainer = headerContainer;
        this.headerLogo = headerLogo;
        this.menuChat = menuChat;
        this.menuHamburger = menuHamburger;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchesHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchesHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.matches_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchesHeaderNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Views
            ImageView headerBg;
            id = R.id.header_bg;
            headerBg = ViewBindings.findChildViewById(rootView, id);
            if (headerBg == null) {
                break missingId;
            }

            // The included layout is found by its include id, and that found view becomes the root
            // the nested bind works on.
            id = R.id.header_center;
            View headerCenterView = ViewBindings.findChildViewById(rootView, id);
            if (headerCenterView == null) {
                break missingId;
            }
            // A required view missing inside the sub-layout throws from the nested bind with its
            // own id, for example header_coins, before header_logo, menu_chat or menu_hamburger
            // are looked up.
            MatchesHeaderCenterBinding headerCenter = MatchesHeaderCenterBinding.bind(headerCenterView);

            // the root view itself is the header container
            ConstraintLayout headerContainer = (ConstraintLayout) rootView;

            ImageView headerLogo;
            id = R.id.header_logo;
            headerLogo = ViewBindings.findChildViewById(rootView, id);
            if (headerLogo == null) {
                break missingId;
            }

            id = R.id.menu_chat;
            View menuChatView = ViewBindings.findChildViewById(rootView, id);
            if (menuChatView == null) {
                break missingId;
            }
            // Same pattern as header_center: the found view must have a ConstraintLayout root
            // holding header_chat, or the nested bind throws.
            MatchesHeaderChatBinding menuChat = MatchesHeaderChatBinding.bind(menuChatView);

            id = R.id.menu_hamburger;
            View menuHamburgerView = ViewBindings.findChildViewById(rootView, id);
            if (menuHamburgerView == null) {
                break missingId;
            }
            MatchesHeaderHamburgerBinding menuHamburger =
                    MatchesHeaderHamburgerBinding.bind(menuHamburgerView);

            // rootView is passed twice, once as the root and once, cast the same way, as
            // headerContainer.
            return new MatchesHeaderNewBinding((ConstraintLayout) rootView, headerBg, headerCenter,
                    headerContainer, headerLogo, menuChat, menuHamburger);
        }
        // Only ids missing at this level reach here; failures inside nested bindings have already
        // thrown their own exception.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }
}
