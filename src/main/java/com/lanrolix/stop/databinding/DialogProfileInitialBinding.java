/*
 * Binds the dialog_profile_initial layout: two text views, an image view and a FrameLayout child,
 * under a FrameLayout root that is also exposed as dialogProfileInitial. Both inflate overloads
 * end in bind, which looks up the four child ids in order. Each lookup throws as soon as it finds
 * nothing, so a returned binding has every field set.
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

public final class DialogProfileInitialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dialogProfileInitial;

  @NonNull
  public final FrameLayout dialogProfileInitialFacebookLoginButton;

  @NonNull
  public final ImageView initialDialogClose;

  @NonNull
  public final TextView loginWithFacebook;

  @NonNull
  public final TextView playAsGuest;

  /**
   * Private; reachable only from bind after all four lookups succeed.
   */
  private DialogProfileInitialBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dialogProfileInitial,
      @NonNull FrameLayout dialogProfileInitialFacebookLoginButton,
      @NonNull ImageView initialDialogClose, @NonNull TextView loginWithFacebook,
      @NonNull TextView playAsGuest) {
    this.rootView = rootView;
    this.dialogProfileInitial = dialogProfileInitial;
    this.dialogProfileInitialFacebookLoginButton = dialogProfileInitialFacebookLoginButton;
    this.initialDialogClose = initialDialogClose;
    this.loginWithFacebook = loginWithFacebook;
    this.playAsGuest = playAsGuest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; bind must receive the inflated root, which is what
    // the inflater returns with false.
    View root = inflater.inflate(R.layout.dialog_profile_initial, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileInitialBinding bind(@NonNull View rootView) {
    // Taken from the root by cast, since the lookup helper searches only below it; this runs
    // before any lookup, so a wrong root class fails first.
    FrameLayout dialogProfileInitial = (FrameLayout) rootView;

    // Each lookup below throws on its own instead of breaking out of a labeled block; the result
    // matches the other bindings, where the first missing id in order is the one reported.
    int id = R.id.dialog_profile_initial_facebook_login_button;
    FrameLayout dialogProfileInitialFacebookLoginButton = ViewBindings.findChildViewById(rootView, id);
    if (dialogProfileInitialFacebookLoginButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.initial_dialog_close;
    ImageView initialDialogClose = ViewBindings.findChildViewById(rootView, id);
    if (initialDialogClose == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.login_with_facebook;
    TextView loginWithFacebook = ViewBindings.findChildViewById(rootView, id);
    if (loginWithFacebook == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Last check: if only play_as_guest is absent, the message names
    // com.lanrolix.stop:id/play_as_guest.
    id = R.id.play_as_guest;
    TextView playAsGuest = ViewBindings.findChildViewById(rootView, id);
    if (playAsGuest == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and dialogProfileInitial refer to the same view.
    return new DialogProfileInitialBinding((FrameLayout) rootView, dialogProfileInitial,
        dialogProfileInitialFacebookLoginButton, initialDialogClose, loginWithFacebook, playAsGuest);
  }
}
