/*
 * Dagger members injector for FbActivity, setting its PlayerRegister field from a single provider.
 */
package com.lanrolix.stop.core.facebook;

import com.lanrolix.stop.core.serverapi.PlayerRegister;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FbActivity_MembersInjector implements MembersInjector<FbActivity> {
  private final Provider<PlayerRegister> mPlayerRegisterProvider;

  public FbActivity_MembersInjector(
      Provider<PlayerRegister> mPlayerRegisterProvider) {
    this.mPlayerRegisterProvider = mPlayerRegisterProvider;
  }

  public static MembersInjector<FbActivity> create(
      Provider<PlayerRegister> mPlayerRegisterProvider) {
    return new FbActivity_MembersInjector(mPlayerRegisterProvider);
  }

  @Override
  public void injectMembers(FbActivity instance) {
    // Each call fetches from the provider and overwrites the field.
    injectMPlayerRegister(instance, mPlayerRegisterProvider.get());
  }

  public static void injectMPlayerRegister(FbActivity instance, PlayerRegister mPlayerRegister) {
    instance.mPlayerRegister = mPlayerRegister;
  }
}
