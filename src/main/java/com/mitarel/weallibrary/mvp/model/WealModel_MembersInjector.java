/*
 * Injects the Application field of an already built WealModel. injectMembers reads the provider on
 * each call, and WealModel_Factory also uses the static injectMApplication.
 */
package com.mitarel.weallibrary.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WealModel_MembersInjector implements MembersInjector<WealModel> {
  private final Provider<Application> mApplicationProvider;

  public WealModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WealModel> create(Provider<Application> mApplicationProvider) {
    return new WealModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(WealModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the package-private field directly; this works only because this class is in
   * WealModel's package.
   */
  public static void injectMApplication(WealModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
