/*
 * Holds typed references to the settings screen's views, so callers reach each widget through a
 * final field instead of repeated lookups. Callers get an instance in one of two ways: an inflate
 * overload builds the activity_settings layout and hands its root to bind, or bind is called on a
 * tree that is already inflated. bind resolves twenty-five child ids in a fixed order and checks
 * each one before moving on. If any id is absent it throws a NullPointerException naming that id
 * rather than returning a partial object, so a returned instance has no null field. After
 * construction the object stores only the views and holds no other state.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

/**
 * Implementing ViewBinding lets code written against that interface reach the whole tree through
 * getRoot without knowing which screen it is.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * bind stores the same object here and in main, so rootView and main always refer to one
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView fbConnectSettingsImage;

  @NonNull
  public final TextView fbConnectSettingsText;

  @NonNull
  public final Button forceCrashDebug;

  /**
   * Not found by id like the other fields: bind casts rootView into it, because findChildViewById
   * only searches the views below the root, never the root itself.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final Button settingsAboutus;

  @NonNull
  public final ImageView settingsAvatar;

  @NonNull
  public final LinearLayout settingsBtnGoogle;

  @NonNull
  public final ImageView settingsBtnGoogleImage;

  @NonNull
  public final TextView settingsBtnGoogleLabel;

  @NonNull
  public final Button settingsCascataInterstitialDebug;

  @NonNull
  public final Button settingsClearSaved;

  @NonNull
  public final Button settingsContactus;

  /**
   * Typed as a LinearLayout despite its name, so click listeners go on the row container; the
   * actual Button for Facebook is settingsFacebookDisconnectButton.
   */
  @NonNull
  public final LinearLayout settingsFacebookConnectButton;

  @NonNull
  public final LinearLayout settingsFacebookDisconnect;

  @NonNull
  public final Button settingsFacebookDisconnectButton;

  @NonNull
  public final Switch settingsHideme;

  @NonNull
  public final Button settingsManageData;

  @NonNull
  public final TextView settingsName;

  @NonNull
  public final Switch settingsPushnotifications;

  @NonNull
  public final Button settingsSendlog;

  @NonNull
  public final Switch settingsSounds;

  @NonNull
  public final Switch settingsVibrate;

  @NonNull
  public final TextView textUserId;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final LinearLayout version;

  /**
   * Private, so the only way to obtain an instance is through bind, which passes each argument
   * only after its lookup returned non-null.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView fbConnectSettingsImage, @NonNull TextView fbConnectSettingsText,
      @NonNull Button forceCrashDebug, @NonNull RelativeLayout main,
      @NonNull Button settingsAboutus, @NonNull ImageView settingsAvatar,
      @NonNull LinearLayout settingsBtnGoogle, @NonNull ImageView settingsBtnGoogleImage,
      @NonNull TextView settingsBtnGoogleLabel, @NonNull Button settingsCascataInterstitialDebug,
      @NonNull Button settingsClearSaved, @NonNull Button settingsContactus,
      @NonNull LinearLayout settingsFacebookConnectButton,
      @NonNull LinearLayout settingsFacebookDisconnect,
      @NonNull Button settingsFacebookDisconnectButton, @NonNull Switch settingsHideme,
      @NonNull Button settingsManageData, @NonNull TextView settingsName,
      @NonNull Switch settingsPushnotifications, @NonNull Button settingsSendlog,
      @NonNull Switch settingsSounds, @NonNull Switch settingsVibrate, @NonNull TextView textUserId,
      @NonNull TextView textVersion, @NonNull LinearLayout version) {
    this.rootView = rootView;
    this.content = content;
    this.fbConnectSettingsImage = fbConnectSettingsImage;
    this.fbConnectSettingsText = fbConnectSettingsText;
    this.forceCrashDebug = forceCrashDebug;
    this.main = main;
    this.settingsAboutus = settingsAboutus;
    this.settingsAvatar = settingsAvatar;
    this.settingsBtnGoogle = settingsBtnGoogle;
    this.settingsBtnGoogleImage = settingsBtnGoogleImage;
    this.settingsBtnGoogleLabel = settingsBtnGoogleLabel;
    this.settingsCascataInterstitialDebug = settingsCascataInterstitialDebug;
    this.settingsClearSaved = settingsClearSaved;
    this.settingsContactus = settingsContactus;
    this.settingsFacebookConnectButton = settingsFacebookConnectButton;
    this.settingsFacebookDisconnect = settingsFacebookDisconnect;
    this.settingsFacebookDisconnectButton = settingsFacebookDisconnectButton;
    this.settingsHideme = settingsHideme;
    this.settingsManageData = settingsManageData;
    this.settingsName = settingsName;
    this.settingsPushnotifications = settingsPushnotifications;
    this.settingsSendlog = settingsSendlog;
    this.settingsSounds = settingsSounds;
    this.settingsVibrate = settingsVibrate;
    this.textUserId = textUserId;
    this.textVersion = textVersion;
    this.version = version;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied and the view is not attached anywhere; the caller must add
   * getRoot() to a container itself.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to generate the root's LayoutParams, and attaching happens
   * separately. Passing attachToParent true requires a non-null parent, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent; bind must
    // receive that root to find the children and to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Added manually after inflation so the root keeps the LayoutParams generated from parent
      // while inflate still returned the root itself.
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id throws even though the view has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and contains all twenty-five ids. The ids are
   * checked in the order below, so when several are absent the earliest one is reported. For
   * example, if both settings_hideme and version are missing, settings_hideme is named and version
   * is never looked up.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the missingId block with the id of the first required view that is not found.
    int id;
    // Each successful lookup falls through to the next; break jumps past the return to the error
    // code, with id still set to the lookup that failed.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fb_connect_settings_image;
      ImageView fbConnectSettingsImage = ViewBindings.findChildViewById(rootView, id);
      if (fbConnectSettingsImage == null) {
        break missingId;
      }

      id = R.id.fb_connect_settings_text;
      TextView fbConnectSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (fbConnectSettingsText == null) {
        break missingId;
      }

      id = R.id.force_crash_debug;
      Button forceCrashDebug = ViewBindings.findChildViewById(rootView, id);
      if (forceCrashDebug == null) {
        break missingId;
      }

      // The cast runs after the first four lookups. A tree that lacks one of those ids therefore
      // reports that id, while a wrong root type with those four present raises ClassCastException
      // here before any later id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.settings_aboutus;
      Button settingsAboutus = ViewBindings.findChildViewById(rootView, id);
      if (settingsAboutus == null) {
        break missingId;
      }

      id = R.id.settings_avatar;
      ImageView settingsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (settingsAvatar == null) {
        break missingId;
      }

      id = R.id.settings_btn_google;
      LinearLayout settingsBtnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnGoogle == null) {
        break missingId;
      }

      id = R.id.settings_btn_google_image;
      ImageView settingsBtnGoogleImage = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnGoogleImage == null) {
        break missingId;
      }

      id = R.id.settings_btn_google_label;
      TextView settingsBtnGoogleLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsBtnGoogleLabel == null) {
        break missingId;
      }

      id = R.id.settings_cascata_interstitial_debug;
      Button settingsCascataInterstitialDebug = ViewBindings.findChildViewById(rootView, id);
      if (settingsCascataInterstitialDebug == null) {
        break missingId;
      }

      id = R.id.settings_clear_saved;
      Button settingsClearSaved = ViewBindings.findChildViewById(rootView, id);
      if (settingsClearSaved == null) {
        break missingId;
      }

      id = R.id.settings_contactus;
      Button settingsContactus = ViewBindings.findChildViewById(rootView, id);
      if (settingsContactus == null) {
        break missingId;
      }

      id = R.id.settings_facebook_connect_button;
      LinearLayout settingsFacebookConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsFacebookConnectButton == null) {
        break missingId;
      }

      id = R.id.settings_facebook_disconnect;
      LinearLayout settingsFacebookDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (settingsFacebookDisconnect == null) {
        break missingId;
      }

      id = R.id.settings_facebook_disconnect_button;
      Button settingsFacebookDisconnectButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsFacebookDisconnectButton == null) {
        break missingId;
      }

      id = R.id.settings_hideme;
      Switch settingsHideme = ViewBindings.findChildViewById(rootView, id);
      if (settingsHideme == null) {
        break missingId;
      }

      id = R.id.settings_manage_data;
      Button settingsManageData = ViewBindings.findChildViewById(rootView, id);
      if (settingsManageData == null) {
        break missingId;
      }

      id = R.id.settings_name;
      TextView settingsName = ViewBindings.findChildViewById(rootView, id);
      if (settingsName == null) {
        break missingId;
      }

      id = R.id.settings_pushnotifications;
      Switch settingsPushnotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsPushnotifications == null) {
        break missingId;
      }

      id = R.id.settings_sendlog;
      Button settingsSendlog = ViewBindings.findChildViewById(rootView, id);
      if (settingsSendlog == null) {
        break missingId;
      }

      id = R.id.settings_sounds;
      Switch settingsSounds = ViewBindings.findChildViewById(rootView, id);
      if (settingsSounds == null) {
        break missingId;
      }

      id = R.id.settings_vibrate;
      Switch settingsVibrate = ViewBindings.findChildViewById(rootView, id);
      if (settingsVibrate == null) {
        break missingId;
      }

      id = R.id.text_user_id;
      TextView textUserId = ViewBindings.findChildViewById(rootView, id);
      if (textUserId == null) {
        break missingId;
      }

      id = R.id.text_version;
      TextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.version;
      LinearLayout version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. rootView is passed both as the root
      // and, through main, as a public field.
      return new ActivitySettingsBinding((RelativeLayout) rootView, content, fbConnectSettingsImage,
          fbConnectSettingsText, forceCrashDebug, main, settingsAboutus, settingsAvatar,
          settingsBtnGoogle, settingsBtnGoogleImage, settingsBtnGoogleLabel,
          settingsCascataInterstitialDebug, settingsClearSaved, settingsContactus,
          settingsFacebookConnectButton, settingsFacebookDisconnect,
          settingsFacebookDisconnectButton, settingsHideme, settingsManageData, settingsName,
          settingsPushnotifications, settingsSendlog, settingsSounds, settingsVibrate, textUserId,
          textVersion, version);
    }
    // getResourceName returns the package:type/entry form. For example, a missing
    // R.id.settings_name gives "com.lanrolix.stop:id/settings_name", the id exactly as written in
    // XML.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never receives a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
