/*
 * Dagger members injector for RewardClaimer: it holds a provider of PlayerClaimReward and, when
 * injectMembers runs, takes one instance from the provider and stores it in the protected
 * mPlayerClaimReward field.
 */
package com.lanrolix.stop.core.ads.rewarded;

import com.lanrolix.stop.core.serverapi.PlayerClaimReward;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardClaimer_MembersInjector implements MembersInjector<RewardClaimer> {
  private final Provider<PlayerClaimReward> mPlayerClaimRewardProvider;

  public RewardClaimer_MembersInjector(Provider<PlayerClaimReward> mPlayerClaimRewardProvider) {
    this.mPlayerClaimRewardProvider = mPlayerClaimRewardProvider;
  }

  public static MembersInjector<RewardClaimer> create(
      Provider<PlayerClaimReward> mPlayerClaimRewardProvider) {
    return new RewardClaimer_MembersInjector(mPlayerClaimRewardProvider);}

  @Override
  public void injectMembers(RewardClaimer instance) {
    // Provider.get is called once per injected instance; whether instances share one object
    // depends on the provider's scope.
    injectMPlayerClaimReward(instance, mPlayerClaimRewardProvider.get());
  }

  public static void injectMPlayerClaimReward(RewardClaimer instance,
      PlayerClaimReward mPlayerClaimReward) {
    instance.mPlayerClaimReward = mPlayerClaimReward;
  }
}
