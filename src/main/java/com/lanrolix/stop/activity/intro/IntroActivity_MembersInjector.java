/*
 * Dagger members injector that fills an IntroActivity's adsManager field. create wraps the
 * provider, and injectMembers takes one AdsManager from it per call and passes it to the static
 * setter.
 */
package com.lanrolix.stop.activity.intro;

import com.lanrolix.stop.core.ads.AdsManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<AdsManager> adsManagerProvider;

  private IntroActivity_MembersInjector(Provider<AdsManager> adsManagerProvider) {
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<AdsManager> adsManagerProvider) {
    return new IntroActivity_MembersInjector(adsManagerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // The AdsManager is pulled from the provider at injection time, not when the injector is
    // built.
    injectAdsManager(instance, adsManagerProvider.get());
  }

  public static void injectAdsManager(IntroActivity instance, AdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
