/*
 * Binds the rare layout, either by inflating it or by wrapping a tree already built from it. It
 * exposes its content RelativeLayout, five TextViews, an ImageView and a ViewStub as typed fields.
 * The inflate overloads inflate the layout and pass its root to bind. bind checks every required
 * child, throws naming the first one missing, and otherwise builds the instance through the
 * private constructor. The root FrameLayout is reachable both through getRoot and through the rare
 * field.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class RareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rare;

  @NonNull
  public final RelativeLayout rareContent;

  @NonNull
  public final TextView rareOk;

  @NonNull
  public final TextView rareText;

  @NonNull
  public final TextView rareTitle;

  @NonNull
  public final TextView rareTitle1;

  @NonNull
  public final TextView rareTitle2;

  @NonNull
  public final ImageView rareTitleBox;

  /**
   * Holds the ViewStub itself. Once ViewStub.inflate runs, the stub removes itself from the
   * hierarchy, so this field still refers to the detached stub and never to the inflated layout.
   */
  @NonNull
  public final ViewStub stubRareLogoDialogBackground;

  private RareBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rare,
      @NonNull RelativeLayout rareContent, @NonNull TextView rareOk, @NonNull TextView rareText,
      @NonNull TextView rareTitle, @NonNull TextView rareTitle1, @NonNull TextView rareTitle2,
      @NonNull ImageView rareTitleBox, @NonNull ViewStub stubRareLogoDialogBackground) {
    this.rootView = rootView;
    this.rare = rare;
    this.rareContent = rareContent;
    this.rareOk = rareOk;
    this.rareText = rareText;
    this.rareTitle = rareTitle;
    this.rareTitle1 = rareTitle1;
    this.rareTitle2 = rareTitle2;
    this.rareTitleBox = rareTitleBox;
    this.stubRareLogoDialogBackground = stubRareLogoDialogBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; false keeps the returned view the layout's own root for
    // bind.
    View root = inflater.inflate(R.layout.rare, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as the rare field and is cast rather than looked up. A root of another
      // type fails here with ClassCastException before any child is checked. id is not set yet,
      // which is harmless because this step never breaks out of the block.
      FrameLayout rare = (FrameLayout) rootView;

      id = R.id.rare_content;
      RelativeLayout rareContent = ViewBindings.findChildViewById(rootView, id);
      if (rareContent == null) {
        break missingId;
      }

      id = R.id.rare_ok;
      TextView rareOk = ViewBindings.findChildViewById(rootView, id);
      if (rareOk == null) {
        break missingId;
      }

      id = R.id.rare_text;
      TextView rareText = ViewBindings.findChildViewById(rootView, id);
      if (rareText == null) {
        break missingId;
      }

      id = R.id.rare_title;
      TextView rareTitle = ViewBindings.findChildViewById(rootView, id);
      if (rareTitle == null) {
        break missingId;
      }

      id = R.id.rare_title1;
      TextView rareTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rareTitle1 == null) {
        break missingId;
      }

      id = R.id.rare_title2;
      TextView rareTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rareTitle2 == null) {
        break missingId;
      }

      id = R.id.rare_title_box;
      ImageView rareTitleBox = ViewBindings.findChildViewById(rootView, id);
      if (rareTitleBox == null) {
        break missingId;
      }

      id = R.id.stub_rare_logo_dialog_background;
      // bind must run before the stub is inflated. After inflation the stub is gone from the tree,
      // this lookup returns null, and bind throws naming this id.
      ViewStub stubRareLogoDialogBackground = ViewBindings.findChildViewById(rootView, id);
      if (stubRareLogoDialogBackground == null) {
        break missingId;
      }

      return new RareBinding((FrameLayout) rootView, rare, rareContent, rareOk, rareText, rareTitle,
          rareTitle1, rareTitle2, rareTitleBox, stubRareLogoDialogBackground);
    }
    // id names the first failed lookup. For example, if rare_content, rare_ok, rare_text,
    // rare_title and rare_title1 were found but rare_title2 was not, the message names
    // rare_title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
