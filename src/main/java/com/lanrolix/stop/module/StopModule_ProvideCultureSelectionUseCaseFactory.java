/*
 * Adapts StopModule.provideCultureSelectionUseCase to Dagger's Factory interface. On each get() it
 * resolves CultureList from its provider and passes it, with the stored module, to the static
 * helper, which calls the module and rejects a null result.
 */
package com.lanrolix.stop.module;

import com.lanrolix.stop.core.serverapi.CultureList;
import com.lanrolix.stop.domain.usecases.CultureUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StopModule_ProvideCultureSelectionUseCaseFactory implements Factory<CultureUseCase> {
  private final StopModule module;

  private final Provider<CultureList> cultureListProvider;

  public StopModule_ProvideCultureSelectionUseCaseFactory(StopModule module,
      Provider<CultureList> cultureListProvider) {
    this.module = module;
    this.cultureListProvider = cultureListProvider;
  }

  @Override
  public CultureUseCase get() {
    return provideCultureSelectionUseCase(module, cultureListProvider.get());
  }

  public static StopModule_ProvideCultureSelectionUseCaseFactory create(StopModule module,
      Provider<CultureList> cultureListProvider) {
    return new StopModule_ProvideCultureSelectionUseCaseFactory(module, cultureListProvider);
  }

  public static CultureUseCase provideCultureSelectionUseCase(StopModule instance,
      CultureList cultureList) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideCultureSelectionUseCase(cultureList));
  }
}
