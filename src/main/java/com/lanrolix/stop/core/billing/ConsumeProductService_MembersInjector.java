/*
 * Dagger members injector for ConsumeProductService. It fills the mPersistenceMethod field from a
 * Provider, calling the provider's get() once per injectMembers call. The field is
 * package-private, so the static helper can assign it directly from this package.
 */
package com.lanrolix.stop.core.billing;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumeProductService_MembersInjector implements MembersInjector<ConsumeProductService> {
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  public ConsumeProductService_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
  }

  public static MembersInjector<ConsumeProductService> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider) {
    return new ConsumeProductService_MembersInjector(mPersistenceMethodProvider);
  }

  @Override
  public void injectMembers(ConsumeProductService instance) {
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
  }

  public static void injectMPersistenceMethod(ConsumeProductService instance,
      IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }
}
