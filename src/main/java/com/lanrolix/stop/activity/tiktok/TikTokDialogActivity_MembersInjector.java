/*
 * Dagger member injector for TikTokDialogActivity. injectMembers takes a value from the provider
 * on every call and passes it to the static injectController, which only assigns the activity's
 * controller field.
 */
package com.lanrolix.stop.activity.tiktok;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TikTokDialogActivity_MembersInjector implements MembersInjector<TikTokDialogActivity> {
  private final Provider<TikTokDialogController> controllerProvider;

  public TikTokDialogActivity_MembersInjector(Provider<TikTokDialogController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<TikTokDialogActivity> create(Provider<TikTokDialogController> controllerProvider) {
    return new TikTokDialogActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(TikTokDialogActivity instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(TikTokDialogActivity instance, TikTokDialogController controller) {
    // The field cannot be private, since this class writes it directly from the same package.
    instance.controller = controller;
  }
}
