/*
 * Binds the widget_balloon layout: a FrameLayout root holding seven BalloonArrowWidget arrows, the
 * btnOk ImageView, a TextView and an inner FrameLayout, each exposed as a final field. Inflating
 * goes through bind, which looks up every child by ID in a fixed order. It builds the binding only
 * when all ten are found. A missing child stops the lookup at once and is reported by resource
 * name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.BalloonArrowWidget;

public final class WidgetBalloonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BalloonArrowWidget arrowBottomRight;

  @NonNull
  public final BalloonArrowWidget arrowLeft;

  @NonNull
  public final BalloonArrowWidget arrowLeftTop;

  @NonNull
  public final BalloonArrowWidget arrowRightTop;

  @NonNull
  public final BalloonArrowWidget arrowTopCenter;

  @NonNull
  public final BalloonArrowWidget arrowTopLeft;

  @NonNull
  public final BalloonArrowWidget arrowTopRight;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextView tvText;

  /**
   * This view is found among the root's descendants, so it is a separate view from rootView even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout view;

  private WidgetBalloonBinding(@NonNull FrameLayout rootView,
      @NonNull BalloonArrowWidget arrowBottomRight, @NonNull BalloonArrowWidget arrowLeft,
      @NonNull BalloonArrowWidget arrowLeftTop, @NonNull BalloonArrowWidget arrowRightTop,
      @NonNull BalloonArrowWidget arrowTopCenter, @NonNull BalloonArrowWidget arrowTopLeft,
      @NonNull BalloonArrowWidget arrowTopRight, @NonNull ImageView btnOk,
      @NonNull TextView tvText, @NonNull FrameLayout view) {
    this.rootView = rootView;
    this.arrowBottomRight = arrowBottomRight;
    this.arrowLeft = arrowLeft;
    this.arrowLeftTop = arrowLeftTop;
    this.arrowRightTop = arrowRightTop;
    this.arrowTopCenter = arrowTopCenter;
    this.arrowTopLeft = arrowTopLeft;
    this.arrowTopRight = arrowTopRight;
    this.btnOk = btnOk;
    this.tvText = tvText;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens below. A true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBalloonBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it holds the ID that was not
    // found. The error path after the block reads it.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, without nesting ten ifs.
    missingId: {
      id = R.id.arrowBottomRight;
      // findChildViewById searches only below the root. It returns null when nothing matches or
      // when the root is not a ViewGroup.
      BalloonArrowWidget arrowBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowBottomRight == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      BalloonArrowWidget arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowLeftTop;
      BalloonArrowWidget arrowLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftTop == null) {
        break missingId;
      }

      id = R.id.arrowRightTop;
      BalloonArrowWidget arrowRightTop = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightTop == null) {
        break missingId;
      }

      id = R.id.arrowTopCenter;
      BalloonArrowWidget arrowTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (arrowTopCenter == null) {
        break missingId;
      }

      id = R.id.arrowTopLeft;
      BalloonArrowWidget arrowTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowTopLeft == null) {
        break missingId;
      }

      id = R.id.arrowTopRight;
      BalloonArrowWidget arrowTopRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowTopRight == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view;
      FrameLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast requires a FrameLayout.
      return new WidgetBalloonBinding((FrameLayout) rootView, arrowBottomRight, arrowLeft,
          arrowLeftTop, arrowRightTop, arrowTopCenter, arrowTopLeft, arrowTopRight, btnOk, tvText,
          view);
    }
    // getResourceName turns the failed id into its full package:type/name string. With arrowLeft
    // and btnOk both absent, the message names only arrowLeft, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
