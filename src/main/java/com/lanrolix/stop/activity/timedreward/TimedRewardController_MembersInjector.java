/*
 * Supplies a TimedRewardController with its two reward-collection calls and its persistence store
 * by assigning three of its fields from Dagger providers. Callers either obtain an instance
 * through create and call injectMembers, or call one of the static inject methods directly to set
 * a single field.
 */
package com.lanrolix.stop.activity.timedreward;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectDoubleReward;
import com.lanrolix.stop.core.serverapi.timedreward.PlayerCollectReward;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the constructor and create take them in the same order as
 * the fields.
 */
public final class TimedRewardController_MembersInjector implements MembersInjector<TimedRewardController> {
  private final Provider<PlayerCollectReward> playerCollectRewardProvider;

  private final Provider<PlayerCollectDoubleReward> playerCollectDoubleRewardProvider;

  private final Provider<IPersistenceMethod> mPersistenceProvider;

  public TimedRewardController_MembersInjector(
      Provider<PlayerCollectReward> playerCollectRewardProvider,
      Provider<PlayerCollectDoubleReward> playerCollectDoubleRewardProvider,
      Provider<IPersistenceMethod> mPersistenceProvider) {
    this.playerCollectRewardProvider = playerCollectRewardProvider;
    this.playerCollectDoubleRewardProvider = playerCollectDoubleRewardProvider;
    this.mPersistenceProvider = mPersistenceProvider;
  }

  public static MembersInjector<TimedRewardController> create(
      Provider<PlayerCollectReward> playerCollectRewardProvider,
      Provider<PlayerCollectDoubleReward> playerCollectDoubleRewardProvider,
      Provider<IPersistenceMethod> mPersistenceProvider) {
    return new TimedRewardController_MembersInjector(
        playerCollectRewardProvider, playerCollectDoubleRewardProvider, mPersistenceProvider);
  }

  /**
   * Calls get() on each provider at every injection, so each controller receives whatever its
   * provider hands out at that moment. The fields are filled in the fixed order: reward, double
   * reward, then persistence.
   */
  @Override
  public void injectMembers(TimedRewardController instance) {
    injectPlayerCollectReward(instance, playerCollectRewardProvider.get());
    injectPlayerCollectDoubleReward(instance, playerCollectDoubleRewardProvider.get());
    injectMPersistence(instance, mPersistenceProvider.get());
  }

  /**
   * Writes straight into the controller's field, so the field must be visible to this package and
   * must not be private.
   */
  public static void injectPlayerCollectReward(
      TimedRewardController instance, PlayerCollectReward playerCollectReward) {
    instance.playerCollectReward = playerCollectReward;
  }

  public static void injectPlayerCollectDoubleReward(
      TimedRewardController instance, PlayerCollectDoubleReward playerCollectDoubleReward) {
    instance.playerCollectDoubleReward = playerCollectDoubleReward;
  }

  public static void injectMPersistence(
      TimedRewardController instance, IPersistenceMethod mPersistence) {
    instance.mPersistence = mPersistence;
  }
}
