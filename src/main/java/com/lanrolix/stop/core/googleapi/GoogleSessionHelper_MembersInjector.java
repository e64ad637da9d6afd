/*
 * Dagger members injector that fills the two @Inject fields of GoogleSessionHelper from providers,
 * the persistence method first and the PlayerPreRecovery second. A component can call
 * injectMembers, which pulls a value from each provider on every call, or the static inject
 * methods with values it has already resolved.
 */
package com.lanrolix.stop.core.googleapi;

import com.lanrolix.stop.core.serverapi.PlayerPreRecovery;
import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoogleSessionHelper_MembersInjector implements MembersInjector<GoogleSessionHelper> {
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  private final Provider<PlayerPreRecovery> playerPreRecoveryProvider;

  public GoogleSessionHelper_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<PlayerPreRecovery> playerPreRecoveryProvider) {
    // Providers are held, not values, so nothing is resolved until injectMembers runs.
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
    this.playerPreRecoveryProvider = playerPreRecoveryProvider;
  }

  public static MembersInjector<GoogleSessionHelper> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<PlayerPreRecovery> playerPreRecoveryProvider) {
    return new GoogleSessionHelper_MembersInjector(mPersistenceMethodProvider, playerPreRecoveryProvider);
  }

  @Override
  public void injectMembers(GoogleSessionHelper instance) {
    // get is called once per injection, so whether two helpers share an instance depends on each
    // provider's binding and not on this class.
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
    injectPlayerPreRecovery(instance, playerPreRecoveryProvider.get());
  }

  public static void injectMPersistenceMethod(GoogleSessionHelper instance, IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }

  public static void injectPlayerPreRecovery(GoogleSessionHelper instance, PlayerPreRecovery playerPreRecovery) {
    instance.playerPreRecovery = playerPreRecovery;
  }
}
