/*
 * Wraps a layout made of a single ImageView, exposing that view both as the root and as the
 * rareLogoDialogBackground field. inflate inflates the layout and passes it to bind, which does no
 * child lookups and so has no missing-id case.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanrolix.stop.R;

public final class LayoutRareLogoDialogBackgroundBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView rareLogoDialogBackground;

    private LayoutRareLogoDialogBackgroundBinding(@NonNull ImageView rootView,
            @NonNull ImageView rareLogoDialogBackground) {
        this.rootView = rootView;
        this.rareLogoDialogBackground = rareLogoDialogBackground;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRareLogoDialogBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRareLogoDialogBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the new ImageView as the return value; attaching with attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_rare_logo_dialog_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRareLogoDialogBackgroundBinding bind(@NonNull View rootView) {
        // A null view is rejected here with a NullPointerException whose message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view, so both fields point to the same object; a root that is not
        // an ImageView throws ClassCastException.
        ImageView rareLogoDialogBackground = (ImageView) rootView;

        return new LayoutRareLogoDialogBackgroundBinding((ImageView) rootView, rareLogoDialogBackground);
    }
}
