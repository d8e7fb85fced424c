/*
 * Provides WithdrawModel instances to the Dagger graph. Each get call constructs a new model from
 * the repository manager provider and then injects the Application through
 * WithdrawModel_MembersInjector, so every returned instance carries both dependencies.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawModel_Factory implements Factory<WithdrawModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public WithdrawModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WithdrawModel get() {
    // Construction must come first, because the injector writes into the new object's field.
    WithdrawModel instance = newInstance(repositoryManagerProvider.get());
    WithdrawModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WithdrawModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new WithdrawModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  public static WithdrawModel newInstance(IRepositoryManager repositoryManager) {
    return new WithdrawModel(repositoryManager);
  }
}
