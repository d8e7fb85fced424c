/*
 * Sets WithdrawWealModel's mApplication field after construction. It does this either through
 * injectMembers with the held provider or directly through the static injectMApplication, which
 * the factory also calls.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawWealModel_MembersInjector implements MembersInjector<WithdrawWealModel> {
  private final Provider<Application> mApplicationProvider;

  public WithdrawWealModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithdrawWealModel> create(
      Provider<Application> mApplicationProvider) {
    return new WithdrawWealModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(WithdrawWealModel instance) {
    // Asks the provider for an Application on every call and assigns it to the given instance.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(WithdrawWealModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
