/*
 * Holds typed references to the views of the matchresult_item layout so callers reach them without
 * repeated lookups. A caller gets an instance from an inflate overload, which inflates the layout
 * and hands its root to bind, or calls bind directly on a tree already built from that layout.
 * bind looks up each required child by id and throws if any is absent. Otherwise it passes every
 * reference to the private constructor, so each public field of a returned instance is set. The
 * instance keeps no other state, and getRoot returns the layout's top-level PercentRelativeLayout.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class MatchresultItemBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView rareLeft;

  @NonNull
  public final ImageView rareRight;

  @NonNull
  public final PercentRelativeLayout resultAnswer1;

  @NonNull
  public final ImageView resultAnswer1Bg;

  @NonNull
  public final TextView resultAnswer1Label;

  @NonNull
  public final ImageView resultAnswer1Star;

  @NonNull
  public final PercentRelativeLayout resultAnswer1Suggested;

  @NonNull
  public final ImageView resultAnswer1SuggestedBg;

  @NonNull
  public final TextView resultAnswer1SuggestedLabel;

  @NonNull
  public final PercentRelativeLayout resultAnswer2;

  @NonNull
  public final ImageView resultAnswer2Bg;

  @NonNull
  public final TextView resultAnswer2Label;

  @NonNull
  public final ImageView resultAnswer2Star;

  @NonNull
  public final PercentRelativeLayout resultCategoryHolder;

  @NonNull
  public final TextView resultCategoryLabel;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so resultMain and
   * getRoot() return the same object.
   */
  @NonNull
  public final PercentRelativeLayout resultMain;

  @NonNull
  public final LinearLayout suggestionStarts;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches it as
   * null.
   */
  private MatchresultItemBinding(@NonNull PercentRelativeLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView rareLeft, @NonNull ImageView rareRight,
      @NonNull PercentRelativeLayout resultAnswer1, @NonNull ImageView resultAnswer1Bg,
      @NonNull TextView resultAnswer1Label, @NonNull ImageView resultAnswer1Star,
      @NonNull PercentRelativeLayout resultAnswer1Suggested,
      @NonNull ImageView resultAnswer1SuggestedBg,
      @NonNull TextView resultAnswer1SuggestedLabel,
      @NonNull PercentRelativeLayout resultAnswer2, @NonNull ImageView resultAnswer2Bg,
      @NonNull TextView resultAnswer2Label, @NonNull ImageView resultAnswer2Star,
      @NonNull PercentRelativeLayout resultCategoryHolder,
      @NonNull TextView resultCategoryLabel, @NonNull PercentRelativeLayout resultMain,
      @NonNull LinearLayout suggestionStarts) {
    this.rootView = rootView;
    this.bg = bg;
    this.rareLeft = rareLeft;
    this.rareRight = rareRight;
    this.resultAnswer1 = resultAnswer1;
    this.resultAnswer1Bg = resultAnswer1Bg;
    this.resultAnswer1Label = resultAnswer1Label;
    this.resultAnswer1Star = resultAnswer1Star;
    this.resultAnswer1Suggested = resultAnswer1Suggested;
    this.resultAnswer1SuggestedBg = resultAnswer1SuggestedBg;
    this.resultAnswer1SuggestedLabel = resultAnswer1SuggestedLabel;
    this.resultAnswer2 = resultAnswer2;
    this.resultAnswer2Bg = resultAnswer2Bg;
    this.resultAnswer2Label = resultAnswer2Label;
    this.resultAnswer2Star = resultAnswer2Star;
    this.resultCategoryHolder = resultCategoryHolder;
    this.resultCategoryLabel = resultCategoryLabel;
    this.resultMain = resultMain;
    this.suggestionStarts = suggestionStarts;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchresultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchresultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container type.
    // Passing false keeps the root detached, so inflate returns the layout's own root rather than
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.matchresult_item, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchresultItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id. A null result breaks out of this block with id still
    // naming the missing view, and the code after the block turns that into the error. Reaching
    // the return means all seventeen children were found.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches the root's descendants and returns the view cast to the
      // declared type. A view with this id but another class therefore fails with
      // ClassCastException, not with the missing-view error.
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.rare_left;
      ImageView rareLeft = ViewBindings.findChildViewById(rootView, id);
      if (rareLeft == null) {
        break missingId;
      }

      id = R.id.rare_right;
      ImageView rareRight = ViewBindings.findChildViewById(rootView, id);
      if (rareRight == null) {
        break missingId;
      }

      id = R.id.result_answer1;
      PercentRelativeLayout resultAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer1 == null) {
        break missingId;
      }

      id = R.id.result_answer1_bg;
      ImageView resultAnswer1Bg = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer1Bg == null) {
        break missingId;
      }

      id = R.id.result_answer1_label;
      TextView resultAnswer1Label = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer1Label == null) {
        break missingId;
      }

      id = R.id.result_answer1_star;
      ImageView resultAnswer1Star = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer1Star == null) {
        break missingId;
      }

      id = R.id.result_answer1_suggested;
      PercentRelativeLayout resultAnswer1Suggested = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer1Suggested == null) {
        break missingId;
      }

      id = R.id.result_answer1_suggested_bg;
      ImageView resultAnswer1SuggestedBg = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer1SuggestedBg == null) {
        break missingId;
      }

      id = R.id.result_answer1_suggested_label;
      TextView resultAnswer1SuggestedLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer1SuggestedLabel == null) {
        break missingId;
      }

      id = R.id.result_answer2;
      PercentRelativeLayout resultAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer2 == null) {
        break missingId;
      }

      id = R.id.result_answer2_bg;
      ImageView resultAnswer2Bg = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer2Bg == null) {
        break missingId;
      }

      id = R.id.result_answer2_label;
      TextView resultAnswer2Label = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer2Label == null) {
        break missingId;
      }

      id = R.id.result_answer2_star;
      ImageView resultAnswer2Star = ViewBindings.findChildViewById(rootView, id);
      if (resultAnswer2Star == null) {
        break missingId;
      }

      id = R.id.result_category_holder;
      PercentRelativeLayout resultCategoryHolder = ViewBindings.findChildViewById(rootView, id);
      if (resultCategoryHolder == null) {
        break missingId;
      }

      id = R.id.result_category_label;
      TextView resultCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultCategoryLabel == null) {
        break missingId;
      }

      // No lookup and no id update here: the root is cast directly. A root that is not a
      // PercentRelativeLayout fails with ClassCastException after the earlier children were
      // already checked.
      PercentRelativeLayout resultMain = (PercentRelativeLayout) rootView;

      id = R.id.suggestion_starts;
      LinearLayout suggestionStarts = ViewBindings.findChildViewById(rootView, id);
      if (suggestionStarts == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once as resultMain.
      return new MatchresultItemBinding((PercentRelativeLayout) rootView, bg, rareLeft, rareRight,
          resultAnswer1, resultAnswer1Bg, resultAnswer1Label, resultAnswer1Star,
          resultAnswer1Suggested, resultAnswer1SuggestedBg, resultAnswer1SuggestedLabel,
          resultAnswer2, resultAnswer2Bg, resultAnswer2Label, resultAnswer2Star,
          resultCategoryHolder, resultCategoryLabel, resultMain, suggestionStarts);
    }
    // id holds the first id whose lookup failed. For example, if bg and rare_left were found but
    // rare_right was not, the message names rare_right's resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
