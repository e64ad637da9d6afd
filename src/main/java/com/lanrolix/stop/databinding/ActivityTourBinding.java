/*
 * Holds typed references to the views of the activity_tour layout, so callers do not have to look
 * views up again and again. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each required child by id and throws a NullPointerException naming the first
 * one it cannot find; otherwise it passes all of them to the private constructor. Every field is
 * final and set once, and the root is exposed both as getRoot and as the field main.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lanrolix.stop.R;

public final class ActivityTourBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root once and stores it under both names.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final ImageView tourArrowLeft;

  @NonNull
  public final FrameLayout tourArrowLeftClickarea;

  @NonNull
  public final ImageView tourArrowRight;

  @NonNull
  public final FrameLayout tourArrowRightClickarea;

  @NonNull
  public final LinearLayout tourBullets;

  @NonNull
  public final TextView tourButton;

  @NonNull
  public final ImageView tourButtonClose;

  @NonNull
  public final FrameLayout tourButtonCloseClickarea;

  @NonNull
  public final TextView tourSkip;

  @NonNull
  public final ViewPager tourViewpager;

  private ActivityTourBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull ImageView tourArrowLeft, @NonNull FrameLayout tourArrowLeftClickarea,
      @NonNull ImageView tourArrowRight, @NonNull FrameLayout tourArrowRightClickarea,
      @NonNull LinearLayout tourBullets, @NonNull TextView tourButton,
      @NonNull ImageView tourButtonClose, @NonNull FrameLayout tourButtonCloseClickarea,
      @NonNull TextView tourSkip, @NonNull ViewPager tourViewpager) {
    this.rootView = rootView;
    this.main = main;
    this.tourArrowLeft = tourArrowLeft;
    this.tourArrowLeftClickarea = tourArrowLeftClickarea;
    this.tourArrowRight = tourArrowRight;
    this.tourArrowRightClickarea = tourArrowRightClickarea;
    this.tourBullets = tourBullets;
    this.tourButton = tourButton;
    this.tourButtonClose = tourButtonClose;
    this.tourButtonCloseClickarea = tourButtonCloseClickarea;
    this.tourSkip = tourSkip;
    this.tourViewpager = tourViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root can get layout params suited to it, and
    // attaching is always left to the addView below. When attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.activity_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first view that was not found. For example, if tour_bullets is absent, the four
    // arrow lookups succeed and id is R.id.tour_bullets at the break. The five later views are
    // never searched, and the exception names tour_bullets.
    missingId: {
      // Throws ClassCastException if the layout's root is not a FrameLayout.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tour_arrow_left;
      ImageView tourArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (tourArrowLeft == null) {
        break missingId;
      }

      id = R.id.tour_arrow_left_clickarea;
      FrameLayout tourArrowLeftClickarea = ViewBindings.findChildViewById(rootView, id);
      if (tourArrowLeftClickarea == null) {
        break missingId;
      }

      id = R.id.tour_arrow_right;
      ImageView tourArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (tourArrowRight == null) {
        break missingId;
      }

      id = R.id.tour_arrow_right_clickarea;
      FrameLayout tourArrowRightClickarea = ViewBindings.findChildViewById(rootView, id);
      if (tourArrowRightClickarea == null) {
        break missingId;
      }

      id = R.id.tour_bullets;
      LinearLayout tourBullets = ViewBindings.findChildViewById(rootView, id);
      if (tourBullets == null) {
        break missingId;
      }

      id = R.id.tour_button;
      TextView tourButton = ViewBindings.findChildViewById(rootView, id);
      if (tourButton == null) {
        break missingId;
      }

      id = R.id.tour_button_close;
      ImageView tourButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (tourButtonClose == null) {
        break missingId;
      }

      id = R.id.tour_button_close_clickarea;
      FrameLayout tourButtonCloseClickarea = ViewBindings.findChildViewById(rootView, id);
      if (tourButtonCloseClickarea == null) {
        break missingId;
      }

      id = R.id.tour_skip;
      TextView tourSkip = ViewBindings.findChildViewById(rootView, id);
      if (tourSkip == null) {
        break missingId;
      }

      id = R.id.tour_viewpager;
      ViewPager tourViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tourViewpager == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null views, which is what
      // backs the NonNull marks on every field.
      return new ActivityTourBinding((FrameLayout) rootView, main, tourArrowLeft,
          tourArrowLeftClickarea, tourArrowRight, tourArrowRightClickarea, tourBullets, tourButton,
          tourButtonClose, tourButtonCloseClickarea, tourSkip, tourViewpager);
    }
    // Turns the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
