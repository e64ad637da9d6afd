/*
 * Gives typed access to the activity_letterspinner layout, which mixes platform views, a
 * PercentRelativeLayout, the custom RespinButton and StopWheel views, and an included layout
 * wrapped in its own binding. Both inflate overloads create the tree and pass it to bind. bind
 * resolves every child by ID in a fixed order and wraps the include's root with
 * LayoutFreeSpinHolderBinding.bind. It constructs the object only when all are present. Unlike
 * some sibling layouts, main here is a child found by ID, not the root.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.letterspinner.view.RespinButton;
import com.lanrolix.stop.wheel.StopWheel;

public final class ActivityLetterspinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding, not a View. Children of the included layout are reached through it,
   * and its root is the view found under free_respin_label.
   */
  @NonNull
  public final LayoutFreeSpinHolderBinding freeRespinLabel;

  @NonNull
  public final RelativeLayout headerStore;

  @NonNull
  public final TextView headerStoreBalance;

  @NonNull
  public final ImageView headerStoreBg;

  @NonNull
  public final ImageView headerStoreIcon;

  @NonNull
  public final ImageView ivRotatingBack;

  /**
   * A RelativeLayout found beneath the root, distinct from the FrameLayout held in rootView; code
   * that needs the top of the tree should use getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * The lookup result is cast to this custom type at assignment, so an element of another class
   * under the respin ID throws ClassCastException in bind.
   */
  @NonNull
  public final RespinButton respin;

  @NonNull
  public final RelativeLayout spinnerwheelBackgroundHolder;

  @NonNull
  public final PercentRelativeLayout spinnerwheelLanrolixHolder;

  @NonNull
  public final TextView spinnerwheelLanrolixLetter;

  @NonNull
  public final ImageView spinnerwheelResultSign;

  @NonNull
  public final TextView spinnerwheelStatusLabel;

  @NonNull
  public final FrameLayout spinnerwheelWheelHolder;

  /**
   * Same cast rule as respin: the element under the wheel ID must be a StopWheel.
   */
  @NonNull
  public final StopWheel wheel;

  private ActivityLetterspinnerBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutFreeSpinHolderBinding freeRespinLabel,
      @NonNull RelativeLayout headerStore,
      @NonNull TextView headerStoreBalance,
      @NonNull ImageView headerStoreBg,
      @NonNull ImageView headerStoreIcon,
      @NonNull ImageView ivRotatingBack,
      @NonNull RelativeLayout main,
      @NonNull RespinButton respin,
      @NonNull RelativeLayout spinnerwheelBackgroundHolder,
      @NonNull PercentRelativeLayout spinnerwheelLanrolixHolder,
      @NonNull TextView spinnerwheelLanrolixLetter,
      @NonNull ImageView spinnerwheelResultSign,
      @NonNull TextView spinnerwheelStatusLabel,
      @NonNull FrameLayout spinnerwheelWheelHolder,
      @NonNull StopWheel wheel) {
    this.rootView = rootView;
    this.freeRespinLabel = freeRespinLabel;
    this.headerStore = headerStore;
    this.headerStoreBalance = headerStoreBalance;
    this.headerStoreBg = headerStoreBg;
    this.headerStoreIcon = headerStoreIcon;
    this.ivRotatingBack = ivRotatingBack;
    this.main = main;
    this.respin = respin;
    this.spinnerwheelBackgroundHolder = spinnerwheelBackgroundHolder;
    this.spinnerwheelLanrolixHolder = spinnerwheelLanrolixHolder;
    this.spinnerwheelLanrolixLetter = spinnerwheelLanrolixLetter;
    this.spinnerwheelResultSign = spinnerwheelResultSign;
    this.spinnerwheelStatusLabel = spinnerwheelStatusLabel;
    this.spinnerwheelWheelHolder = spinnerwheelWheelHolder;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterspinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterspinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. The view is attached to parent on the next step and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_letterspinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterspinnerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing ID in id and skips
    // everything after it. The checks run from free_respin_label through header_store,
    // iv_rotating_back, main, respin, the spinnerwheel views and finally wheel.
    missingId: {
      id = R.id.free_respin_label;
      View freeRespinLabel = ViewBindings.findChildViewById(rootView, id);
      if (freeRespinLabel == null) {
        break missingId;
      }
      // Wraps the found include root. This runs before header_store is checked, so anything thrown
      // by LayoutFreeSpinHolderBinding.bind surfaces ahead of a missing ID further down.
      LayoutFreeSpinHolderBinding binding_freeRespinLabel = LayoutFreeSpinHolderBinding.bind(freeRespinLabel);

      id = R.id.header_store;
      RelativeLayout headerStore = ViewBindings.findChildViewById(rootView, id);
      if (headerStore == null) {
        break missingId;
      }

      id = R.id.header_store_balance;
      TextView headerStoreBalance = ViewBindings.findChildViewById(rootView, id);
      if (headerStoreBalance == null) {
        break missingId;
      }

      id = R.id.header_store_bg;
      ImageView headerStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (headerStoreBg == null) {
        break missingId;
      }

      id = R.id.header_store_icon;
      ImageView headerStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerStoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_rotating_back;
      ImageView ivRotatingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingBack == null) {
        break missingId;
      }

      // main is looked up like any other child here. A layout whose root carries this ID but has
      // no descendant with it would break at this step.
      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.respin;
      RespinButton respin = ViewBindings.findChildViewById(rootView, id);
      if (respin == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_background_holder;
      RelativeLayout spinnerwheelBackgroundHolder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelBackgroundHolder == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_lanrolix_holder;
      PercentRelativeLayout spinnerwheelLanrolixHolder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelLanrolixHolder == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_lanrolix_letter;
      TextView spinnerwheelLanrolixLetter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelLanrolixLetter == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_result_sign;
      ImageView spinnerwheelResultSign = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelResultSign == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_status_label;
      TextView spinnerwheelStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelStatusLabel == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_wheel_holder;
      FrameLayout spinnerwheelWheelHolder = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelWheelHolder == null) {
        break missingId;
      }

      id = R.id.wheel;
      StopWheel wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast runs only after all fourteen lookups succeed, so
      // a missing view is reported before a wrong root type.
      return new ActivityLetterspinnerBinding((FrameLayout) rootView, binding_freeRespinLabel,
          headerStore, headerStoreBalance, headerStoreBg, headerStoreIcon, ivRotatingBack, main, respin,
          spinnerwheelBackgroundHolder, spinnerwheelLanrolixHolder, spinnerwheelLanrolixLetter,
          spinnerwheelResultSign, spinnerwheelStatusLabel, spinnerwheelWheelHolder, wheel);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
