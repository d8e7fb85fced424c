/*
 * Field-injects the Application into an existing WithdrawModel. injectMembers fetches it from the
 * provider on each call, and WithdrawModel_Factory calls the static injectMApplication right after
 * construction.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawModel_MembersInjector implements MembersInjector<WithdrawModel> {
  private final Provider<Application> mApplicationProvider;

  public WithdrawModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WithdrawModel> create(Provider<Application> mApplicationProvider) {
    return new WithdrawModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(WithdrawModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class sits in
   * WithdrawModel's package.
   */
  public static void injectMApplication(WithdrawModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
