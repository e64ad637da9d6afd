/*
 * Dagger factory handing out the IHttpWrapper from AndroidModule.provideHttpWrapper. Both get()
 * and the static provideHttpWrapper call the module method anew on each call.
 * checkNotNullFromProvides throws if the module returns null, so no null reaches an injection
 * site.
 */
package com.lanrolix.stop.module;

import com.velbevel.cclib.framework.http.IHttpWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideHttpWrapperFactory implements Factory<IHttpWrapper> {
  private final AndroidModule module;

  public AndroidModule_ProvideHttpWrapperFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public IHttpWrapper get() {
    return provideHttpWrapper(module);
  }

  public static AndroidModule_ProvideHttpWrapperFactory create(AndroidModule module) {
    return new AndroidModule_ProvideHttpWrapperFactory(module);
  }

  public static IHttpWrapper provideHttpWrapper(AndroidModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpWrapper());
  }
}
