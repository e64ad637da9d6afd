/*
 * Dagger members injector that sets the injected mAchievementList field of AchievementsBar.
 * injectMembers draws one AchievementList from the provider on each call and passes it to the
 * static setter. The setter writes the field directly, which works because the field is
 * package-private and both classes share a package.
 */
package com.lanrolix.stop.activity.matches;

import com.lanrolix.stop.core.googleapi.AchievementList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AchievementsBar_MembersInjector implements MembersInjector<AchievementsBar> {
  private final Provider<AchievementList> mAchievementListProvider;

  public AchievementsBar_MembersInjector(Provider<AchievementList> mAchievementListProvider) {
    this.mAchievementListProvider = mAchievementListProvider;
  }

  public static MembersInjector<AchievementsBar> create(
      Provider<AchievementList> mAchievementListProvider) {
    return new AchievementsBar_MembersInjector(mAchievementListProvider);
  }

  @Override
  public void injectMembers(AchievementsBar instance) {
    injectMAchievementList(instance, mAchievementListProvider.get());
  }

  public static void injectMAchievementList(
      AchievementsBar instance, AchievementList mAchievementList) {
    instance.mAchievementList = mAchievementList;
  }
}
