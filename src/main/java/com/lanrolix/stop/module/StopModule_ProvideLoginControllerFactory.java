/*
 * Binds PlayerLogin, which the module produces through provideLoginController(). Each get() passes
 * the held StopModule to the static helper for a new call.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideLoginControllerFactory implements Factory<PlayerLogin> {
  private final StopModule module;

  public StopModule_ProvideLoginControllerFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerLogin get() {
    return provideLoginController(module);
  }

  public static StopModule_ProvideLoginControllerFactory create(StopModule module) {
    return new StopModule_ProvideLoginControllerFactory(module);
  }

  /**
   * The Preconditions check makes a null PlayerLogin fail immediately with a NullPointerException
   * instead of reaching the caller.
   */
  public static PlayerLogin provideLoginController(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginController());
  }
}
