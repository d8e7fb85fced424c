/*
 * Field-injects the Application into an existing LoginModel. injectMembers pulls a value from the
 * provider, and LoginModel_Factory also calls the static injectMApplication directly.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModel_MembersInjector implements MembersInjector<LoginModel> {
  private final Provider<Application> mApplicationProvider;

  public LoginModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LoginModel> create(Provider<Application> mApplicationProvider) {
    return new LoginModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class shares
   * LoginModel's package.
   */
  public static void injectMApplication(LoginModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
