/*
 * Binds the google_connect_pane layout, finding a label, a logo and a LinearLayout button inside a
 * RelativeLayout root. bind looks the three up by ID in order and stores them in public final
 * fields; the inflate overloads inflate the layout, attach it to parent if requested, and delegate
 * to bind. The first view not found stops binding with a NullPointerException carrying its
 * resource name.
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

public final class GoogleConnectPaneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView achievementsBtnGoogleLabel;

  @NonNull
  public final ImageView achievementsBtnGoogleLogo;

  @NonNull
  public final LinearLayout googlePaneBtn;

  private GoogleConnectPaneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView achievementsBtnGoogleLabel, @NonNull ImageView achievementsBtnGoogleLogo,
      @NonNull LinearLayout googlePaneBtn) {
    this.rootView = rootView;
    this.achievementsBtnGoogleLabel = achievementsBtnGoogleLabel;
    this.achievementsBtnGoogleLogo = achievementsBtnGoogleLogo;
    this.googlePaneBtn = googlePaneBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleConnectPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleConnectPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so it happens once; a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.google_connect_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleConnectPaneBinding bind(@NonNull View rootView) {
    // Holds the ID last searched; on a break it is the one that was missing.
    int id;
    missingId: {
      // If the label is absent, the block exits at once with id equal to
      // R.id.achievements_btn_google_label, and the logo and button are not searched.
      id = R.id.achievements_btn_google_label;
      TextView achievementsBtnGoogleLabel = ViewBindings.findChildViewById(rootView, id);
      if (achievementsBtnGoogleLabel == null) {
        break missingId;
      }

      id = R.id.achievements_btn_google_logo;
      ImageView achievementsBtnGoogleLogo = ViewBindings.findChildViewById(rootView, id);
      if (achievementsBtnGoogleLogo == null) {
        break missingId;
      }

      id = R.id.google_pane_btn;
      LinearLayout googlePaneBtn = ViewBindings.findChildViewById(rootView, id);
      if (googlePaneBtn == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after the lookups, so a root of the wrong type whose
      // children are all present fails here rather than with the missing-view message.
      return new GoogleConnectPaneBinding((RelativeLayout) rootView, achievementsBtnGoogleLabel,
          achievementsBtnGoogleLogo, googlePaneBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
