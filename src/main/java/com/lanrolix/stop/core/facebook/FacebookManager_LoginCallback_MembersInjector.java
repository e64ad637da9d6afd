/*
 * Dagger members injector for FacebookManager.LoginCallback. From its two providers it sets the
 * callback's PlayerRegister and FacebookPlayerLogin fields.
 */
package com.lanrolix.stop.core.facebook;

import com.lanrolix.stop.core.serverapi.PlayerRegister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FacebookManager_LoginCallback_MembersInjector implements MembersInjector<FacebookManager.LoginCallback> {
  private final Provider<PlayerRegister> playerRegisterProvider;

  private final Provider<FacebookPlayerLogin> playerLoginProvider;

  public FacebookManager_LoginCallback_MembersInjector(
      Provider<PlayerRegister> playerRegisterProvider,
      Provider<FacebookPlayerLogin> playerLoginProvider) {
    this.playerRegisterProvider = playerRegisterProvider;
    this.playerLoginProvider = playerLoginProvider;
  }

  public static MembersInjector<FacebookManager.LoginCallback> create(
      Provider<PlayerRegister> playerRegisterProvider,
      Provider<FacebookPlayerLogin> playerLoginProvider) {
    return new FacebookManager_LoginCallback_MembersInjector(playerRegisterProvider, playerLoginProvider);
  }

  @Override
  public void injectMembers(FacebookManager.LoginCallback instance) {
    // Each call takes fresh values from both providers and overwrites both fields.
    injectPlayerRegister(instance, playerRegisterProvider.get());
    injectPlayerLogin(instance, playerLoginProvider.get());
  }

  public static void injectPlayerRegister(FacebookManager.LoginCallback instance, PlayerRegister playerRegister) {
    // A plain package-level field write; the callback's fields must stay visible in this package.
    instance.playerRegister = playerRegister;
  }

  public static void injectPlayerLogin(FacebookManager.LoginCallback instance, FacebookPlayerLogin playerLogin) {
    instance.playerLogin = playerLogin;
  }
}
