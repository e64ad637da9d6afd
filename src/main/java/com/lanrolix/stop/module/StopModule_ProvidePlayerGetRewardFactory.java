/*
 * Supplies PlayerGetReward by delegating to StopModule.providePlayerGetReward(). Both get() and
 * the static path end at that call, and the factory caches nothing.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.timedreward.PlayerGetReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerGetRewardFactory implements Factory<PlayerGetReward> {
  private final StopModule module;

  public StopModule_ProvidePlayerGetRewardFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerGetReward get() {
    return providePlayerGetReward(module);
  }

  public static StopModule_ProvidePlayerGetRewardFactory create(StopModule module) {
    return new StopModule_ProvidePlayerGetRewardFactory(module);
  }

  /**
   * The Preconditions wrapper throws a NullPointerException if the module provides null for
   * PlayerGetReward.
   */
  public static PlayerGetReward providePlayerGetReward(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerGetReward());
  }
}
