// Stand-in for the Facebook SDK's Profile: a change is told to the ProfileTrackers later on the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class Profile {
    private static Profile sCurrent;

    private final String firstName;
    private final String lastName;

    public Profile(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public static void setCurrentProfile(final Profile profile) {
        final Profile old = sCurrent;
        sCurrent = profile;
        if (old != profile) {
            new Handler(Looper.getMainLooper()).post(() -> ProfileTracker.notifyChange(old, profile));
        }
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
