/*
 * Dagger member injector for RateThisApp. injectMembers gets a Config from the provider and passes
 * it to the static injectMConfig, which stores it in mConfig.
 */
package com.lanrolix.stop.core;

import com.lanrolix.stop.core.serverapi.Config;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RateThisApp_MembersInjector implements MembersInjector<RateThisApp> {
  private final Provider<Config> mConfigProvider;

  public RateThisApp_MembersInjector(
      Provider<Config> mConfigProvider) {
    this.mConfigProvider = mConfigProvider;
  }

  public static MembersInjector<RateThisApp> create(
      Provider<Config> mConfigProvider) {
    return new RateThisApp_MembersInjector(mConfigProvider);
  }

  @Override
  public void injectMembers(RateThisApp instance) {
    injectMConfig(instance, mConfigProvider.get());
  }

  public static void injectMConfig(RateThisApp instance, Config mConfig) {
    // Direct write to the field from the same package.
    instance.mConfig = mConfig;
  }
}
