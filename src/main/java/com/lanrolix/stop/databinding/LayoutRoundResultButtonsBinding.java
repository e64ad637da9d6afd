/*
 * Wraps the inflated round-result button row: a ConstraintLayout root holding two FrameLayout
 * buttons, each with a TextView label. Both inflate overloads inflate the layout and pass it to
 * bind, which finds the four children by id in a fixed order. The first one not found stops the
 * binding with a NullPointerException naming its id. Callers must go through inflate or bind,
 * since the constructor is private.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutRoundResultButtonsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout roundResultContinue;

    @NonNull
    public final TextView roundResultContinueText;

    @NonNull
    public final FrameLayout roundResultShare;

    @NonNull
    public final TextView roundResultShareText;

    private LayoutRoundResultButtonsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout roundResultContinue, @NonNull TextView roundResultContinueText,
            @NonNull FrameLayout roundResultShare, @NonNull TextView roundResultShareText) {
        this.rootView = rootView;
        this.roundResultContinue = roundResultContinue;
        this.roundResultContinueText = roundResultContinueText;
        this.roundResultShare = roundResultShare;
        this.roundResultShareText = roundResultShareText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoundResultButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoundResultButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False makes inflate return the new root. When attachToParent is true, parent must be
        // non-null because it receives addView.
        View root = inflater.inflate(R.layout.layout_round_result_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRoundResultButtonsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break carries the failing id to the throw. For
        // example, if the continue button is found but its label is not, id holds
        // round_result_continue_text.
        missingId: {
            id = R.id.round_result_continue;
            FrameLayout roundResultContinue = ViewBindings.findChildViewById(rootView, id);
            if (roundResultContinue == null) {
                break missingId;
            }

            id = R.id.round_result_continue_text;
            TextView roundResultContinueText = ViewBindings.findChildViewById(rootView, id);
            if (roundResultContinueText == null) {
                break missingId;
            }

            id = R.id.round_result_share;
            FrameLayout roundResultShare = ViewBindings.findChildViewById(rootView, id);
            if (roundResultShare == null) {
                break missingId;
            }

            id = R.id.round_result_share_text;
            TextView roundResultShareText = ViewBindings.findChildViewById(rootView, id);
            if (roundResultShareText == null) {
                break missingId;
            }

            // Reached only when all four views were found; a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new LayoutRoundResultButtonsBinding((ConstraintLayout) rootView, roundResultContinue,
                    roundResultContinueText, roundResultShare, roundResultShareText);
        }
        // The message ends in the resource name of the missing view, such as
        // id/round_result_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
