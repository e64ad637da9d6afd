/*
 * Provides PlayerClaimReward from the held StopModule. get() passes the module to the static
 * helper, which calls providePlayerClaimReward() on every request without keeping the result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerClaimReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerClaimRewardFactory implements Factory<PlayerClaimReward> {
  private final StopModule module;

  public StopModule_ProvidePlayerClaimRewardFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerClaimReward get() {
    return providePlayerClaimReward(module);
  }

  public static StopModule_ProvidePlayerClaimRewardFactory create(StopModule module) {
    return new StopModule_ProvidePlayerClaimRewardFactory(module);
  }

  /**
   * Throws a NullPointerException through Dagger's check when the module yields null, so the
   * PlayerClaimReward binding is never null.
   */
  public static PlayerClaimReward providePlayerClaimReward(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerClaimReward());
  }
}
