/*
 * Wraps the inflated remove-ads button layout, whose root LinearLayout is itself the button and
 * whose children include an icon, a title, left and right sections and a price label. Both inflate
 * overloads inflate the layout and pass it to bind, which finds each child by id once. If any of
 * the five looked-up children is missing, bind throws a NullPointerException naming that id. The
 * private constructor means instances come only from bind.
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

import com.lanrolix.stop.R;

public final class LayoutRemoveAdsButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView rewardedNoAdsIcon;

    @NonNull
    public final TextView rewardedRemoveAdsVideoTitle;

    /**
     * The same object as the root, since bind assigns the root view here rather than looking up a
     * child.
     */
    @NonNull
    public final LinearLayout rewardedVideoNoAdsButton;

    @NonNull
    public final LinearLayout rewardedVideoNoAdsButtonLeft;

    @NonNull
    public final FrameLayout rewardedVideoNoAdsButtonRight;

    @NonNull
    public final TextView rewardedVideoNoAdsPrice;

    private LayoutRemoveAdsButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView rewardedNoAdsIcon,
            @NonNull TextView rewardedRemoveAdsVideoTitle, @NonNull LinearLayout rewardedVideoNoAdsButton,
            @NonNull LinearLayout rewardedVideoNoAdsButtonLeft,
            @NonNull FrameLayout rewardedVideoNoAdsButtonRight, @NonNull TextView rewardedVideoNoAdsPrice) {
        this.rootView = rootView;
        this.rewardedNoAdsIcon = rewardedNoAdsIcon;
        this.rewardedRemoveAdsVideoTitle = rewardedRemoveAdsVideoTitle;
        this.rewardedVideoNoAdsButton = rewardedVideoNoAdsButton;
        this.rewardedVideoNoAdsButtonLeft = rewardedVideoNoAdsButtonLeft;
        this.rewardedVideoNoAdsButtonRight = rewardedVideoNoAdsButtonRight;
        this.rewardedVideoNoAdsPrice = rewardedVideoNoAdsPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRemoveAdsButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRemoveAdsButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False makes inflate return the new root rather than the parent. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_remove_ads_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRemoveAdsButtonBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and lands on the throw. Since id is set before each lookup, it
        // names the child that failed; for example, a missing price label gives a message ending
        // in id/rewarded_video_no_ads_price.
        missingId: {
            id = R.id.rewarded_no_ads_icon;
            ImageView rewardedNoAdsIcon = ViewBindings.findChildViewById(rootView, id);
            if (rewardedNoAdsIcon == null) {
                break missingId;
            }

            id = R.id.rewarded_remove_ads_video_title;
            TextView rewardedRemoveAdsVideoTitle = ViewBindings.findChildViewById(rootView, id);
            if (rewardedRemoveAdsVideoTitle == null) {
                break missingId;
            }

            // Not a lookup, so id is not updated and nothing here can break; a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout rewardedVideoNoAdsButton = (LinearLayout) rootView;

            id = R.id.rewarded_video_no_ads_button_left;
            LinearLayout rewardedVideoNoAdsButtonLeft = ViewBindings.findChildViewById(rootView, id);
            if (rewardedVideoNoAdsButtonLeft == null) {
                break missingId;
            }

            id = R.id.rewarded_video_no_ads_button_right;
            FrameLayout rewardedVideoNoAdsButtonRight = ViewBindings.findChildViewById(rootView, id);
            if (rewardedVideoNoAdsButtonRight == null) {
                break missingId;
            }

            id = R.id.rewarded_video_no_ads_price;
            TextView rewardedVideoNoAdsPrice = ViewBindings.findChildViewById(rootView, id);
            if (rewardedVideoNoAdsPrice == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed, and the button field and the root are the
            // same object.
            return new LayoutRemoveAdsButtonBinding((LinearLayout) rootView, rewardedNoAdsIcon,
                    rewardedRemoveAdsVideoTitle, rewardedVideoNoAdsButton, rewardedVideoNoAdsButtonLeft,
                    rewardedVideoNoAdsButtonRight, rewardedVideoNoAdsPrice);
        }
        // The resource name comes from the id left by the failed lookup, so the message points at
        // the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
