/*
 * Creates WealModel instances for dependency injection. get pulls an IRepositoryManager from its
 * provider to construct the model, then fills mApplication through WealModel_MembersInjector.
 * create only wraps the two providers. newInstance builds a model without any field injection.
 */
package com.welnoro.loveclean.fragment.weal;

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
    WealModel instance = newInstance(repositoryManagerProvider.get());
    // Field injection has to follow construction because it writes to the instance just built;
    // without this step mApplication stays null.
    WealModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WealModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new WealModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * A model built only through this method keeps mApplication null until something injects it.
   */
  public static WealModel newInstance(IRepositoryManager repositoryManager) {
    return new WealModel(repositoryManager);
  }
}
