/*
 * Dagger factory for AdsManager. get resolves an AppLovingInitializer from its provider and hands
 * it to newInstance, which calls the AdsManager constructor directly.
 */
package com.lanrolix.stop.core.ads;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<AppLovingInitializer> appLovingInitializerProvider;

  private AdsManager_Factory(Provider<AppLovingInitializer> appLovingInitializerProvider) {
    this.appLovingInitializerProvider = appLovingInitializerProvider;
  }

  @Override
  public AdsManager get() {
    return newInstance(appLovingInitializerProvider.get());
  }

  public static AdsManager_Factory create(
      Provider<AppLovingInitializer> appLovingInitializerProvider) {
    return new AdsManager_Factory(appLovingInitializerProvider);
  }

  /**
   * Static, so an AdsManager can be built from an initializer already in hand, without a factory
   * instance.
   */
  public static AdsManager newInstance(AppLovingInitializer appLovingInitializer) {
    return new AdsManager(appLovingInitializer);
  }
}
