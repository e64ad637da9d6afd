/*
 * Gives Dagger a PlayerSocial from the held StopModule. Each get() forwards to the static helper,
 * which calls providePlayerSocial() anew.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.PlayerSocial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerSocialFactory implements Factory<PlayerSocial> {
  private final StopModule module;

  public StopModule_ProvidePlayerSocialFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerSocial get() {
    return providePlayerSocial(module);
  }

  public static StopModule_ProvidePlayerSocialFactory create(StopModule module) {
    return new StopModule_ProvidePlayerSocialFactory(module);
  }

  /**
   * Wraps the module result in Dagger's not-null check, which throws a NullPointerException if
   * PlayerSocial comes back null.
   */
  public static PlayerSocial providePlayerSocial(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerSocial());
  }
}
