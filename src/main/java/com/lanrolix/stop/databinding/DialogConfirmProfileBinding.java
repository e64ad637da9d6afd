/*
 * Binds the dialog_confirm_profile layout, a RelativeLayout root with seven required child views,
 * into final fields. inflate builds the layout and passes its root to bind, or bind takes an
 * existing view directly. bind throws a NullPointerException naming the first missing ID. It
 * exposes the root twice, through getRoot and through the dialogConfirmProfile field.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class DialogConfirmProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgPopupHeader;

  @NonNull
  public final RelativeLayout bgPopupInferior;

  @NonNull
  public final RelativeLayout bgPopupSuperior;

  /**
   * Same object as the root; it is taken by cast rather than looked up, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout dialogConfirmProfile;

  @NonNull
  public final RelativeLayout iconContainer;

  @NonNull
  public final ImageView iconFriendsHighlighted;

  @NonNull
  public final ImageView profileCreationOk;

  @NonNull
  public final TextView profileCreationOk2;

  private DialogConfirmProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgPopupHeader, @NonNull RelativeLayout bgPopupInferior,
      @NonNull RelativeLayout bgPopupSuperior, @NonNull RelativeLayout dialogConfirmProfile,
      @NonNull RelativeLayout iconContainer, @NonNull ImageView iconFriendsHighlighted,
      @NonNull ImageView profileCreationOk, @NonNull TextView profileCreationOk2) {
    this.rootView = rootView;
    this.bgPopupHeader = bgPopupHeader;
    this.bgPopupInferior = bgPopupInferior;
    this.bgPopupSuperior = bgPopupSuperior;
    this.dialogConfirmProfile = dialogConfirmProfile;
    this.iconContainer = iconContainer;
    this.iconFriendsHighlighted = iconFriendsHighlighted;
    this.profileCreationOk = profileCreationOk;
    this.profileCreationOk2 = profileCreationOk2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens afterwards, so the returned
    // view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_confirm_profile, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmProfileBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first null breaks here to the error path with id still
    // set; if icon_container and profile_creation_ok_2 are both absent, only icon_container is
    // reported.
    missingId: {
      id = R.id.bg_popup_header;
      LinearLayout bgPopupHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgPopupHeader == null) {
        break missingId;
      }

      id = R.id.bg_popup_inferior;
      RelativeLayout bgPopupInferior = ViewBindings.findChildViewById(rootView, id);
      if (bgPopupInferior == null) {
        break missingId;
      }

      id = R.id.bg_popup_superior;
      RelativeLayout bgPopupSuperior = ViewBindings.findChildViewById(rootView, id);
      if (bgPopupSuperior == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, which throws ClassCastException if it is not
      // a RelativeLayout; this happens before the remaining children are checked, so a wrong root
      // type surfaces ahead of a missing icon_container.
      RelativeLayout dialogConfirmProfile = (RelativeLayout) rootView;

      id = R.id.icon_container;
      RelativeLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.icon_friends_highlighted;
      ImageView iconFriendsHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (iconFriendsHighlighted == null) {
        break missingId;
      }

      id = R.id.profile_creation_ok;
      ImageView profileCreationOk = ViewBindings.findChildViewById(rootView, id);
      if (profileCreationOk == null) {
        break missingId;
      }

      id = R.id.profile_creation_ok_2;
      TextView profileCreationOk2 = ViewBindings.findChildViewById(rootView, id);
      if (profileCreationOk2 == null) {
        break missingId;
      }

      return new DialogConfirmProfileBinding((RelativeLayout) rootView, bgPopupHeader, bgPopupInferior,
          bgPopupSuperior, dialogConfirmProfile, iconContainer, iconFriendsHighlighted,
          profileCreationOk, profileCreationOk2);
    }
    // Resolves the failing integer ID to its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
