/*
 * Holds typed references to the shop screen's views. It is built either by inflating the
 * activity_shop layout or by binding an existing tree whose root is a RelativeLayout. bind looks
 * up five ordinary child views plus the header include. The header is not stored as a view: the
 * view found under id header is passed to LayoutShopHeaderBinding.bind and the resulting nested
 * binding is kept. As in the other bindings, the first id not found ends binding with a
 * NullPointerException that names it.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRestorePurchases;

  /**
   * Stores the binding created from the view with id header, not the view itself.
   */
  @NonNull
  public final LayoutShopHeaderBinding header;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final LinearLayout newshopRowHolder;

  @NonNull
  public final RelativeLayout rewardLifeBanner;

  @NonNull
  public final ImageView rewardLifeBannerIcon;

  @NonNull
  public final TextView rewardLifeBannerText;

  private ActivityShopBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRestorePurchases, @NonNull LayoutShopHeaderBinding header,
      @NonNull RelativeLayout main, @NonNull LinearLayout newshopRowHolder,
      @NonNull RelativeLayout rewardLifeBanner, @NonNull ImageView rewardLifeBannerIcon,
      @NonNull TextView rewardLifeBannerText) {
    this.rootView = rootView;
    this.btnRestorePurchases = btnRestorePurchases;
    this.header = header;
    this.main = main;
    this.newshopRowHolder = newshopRowHolder;
    this.rewardLifeBanner = rewardLifeBanner;
    this.rewardLifeBannerIcon = rewardLifeBannerIcon;
    this.rewardLifeBannerText = rewardLifeBannerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the shop layout's root, which bind needs; attaching to parent
    // is handled by the next lines.
    View root = inflater.inflate(R.layout.activity_shop, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.btn_restore_purchases;
      Button btnRestorePurchases = ViewBindings.findChildViewById(rootView, id);
      if (btnRestorePurchases == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs as soon as the header view is found, before the remaining lookups, so any failure
      // inside the nested bind surfaces before a missing newshop_row_holder or banner id could be
      // reported.
      LayoutShopHeaderBinding binding_header = LayoutShopHeaderBinding.bind(header);

      // The root itself is cast rather than searched for, since the lookups only cover views below
      // it.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.newshop_row_holder;
      LinearLayout newshopRowHolder = ViewBindings.findChildViewById(rootView, id);
      if (newshopRowHolder == null) {
        break missingId;
      }

      id = R.id.reward_life_banner;
      RelativeLayout rewardLifeBanner = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBanner == null) {
        break missingId;
      }

      id = R.id.reward_life_banner_icon;
      ImageView rewardLifeBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBannerIcon == null) {
        break missingId;
      }

      id = R.id.reward_life_banner_text;
      TextView rewardLifeBannerText = ViewBindings.findChildViewById(rootView, id);
      if (rewardLifeBannerText == null) {
        break missingId;
      }

      // Reached only after every lookup and the nested header bind have succeeded.
      return new ActivityShopBinding((RelativeLayout) rootView, btnRestorePurchases,
          binding_header, main, newshopRowHolder, rewardLifeBanner, rewardLifeBannerIcon,
          rewardLifeBannerText);
    }
    // For example, a missing reward_life_banner is reported as
    // "com.lanrolix.stop:id/reward_life_banner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
