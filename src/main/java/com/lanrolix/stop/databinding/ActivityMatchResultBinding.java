/*
 * Holds direct references to the views of the activity_match_result layout, so callers read fields
 * instead of repeating id lookups. The two inflate methods build the view tree from the layout
 * resource and pass its root to bind. bind finds each required child by id in a fixed order, wraps
 * the included button_rewarded_coins view in its own binding, and hands everything to the private
 * constructor. Every field is final and set once there, so an instance never changes after bind
 * returns. A missing id stops the lookups and ends in a NullPointerException naming that id, and
 * the root must be a RelativeLayout because bind casts it.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.GuideWidget;

/**
 * Each instance is tied to the one view tree passed to bind; calling bind twice on the same root
 * yields two objects that point at the same views.
 */
public final class ActivityMatchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adBackground;

  @NonNull
  public final LinearLayout adViewHolder;

  @NonNull
  public final RelativeLayout avatar1;

  @NonNull
  public final ImageView avatar1Cell;

  @NonNull
  public final RelativeLayout avatar1Holder;

  @NonNull
  public final ImageView avatar1Mask;

  @NonNull
  public final RelativeLayout avatar2;

  @NonNull
  public final ImageView avatar2Cell;

  @NonNull
  public final RelativeLayout avatar2Holder;

  @NonNull
  public final ImageView avatar2Mask;

  @NonNull
  public final ImageView avatarCrown1;

  @NonNull
  public final ImageView avatarCrown2;

  @NonNull
  public final TextView avatarName1;

  @NonNull
  public final TextView avatarName2;

  /**
   * Holds the binding object built for the included view with id button_rewarded_coins, not that
   * view itself; this class keeps no separate field for the raw view.
   */
  @NonNull
  public final ButtonRewardedCoinsBinding buttonRewardedCoins;

  @NonNull
  public final ImageView buttonsSeparator;

  /**
   * Typed as plain View, so any view class carrying this id passes the lookup; the same holds for
   * confettiRightEmitter and firstColumn.
   */
  @NonNull
  public final View confettiLeftEmitter;

  @NonNull
  public final View confettiRightEmitter;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView fbSharenewroundimage;

  @NonNull
  public final TextView fbSharenewroundtext;

  @NonNull
  public final View firstColumn;

  @NonNull
  public final GuideWidget guideWidget;

  @NonNull
  public final ProgressBar loading;

  /**
   * Not found by id: bind assigns the root itself here, so main and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView marquee;

  @NonNull
  public final RelativeLayout matchresultAdholder;

  @NonNull
  public final TextView matchresultAdslabel;

  @NonNull
  public final RelativeLayout matchresultFulano;

  @NonNull
  public final LinearLayout matchresultShare;

  @NonNull
  public final Button newroundresultBackhome1;

  @NonNull
  public final Button newroundresultBackhome2;

  @NonNull
  public final LinearLayout newroundresultButtonsBackTopHome;

  @NonNull
  public final LinearLayout newroundresultButtonsNextRound;

  @NonNull
  public final LinearLayout newroundresultButtonsPlayAgain;

  @NonNull
  public final Button newroundresultNextround;

  @NonNull
  public final Button newroundresultPlayagain;

  @NonNull
  public final ImageView raceBg;

  @NonNull
  public final ImageView resultEffect1;

  @NonNull
  public final ImageView resultEffect2;

  @NonNull
  public final FrameLayout resultRow;

  @NonNull
  public final PercentRelativeLayout resultRow1;

  @NonNull
  public final PercentRelativeLayout resultRow2;

  @NonNull
  public final FrameLayout shareButtonHolder;

  /**
   * Only bind calls this constructor. Many parameters share a type (ImageView, Button,
   * LinearLayout, RelativeLayout), so an argument list in bind that swaps two of the same type
   * still compiles but stores a view in the wrong field; keep the two lists in the same order.
   */
  private ActivityMatchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adBackground, @NonNull LinearLayout adViewHolder,
      @NonNull RelativeLayout avatar1, @NonNull ImageView avatar1Cell,
      @NonNull RelativeLayout avatar1Holder, @NonNull ImageView avatar1Mask,
      @NonNull RelativeLayout avatar2, @NonNull ImageView avatar2Cell,
      @NonNull RelativeLayout avatar2Holder, @NonNull ImageView avatar2Mask,
      @NonNull ImageView avatarCrown1, @NonNull ImageView avatarCrown2,
      @NonNull TextView avatarName1, @NonNull TextView avatarName2,
      @NonNull ButtonRewardedCoinsBinding buttonRewardedCoins, @NonNull ImageView buttonsSeparator,
      @NonNull View confettiLeftEmitter, @NonNull View confettiRightEmitter,
      @NonNull RelativeLayout content, @NonNull ImageView fbSharenewroundimage,
      @NonNull TextView fbSharenewroundtext, @NonNull View firstColumn,
      @NonNull GuideWidget guideWidget, @NonNull ProgressBar loading, @NonNull RelativeLayout main,
      @NonNull TextView marquee, @NonNull RelativeLayout matchresultAdholder,
      @NonNull TextView matchresultAdslabel, @NonNull RelativeLayout matchresultFulano,
      @NonNull LinearLayout matchresultShare, @NonNull Button newroundresultBackhome1,
      @NonNull Button newroundresultBackhome2,
      @NonNull LinearLayout newroundresultButtonsBackTopHome,
      @NonNull LinearLayout newroundresultButtonsNextRound,
      @NonNull LinearLayout newroundresultButtonsPlayAgain,
      @NonNull Button newroundresultNextround, @NonNull Button newroundresultPlayagain,
      @NonNull ImageView raceBg, @NonNull ImageView resultEffect1,
      @NonNull ImageView resultEffect2, @NonNull FrameLayout resultRow,
      @NonNull PercentRelativeLayout resultRow1, @NonNull PercentRelativeLayout resultRow2,
      @NonNull FrameLayout shareButtonHolder) {
    // Assignments follow the parameter order, which is sorted by field name, with main placed
    // between loading and marquee; a new view keeps the lists easiest to compare if inserted at
    // its sorted position in the fields, the parameters and the call in bind.
    this.rootView = rootView;
    this.adBackground = adBackground;
    this.adViewHolder = adViewHolder;
    this.avatar1 = avatar1;
    this.avatar1Cell = avatar1Cell;
    this.avatar1Holder = avatar1Holder;
    this.avatar1Mask = avatar1Mask;
    this.avatar2 = avatar2;
    this.avatar2Cell = avatar2Cell;
    this.avatar2Holder = avatar2Holder;
    this.avatar2Mask = avatar2Mask;
    this.avatarCrown1 = avatarCrown1;
    this.avatarCrown2 = avatarCrown2;
    this.avatarName1 = avatarName1;
    this.avatarName2 = avatarName2;
    this.buttonRewardedCoins = buttonRewardedCoins;
    this.buttonsSeparator = buttonsSeparator;
    this.confettiLeftEmitter = confettiLeftEmitter;
    this.confettiRightEmitter = confettiRightEmitter;
    this.content = content;
    this.fbSharenewroundimage = fbSharenewroundimage;
    this.fbSharenewroundtext = fbSharenewroundtext;
    this.firstColumn = firstColumn;
    this.guideWidget = guideWidget;
    this.loading = loading;
    this.main = main;
    this.marquee = marquee;
    this.matchresultAdholder = matchresultAdholder;
    this.matchresultAdslabel = matchresultAdslabel;
    this.matchresultFulano = matchresultFulano;
    this.matchresultShare = matchresultShare;
    this.newroundresultBackhome1 = newroundresultBackhome1;
    this.newroundresultBackhome2 = newroundresultBackhome2;
    this.newroundresultButtonsBackTopHome = newroundresultButtonsBackTopHome;
    this.newroundresultButtonsNextRound = newroundresultButtonsNextRound;
    this.newroundresultButtonsPlayAgain = newroundresultButtonsPlayAgain;
    this.newroundresultNextround = newroundresultNextround;
    this.newroundresultPlayagain = newroundresultPlayagain;
    this.raceBg = raceBg;
    this.resultEffect1 = resultEffect1;
    this.resultEffect2 = resultEffect2;
    this.resultRow = resultRow;
    this.resultRow1 = resultRow1;
    this.resultRow2 = resultRow2;
    this.shareButtonHolder = shareButtonHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's own layout attributes get no parent to build layout params
    // from and the tree is left unattached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because LayoutInflater would otherwise return the
    // parent instead of the inflated root that bind needs; the parent, when given, still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_match_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException; the view is added as the parent's last child.
      parent.addView(root);
    }
    // The view is already attached at this point, so a failure in bind leaves it in the parent
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchResultBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only that id is reported: if
    // avatar2 and loading were both absent, the message names avatar2 and loading is never
    // checked.
    missingId: {
      id = R.id.ad_background;
      // The result is cast to the type of the variable it is assigned to, so a view that has this
      // id but another class fails with ClassCastException here instead of reaching the
      // missing-view message.
      ImageView adBackground = ViewBindings.findChildViewById(rootView, id);
      if (adBackground == null) {
        break missingId;
      }

      id = R.id.adViewHolder;
      LinearLayout adViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (adViewHolder == null) {
        break missingId;
      }

      id = R.id.avatar1;
      RelativeLayout avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar1_cell;
      ImageView avatar1Cell = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Cell == null) {
        break missingId;
      }

      id = R.id.avatar1_holder;
      RelativeLayout avatar1Holder = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Holder == null) {
        break missingId;
      }

      id = R.id.avatar1_mask;
      ImageView avatar1Mask = ViewBindings.findChildViewById(rootView, id);
      if (avatar1Mask == null) {
        break missingId;
      }

      id = R.id.avatar2;
      RelativeLayout avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar2_cell;
      ImageView avatar2Cell = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Cell == null) {
        break missingId;
      }

      id = R.id.avatar2_holder;
      RelativeLayout avatar2Holder = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Holder == null) {
        break missingId;
      }

      id = R.id.avatar2_mask;
      ImageView avatar2Mask = ViewBindings.findChildViewById(rootView, id);
      if (avatar2Mask == null) {
        break missingId;
      }

      id = R.id.avatar_crown1;
      ImageView avatarCrown1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrown1 == null) {
        break missingId;
      }

      id = R.id.avatar_crown2;
      ImageView avatarCrown2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarCrown2 == null) {
        break missingId;
      }

      id = R.id.avatar_name1;
      TextView avatarName1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarName1 == null) {
        break missingId;
      }

      id = R.id.avatar_name2;
      TextView avatarName2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarName2 == null) {
        break missingId;
      }

      id = R.id.button_rewarded_coins;
      // Only the root of the included layout is looked up here; the views inside it are resolved
      // by ButtonRewardedCoinsBinding.bind on the next step.
      View buttonRewardedCoins = ViewBindings.findChildViewById(rootView, id);
      if (buttonRewardedCoins == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here, so it leaves this method directly
      // instead of reaching the message below with this method's id.
      ButtonRewardedCoinsBinding binding_buttonRewardedCoins = ButtonRewardedCoinsBinding.bind(buttonRewardedCoins);

      id = R.id.buttons_separator;
      ImageView buttonsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSeparator == null) {
        break missingId;
      }

      // Declared as plain View, so only the presence of the id is checked and no cast to a
      // narrower class can fail.
      id = R.id.confetti_left_emitter;
      View confettiLeftEmitter = ViewBindings.findChildViewById(rootView, id);
      if (confettiLeftEmitter == null) {
        break missingId;
      }

      id = R.id.confetti_right_emitter;
      View confettiRightEmitter = ViewBindings.findChildViewById(rootView, id);
      if (confettiRightEmitter == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fb_sharenewroundimage;
      ImageView fbSharenewroundimage = ViewBindings.findChildViewById(rootView, id);
      if (fbSharenewroundimage == null) {
        break missingId;
      }

      id = R.id.fb_sharenewroundtext;
      TextView fbSharenewroundtext = ViewBindings.findChildViewById(rootView, id);
      if (fbSharenewroundtext == null) {
        break missingId;
      }

      id = R.id.first_column;
      View firstColumn = ViewBindings.findChildViewById(rootView, id);
      if (firstColumn == null) {
        break missingId;
      }

      id = R.id.guideWidget;
      // The variable's type makes the found view be cast to GuideWidget, so the layout must use
      // that class or a subclass under this id.
      GuideWidget guideWidget = ViewBindings.findChildViewById(rootView, id);
      if (guideWidget == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is used directly instead of being looked up among its children. A root that is
      // not a RelativeLayout throws ClassCastException here, before the remaining ids from marquee
      // onward are checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.marquee;
      TextView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.matchresult_adholder;
      RelativeLayout matchresultAdholder = ViewBindings.findChildViewById(rootView, id);
      if (matchresultAdholder == null) {
        break missingId;
      }

      id = R.id.matchresult_adslabel;
      TextView matchresultAdslabel = ViewBindings.findChildViewById(rootView, id);
      if (matchresultAdslabel == null) {
        break missingId;
      }

      id = R.id.matchresult_fulano;
      RelativeLayout matchresultFulano = ViewBindings.findChildViewById(rootView, id);
      if (matchresultFulano == null) {
        break missingId;
      }

      id = R.id.matchresult_share;
      LinearLayout matchresultShare = ViewBindings.findChildViewById(rootView, id);
      if (matchresultShare == null) {
        break missingId;
      }

      // Both back-home buttons are required separately; each id must exist even if only one is
      // shown at a time.
      id = R.id.newroundresult_backhome1;
      Button newroundresultBackhome1 = ViewBindings.findChildViewById(rootView, id);
      if (newroundresultBackhome1 == null) {
        break missingId;
      }

      id = R.id.newroundresult_backhome2;
      Button newroundresultBackhome2 = ViewBindings.findChildViewById(rootView, id);
      if (newroundresultBackhome2 == null) {
        break missingId;
      }

      id = R.id.newroundresult_buttons_back_top_home;
      LinearLayout newroundresultButtonsBackTopHome = ViewBindings.findChildViewById(rootView, id);
      if (newroundresultButtonsBackTopHome == null) {
        break missingId;
      }

      id = R.id.newroundresult_buttons_next_round;
      LinearLayout newroundresultButtonsNextRound = ViewBindings.findChildViewById(rootView, id);
      if (newroundresultButtonsNextRound == null) {
        break missingId;
      }

      id = R.id.newroundresult_buttons_play_again;
      LinearLayout newroundresultButtonsPlayAgain = ViewBindings.findChildViewById(rootView, id);
      if (newroundresultButtonsPlayAgain == null) {
        break missingId;
      }

      id = R.id.newroundresult_nextround;
      Button newroundresultNextround = ViewBindings.findChildViewById(rootView, id);
      if (newroundresultNextround == null) {
        break missingId;
      }

      id = R.id.newroundresult_playagain;
      Button newroundresultPlayagain = ViewBindings.findChildViewById(rootView, id);
      if (newroundresultPlayagain == null) {
        break missingId;
      }

      id = R.id.race_bg;
      ImageView raceBg = ViewBindings.findChildViewById(rootView, id);
      if (raceBg == null) {
        break missingId;
      }

      id = R.id.result_effect1;
      ImageView resultEffect1 = ViewBindings.findChildViewById(rootView, id);
      if (resultEffect1 == null) {
        break missingId;
      }

      id = R.id.result_effect2;
      ImageView resultEffect2 = ViewBindings.findChildViewById(rootView, id);
      if (resultEffect2 == null) {
        break missingId;
      }

      id = R.id.result_row;
      FrameLayout resultRow = ViewBindings.findChildViewById(rootView, id);
      if (resultRow == null) {
        break missingId;
      }

      // result_row1 and result_row2 must be PercentRelativeLayout in the layout, while result_row
      // is looked up as a FrameLayout; a changed container class in the XML needs the matching
      // field type here.
      id = R.id.result_row1;
      PercentRelativeLayout resultRow1 = ViewBindings.findChildViewById(rootView, id);
      if (resultRow1 == null) {
        break missingId;
      }

      id = R.id.result_row2;
      PercentRelativeLayout resultRow2 = ViewBindings.findChildViewById(rootView, id);
      if (resultRow2 == null) {
        break missingId;
      }

      // Last required lookup; once it succeeds every local is non-null and the constructor can
      // run.
      id = R.id.share_button_holder;
      FrameLayout shareButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonHolder == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; binding_buttonRewardedCoins is passed
      // where the parameter expects the nested binding, and main is the same object as the cast
      // rootView.
      return new ActivityMatchResultBinding((RelativeLayout) rootView, adBackground, adViewHolder,
          avatar1, avatar1Cell, avatar1Holder, avatar1Mask, avatar2, avatar2Cell, avatar2Holder,
          avatar2Mask, avatarCrown1, avatarCrown2, avatarName1, avatarName2, binding_buttonRewardedCoins,
          buttonsSeparator, confettiLeftEmitter, confettiRightEmitter, content, fbSharenewroundimage,
          fbSharenewroundtext, firstColumn, guideWidget, loading, main, marquee, matchresultAdholder,
          matchresultAdslabel, matchresultFulano, matchresultShare, newroundresultBackhome1,
          newroundresultBackhome2, newroundresultButtonsBackTopHome, newroundresultButtonsNextRound,
          newroundresultButtonsPlayAgain, newroundresultNextround, newroundresultPlayagain, raceBg,
          resultEffect1, resultEffect2, resultRow, resultRow1, resultRow2, shareButtonHolder);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // turns it into a package:type/entry string, for example one ending in id/avatar2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return promise, so a caller never
    // receives a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
