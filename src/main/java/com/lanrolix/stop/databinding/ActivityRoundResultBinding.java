/*
 * Binds the round-result screen layout to typed view fields, so callers reach each child without
 * calling findViewById themselves. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already-built root straight to bind. bind
 * looks up every required child by ID and wraps the two included sub-layouts in their own binding
 * classes. It then hands everything to the private constructor in one call, so a binding object
 * exists only when all lookups succeeded. If a child is missing, bind throws instead of returning
 * a partial object, and getRoot returns the same RelativeLayout that bind received.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.GuideWidget;

/**
 * Instances are immutable holders: every field is final and set once in the constructor, so a
 * replaced view tree needs a new binding.
 */
public final class ActivityRoundResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the public field main.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView arrowLoop;

  /**
   * Holds a nested binding, not a View; the included view itself is reached through that binding
   * rather than through a field here.
   */
  @NonNull
  public final ButtonSeeSuggestedAnswersBinding btnSuggestedAnswers;

  @NonNull
  public final GuideWidget guideWidget;

  /**
   * Not found by ID lookup: bind casts the root view to fill this field, so main and getRoot()
   * refer to one object.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * The banner, its icon and its text are separate fields, and all three are looked up from the
   * root rather than from inside the banner.
   */
  @NonNull
  public final RelativeLayout reportwordBanner;

  @NonNull
  public final ImageView reportwordBannerIcon;

  @NonNull
  public final TextView reportwordBannerText;

  @NonNull
  public final FrameLayout roundResultAnimLost;

  @NonNull
  public final ImageView roundResultAnimLostHand;

  @NonNull
  public final FrameLayout roundResultAnimWon;

  @NonNull
  public final ImageView roundResultAnimWonCrown;

  @NonNull
  public final ImageView roundResultAvatar1;

  @NonNull
  public final ImageView roundResultAvatar2;

  /**
   * Another nested binding, built from the view with ID round_result_buttons_holder.
   */
  @NonNull
  public final LayoutRoundResultButtonsBinding roundResultButtonsHolder;

  @NonNull
  public final ImageView roundResultDraw;

  @NonNull
  public final ImageView roundResultDrawLanrolix;

  @NonNull
  public final FrameLayout roundResultDrawLanrolixHolder;

  @NonNull
  public final LinearLayout roundResultHolder;

  @NonNull
  public final LinearLayout roundResultHolder1;

  @NonNull
  public final LinearLayout roundResultHolder2;

  @NonNull
  public final ProgressBar roundResultLoading;

  @NonNull
  public final RelativeLayout roundResultMainHolder;

  /**
   * The five own-star images are separate fields numbered 1 to 5, so code that treats them as a
   * row has to collect them itself; the opponent stars below follow the same pattern.
   */
  @NonNull
  public final ImageView roundResultMyStar1;

  @NonNull
  public final ImageView roundResultMyStar2;

  @NonNull
  public final ImageView roundResultMyStar3;

  @NonNull
  public final ImageView roundResultMyStar4;

  @NonNull
  public final ImageView roundResultMyStar5;

  @NonNull
  public final TextView roundResultName1;

  @NonNull
  public final TextView roundResultName2;

  @NonNull
  public final ImageView roundResultOpponentStar1;

  @NonNull
  public final ImageView roundResultOpponentStar2;

  @NonNull
  public final ImageView roundResultOpponentStar3;

  @NonNull
  public final ImageView roundResultOpponentStar4;

  @NonNull
  public final ImageView roundResultOpponentStar5;

  /**
   * Refers to the ViewStub object itself; ViewStub.inflate() returns the new view and takes the
   * stub out of the hierarchy, so this field keeps pointing at the stub, not at the inflated
   * layout. The same holds for the next two stubs.
   */
  @NonNull
  public final ViewStub stubDialogNewLevelUp;

  @NonNull
  public final ViewStub stubDialogNewLevelUpNoCategory;

  @NonNull
  public final ViewStub stubRare;

  /**
   * A FrameLayout found directly, distinct from btnSuggestedAnswers, which is a nested binding.
   */
  @NonNull
  public final FrameLayout suggestedAnswers;

  /**
   * Private, so bind is the only way to create an instance; it only stores its arguments and
   * relies on bind having already checked each one for null.
   */
  private ActivityRoundResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView arrowLoop,
      @NonNull ButtonSeeSuggestedAnswersBinding btnSuggestedAnswers,
      @NonNull GuideWidget guideWidget, @NonNull RelativeLayout main,
      @NonNull RelativeLayout reportwordBanner, @NonNull ImageView reportwordBannerIcon,
      @NonNull TextView reportwordBannerText, @NonNull FrameLayout roundResultAnimLost,
      @NonNull ImageView roundResultAnimLostHand, @NonNull FrameLayout roundResultAnimWon,
      @NonNull ImageView roundResultAnimWonCrown, @NonNull ImageView roundResultAvatar1,
      @NonNull ImageView roundResultAvatar2,
      @NonNull LayoutRoundResultButtonsBinding roundResultButtonsHolder,
      @NonNull ImageView roundResultDraw, @NonNull ImageView roundResultDrawLanrolix,
      @NonNull FrameLayout roundResultDrawLanrolixHolder, @NonNull LinearLayout roundResultHolder,
      @NonNull LinearLayout roundResultHolder1, @NonNull LinearLayout roundResultHolder2,
      @NonNull ProgressBar roundResultLoading, @NonNull RelativeLayout roundResultMainHolder,
      @NonNull ImageView roundResultMyStar1, @NonNull ImageView roundResultMyStar2,
      @NonNull ImageView roundResultMyStar3, @NonNull ImageView roundResultMyStar4,
      @NonNull ImageView roundResultMyStar5, @NonNull TextView roundResultName1,
      @NonNull TextView roundResultName2, @NonNull ImageView roundResultOpponentStar1,
      @NonNull ImageView roundResultOpponentStar2, @NonNull ImageView roundResultOpponentStar3,
      @NonNull ImageView roundResultOpponentStar4, @NonNull ImageView roundResultOpponentStar5,
      @NonNull ViewStub stubDialogNewLevelUp, @NonNull ViewStub stubDialogNewLevelUpNoCategory,
      @NonNull ViewStub stubRare, @NonNull FrameLayout suggestedAnswers) {
    this.rootView = rootView;
    this.arrowLoop = arrowLoop;
    this.btnSuggestedAnswers = btnSuggestedAnswers;
    this.guideWidget = guideWidget;
    this.main = main;
    this.reportwordBanner = reportwordBanner;
    this.reportwordBannerIcon = reportwordBannerIcon;
    this.reportwordBannerText = reportwordBannerText;
    this.roundResultAnimLost = roundResultAnimLost;
    this.roundResultAnimLostHand = roundResultAnimLostHand;
    this.roundResultAnimWon = roundResultAnimWon;
    this.roundResultAnimWonCrown = roundResultAnimWonCrown;
    this.roundResultAvatar1 = roundResultAvatar1;
    this.roundResultAvatar2 = roundResultAvatar2;
    this.roundResultButtonsHolder = roundResultButtonsHolder;
    this.roundResultDraw = roundResultDraw;
    this.roundResultDrawLanrolix = roundResultDrawLanrolix;
    this.roundResultDrawLanrolixHolder = roundResultDrawLanrolixHolder;
    this.roundResultHolder = roundResultHolder;
    this.roundResultHolder1 = roundResultHolder1;
    this.roundResultHolder2 = roundResultHolder2;
    this.roundResultLoading = roundResultLoading;
    this.roundResultMainHolder = roundResultMainHolder;
    this.roundResultMyStar1 = roundResultMyStar1;
    this.roundResultMyStar2 = roundResultMyStar2;
    this.roundResultMyStar3 = roundResultMyStar3;
    this.roundResultMyStar4 = roundResultMyStar4;
    this.roundResultMyStar5 = roundResultMyStar5;
    this.roundResultName1 = roundResultName1;
    this.roundResultName2 = roundResultName2;
    this.roundResultOpponentStar1 = roundResultOpponentStar1;
    this.roundResultOpponentStar2 = roundResultOpponentStar2;
    this.roundResultOpponentStar3 = roundResultOpponentStar3;
    this.roundResultOpponentStar4 = roundResultOpponentStar4;
    this.roundResultOpponentStar5 = roundResultOpponentStar5;
    this.stubDialogNewLevelUp = stubDialogNewLevelUp;
    this.stubDialogNewLevelUpNoCategory = stubDialogNewLevelUpNoCategory;
    this.stubRare = stubRare;
    this.suggestedAnswers = suggestedAnswers;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type, so callers such as
   * setContentView(binding.getRoot()) need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when a parent is available.
   */
  @NonNull
  public static ActivityRoundResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view; with false, parent may be null.
   */
  @NonNull
  public static ActivityRoundResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below. With a non-null parent, LayoutInflater
    // still builds layout params from it, while the false flag makes inflate return the layout
    // root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_round_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here and attachToParent was true, the view has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout, since it is cast twice below; any other type fails
   * with ClassCastException. Never returns null: either every lookup succeeds or a
   * NullPointerException is thrown.
   */
  @NonNull
  public static ActivityRoundResultBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one ends the lookup.
    int id;
    // A labeled block rather than a loop: each break missingId jumps past the return to the error
    // path after the block.
    missingId: {
      // id is reassigned before each lookup, so when a lookup fails and control breaks out, id
      // holds exactly the ID that was not found. A new lookup added without this assignment would
      // report the previous ID in the error.
      id = R.id.arrow_loop;
      // findChildViewById searches below the root, and its generic result is cast to the declared
      // type, so an ID that belongs to a view of another class fails with ClassCastException
      // rather than the missing-view error.
      LottieAnimationView arrowLoop = ViewBindings.findChildViewById(rootView, id);
      if (arrowLoop == null) {
        break missingId;
      }

      id = R.id.btn_suggested_answers;
      // The included layout is first found as a plain View; only after the null check is it passed
      // to ButtonSeeSuggestedAnswersBinding.bind, which builds the nested binding from that
      // subtree.
      View btnSuggestedAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestedAnswers == null) {
        break missingId;
      }
      ButtonSeeSuggestedAnswersBinding binding_btnSuggestedAnswers = ButtonSeeSuggestedAnswersBinding.bind(btnSuggestedAnswers);

      id = R.id.guideWidget;
      GuideWidget guideWidget = ViewBindings.findChildViewById(rootView, id);
      if (guideWidget == null) {
        break missingId;
      }

      // No null check here: this value comes from the root passed in rather than from a child
      // lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.reportword_banner;
      RelativeLayout reportwordBanner = ViewBindings.findChildViewById(rootView, id);
      if (reportwordBanner == null) {
        break missingId;
      }

      id = R.id.reportword_banner_icon;
      ImageView reportwordBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportwordBannerIcon == null) {
        break missingId;
      }

      id = R.id.reportword_banner_text;
      TextView reportwordBannerText = ViewBindings.findChildViewById(rootView, id);
      if (reportwordBannerText == null) {
        break missingId;
      }

      id = R.id.round_result_anim_lost;
      FrameLayout roundResultAnimLost = ViewBindings.findChildViewById(rootView, id);
      if (roundResultAnimLost == null) {
        break missingId;
      }

      id = R.id.round_result_anim_lost_hand;
      ImageView roundResultAnimLostHand = ViewBindings.findChildViewById(rootView, id);
      if (roundResultAnimLostHand == null) {
        break missingId;
      }

      id = R.id.round_result_anim_won;
      FrameLayout roundResultAnimWon = ViewBindings.findChildViewById(rootView, id);
      if (roundResultAnimWon == null) {
        break missingId;
      }

      id = R.id.round_result_anim_won_crown;
      ImageView roundResultAnimWonCrown = ViewBindings.findChildViewById(rootView, id);
      if (roundResultAnimWonCrown == null) {
        break missingId;
      }

      id = R.id.round_result_avatar1;
      ImageView roundResultAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultAvatar1 == null) {
        break missingId;
      }

      id = R.id.round_result_avatar2;
      ImageView roundResultAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultAvatar2 == null) {
        break missingId;
      }

      id = R.id.round_result_buttons_holder;
      View roundResultButtonsHolder = ViewBindings.findChildViewById(rootView, id);
      if (roundResultButtonsHolder == null) {
        break missingId;
      }
      // Same two-step pattern as the suggested-answers button: a null check on the raw view first,
      // then the nested bind.
      LayoutRoundResultButtonsBinding binding_roundResultButtonsHolder = LayoutRoundResultButtonsBinding.bind(roundResultButtonsHolder);

      id = R.id.round_result_draw;
      ImageView roundResultDraw = ViewBindings.findChildViewById(rootView, id);
      if (roundResultDraw == null) {
        break missingId;
      }

      id = R.id.round_result_draw_lanrolix;
      ImageView roundResultDrawLanrolix = ViewBindings.findChildViewById(rootView, id);
      if (roundResultDrawLanrolix == null) {
        break missingId;
      }

      id = R.id.round_result_draw_lanrolix_holder;
      FrameLayout roundResultDrawLanrolixHolder = ViewBindings.findChildViewById(rootView, id);
      if (roundResultDrawLanrolixHolder == null) {
        break missingId;
      }

      id = R.id.round_result_holder;
      LinearLayout roundResultHolder = ViewBindings.findChildViewById(rootView, id);
      if (roundResultHolder == null) {
        break missingId;
      }

      id = R.id.round_result_holder1;
      LinearLayout roundResultHolder1 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultHolder1 == null) {
        break missingId;
      }

      id = R.id.round_result_holder2;
      LinearLayout roundResultHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultHolder2 == null) {
        break missingId;
      }

      id = R.id.round_result_loading;
      ProgressBar roundResultLoading = ViewBindings.findChildViewById(rootView, id);
      if (roundResultLoading == null) {
        break missingId;
      }

      id = R.id.round_result_main_holder;
      RelativeLayout roundResultMainHolder = ViewBindings.findChildViewById(rootView, id);
      if (roundResultMainHolder == null) {
        break missingId;
      }

      id = R.id.round_result_my_star1;
      ImageView roundResultMyStar1 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultMyStar1 == null) {
        break missingId;
      }

      id = R.id.round_result_my_star2;
      ImageView roundResultMyStar2 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultMyStar2 == null) {
        break missingId;
      }

      id = R.id.round_result_my_star3;
      ImageView roundResultMyStar3 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultMyStar3 == null) {
        break missingId;
      }

      id = R.id.round_result_my_star4;
      ImageView roundResultMyStar4 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultMyStar4 == null) {
        break missingId;
      }

      id = R.id.round_result_my_star5;
      ImageView roundResultMyStar5 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultMyStar5 == null) {
        break missingId;
      }

      id = R.id.round_result_name1;
      TextView roundResultName1 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultName1 == null) {
        break missingId;
      }

      id = R.id.round_result_name2;
      TextView roundResultName2 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultName2 == null) {
        break missingId;
      }

      id = R.id.round_result_opponent_star1;
      ImageView roundResultOpponentStar1 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultOpponentStar1 == null) {
        break missingId;
      }

      id = R.id.round_result_opponent_star2;
      ImageView roundResultOpponentStar2 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultOpponentStar2 == null) {
        break missingId;
      }

      id = R.id.round_result_opponent_star3;
      ImageView roundResultOpponentStar3 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultOpponentStar3 == null) {
        break missingId;
      }

      id = R.id.round_result_opponent_star4;
      ImageView roundResultOpponentStar4 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultOpponentStar4 == null) {
        break missingId;
      }

      id = R.id.round_result_opponent_star5;
      ImageView roundResultOpponentStar5 = ViewBindings.findChildViewById(rootView, id);
      if (roundResultOpponentStar5 == null) {
        break missingId;
      }

      id = R.id.stub_dialog_new_level_up;
      ViewStub stubDialogNewLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (stubDialogNewLevelUp == null) {
        break missingId;
      }

      id = R.id.stub_dialog_new_level_up_no_category;
      ViewStub stubDialogNewLevelUpNoCategory = ViewBindings.findChildViewById(rootView, id);
      if (stubDialogNewLevelUpNoCategory == null) {
        break missingId;
      }

      // Because the first failure ends the block, the order of these lookups decides which ID is
      // reported when several views are missing at once.
      id = R.id.stub_rare;
      ViewStub stubRare = ViewBindings.findChildViewById(rootView, id);
      if (stubRare == null) {
        break missingId;
      }

      id = R.id.suggested_answers;
      FrameLayout suggestedAnswers = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAnswers == null) {
        break missingId;
      }

      // Reached only after every check above passed; rootView is cast a second time for the
      // rootView field, so it and main are the same object. Arguments must stay in constructor
      // order because many neighbours share a type, such as the star ImageViews, and a swap would
      // still compile while binding the wrong view.
      return new ActivityRoundResultBinding((RelativeLayout) rootView, arrowLoop,
          binding_btnSuggestedAnswers, guideWidget, main, reportwordBanner, reportwordBannerIcon,
          reportwordBannerText, roundResultAnimLost, roundResultAnimLostHand, roundResultAnimWon,
          roundResultAnimWonCrown, roundResultAvatar1, roundResultAvatar2,
          binding_roundResultButtonsHolder, roundResultDraw, roundResultDrawLanrolix,
          roundResultDrawLanrolixHolder, roundResultHolder, roundResultHolder1, roundResultHolder2,
          roundResultLoading, roundResultMainHolder, roundResultMyStar1, roundResultMyStar2,
          roundResultMyStar3, roundResultMyStar4, roundResultMyStar5, roundResultName1,
          roundResultName2, roundResultOpponentStar1, roundResultOpponentStar2,
          roundResultOpponentStar3, roundResultOpponentStar4, roundResultOpponentStar5,
          stubDialogNewLevelUp, stubDialogNewLevelUpNoCategory, stubRare, suggestedAnswers);
    }
    // getResourceName gives the fully qualified name. For example, a missing arrow_loop would be
    // reported as "com.lanrolix.stop:id/arrow_loop", not as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the labeled block; besides the return above, it is the only
    // way bind ends.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
