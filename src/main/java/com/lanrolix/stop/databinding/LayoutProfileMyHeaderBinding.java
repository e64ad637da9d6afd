/*
 * Wraps the inflated profile header layout in an object whose final fields hold its root
 * FrameLayout and five child views, so callers reach them without repeated lookups. Both inflate
 * overloads inflate the layout and hand the result to bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves each child by id once and stops with a NullPointerException
 * naming the first id it cannot find. The constructor is private, so every instance comes through
 * bind.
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

import com.lanrolix.stop.R;

public final class LayoutProfileMyHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View headerBackClickArea;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final View notchSafeArea;

    @NonNull
    public final ImageView profileBtnBack;

    @NonNull
    public final ImageView profileBtnMore;

    /**
     * Only stores the views; bind has already checked that each one exists.
     */
    private LayoutProfileMyHeaderBinding(@NonNull FrameLayout rootView, @NonNull View headerBackClickArea,
            @NonNull TextView headerTitle, @NonNull View notchSafeArea, @NonNull ImageView profileBtnBack,
            @NonNull ImageView profileBtnMore) {
        this.rootView = rootView;
        this.headerBackClickArea = headerBackClickArea;
        this.headerTitle = headerTitle;
        this.notchSafeArea = notchSafeArea;
        this.profileBtnBack = profileBtnBack;
        this.profileBtnMore = profileBtnMore;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileMyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the new root is left detached and gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileMyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is passed even when attaching, so inflate returns the new root rather than the
        // parent, while the parent still supplies layout parameters. When attachToParent is true,
        // parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_profile_my_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileMyHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps past the return to the throw below. id is assigned before every lookup,
        // so at the throw it holds the id that was not found; for example, if header_title is
        // absent, the message ends in id/header_title.
        missingId: {
            id = R.id.header_back_click_area;
            View headerBackClickArea = ViewBindings.findChildViewById(rootView, id);
            if (headerBackClickArea == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.notchSafeArea;
            View notchSafeArea = ViewBindings.findChildViewById(rootView, id);
            if (notchSafeArea == null) {
                break missingId;
            }

            id = R.id.profile_btn_back;
            ImageView profileBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (profileBtnBack == null) {
                break missingId;
            }

            id = R.id.profile_btn_more;
            ImageView profileBtnMore = ViewBindings.findChildViewById(rootView, id);
            if (profileBtnMore == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the root is not a FrameLayout.
            return new LayoutProfileMyHeaderBinding((FrameLayout) rootView, headerBackClickArea, headerTitle, notchSafeArea,
                    profileBtnBack, profileBtnMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
