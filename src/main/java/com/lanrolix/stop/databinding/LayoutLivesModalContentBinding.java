/*
 * Binds the lives modal content layout, whose ConstraintLayout root holds buttons, text, plain
 * views, a Barrier and two BuyLivesWidget instances. inflate builds the tree from
 * R.layout.layout_lives_modal_content and passes it to bind. bind resolves eleven required ids in
 * a fixed order, then either returns the filled binding or throws, naming the first id it could
 * not find. The fields never change after construction, so a binding stays tied to the one tree it
 * was built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.widget.BuyLivesWidget;

public final class LayoutLivesModalContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references. It is
   * still a required child here, like any other.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout btnAskFriends;

  @NonNull
  public final LinearLayout btnFreeLives;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAskFriends;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Typed as plain View, so the layout may use any view class under this id without a cast failure
   * in bind; the same holds for view3.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * bind casts the found view to BuyLivesWidget, so the layout must declare that class or a
   * subclass under R.id.widgetBuy3Lives; widgetBuyInfiniteLives follows the same rule.
   */
  @NonNull
  public final BuyLivesWidget widgetBuy3Lives;

  @NonNull
  public final BuyLivesWidget widgetBuyInfiniteLives;

  private LayoutLivesModalContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout btnAskFriends,
      @NonNull LinearLayout btnFreeLives, @NonNull ImageView imageView5,
      @NonNull TextView textView2, @NonNull TextView tvAskFriends, @NonNull TextView tvSubTitle,
      @NonNull View view2, @NonNull View view3, @NonNull BuyLivesWidget widgetBuy3Lives,
      @NonNull BuyLivesWidget widgetBuyInfiniteLives) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnAskFriends = btnAskFriends;
    this.btnFreeLives = btnFreeLives;
    this.imageView5 = imageView5;
    this.textView2 = textView2;
    this.tvAskFriends = tvAskFriends;
    this.tvSubTitle = tvSubTitle;
    this.view2 = view2;
    this.view3 = view3;
    this.widgetBuy3Lives = widgetBuy3Lives;
    this.widgetBuyInfiniteLives = widgetBuyInfiniteLives;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivesModalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivesModalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout root, and the parent only supplies
    // layout params. If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_lives_modal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivesModalContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order and stop at the first null. No child here reuses the root, so
    // every field comes from a search below it.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnAskFriends;
      LinearLayout btnAskFriends = ViewBindings.findChildViewById(rootView, id);
      if (btnAskFriends == null) {
        break missingId;
      }

      id = R.id.btnFreeLives;
      LinearLayout btnFreeLives = ViewBindings.findChildViewById(rootView, id);
      if (btnFreeLives == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tvAskFriends;
      TextView tvAskFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvAskFriends == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.widgetBuy3Lives;
      BuyLivesWidget widgetBuy3Lives = ViewBindings.findChildViewById(rootView, id);
      if (widgetBuy3Lives == null) {
        break missingId;
      }

      id = R.id.widgetBuyInfiniteLives;
      BuyLivesWidget widgetBuyInfiniteLives = ViewBindings.findChildViewById(rootView, id);
      if (widgetBuyInfiniteLives == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The root is cast to ConstraintLayout only
      // at this point, so a wrong root type fails here even though every child was present.
      return new LayoutLivesModalContentBinding((ConstraintLayout) rootView, barrier, btnAskFriends,
          btnFreeLives, imageView5, textView2, tvAskFriends, tvSubTitle, view2, view3,
          widgetBuy3Lives, widgetBuyInfiniteLives);
    }
    // id is the last value set before the break; for example, a missing widgetBuyInfiniteLives
    // gives a message ending in id/widgetBuyInfiniteLives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
