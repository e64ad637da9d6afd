/*
 * Dagger members injector for CommunityDialogController. injectMembers takes one
 * CommunityModalUseCase from the provider and writes it into the controller's package-private
 * field.
 */
package com.lanrolix.stop.activity.matches;

import com.lanrolix.stop.domain.usecases.CommunityModalUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityDialogController_MembersInjector implements MembersInjector<CommunityDialogController> {
  private final Provider<CommunityModalUseCase> communityModalUseCaseProvider;

  public CommunityDialogController_MembersInjector(Provider<CommunityModalUseCase> communityModalUseCaseProvider) {
    this.communityModalUseCaseProvider = communityModalUseCaseProvider;
  }

  public static MembersInjector<CommunityDialogController> create(Provider<CommunityModalUseCase> communityModalUseCaseProvider) {
    return new CommunityDialogController_MembersInjector(communityModalUseCaseProvider);
  }

  @Override
  public void injectMembers(CommunityDialogController instance) {
    // Runs when the controller's constructor calls Injector.mComponent.inject, which happens
    // before its click listeners are set.
    injectCommunityModalUseCase(instance, communityModalUseCaseProvider.get());
  }

  /**
   * A direct assignment, so the field has to stay non-private and in this package.
   */
  public static void injectCommunityModalUseCase(CommunityDialogController instance, CommunityModalUseCase communityModalUseCase) {
    instance.communityModalUseCase = communityModalUseCase;
  }
}
