/*
 * Supplies PlayerAdd by delegating to StopModule.providePlayerAdd(). get() and the static path
 * share that one call, made fresh each time.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.PlayerAdd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerAddFactory implements Factory<PlayerAdd> {
  private final StopModule module;

  public StopModule_ProvidePlayerAddFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerAdd get() {
    return providePlayerAdd(module);
  }

  public static StopModule_ProvidePlayerAddFactory create(StopModule module) {
    return new StopModule_ProvidePlayerAddFactory(module);
  }

  /**
   * Preconditions guards the module's return value, throwing a NullPointerException if it is null.
   */
  public static PlayerAdd providePlayerAdd(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerAdd());
  }
}
