/*
 * Gives Dagger a PlayerCollectReward from StopModule.providePlayerCollectReward(). The stored
 * module is used on every get() through the static helper, with no result kept here.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectReward;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerCollectRewardFactory implements Factory<PlayerCollectReward> {
  private final StopModule module;

  public StopModule_ProvidePlayerCollectRewardFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerCollectReward get() {
    return providePlayerCollectReward(module);
  }

  public static StopModule_ProvidePlayerCollectRewardFactory create(StopModule module) {
    return new StopModule_ProvidePlayerCollectRewardFactory(module);
  }

  /**
   * If the module hands back null, the check throws a NullPointerException instead of returning an
   * unusable PlayerCollectReward.
   */
  public static PlayerCollectReward providePlayerCollectReward(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerCollectReward());
  }
}
