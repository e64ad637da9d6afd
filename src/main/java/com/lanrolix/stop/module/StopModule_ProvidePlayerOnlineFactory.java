/*
 * Supplies PlayerOnline instances for Dagger by calling providePlayerOnline on the held
 * StopModule. Both get and the static method take that path, and checkNotNullFromProvides rejects
 * a null result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerOnline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerOnlineFactory implements Factory<PlayerOnline> {
  private final StopModule module;

  public StopModule_ProvidePlayerOnlineFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerOnline get() {
    return providePlayerOnline(module);
  }

  public static StopModule_ProvidePlayerOnlineFactory create(StopModule module) {
    return new StopModule_ProvidePlayerOnlineFactory(module);
  }

  public static PlayerOnline providePlayerOnline(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerOnline());
  }
}
