/*
 * Dagger members injector for StopRewardedAd that sets its cpmManager field from a Provider. The
 * provider's get() is called on every injectMembers call.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.domain.usecases.CpmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StopRewardedAd_MembersInjector implements MembersInjector<StopRewardedAd> {
  private final Provider<CpmManager> cpmManagerProvider;

  public StopRewardedAd_MembersInjector(Provider<CpmManager> cpmManagerProvider) {
    this.cpmManagerProvider = cpmManagerProvider;
  }

  public static MembersInjector<StopRewardedAd> create(Provider<CpmManager> cpmManagerProvider) {
    return new StopRewardedAd_MembersInjector(cpmManagerProvider);
  }

  @Override
  public void injectMembers(StopRewardedAd instance) {
    injectCpmManager(instance, cpmManagerProvider.get());
  }

  public static void injectCpmManager(StopRewardedAd instance, CpmManager cpmManager) {
    // Assigns the package-private field directly, which is only possible from within the same
    // package.
    instance.cpmManager = cpmManager;
  }
}
