/*
 * Supplies the PlayerLanrolixCoins binding through StopModule.provideLanrolixCoinsApi(). The
 * method name differs from the type, and this class ties the two together. get() invokes that
 * module method again on every request.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerLanrolixCoins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideLanrolixCoinsApiFactory implements Factory<PlayerLanrolixCoins> {
  private final StopModule module;

  public StopModule_ProvideLanrolixCoinsApiFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerLanrolixCoins get() {
    return provideLanrolixCoinsApi(module);
  }

  public static StopModule_ProvideLanrolixCoinsApiFactory create(StopModule module) {
    return new StopModule_ProvideLanrolixCoinsApiFactory(module);
  }

  /**
   * A null PlayerLanrolixCoins from the module is rejected here with a NullPointerException rather
   * than handed to the caller.
   */
  public static PlayerLanrolixCoins provideLanrolixCoinsApi(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanrolixCoinsApi());
  }
}
