/*
 * Wraps the inflated modal layout: a ConstraintLayout root with cancel and join buttons, a
 * Guideline and a background image. inflate inflates the layout and passes it to bind, which finds
 * the four children by id in order. The first one not found stops the binding with a
 * NullPointerException naming its id. Instances come only from bind, as the constructor is
 * private.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutTiktokModalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnJoin;

    /**
     * A ConstraintLayout helper that positions other views and draws nothing, yet it is still
     * required by bind like the visible views.
     */
    @NonNull
    public final Guideline guideline25;

    @NonNull
    public final ImageView ivCommunityBg;

    private LayoutTiktokModalBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnJoin, @NonNull Guideline guideline25, @NonNull ImageView ivCommunityBg) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnJoin = btnJoin;
        this.guideline25 = guideline25;
        this.ivCommunityBg = ivCommunityBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTiktokModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTiktokModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False makes inflate return the new root. If attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_tiktok_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTiktokModalBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves the id of the view that was not
        // found.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_join;
            Button btnJoin = ViewBindings.findChildViewById(rootView, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.guideline25;
            // The Guideline is looked up like any other child, so a layout without it fails here
            // even if both buttons exist.
            Guideline guideline25 = ViewBindings.findChildViewById(rootView, id);
            if (guideline25 == null) {
                break missingId;
            }

            id = R.id.iv_community_bg;
            ImageView ivCommunityBg = ViewBindings.findChildViewById(rootView, id);
            if (ivCommunityBg == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new LayoutTiktokModalBinding((ConstraintLayout) rootView, btnCancel, btnJoin, guideline25,
                    ivCommunityBg);
        }
        // For example, a missing background image gives a message ending in id/iv_community_bg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
