/*
 * Dagger factory for PlayerRecovery: get() asks the held StopModule for a new value on each call,
 * and the static provide method lets other code reach that module method without creating a
 * factory.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerRecovery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideRecoverControllerFactory implements Factory<PlayerRecovery> {
  private final StopModule module;

  public StopModule_ProvideRecoverControllerFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerRecovery get() {
    return provideRecoverController(module);
  }

  public static StopModule_ProvideRecoverControllerFactory create(StopModule module) {
    return new StopModule_ProvideRecoverControllerFactory(module);
  }

  public static PlayerRecovery provideRecoverController(StopModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null binding fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideRecoverController());
  }
}
