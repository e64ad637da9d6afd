/*
 * Dagger factory that supplies a NativeAdsManager by calling privideNativeAdManager on the given
 * StopModule each time get is invoked, with no caching of its own.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.ads.NativeAdsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_PrivideNativeAdManagerFactory implements Factory<NativeAdsManager> {
  private final StopModule module;

  public StopModule_PrivideNativeAdManagerFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public NativeAdsManager get() {
    return provideInstance(module);
  }

  public static NativeAdsManager provideInstance(StopModule module) {
    return proxyPrivideNativeAdManager(module);
  }

  public static StopModule_PrivideNativeAdManagerFactory create(StopModule module) {
    return new StopModule_PrivideNativeAdManagerFactory(module);
  }

  public static NativeAdsManager proxyPrivideNativeAdManager(StopModule instance) {
    // A null return from the module method fails here with a NullPointerException carrying this
    // message rather than being passed on to the dependent.
    return Preconditions.checkNotNull(instance.privideNativeAdManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
