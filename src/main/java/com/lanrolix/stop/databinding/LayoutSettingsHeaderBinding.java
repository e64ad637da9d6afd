/*
 * Wraps the inflated settings header, a FrameLayout root that also serves as the header field,
 * with a back image, a title and a notch area inside it. inflate inflates the layout and passes it
 * to bind, which checks the root type first and then finds the three children by id. A missing
 * child stops the binding with a NullPointerException naming its id.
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

public final class LayoutSettingsHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as the root; bind takes it from the root view, not from a lookup.
     */
    @NonNull
    public final FrameLayout header;

    @NonNull
    public final ImageView headerBack;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final View notchSafeArea;

    private LayoutSettingsHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout header,
            @NonNull ImageView headerBack, @NonNull TextView headerTitle, @NonNull View notchSafeArea) {
        this.rootView = rootView;
        this.header = header;
        this.headerBack = headerBack;
        this.headerTitle = headerTitle;
        this.notchSafeArea = notchSafeArea;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False keeps the new root as the return value. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.layout_settings_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast comes before any lookup, so a root of the wrong type fails with
            // ClassCastException before any id is checked.
            FrameLayout header = (FrameLayout) rootView;

            // From here on id is set before each lookup, so a break leaves it holding the id that
            // was not found.
            id = R.id.header_back;
            ImageView headerBack = ViewBindings.findChildViewById(rootView, id);
            if (headerBack == null) {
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

            return new LayoutSettingsHeaderBinding((FrameLayout) rootView, header, headerBack, headerTitle,
                    notchSafeArea);
        }
        // For example, a layout without the title view gives a message ending in id/header_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
