/*
 * Final confirmation panel of profile creation, whose OK button closes the activity. When built,
 * it wires the button and waits for the first layout pass. It then pushes the icon container below
 * the display cutout by setting its top margin to the safe-area top inset. show and hide fade the
 * panel in and out over 500 ms.
 */
package com.lanrolix.stop.activity.profilecreation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.lanrolix.stop.R;
import com.lanrolix.stop.extensions.NotchSafeArea;
import com.lanrolix.stop.util.ButtonShaderUtil;

public class ProfileCompletionDialog implements View.OnClickListener {
  private ProfileCreationActivity mActivity;
  private View mDialogContainer;

  public ProfileCompletionDialog(ProfileCreationActivity activity) {
    mActivity = activity;

    mActivity.findViewById(R.id.profile_creation_ok).setOnClickListener(this);
    ImageView button = (ImageView) mActivity.findViewById(R.id.profile_creation_ok);
    // Touch shading uses the ButtonShaderUtil variant with the extra true flag, unlike the other
    // dialogs' buttons.
    mActivity.findViewById(R.id.profile_creation_ok).setOnTouchListener(new ButtonShaderUtil(mActivity, button, true));
    mDialogContainer = mActivity.findViewById(R.id.dialog_confirm_profile);

    // Push the icon container below the notch once it has been laid out
    View v = activity.findViewById(R.id.icon_container);

    ViewTreeObserver vto = v.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // The listener is removed before the margin is changed. Otherwise the layout pass caused
        // by setLayoutParams would call it again, over and over.
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        NotchSafeArea.getSafeArea(activity, (top, bottom, rect, otherRect) -> {
          ViewGroup.MarginLayoutParams viewParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
          // Only the top margin is set; any left, right or bottom margins from the layout are
          // reset to 0.
          viewParams.setMargins(0, top, 0, 0);
          v.setLayoutParams(viewParams);
        });
      }
    });

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.profile_creation_ok:
        // Closes the activity at once, with no fade, unlike hide.
        mActivity.finish();
        break;
    }
  }

  public void show() {
    mDialogContainer.setVisibility(View.VISIBLE);
    mDialogContainer.setAlpha(0f);
    mDialogContainer.animate().alpha(1f).setDuration(500).start();
  }

  /**
   * Fades out and only then closes the activity, so the fade can be seen first; a cancelled fade
   * leaves the activity open.
   */
  public void hide() {
    mDialogContainer.animate().alpha(0f).setDuration(500).setListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        mDialogContainer.setVisibility(View.GONE);
        mActivity.finish();
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    }).start();
  }
}
