/*
 * Dagger member injector for TextService. injectMembers gets a TextoList from the provider and
 * passes it to the static injectMTextoList, which assigns mTextoList.
 */
package com.lanrolix.stop.core;

import com.lanrolix.stop.core.serverapi.TextoList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextService_MembersInjector implements MembersInjector<TextService> {
  private final Provider<TextoList> mTextoListProvider;

  public TextService_MembersInjector(
      Provider<TextoList> mTextoListProvider) {
    this.mTextoListProvider = mTextoListProvider;
  }

  public static MembersInjector<TextService> create(
      Provider<TextoList> mTextoListProvider) {
    return new TextService_MembersInjector(mTextoListProvider);
  }

  @Override
  public void injectMembers(TextService instance) {
    injectMTextoList(instance, mTextoListProvider.get());
  }

  public static void injectMTextoList(TextService instance, TextoList mTextoList) {
    // The field has to be visible in the package for this direct write.
    instance.mTextoList = mTextoList;
  }
}
