/*
 * Gives typed access to the layout_lanrolix_collect_coins layout, whose root is a MotionLayout,
 * covering two LinearLayouts and a Button, three ImageViews, five LottieAnimationViews, a
 * ProgressBar, four TextViews, a Guideline and a WidgetCoinsBalance. inflate produces the view
 * tree, and bind resolves each child by ID in a fixed sequence, so a returned binding has every
 * field non-null. The root is held twice, privately for getRoot and publicly as rootView, and both
 * refer to the same object. Every field is final and set once in the private constructor.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.WidgetCoinsBalance;

public final class LayoutLanrolixCollectCoinsBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field below;
   * getRoot returns this one.
   */
  @NonNull
  private final MotionLayout rootView_;

  @NonNull
  public final LinearLayout btnCollect;

  /**
   * Unlike the two LinearLayout button fields, this one is typed as a Button, so the layout must
   * declare a Button or a subclass at this ID.
   */
  @NonNull
  public final Button btnDontShowVideo;

  @NonNull
  public final LinearLayout btnShowVideo;

  @NonNull
  public final Guideline guideline19;

  @NonNull
  public final ImageView ivMiniCoin1;

  @NonNull
  public final ImageView ivMiniCoin2;

  @NonNull
  public final ImageView ivRotatingBack;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieAnimation2x;

  @NonNull
  public final LottieAnimationView lottieAnimationPulsing;

  @NonNull
  public final LottieAnimationView lottieAnimationStars;

  @NonNull
  public final LottieAnimationView lottieAnimationStarsTop;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same MotionLayout object as rootView_, exposed as a public field; bind fills it
   * from a cast rather than a lookup.
   */
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final TextView tvBottomText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDouble;

  @NonNull
  public final TextView tvTitleDoubleCollected;

  @NonNull
  public final WidgetCoinsBalance widgetCoinsBalance;

  /**
   * Parameters follow the field order, and bind passes the same root instance for both rootView_
   * and rootView.
   */
  private LayoutLanrolixCollectCoinsBinding(@NonNull MotionLayout rootView_,
      @NonNull LinearLayout btnCollect, @NonNull Button btnDontShowVideo,
      @NonNull LinearLayout btnShowVideo, @NonNull Guideline guideline19,
      @NonNull ImageView ivMiniCoin1, @NonNull ImageView ivMiniCoin2,
      @NonNull ImageView ivRotatingBack, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieAnimation2x,
      @NonNull LottieAnimationView lottieAnimationPulsing,
      @NonNull LottieAnimationView lottieAnimationStars,
      @NonNull LottieAnimationView lottieAnimationStarsTop, @NonNull ProgressBar progressBar,
      @NonNull MotionLayout rootView, @NonNull TextView tvBottomText, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDouble, @NonNull TextView tvTitleDoubleCollected,
      @NonNull WidgetCoinsBalance widgetCoinsBalance) {
    this.rootView_ = rootView_;
    this.btnCollect = btnCollect;
    this.btnDontShowVideo = btnDontShowVideo;
    this.btnShowVideo = btnShowVideo;
    this.guideline19 = guideline19;
    this.ivMiniCoin1 = ivMiniCoin1;
    this.ivMiniCoin2 = ivMiniCoin2;
    this.ivRotatingBack = ivRotatingBack;
    this.lottieAnimation = lottieAnimation;
    this.lottieAnimation2x = lottieAnimation2x;
    this.lottieAnimationPulsing = lottieAnimationPulsing;
    this.lottieAnimationStars = lottieAnimationStars;
    this.lottieAnimationStarsTop = lottieAnimationStarsTop;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvBottomText = tvBottomText;
    this.tvTitle = tvTitle;
    this.tvTitleDouble = tvTitleDouble;
    this.tvTitleDoubleCollected = tvTitleDoubleCollected;
    this.widgetCoinsBalance = widgetCoinsBalance;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutLanrolixCollectCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant: no parent is involved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanrolixCollectCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so root is the MotionLayout itself rather than parent, which is
    // what bind casts. The addView below does the attaching and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_lanrolix_collect_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanrolixCollectCoinsBinding bind(@NonNull View rootView) {
    int id;
    // Eighteen lookups run in this order. The first that returns null breaks out with id left at
    // that ID, so only the earliest missing view is reported; e.g. a layout lacking both tv_title
    // and progressBar reports progressBar.
    missingId: {
      id = R.id.btn_collect;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_dont_show_video;
      Button btnDontShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDontShowVideo == null) {
        break missingId;
      }

      id = R.id.btn_show_video;
      LinearLayout btnShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShowVideo == null) {
        break missingId;
      }

      id = R.id.guideline19;
      Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
      if (guideline19 == null) {
        break missingId;
      }

      id = R.id.iv_mini_coin_1;
      ImageView ivMiniCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCoin1 == null) {
        break missingId;
      }

      id = R.id.iv_mini_coin_2;
      ImageView ivMiniCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCoin2 == null) {
        break missingId;
      }

      id = R.id.iv_rotating_back;
      ImageView ivRotatingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRotatingBack == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      // findChildViewById returns the declared type without checking it, so a view of another
      // class at this ID shows up as a ClassCastException on this assignment, not as a missing ID.
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.lottie_animation_2x;
      LottieAnimationView lottieAnimation2x = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation2x == null) {
        break missingId;
      }

      id = R.id.lottie_animation_pulsing;
      LottieAnimationView lottieAnimationPulsing = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationPulsing == null) {
        break missingId;
      }

      id = R.id.lottie_animation_stars;
      LottieAnimationView lottieAnimationStars = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationStars == null) {
        break missingId;
      }

      id = R.id.lottie_animation_stars_top;
      LottieAnimationView lottieAnimationStarsTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationStarsTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is obtained by casting because findChildViewById only searches the root's
      // descendants. Placed between lookups, this cast runs only after the first thirteen children
      // are found, and a root that is not a MotionLayout throws ClassCastException before the
      // remaining five are checked.
      MotionLayout rootView1 = (MotionLayout) rootView;

      id = R.id.tv_bottom_text;
      TextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_double;
      TextView tvTitleDouble = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDouble == null) {
        break missingId;
      }

      id = R.id.tv_title_double_collected;
      TextView tvTitleDoubleCollected = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDoubleCollected == null) {
        break missingId;
      }

      id = R.id.widget_coins_balance;
      // The view at this ID must be a WidgetCoinsBalance, or a subclass of it, for the typed
      // assignment to succeed.
      WidgetCoinsBalance widgetCoinsBalance = ViewBindings.findChildViewById(rootView, id);
      if (widgetCoinsBalance == null) {
        break missingId;
      }

      // rootView is cast again here for the private field, and rootView1 supplies the public one,
      // so both hold the same instance.
      return new LayoutLanrolixCollectCoinsBinding((MotionLayout) rootView, btnCollect,
          btnDontShowVideo, btnShowVideo, guideline19, ivMiniCoin1, ivMiniCoin2, ivRotatingBack,
          lottieAnimation, lottieAnimation2x, lottieAnimationPulsing, lottieAnimationStars,
          lottieAnimationStarsTop, progressBar, rootView1, tvBottomText, tvTitle, tvTitleDouble,
          tvTitleDoubleCollected, widgetCoinsBalance);
    }
    // Reached only through a break. getResourceName yields a package:id/entry string, e.g. one
    // ending in id/widget_coins_balance when that last lookup failed, and concat appends it to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
