/*
 * Sets the cpmManager field of InterstitialMax from a Provider. Each injectMembers call asks the
 * provider once, so whether instances share a CpmManager depends on that provider's scope.
 */
package com.lanrolix.stop.core.ads;

import com.lanrolix.stop.domain.usecases.CpmManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialMax_MembersInjector implements MembersInjector<InterstitialMax> {
  private final Provider<CpmManager> cpmManagerProvider;

  public InterstitialMax_MembersInjector(Provider<CpmManager> cpmManagerProvider) {
    this.cpmManagerProvider = cpmManagerProvider;
  }

  public static MembersInjector<InterstitialMax> create(Provider<CpmManager> cpmManagerProvider) {
    return new InterstitialMax_MembersInjector(cpmManagerProvider);
  }

  @Override
  public void injectMembers(InterstitialMax instance) {
    injectCpmManager(instance, cpmManagerProvider.get());
  }

  /**
   * Writes the field directly, which needs cpmManager to be visible within this package.
   */
  public static void injectCpmManager(InterstitialMax instance, CpmManager cpmManager) {
    instance.cpmManager = cpmManager;
  }
}
