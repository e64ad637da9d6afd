/*
 * Serves PlayerProfile by calling StopModule.providePlayerProfile(). get() and the static create
 * and provide methods all lead to that single call, made fresh each time.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.PlayerProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerProfileFactory implements Factory<PlayerProfile> {
  private final StopModule module;

  public StopModule_ProvidePlayerProfileFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerProfile get() {
    return providePlayerProfile(module);
  }

  public static StopModule_ProvidePlayerProfileFactory create(StopModule module) {
    return new StopModule_ProvidePlayerProfileFactory(module);
  }

  /**
   * Throws a NullPointerException through Preconditions when the module returns null instead of a
   * PlayerProfile.
   */
  public static PlayerProfile providePlayerProfile(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerProfile());
  }
}
