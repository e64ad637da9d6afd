/*
 * Returns an uppercase country code, preferring the network country of a GSM phone and falling
 * back to the country of the configured locale.
 */
package com.lanrolix.stop.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceInfoUtil {
    public static String getDeviceCountryCode(Context context) {
        String countryCode = null;

        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            countryCode = tm.getNetworkCountryIso();
            // An empty network code counts as missing so that the locale fallback applies, as it
            // does on a non-GSM phone.
            if (countryCode != null && countryCode.isEmpty()) {
                countryCode = null;
            }
        }

        if (countryCode == null || countryCode.isEmpty()) {
            countryCode = context.getResources().getConfiguration().locale.getCountry();
        }

        if (countryCode != null) {
            // Uses the default locale, so "br" becomes "BR".
            countryCode = countryCode.toUpperCase();
        }

        return (countryCode);
    }
}
