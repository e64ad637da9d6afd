/*
 * Provides PlayerFriends through the single StopModule this factory holds. Each get() calls
 * providePlayerFriends() again through the static helper.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.social.PlayerFriends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerFriendsFactory implements Factory<PlayerFriends> {
  private final StopModule module;

  public StopModule_ProvidePlayerFriendsFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerFriends get() {
    return providePlayerFriends(module);
  }

  public static StopModule_ProvidePlayerFriendsFactory create(StopModule module) {
    return new StopModule_ProvidePlayerFriendsFactory(module);
  }

  /**
   * A null PlayerFriends from the module triggers a NullPointerException from Dagger's
   * Preconditions.
   */
  public static PlayerFriends providePlayerFriends(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerFriends());
  }
}
