/*
 * Binds the match-result header layout. inflate builds the tree from
 * R.layout.layout_match_result_header, and bind looks up six required children, then wraps them
 * with the root in a binding whose fields never change. The root ConstraintLayout can be reached
 * both through getRoot and through topInterface. A missing child stops bind with a
 * NullPointerException naming its id, and a root of another type stops it with a
 * ClassCastException.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class LayoutMatchResultHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout positioning helper, but it is still a required child under
   * R.id.guidelineTop.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView matchresultChat;

  @NonNull
  public final ImageView matchresultReport;

  @NonNull
  public final TextView textView4;

  /**
   * Same object as rootView, because bind assigns it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout topInterface;

  private LayoutMatchResultHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView matchresultChat, @NonNull ImageView matchresultReport,
      @NonNull TextView textView4, @NonNull ConstraintLayout topInterface) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.matchresultChat = matchresultChat;
    this.matchresultReport = matchresultReport;
    this.textView4 = textView4;
    this.topInterface = topInterface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no container layout params and stays detached until a
    // caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchResultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_match_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchResultHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order matters only for the error: the first null among guidelineTop, imageView7,
    // imageView8, matchresult_chat, matchresult_report and textView4 decides which id the
    // exception names.
    missingId: {
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.matchresult_chat;
      ImageView matchresultChat = ViewBindings.findChildViewById(rootView, id);
      if (matchresultChat == null) {
        break missingId;
      }

      id = R.id.matchresult_report;
      ImageView matchresultReport = ViewBindings.findChildViewById(rootView, id);
      if (matchresultReport == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root cast comes after every child lookup, so if a child is missing and the root type
      // is also wrong, the missing child is reported first.
      ConstraintLayout topInterface = (ConstraintLayout) rootView;

      return new LayoutMatchResultHeaderBinding((ConstraintLayout) rootView, guidelineTop,
          imageView7, imageView8, matchresultChat, matchresultReport, textView4, topInterface);
    }
    // Example: imageView8 absent means id equals R.id.imageView8 here, and the message ends in
    // id/imageView8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
