/*
 * Binds the respin layout, whose ConstraintLayout root holds two ImageViews, a FrameLayout and a
 * TextView exposed as typed fields. The inflate overloads inflate the layout and hand its root to
 * bind. bind finds the four required children in order, throws naming the first one absent, and
 * otherwise builds the instance through the private constructor. getRoot returns the
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class RespinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final FrameLayout respinPriceButton;

  @NonNull
  public final ImageView spinnerwheelRespinBtnBg;

  @NonNull
  public final TextView spinnerwheelRespinPrice;

  private RespinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView9,
      @NonNull FrameLayout respinPriceButton, @NonNull ImageView spinnerwheelRespinBtnBg,
      @NonNull TextView spinnerwheelRespinPrice) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.respinPriceButton = respinPriceButton;
    this.spinnerwheelRespinBtnBg = spinnerwheelRespinBtnBg;
    this.spinnerwheelRespinPrice = spinnerwheelRespinPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RespinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RespinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent here yields correct layout params for that container. Passing false keeps the
    // result the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.respin, parent, false);
    // Attaching needs a non-null parent; addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RespinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching, so breaking out of this block on a null result
    // leaves id naming the view that was missing.
    missingId: {
      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.respin_price_button;
      FrameLayout respinPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (respinPriceButton == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_respin_btn_bg;
      ImageView spinnerwheelRespinBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelRespinBtnBg == null) {
        break missingId;
      }

      id = R.id.spinnerwheel_respin_price;
      TextView spinnerwheelRespinPrice = ViewBindings.findChildViewById(rootView, id);
      if (spinnerwheelRespinPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups. A root of another
      // type therefore still has its children checked first, and then fails with
      // ClassCastException.
      return new RespinBinding((ConstraintLayout) rootView, imageView9, respinPriceButton,
          spinnerwheelRespinBtnBg, spinnerwheelRespinPrice);
    }
    // For example, if imageView9 and respin_price_button exist but spinnerwheel_respin_btn_bg does
    // not, id still holds that third id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
