/*
 * Wraps the dialog_create_profile layout in an object whose final public fields hold twelve child
 * views plus the root, which is exposed a second time as dialogCreateProfile. Both inflate
 * overloads end in bind, and bind can also be called directly on a view already inflated from this
 * layout. bind looks up every id in a fixed order and builds the instance only when all twelve are
 * found. A caller that receives a binding can therefore use every field without null checks.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;
import com.lanrolix.stop.activity.profilecreation.PagerContainer;

public final class DialogCreateProfileBinding implements ViewBinding {
  /**
   * Same object as dialogCreateProfile; getRoot hands it out typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView createProfileClose;

  @NonNull
  public final TextView createProfileTitle;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout dialogCreateProfile;

  @NonNull
  public final TextView nicknameLabel;

  /**
   * PagerContainer is an app-defined view type; the generic lookup in bind assigns to it
   * unchecked, so a view of another class under pager_container fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final PagerContainer pagerContainer;

  @NonNull
  public final FrameLayout pictureSelectionContainer;

  @NonNull
  public final TextView profileCreationErrorMessage;

  @NonNull
  public final TextView profileCreationLogin;

  @NonNull
  public final EditText profileCreationNicknameInput;

  @NonNull
  public final TextView profileCreatorCountry;

  @NonNull
  public final FrameLayout profileCreatorCountryBtn;

  @NonNull
  public final ImageView profileCreatorCountryBtnImage;

  @NonNull
  public final ImageView profileCreatorPictureContainer;

  /**
   * Private so that instances come only from bind, which guarantees that no argument is null.
   */
  private DialogCreateProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView createProfileClose, @NonNull TextView createProfileTitle,
      @NonNull FrameLayout dialogCreateProfile, @NonNull TextView nicknameLabel,
      @NonNull PagerContainer pagerContainer, @NonNull FrameLayout pictureSelectionContainer,
      @NonNull TextView profileCreationErrorMessage, @NonNull TextView profileCreationLogin,
      @NonNull EditText profileCreationNicknameInput, @NonNull TextView profileCreatorCountry,
      @NonNull FrameLayout profileCreatorCountryBtn,
      @NonNull ImageView profileCreatorCountryBtnImage,
      @NonNull ImageView profileCreatorPictureContainer) {
    this.rootView = rootView;
    this.createProfileClose = createProfileClose;
    this.createProfileTitle = createProfileTitle;
    this.dialogCreateProfile = dialogCreateProfile;
    this.nicknameLabel = nicknameLabel;
    this.pagerContainer = pagerContainer;
    this.pictureSelectionContainer = pictureSelectionContainer;
    this.profileCreationErrorMessage = profileCreationErrorMessage;
    this.profileCreationLogin = profileCreationLogin;
    this.profileCreationNicknameInput = profileCreationNicknameInput;
    this.profileCreatorCountry = profileCreatorCountry;
    this.profileCreatorCountryBtn = profileCreatorCountryBtn;
    this.profileCreatorCountryBtnImage = profileCreatorCountryBtnImage;
    this.profileCreatorPictureContainer = profileCreatorPictureContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as a source of layout params; with true, the inflater
    // would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_create_profile, parent, false);
    // A true flag requires a non-null parent, since the view is added here by hand.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup that finds nothing jumps past the return at the end of this block; reaching the
    // code after the block therefore always means a failure.
    missingId: {
      // Check order decides which id is reported: if both create_profile_close and nickname_label
      // are absent, the message names create_profile_close, because the first break ends the
      // search.
      id = R.id.create_profile_close;
      ImageView createProfileClose = ViewBindings.findChildViewById(rootView, id);
      if (createProfileClose == null) {
        break missingId;
      }

      id = R.id.create_profile_title;
      TextView createProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (createProfileTitle == null) {
        break missingId;
      }

      // The root is cast instead of searched, because findChildViewById looks among the root's
      // descendants; a layout whose root is not a FrameLayout throws ClassCastException here.
      FrameLayout dialogCreateProfile = (FrameLayout) rootView;

      id = R.id.nickname_label;
      TextView nicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.pager_container;
      PagerContainer pagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.picture_selection_container;
      FrameLayout pictureSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureSelectionContainer == null) {
        break missingId;
      }

      id = R.id.profile_creation_error_message;
      TextView profileCreationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (profileCreationErrorMessage == null) {
        break missingId;
      }

      id = R.id.profile_creation_login;
      TextView profileCreationLogin = ViewBindings.findChildViewById(rootView, id);
      if (profileCreationLogin == null) {
        break missingId;
      }

      id = R.id.profile_creation_nickname_input;
      EditText profileCreationNicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (profileCreationNicknameInput == null) {
        break missingId;
      }

      id = R.id.profile_creator_country;
      TextView profileCreatorCountry = ViewBindings.findChildViewById(rootView, id);
      if (profileCreatorCountry == null) {
        break missingId;
      }

      id = R.id.profile_creator_country_btn;
      FrameLayout profileCreatorCountryBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileCreatorCountryBtn == null) {
        break missingId;
      }

      id = R.id.profile_creator_country_btn_image;
      ImageView profileCreatorCountryBtnImage = ViewBindings.findChildViewById(rootView, id);
      if (profileCreatorCountryBtnImage == null) {
        break missingId;
      }

      id = R.id.profile_creator_picture_container;
      ImageView profileCreatorPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileCreatorPictureContainer == null) {
        break missingId;
      }

      // Reached only after every check has passed.
      return new DialogCreateProfileBinding((FrameLayout) rootView, createProfileClose,
          createProfileTitle, dialogCreateProfile, nicknameLabel, pagerContainer,
          pictureSelectionContainer, profileCreationErrorMessage, profileCreationLogin,
          profileCreationNicknameInput, profileCreatorCountry, profileCreatorCountryBtn,
          profileCreatorCountryBtnImage, profileCreatorPictureContainer);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into
    // the full package:id/name form, for example com.lanrolix.stop:id/nickname_label.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null is what lets callers treat every field as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
