/*
 * Supplies the PlayerUpdate binding through StopModule.providePlayerUpdate(). get() hands the
 * stored module to the static helper every time, and this class keeps no result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.PlayerUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerUpdateFactory implements Factory<PlayerUpdate> {
  private final StopModule module;

  public StopModule_ProvidePlayerUpdateFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerUpdate get() {
    return providePlayerUpdate(module);
  }

  public static StopModule_ProvidePlayerUpdateFactory create(StopModule module) {
    return new StopModule_ProvidePlayerUpdateFactory(module);
  }

  /**
   * A null PlayerUpdate from the module makes Dagger's Preconditions throw a NullPointerException
   * here.
   */
  public static PlayerUpdate providePlayerUpdate(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerUpdate());
  }
}
