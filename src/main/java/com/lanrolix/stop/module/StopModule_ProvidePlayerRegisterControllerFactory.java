/*
 * Binds PlayerRegister, which the module produces through providePlayerRegisterController(). get()
 * passes the held StopModule to the static helper, which calls that method again on every request.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.PlayerRegister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvidePlayerRegisterControllerFactory implements Factory<PlayerRegister> {
  private final StopModule module;

  public StopModule_ProvidePlayerRegisterControllerFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public PlayerRegister get() {
    return providePlayerRegisterController(module);
  }

  public static StopModule_ProvidePlayerRegisterControllerFactory create(StopModule module) {
    return new StopModule_ProvidePlayerRegisterControllerFactory(module);
  }

  /**
   * A null PlayerRegister from the module is rejected with a NullPointerException, so the failure
   * appears here rather than where the value is used.
   */
  public static PlayerRegister providePlayerRegisterController(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerRegisterController());
  }
}
