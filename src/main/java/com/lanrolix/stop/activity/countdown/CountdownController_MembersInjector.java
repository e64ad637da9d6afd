/*
 * Fills the three injected fields of CountdownController from their providers. injectMembers takes
 * one instance from each provider, in the order tip list, category list, hints, and passes each to
 * the matching static setter. Each setter writes its field directly, which works because those
 * fields are package-private and live in this package.
 */
package com.lanrolix.stop.activity.countdown;

import com.lanrolix.stop.core.serverapi.CategoryList;
import com.lanrolix.stop.core.serverapi.HintsList;
import com.lanrolix.stop.core.serverapi.TipList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountdownController_MembersInjector implements MembersInjector<CountdownController> {
  private final Provider<TipList> mTipListProvider;

  private final Provider<CategoryList> mCategoryListProvider;

  private final Provider<HintsList> mHintsProvider;

  /**
   * create and this constructor only keep the providers; nothing is fetched until injectMembers
   * runs.
   */
  public CountdownController_MembersInjector(
      Provider<TipList> mTipListProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<HintsList> mHintsProvider) {
    this.mTipListProvider = mTipListProvider;
    this.mCategoryListProvider = mCategoryListProvider;
    this.mHintsProvider = mHintsProvider;
  }

  public static MembersInjector<CountdownController> create(
      Provider<TipList> mTipListProvider,
      Provider<CategoryList> mCategoryListProvider,
      Provider<HintsList> mHintsProvider) {
    return new CountdownController_MembersInjector(
        mTipListProvider, mCategoryListProvider, mHintsProvider);
  }

  @Override
  public void injectMembers(CountdownController instance) {
    injectMTipList(instance, mTipListProvider.get());
    injectMCategoryList(instance, mCategoryListProvider.get());
    injectMHints(instance, mHintsProvider.get());
  }

  /**
   * Each setter overwrites its field without checks, so a null argument leaves the field null.
   */
  public static void injectMTipList(CountdownController instance, TipList mTipList) {
    instance.mTipList = mTipList;
  }

  public static void injectMCategoryList(CountdownController instance, CategoryList mCategoryList) {
    instance.mCategoryList = mCategoryList;
  }

  public static void injectMHints(CountdownController instance, HintsList mHints) {
    instance.mHints = mHints;
  }
}
