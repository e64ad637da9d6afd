/*
 * Holds typed references to the views of the layout_timed_reward layout, whose root is a
 * MotionLayout, so callers can reach its buttons, Lottie animations, texts, progress bar and coin
 * balance widget without doing their own lookups. Both inflate methods build the view tree and
 * hand it to bind. bind resolves every child id in a fixed order and passes the results to the
 * private constructor. bind can also wrap a tree that was inflated elsewhere. An instance only
 * stores references and does no view work of its own.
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

/**
 * Every field is final and is set once by the private constructor, which only bind calls, so a
 * binding never changes after it is built.
 */
public final class LayoutTimedRewardBinding implements ViewBinding {
  /**
   * The view that getRoot returns; bind passes this same object here and to the public rootView
   * field.
   */
  @NonNull
  private final MotionLayout root;

  @NonNull
  public final LinearLayout btnCollect;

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
   * The same MotionLayout object as root, taken from the cast in bind, so reading this field and
   * calling getRoot give one view.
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
   * Only assigns views that bind has already resolved and checks nothing itself, so the non-null
   * promise on each field rests on bind.
   */
  private LayoutTimedRewardBinding(@NonNull MotionLayout root, @NonNull LinearLayout btnCollect,
      @NonNull Button btnDontShowVideo, @NonNull LinearLayout btnShowVideo,
      @NonNull Guideline guideline19, @NonNull ImageView ivMiniCoin1, @NonNull ImageView ivMiniCoin2,
      @NonNull ImageView ivRotatingBack, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieAnimation2x,
      @NonNull LottieAnimationView lottieAnimationPulsing,
      @NonNull LottieAnimationView lottieAnimationStars,
      @NonNull LottieAnimationView lottieAnimationStarsTop, @NonNull ProgressBar progressBar,
      @NonNull MotionLayout rootView, @NonNull TextView tvBottomText, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDouble, @NonNull TextView tvTitleDoubleCollected,
      @NonNull WidgetCoinsBalance widgetCoinsBalance) {
    this.root = root;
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

  /**
   * Returns the top view for the caller to place in a window or container; its type is
   * MotionLayout rather than a plain View.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return root;
  }

  /**
   * With no parent the inflater has no container to build the root's layout params from, so the
   * caller must attach and size the root later.
   */
  @NonNull
  public static LayoutTimedRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimedRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the container, while
    // false keeps the root detached so that attaching it depends on attachToParent alone.
    View root = inflater.inflate(R.layout.layout_timed_reward, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the root is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, but the root itself must be a
   * MotionLayout or the casts throw ClassCastException. On success every field is non-null; at the
   * first missing id it throws instead of returning a partial binding.
   */
  @NonNull
  public static LayoutTimedRewardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a lookup returns null the break leaves the
      // failing id in it; for example, if btn_collect and btn_dont_show_video are found but
      // btn_show_video is not, the error names btn_show_video.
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

      // The root is cast here, after thirteen lookups have succeeded and before the text views are
      // checked, so a root that is not a MotionLayout fails with ClassCastException only when
      // those thirteen children exist.
      MotionLayout rootView_ = (MotionLayout) rootView;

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
      WidgetCoinsBalance widgetCoinsBalance = ViewBindings.findChildViewById(rootView, id);
      if (widgetCoinsBalance == null) {
        break missingId;
      }

      // The root is cast again for the private root field; this and rootView_ are the same object.
      return new LayoutTimedRewardBinding((MotionLayout) rootView, btnCollect, btnDontShowVideo,
          btnShowVideo, guideline19, ivMiniCoin1, ivMiniCoin2, ivRotatingBack, lottieAnimation,
          lottieAnimation2x, lottieAnimationPulsing, lottieAnimationStars, lottieAnimationStarsTop,
          progressBar, rootView_, tvBottomText, tvTitle, tvTitleDouble, tvTitleDoubleCollected,
          widgetCoinsBalance);
    }
    // Reached only through a break; getResourceName returns the full name in package:type/entry
    // form, so the message ends in something like id/btn_show_video rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it; it signals a layout that
    // lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
