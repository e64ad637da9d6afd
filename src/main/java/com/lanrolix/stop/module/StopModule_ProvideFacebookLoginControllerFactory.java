/*
 * Hands out a FacebookPlayerLogin by calling StopModule.provideFacebookLoginController(). The
 * method name and the bound type differ, and this class links them. Each get() makes a fresh
 * module call.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.facebook.FacebookPlayerLogin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StopModule_ProvideFacebookLoginControllerFactory implements Factory<FacebookPlayerLogin> {
  private final StopModule module;

  public StopModule_ProvideFacebookLoginControllerFactory(StopModule module) {
    this.module = module;
  }

  @Override
  public FacebookPlayerLogin get() {
    return provideFacebookLoginController(module);
  }

  public static StopModule_ProvideFacebookLoginControllerFactory create(StopModule module) {
    return new StopModule_ProvideFacebookLoginControllerFactory(module);
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException if the module yields null, so
   * the FacebookPlayerLogin binding is never null.
   */
  public static FacebookPlayerLogin provideFacebookLoginController(StopModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFacebookLoginController());
  }
}
