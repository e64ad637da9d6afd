/*
 * Provides PlayerPreRecovery, which the module builds in providePreRecoveryController(), a name
 * that differs from the type. Every get() routes the held StopModule through the static helper for
 * a fresh call.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerPreRecovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePreRecoveryControllerFactory implements Factory<PlayerPreRecovery> {
  private final StopModule module;

  public StopModule_ProvidePreRecoveryControllerFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerPreRecovery get() {
    return providePreRecoveryController(module);
  }

  public static StopModule_ProvidePreRecoveryControllerFactory create(StopModule module) {
    return new StopModule_ProvidePreRecoveryControllerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
   * PlayerPreRecovery is never handed out as null.
   */
  public static PlayerPreRecovery providePreRecoveryController(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreRecoveryController());
  }
}
