/*
 * Gives typed, non-null references to the views of the category selection layout, so callers skip
 * repeated id lookups and casts. Instances come only from inflate or bind. inflate builds the tree
 * from R.layout.activity_category_selection and hands its root to bind. bind looks up each
 * required child by id, stops at the first one absent, and only then calls the private
 * constructor. The fields point at the live views in the tree, so changes made through them show
 * on screen.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityCategorySelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryRow1;

  @NonNull
  public final RecyclerView categoryRow2;

  @NonNull
  public final RecyclerView categoryRow3;

  @NonNull
  public final RecyclerView categoryRow4;

  @NonNull
  public final RecyclerView categoryRow5;

  @NonNull
  public final ImageView categoryShadowLeft;

  @NonNull
  public final ImageView categoryShadowRight;

  @NonNull
  public final LinearLayout categoryselectionShuffleAll;

  @NonNull
  public final TextView categoryselectionShuffleAllLabel;

  @NonNull
  public final LinearLayout categoryselectionShuffleAllLeft;

  @NonNull
  public final LinearLayout categoryselectionShuffleAllRight;

  @NonNull
  public final Button categoryselectionStart;

  @NonNull
  public final LayoutCategorySelectionHeaderBinding header;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final View screenBlocker;

  @NonNull
  public final LinearLayout slotMachineContainer;

  /**
   * Private so that bind is the only way in. It stores the references without checking them and
   * relies on bind having already rejected nulls.
   */
  private ActivityCategorySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryRow1, @NonNull RecyclerView categoryRow2,
      @NonNull RecyclerView categoryRow3, @NonNull RecyclerView categoryRow4,
      @NonNull RecyclerView categoryRow5, @NonNull ImageView categoryShadowLeft,
      @NonNull ImageView categoryShadowRight, @NonNull LinearLayout categoryselectionShuffleAll,
      @NonNull TextView categoryselectionShuffleAllLabel,
      @NonNull LinearLayout categoryselectionShuffleAllLeft,
      @NonNull LinearLayout categoryselectionShuffleAllRight,
      @NonNull Button categoryselectionStart,
      @NonNull LayoutCategorySelectionHeaderBinding header, @NonNull RelativeLayout main,
      @NonNull View screenBlocker, @NonNull LinearLayout slotMachineContainer) {
    this.rootView = rootView;
    this.categoryRow1 = categoryRow1;
    this.categoryRow2 = categoryRow2;
    this.categoryRow3 = categoryRow3;
    this.categoryRow4 = categoryRow4;
    this.categoryRow5 = categoryRow5;
    this.categoryShadowLeft = categoryShadowLeft;
    this.categoryShadowRight = categoryShadowRight;
    this.categoryselectionShuffleAll = categoryselectionShuffleAll;
    this.categoryselectionShuffleAllLabel = categoryselectionShuffleAllLabel;
    this.categoryselectionShuffleAllLeft = categoryselectionShuffleAllLeft;
    this.categoryselectionShuffleAllRight = categoryselectionShuffleAllRight;
    this.categoryselectionStart = categoryselectionStart;
    this.header = header;
    this.main = main;
    this.screenBlocker = screenBlocker;
    this.slotMachineContainer = slotMachineContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent is still handed
    // over so the inflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.activity_category_selection, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the sixteen required views in a fixed order and stops at the first one missing.
   */
  @NonNull
  public static ActivityCategorySelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    // Example: rows 1 to 3 are found but category_row_4 is not. id still holds R.id.category_row_4
    // when the break runs, so the message names that view even if later ones are missing too.
    missingId: {
      id = R.id.category_row_1;
      RecyclerView categoryRow1 = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow1 == null) {
        break missingId;
      }

      id = R.id.category_row_2;
      RecyclerView categoryRow2 = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow2 == null) {
        break missingId;
      }

      id = R.id.category_row_3;
      RecyclerView categoryRow3 = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow3 == null) {
        break missingId;
      }

      id = R.id.category_row_4;
      RecyclerView categoryRow4 = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow4 == null) {
        break missingId;
      }

      id = R.id.category_row_5;
      RecyclerView categoryRow5 = ViewBindings.findChildViewById(rootView, id);
      if (categoryRow5 == null) {
        break missingId;
      }

      id = R.id.category_shadow_left;
      ImageView categoryShadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (categoryShadowLeft == null) {
        break missingId;
      }

      id = R.id.category_shadow_right;
      ImageView categoryShadowRight = ViewBindings.findChildViewById(rootView, id);
      if (categoryShadowRight == null) {
        break missingId;
      }

      id = R.id.categoryselection_shuffle_all;
      LinearLayout categoryselectionShuffleAll = ViewBindings.findChildViewById(rootView, id);
      if (categoryselectionShuffleAll == null) {
        break missingId;
      }

      id = R.id.categoryselection_shuffle_all_label;
      TextView categoryselectionShuffleAllLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryselectionShuffleAllLabel == null) {
        break missingId;
      }

      id = R.id.categoryselection_shuffle_all_left;
      LinearLayout categoryselectionShuffleAllLeft = ViewBindings.findChildViewById(rootView, id);
      if (categoryselectionShuffleAllLeft == null) {
        break missingId;
      }

      id = R.id.categoryselection_shuffle_all_right;
      LinearLayout categoryselectionShuffleAllRight = ViewBindings.findChildViewById(rootView, id);
      if (categoryselectionShuffleAllRight == null) {
        break missingId;
      }

      id = R.id.categoryselection_start;
      Button categoryselectionStart = ViewBindings.findChildViewById(rootView, id);
      if (categoryselectionStart == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the included root was found, so the nested bind always gets a non-null
      // view. Lookups inside the included layout are the job of that class's bind.
      LayoutCategorySelectionHeaderBinding headerBinding = LayoutCategorySelectionHeaderBinding.bind(header);

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.screenBlocker;
      View screenBlocker = ViewBindings.findChildViewById(rootView, id);
      if (screenBlocker == null) {
        break missingId;
      }

      id = R.id.slot_machine_container;
      LinearLayout slotMachineContainer = ViewBindings.findChildViewById(rootView, id);
      if (slotMachineContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast is the last check, so a wrong root
      // type surfaces only after all ids resolve.
      return new ActivityCategorySelectionBinding((FrameLayout) rootView, categoryRow1,
          categoryRow2, categoryRow3, categoryRow4, categoryRow5, categoryShadowLeft,
          categoryShadowRight, categoryselectionShuffleAll, categoryselectionShuffleAllLabel,
          categoryselectionShuffleAllLeft, categoryselectionShuffleAllRight, categoryselectionStart,
          headerBinding, main, screenBlocker, slotMachineContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name. An id with no resource behind it would instead throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
