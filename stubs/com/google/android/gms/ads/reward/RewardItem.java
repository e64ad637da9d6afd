// Stand-in for AdMob's (pre-v20) RewardItem.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
