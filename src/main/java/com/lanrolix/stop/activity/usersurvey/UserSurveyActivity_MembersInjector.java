/*
 * Dagger member injector for UserSurveyActivity. injectMembers takes a controller from the
 * provider on each call and passes it to the static injectController, which only sets the field.
 */
package com.lanrolix.stop.activity.usersurvey;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSurveyActivity_MembersInjector implements MembersInjector<UserSurveyActivity> {
  private final Provider<UserSurveyController> controllerProvider;

  public UserSurveyActivity_MembersInjector(Provider<UserSurveyController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<UserSurveyActivity> create(Provider<UserSurveyController> controllerProvider) {
    return new UserSurveyActivity_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(UserSurveyActivity instance) {
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(UserSurveyActivity instance, UserSurveyController controller) {
    // The field is package-visible so that this class can assign it directly.
    instance.controller = controller;
  }
}
