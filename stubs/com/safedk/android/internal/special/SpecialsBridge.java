// Stand-in for SafeDK's SpecialsBridge: shows the interstitial directly.
package com.safedk.android.internal.special;

import com.google.android.gms.ads.InterstitialAd;

public class SpecialsBridge {
    public static void interstitialAdShow(InterstitialAd ad) {
        ad.show();
    }
}
