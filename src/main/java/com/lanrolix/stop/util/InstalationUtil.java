/*
 * Reads the app's own package install and update timestamps to tell whether it is still on its
 * first install and whether a week has passed since installation.
 */
package com.lanrolix.stop.util;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.concurrent.TimeUnit;

public class InstalationUtil {

    public static boolean isFirstInstall(Activity activity) {
        try {
            long oldDate = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
            long newDate = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).lastUpdateTime;
            // Equal timestamps mean the package has not been updated since it was installed.
            return (oldDate == newDate);
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }

        // If the package lookup fails, the app is treated as a first install.
        return true;
    }

    public static boolean hasPassed7Days(Activity activity) {
        try {
            long installDate = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
            long currentDate = System.currentTimeMillis();
            long timePassed = currentDate - installDate;
            // Seven days is 604,800,000 ms; a clock set before the install time gives a negative
            // difference and so returns false.
            long sevenDaysTimePassedInMillis = TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS);
            if(timePassed >= sevenDaysTimePassedInMillis) return true;
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        // A failed package lookup also returns false.
        return false;
    }
}
