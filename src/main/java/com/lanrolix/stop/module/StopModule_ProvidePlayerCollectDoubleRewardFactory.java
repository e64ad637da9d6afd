/*
 * Supplies PlayerCollectDoubleReward to Dagger by calling the held StopModule's
 * providePlayerCollectDoubleReward(). get() routes through the static helper, so both entry points
 * behave the same and neither caches anything.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectDoubleReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerCollectDoubleRewardFactory implements Factory<PlayerCollectDoubleReward> {
  private final StopModule module;

  public StopModule_ProvidePlayerCollectDoubleRewardFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerCollectDoubleReward get() {
    return providePlayerCollectDoubleReward(module);
  }

  public static StopModule_ProvidePlayerCollectDoubleRewardFactory create(StopModule module) {
    return new StopModule_ProvidePlayerCollectDoubleRewardFactory(module);
  }

  /**
   * Dagger's Preconditions throws a NullPointerException if the module returns null for
   * PlayerCollectDoubleReward, stopping the null before any caller sees it.
   */
  public static PlayerCollectDoubleReward providePlayerCollectDoubleReward(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCollectDoubleReward());
  }
}
