/*
 * Binds the erase account dialog layout, whose root is a ScrollView, to its buttons, holder,
 * header, loading indicator, title and a RelativeLayout found by id main. bind looks up eight ids
 * in order and constructs the binding only when all of them exist. The first absent one is named
 * in a NullPointerException.
 */
package com.lanrolix.stop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrolix.stop.R;

public final class ActivityEraseAccountDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final LinearLayout dialogHolder;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView tvTitle;

  private ActivityEraseAccountDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnClose, @NonNull Button btnYes, @NonNull LinearLayout dialogHolder,
      @NonNull FrameLayout header, @NonNull ProgressBar loading, @NonNull RelativeLayout main,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnYes = btnYes;
    this.dialogHolder = dialogHolder;
    this.header = header;
    this.loading = loading;
    this.main = main;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEraseAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no layout params come from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEraseAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_erase_account_dialog, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEraseAccountDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still held in 'id'.
    int id;
    // Example: with btn_cancel and btn_close present but btn_yes missing, id stays at R.id.btn_yes
    // and the exception names it.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.dialog_holder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ScrollView cast is the last step, so a wrong root type shows up only after all eight
      // ids are found.
      return new ActivityEraseAccountDialogBinding((ScrollView) rootView, btnCancel, btnClose,
          btnYes, dialogHolder, header, loading, main, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
