/*
 * Runs the platform's consent flow in two steps: a consent information update, then the form if it
 * is required. Every path, including both error paths, ends in one onResult call with the
 * platform's status mapped to the local enum, so the caller can always move on.
 */
package com.lanrolix.stop.domain.usecases;

import android.app.Activity;

import com.velbevel.cclib.util.CCLog;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import javax.inject.Inject;

/**
 * Updates the consent information and shows the consent form when the platform requires it. The
 * callback gets the consent status once the form is closed, or at once when it was not needed.
 */
public class CMPRequestConsentUseCase {

    public enum ConsentStatus {
        UNKNOWN, REQUIRED, NOT_REQUIRED, OBTAINED
    }

    public interface Callback {
        void onResult(ConsentStatus status);
    }

    private final Activity activity;
    private final Callback callback;

    @Inject
    public CMPRequestConsentUseCase(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void run() {
        // Kept in a local so both listeners read the status from the same object after the update
        // finishes or fails.
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) {
                        CCLog.logError("[CMP] consent form error " + formError.getMessage());
                    }
                    // This line is reached after a form error too, in which case the status is
                    // whatever the platform still holds.
                    callback.onResult(toConsentStatus(consentInformation.getConsentStatus()));
                }),
                requestError -> {
                    CCLog.logError("[CMP] consent info update error " + requestError.getMessage());
                    // A failed update still reports the status known from before, so the caller is
                    // not left waiting.
                    callback.onResult(toConsentStatus(consentInformation.getConsentStatus()));
                });
    }

    private static ConsentStatus toConsentStatus(int status) {
        switch (status) {
            case ConsentInformation.ConsentStatus.REQUIRED:
                return ConsentStatus.REQUIRED;
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                return ConsentStatus.NOT_REQUIRED;
            case ConsentInformation.ConsentStatus.OBTAINED:
                return ConsentStatus.OBTAINED;
            default:
                // Any value outside the three known ones, including the platform's own UNKNOWN,
                // maps to UNKNOWN.
                return ConsentStatus.UNKNOWN;
        }
    }
}
