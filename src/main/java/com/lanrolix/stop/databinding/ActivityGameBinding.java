/*
 * Holds typed references to 26 views of the activity_game layout: 25 found by id beneath a
 * RelativeLayout root, plus the root itself as main. inflate creates the view tree and forwards
 * its root to bind, the only caller of the private constructor. bind walks the ids in alphabetical
 * field order, leaves the labelled block at the first missing view and throws a
 * NullPointerException naming it. Because every field is final and the constructor runs only after
 * all lookups pass, a returned binding never holds a null view.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.GuideWidget;

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Holds the same object as main; getRoot exposes it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView blueSlider;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView dragLabel;

  @NonNull
  public final LinearLayout fieldsHolder;

  @NonNull
  public final LinearLayout gameCoins;

  @NonNull
  public final TextView gameCoinsText;

  @NonNull
  public final RelativeLayout gameFieldHolder1;

  @NonNull
  public final RelativeLayout gameFieldHolder2;

  @NonNull
  public final RelativeLayout gameFieldHolder3;

  @NonNull
  public final RelativeLayout gameFieldHolder4;

  @NonNull
  public final RelativeLayout gameFieldHolder5;

  @NonNull
  public final ImageView gameLeftBar;

  @NonNull
  public final TextView gameLetter;

  @NonNull
  public final RelativeLayout gameNocoinsBanner;

  @NonNull
  public final RelativeLayout gameStop;

  @NonNull
  public final FrameLayout gameStopSlider;

  @NonNull
  public final ImageView gameStopTrack;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final ImageView gameZenBadge;

  @NonNull
  public final TextView greenSlider;

  @NonNull
  public final GuideWidget guideWidget;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final FrameLayout oneWordTooltip;

  @NonNull
  public final ImageView redSlider;

  @NonNull
  public final TextView reportwordBannerText;

  /**
   * Declared as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View touchBlocker;

  /**
   * Parameters follow the field order. Many share a type, such as the five RelativeLayout field
   * holders, so swapping two arguments would still compile yet bind the wrong views.
   */
  private ActivityGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView blueSlider,
      @NonNull RelativeLayout content, @NonNull TextView dragLabel,
      @NonNull LinearLayout fieldsHolder, @NonNull LinearLayout gameCoins,
      @NonNull TextView gameCoinsText, @NonNull RelativeLayout gameFieldHolder1,
      @NonNull RelativeLayout gameFieldHolder2, @NonNull RelativeLayout gameFieldHolder3,
      @NonNull RelativeLayout gameFieldHolder4, @NonNull RelativeLayout gameFieldHolder5,
      @NonNull ImageView gameLeftBar, @NonNull TextView gameLetter,
      @NonNull RelativeLayout gameNocoinsBanner, @NonNull RelativeLayout gameStop,
      @NonNull FrameLayout gameStopSlider, @NonNull ImageView gameStopTrack,
      @NonNull TextView gameTime, @NonNull ImageView gameZenBadge, @NonNull TextView greenSlider,
      @NonNull GuideWidget guideWidget, @NonNull RelativeLayout main,
      @NonNull FrameLayout oneWordTooltip, @NonNull ImageView redSlider,
      @NonNull TextView reportwordBannerText, @NonNull View touchBlocker) {
    this.rootView = rootView;
    this.blueSlider = blueSlider;
    this.content = content;
    this.dragLabel = dragLabel;
    this.fieldsHolder = fieldsHolder;
    this.gameCoins = gameCoins;
    this.gameCoinsText = gameCoinsText;
    this.gameFieldHolder1 = gameFieldHolder1;
    this.gameFieldHolder2 = gameFieldHolder2;
    this.gameFieldHolder3 = gameFieldHolder3;
    this.gameFieldHolder4 = gameFieldHolder4;
    this.gameFieldHolder5 = gameFieldHolder5;
    this.gameLeftBar = gameLeftBar;
    this.gameLetter = gameLetter;
    this.gameNocoinsBanner = gameNocoinsBanner;
    this.gameStop = gameStop;
    this.gameStopSlider = gameStopSlider;
    this.gameStopTrack = gameStopTrack;
    this.gameTime = gameTime;
    this.gameZenBadge = gameZenBadge;
    this.greenSlider = greenSlider;
    this.guideWidget = guideWidget;
    this.main = main;
    this.oneWordTooltip = oneWordTooltip;
    this.redSlider = redSlider;
    this.reportwordBannerText = reportwordBannerText;
    this.touchBlocker = touchBlocker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching happens only through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // A break from anywhere inside this block skips the constructor call and lands on the throw
    // below. id still holds the value set just before the failed lookup.
    missingId: {
      id = R.id.blue_slider;
      // Each lookup's result type comes from the assignment. A view found under this id but of
      // another class throws ClassCastException rather than reaching the missing-view path.
      TextView blueSlider = ViewBindings.findChildViewById(rootView, id);
      if (blueSlider == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.drag_label;
      TextView dragLabel = ViewBindings.findChildViewById(rootView, id);
      if (dragLabel == null) {
        break missingId;
      }

      id = R.id.fields_holder;
      LinearLayout fieldsHolder = ViewBindings.findChildViewById(rootView, id);
      if (fieldsHolder == null) {
        break missingId;
      }

      id = R.id.game_coins;
      LinearLayout gameCoins = ViewBindings.findChildViewById(rootView, id);
      if (gameCoins == null) {
        break missingId;
      }

      id = R.id.game_coins_text;
      TextView gameCoinsText = ViewBindings.findChildViewById(rootView, id);
      if (gameCoinsText == null) {
        break missingId;
      }

      // The five field holders are searched one at a time. If holder 3 is missing, holders 1 and 2
      // are found, id becomes R.id.game_field_holder3, and holders 4 and 5 and every later view
      // are never searched.
      id = R.id.game_field_holder1;
      RelativeLayout gameFieldHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (gameFieldHolder1 == null) {
        break missingId;
      }

      id = R.id.game_field_holder2;
      RelativeLayout gameFieldHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (gameFieldHolder2 == null) {
        break missingId;
      }

      id = R.id.game_field_holder3;
      RelativeLayout gameFieldHolder3 = ViewBindings.findChildViewById(rootView, id);
      if (gameFieldHolder3 == null) {
        break missingId;
      }

      id = R.id.game_field_holder4;
      RelativeLayout gameFieldHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (gameFieldHolder4 == null) {
        break missingId;
      }

      id = R.id.game_field_holder5;
      RelativeLayout gameFieldHolder5 = ViewBindings.findChildViewById(rootView, id);
      if (gameFieldHolder5 == null) {
        break missingId;
      }

      id = R.id.game_left_bar;
      ImageView gameLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (gameLeftBar == null) {
        break missingId;
      }

      id = R.id.game_letter;
      TextView gameLetter = ViewBindings.findChildViewById(rootView, id);
      if (gameLetter == null) {
        break missingId;
      }

      id = R.id.game_nocoins_banner;
      RelativeLayout gameNocoinsBanner = ViewBindings.findChildViewById(rootView, id);
      if (gameNocoinsBanner == null) {
        break missingId;
      }

      id = R.id.game_stop;
      RelativeLayout gameStop = ViewBindings.findChildViewById(rootView, id);
      if (gameStop == null) {
        break missingId;
      }

      id = R.id.game_stop_slider;
      FrameLayout gameStopSlider = ViewBindings.findChildViewById(rootView, id);
      if (gameStopSlider == null) {
        break missingId;
      }

      id = R.id.game_stop_track;
      ImageView gameStopTrack = ViewBindings.findChildViewById(rootView, id);
      if (gameStopTrack == null) {
        break missingId;
      }

      id = R.id.game_time;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.game_zen_badge;
      ImageView gameZenBadge = ViewBindings.findChildViewById(rootView, id);
      if (gameZenBadge == null) {
        break missingId;
      }

      id = R.id.green_slider;
      TextView greenSlider = ViewBindings.findChildViewById(rootView, id);
      if (greenSlider == null) {
        break missingId;
      }

      id = R.id.guideWidget;
      // The custom GuideWidget follows the same typed-lookup rule: only its absence yields the
      // missing-id message.
      GuideWidget guideWidget = ViewBindings.findChildViewById(rootView, id);
      if (guideWidget == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only among
      // descendants. A root of another type throws ClassCastException here, after the first 21
      // lookups have already run.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.one_word_tooltip;
      FrameLayout oneWordTooltip = ViewBindings.findChildViewById(rootView, id);
      if (oneWordTooltip == null) {
        break missingId;
      }

      id = R.id.red_slider;
      ImageView redSlider = ViewBindings.findChildViewById(rootView, id);
      if (redSlider == null) {
        break missingId;
      }

      id = R.id.reportword_banner_text;
      TextView reportwordBannerText = ViewBindings.findChildViewById(rootView, id);
      if (reportwordBannerText == null) {
        break missingId;
      }

      id = R.id.touch_blocker;
      // Since touchBlocker is typed as View, the only way this step fails is when no view has the
      // id.
      View touchBlocker = ViewBindings.findChildViewById(rootView, id);
      if (touchBlocker == null) {
        break missingId;
      }

      // Reaching this line means all 25 lookups returned non-null and the root cast succeeded. The
      // argument order must match the constructor's parameter order exactly.
      return new ActivityGameBinding((RelativeLayout) rootView, blueSlider, content, dragLabel,
          fieldsHolder, gameCoins, gameCoinsText, gameFieldHolder1, gameFieldHolder2,
          gameFieldHolder3, gameFieldHolder4, gameFieldHolder5, gameLeftBar, gameLetter,
          gameNocoinsBanner, gameStop, gameStopSlider, gameStopTrack, gameTime, gameZenBadge,
          greenSlider, guideWidget, main, oneWordTooltip, redSlider, reportwordBannerText,
          touchBlocker);
    }
    // getResourceName converts the failing id into its full resource name for the message; at most
    // one missing view is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
