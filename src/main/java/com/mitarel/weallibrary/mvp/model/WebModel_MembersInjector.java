/*
 * Sets the Application on an existing WebModel. injectMembers fetches the value from the provider,
 * and WebModel_Factory calls the static helper directly after construction.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebModel_MembersInjector implements MembersInjector<WebModel> {
  private final Provider<Application> mApplicationProvider;

  public WebModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WebModel> create(Provider<Application> mApplicationProvider) {
    return new WebModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(WebModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct assignment to the package-private field, possible only because this class shares
   * WebModel's package.
   */
  public static void injectMApplication(WebModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
