/*
 * Builds WithdrawWealModel for Dagger. get() first runs the constructor with the repository
 * manager, then sets the mApplication field through the members injector, so each instance it
 * returns has both dependencies set.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawWealModel_Factory implements Factory<WithdrawWealModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawWealModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawWealModel get() {
    // Constructor injection has to come first, because the field can only be assigned once the
    // instance exists.
    WithdrawWealModel instance = new WithdrawWealModel(repositoryManagerProvider.get());
    WithdrawWealModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithdrawWealModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawWealModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * This skips field injection, so mApplication stays unset unless the caller injects it
   * afterwards.
   */
  public static WithdrawWealModel newInstance(IRepositoryManager repositoryManager) {
    return new WithdrawWealModel(repositoryManager);
  }
}
