/*
 * Wraps the User Messaging Platform privacy options: one method tells whether the platform
 * requires the entry point, and the other shows the form.
 */
package com.lanrolix.stop.domain.usecases;

import android.app.Activity;

import com.velbevel.cclib.util.CCLog;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Lets the player change an earlier consent through the platform's privacy options form.
 */
public class CMPChangeConsentUseCase {

    public interface Callback {
        void onError();
    }

    private final Activity activity;
    private final Callback callback;

    public CMPChangeConsentUseCase(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public boolean isPrivacySettingsButtonEnabled() {
        // Only REQUIRED enables the button; NOT_REQUIRED and UNKNOWN both read as false.
        return UserMessagingPlatform.getConsentInformation(activity).getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void run() {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> {
            // A form closed without error calls nothing, so the callback hears only of failures.
            if (formError != null) {
                CCLog.logError("[CMP] privacy options form error " + formError.getMessage());
                callback.onError();
            }
        });
    }
}
