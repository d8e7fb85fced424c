/*
 * Supplies WealModel instances to the Dagger graph. Each get call builds a new model from the
 * repository manager provider, then sets its Application through WealModel_MembersInjector, so
 * every returned instance has both dependencies.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WealModel_Factory implements Factory<WealModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public WealModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WealModel get() {
    // The model must exist before its field can be injected, so newInstance runs before
    // injectMApplication.
    WealModel instance = newInstance(repositoryManagerProvider.get());
    WealModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WealModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new WealModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  public static WealModel newInstance(IRepositoryManager repositoryManager) {
    return new WealModel(repositoryManager);
  }
}
