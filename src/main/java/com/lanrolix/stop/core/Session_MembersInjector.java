/*
 * Fills five dependency fields of an already constructed Session from providers. injectMembers
 * asks each provider for a value once per call, in a fixed order, and hands it to a matching
 * static setter that writes the field directly, so those Session fields must be reachable from
 * this package. The static setters can also be called one at a time to set a single field, and
 * create is a factory equivalent to the constructor.
 */
package com.lanrolix.stop.core;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;
import com.lanrolix.stop.core.serverapi.Config;
import com.lanrolix.stop.core.serverapi.PlayerLogin;
import com.lanrolix.stop.core.serverapi.social.PlayerProfile;
import com.lanrolix.stop.domain.usecases.UserIdHistoryUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Session_MembersInjector implements MembersInjector<Session> {
  /**
   * Providers are held rather than values, so whether each injection gets a fresh or shared
   * instance depends on how the provider is bound.
   */
  private final Provider<IPersistenceMethod> mPersistenceMethodProvider;

  private final Provider<PlayerLogin> mPlayerLoginControllerProvider;

  private final Provider<PlayerProfile> mPlayerProfileProvider;

  private final Provider<Config> mConfigProvider;

  private final Provider<UserIdHistoryUseCase> userIdHistoryUseCaseProvider;

  public Session_MembersInjector(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<PlayerLogin> mPlayerLoginControllerProvider,
      Provider<PlayerProfile> mPlayerProfileProvider,
      Provider<Config> mConfigProvider,
      Provider<UserIdHistoryUseCase> userIdHistoryUseCaseProvider) {
    this.mPersistenceMethodProvider = mPersistenceMethodProvider;
    this.mPlayerLoginControllerProvider = mPlayerLoginControllerProvider;
    this.mPlayerProfileProvider = mPlayerProfileProvider;
    this.mConfigProvider = mConfigProvider;
    this.userIdHistoryUseCaseProvider = userIdHistoryUseCaseProvider;
  }

  public static MembersInjector<Session> create(
      Provider<IPersistenceMethod> mPersistenceMethodProvider,
      Provider<PlayerLogin> mPlayerLoginControllerProvider,
      Provider<PlayerProfile> mPlayerProfileProvider,
      Provider<Config> mConfigProvider,
      Provider<UserIdHistoryUseCase> userIdHistoryUseCaseProvider) {
    return new Session_MembersInjector(mPersistenceMethodProvider, mPlayerLoginControllerProvider, mPlayerProfileProvider, mConfigProvider, userIdHistoryUseCaseProvider);
  }

  @Override
  public void injectMembers(Session instance) {
    // Order is persistence, login controller, profile, config, user-id history; a provider that
    // throws leaves the earlier fields set and the later ones untouched.
    injectMPersistenceMethod(instance, mPersistenceMethodProvider.get());
    injectMPlayerLoginController(instance, mPlayerLoginControllerProvider.get());
    injectMPlayerProfile(instance, mPlayerProfileProvider.get());
    injectMConfig(instance, mConfigProvider.get());
    injectUserIdHistoryUseCase(instance, userIdHistoryUseCaseProvider.get());
  }

  /**
   * Overwrites any value already present, and a null argument is stored without a check.
   */
  public static void injectMPersistenceMethod(Session instance, IPersistenceMethod mPersistenceMethod) {
    instance.mPersistenceMethod = mPersistenceMethod;
  }

  public static void injectMPlayerLoginController(Session instance, PlayerLogin mPlayerLoginController) {
    instance.mPlayerLoginController = mPlayerLoginController;
  }

  public static void injectMPlayerProfile(Session instance, PlayerProfile mPlayerProfile) {
    instance.mPlayerProfile = mPlayerProfile;
  }

  public static void injectMConfig(Session instance, Config mConfig) {
    instance.mConfig = mConfig;
  }

  public static void injectUserIdHistoryUseCase(Session instance,
      UserIdHistoryUseCase userIdHistoryUseCase) {
    instance.userIdHistoryUseCase = userIdHistoryUseCase;
  }
}
