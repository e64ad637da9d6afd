/*
 * Fills the two @Inject fields of LanrolixCoinsCollectController from Dagger providers; the
 * controller's constructor triggers this through Injector.mComponent.inject. injectMembers calls
 * get() on each provider every time it runs, so whether instances are shared depends on the
 * provider's binding.
 */
package com.lanrolix.stop.activity.fanateecoinsmodals;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoins;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanrolixCoinsCollectController_MembersInjector implements MembersInjector<LanrolixCoinsCollectController> {
  private final Provider<PlayerLanrolixCoins> playerCollectRewardProvider;

  private final Provider<IPersistenceMethod> persistenceMethodProvider;

  public LanrolixCoinsCollectController_MembersInjector(
      Provider<PlayerLanrolixCoins> playerCollectRewardProvider,
      Provider<IPersistenceMethod> persistenceMethodProvider) {
    this.playerCollectRewardProvider = playerCollectRewardProvider;
    this.persistenceMethodProvider = persistenceMethodProvider;
  }

  public static MembersInjector<LanrolixCoinsCollectController> create(
      Provider<PlayerLanrolixCoins> playerCollectRewardProvider,
      Provider<IPersistenceMethod> persistenceMethodProvider) {
    return new LanrolixCoinsCollectController_MembersInjector(playerCollectRewardProvider, persistenceMethodProvider);
  }

  @Override
  public void injectMembers(LanrolixCoinsCollectController instance) {
    // Sets the player request first, then persistence.
    injectPlayerCollectReward(instance, playerCollectRewardProvider.get());
    injectPersistenceMethod(instance, persistenceMethodProvider.get());
  }

  /**
   * These static setters write the controller's package-private fields directly, which is why
   * those fields are not private.
   */
  public static void injectPlayerCollectReward(LanrolixCoinsCollectController instance,
      PlayerLanrolixCoins playerCollectReward) {
    instance.playerCollectReward = playerCollectReward;
  }

  public static void injectPersistenceMethod(LanrolixCoinsCollectController instance,
      IPersistenceMethod persistenceMethod) {
    instance.persistenceMethod = persistenceMethod;
  }
}
