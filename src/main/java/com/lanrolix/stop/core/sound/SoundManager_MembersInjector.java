/*
 * Fills SoundManager's injected storage field from a provider: create or the constructor keeps the
 * provider, and each injectMembers call fetches a value from it and assigns it through
 * injectMPersitence.
 */
package com.lanrolix.stop.core.sound;

import com.velbevel.cclib.framework.persistence.IPersistenceMethod;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SoundManager_MembersInjector implements MembersInjector<SoundManager> {
  private final Provider<IPersistenceMethod> mPersitenceProvider;

  public SoundManager_MembersInjector(Provider<IPersistenceMethod> mPersitenceProvider) {  
    this.mPersitenceProvider = mPersitenceProvider;
  }

  public static MembersInjector<SoundManager> create(Provider<IPersistenceMethod> mPersitenceProvider) {  
    return new SoundManager_MembersInjector(mPersitenceProvider);
  }

  @Override
  public void injectMembers(SoundManager instance) {  
    injectMPersitence(instance, mPersitenceProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because both classes share a package.
   */
  public static void injectMPersitence(SoundManager instance, IPersistenceMethod mPersitence) {  
    instance.mPersitence = mPersitence;
  }
}
