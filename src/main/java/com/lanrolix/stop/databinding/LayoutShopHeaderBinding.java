/*
 * Wraps the inflated shop header: a FrameLayout root with a back image, a title, a notch area and
 * a header image. Both inflate overloads inflate the layout and pass the result to bind. bind
 * finds each of the four children by id once and stops with a NullPointerException naming the
 * first id it cannot find. The private constructor keeps bind as the only way to build an
 * instance.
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

public final class LayoutShopHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView headerBack;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final View notchSafeArea;

    @NonNull
    public final ImageView shopHeader;

    private LayoutShopHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView headerBack,
            @NonNull TextView headerTitle, @NonNull View notchSafeArea, @NonNull ImageView shopHeader) {
        this.rootView = rootView;
        this.headerBack = headerBack;
        this.headerTitle = headerTitle;
        this.notchSafeArea = notchSafeArea;
        this.shopHeader = shopHeader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShopHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False returns the new root rather than the parent. With attachToParent true, parent must
        // be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_shop_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShopHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order, with id set before each one, so a break carries the
        // failing id to the throw. For example, if only shop_header is absent, the first three
        // lookups succeed and id ends as shop_header.
        missingId: {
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

            id = R.id.shop_header;
            ImageView shopHeader = ViewBindings.findChildViewById(rootView, id);
            if (shopHeader == null) {
                break missingId;
            }

            // Runs only after all four lookups succeed; a root that is not a FrameLayout throws
            // ClassCastException.
            return new LayoutShopHeaderBinding((FrameLayout) rootView, headerBack, headerTitle, notchSafeArea,
                    shopHeader);
        }
        // The resource name makes the message name the exact missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
