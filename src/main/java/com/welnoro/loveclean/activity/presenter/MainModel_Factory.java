/*
 * Builds MainModel in two steps: the constructor receives the repository manager, and then
 * mApplication is set through MainModel_MembersInjector. Each get call asks both providers once
 * and returns a new model. As a result, mApplication is still null while the constructor runs.
 */
package com.welnoro.loveclean.activity.presenter;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModel_Factory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public MainModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> mApplicationProvider) {  
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MainModel get() {  
    MainModel instance = newInstance(repositoryManagerProvider.get());
    MainModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MainModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Application> mApplicationProvider) {  
    return new MainModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * Static constructor call that can be used where no providers are at hand.
   */
  public static MainModel newInstance(IRepositoryManager repositoryManager) {  
    return new MainModel(repositoryManager);
  }
}
