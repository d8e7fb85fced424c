/*
 * Performs field injection on WealModel. injectMembers takes an Application from its provider and
 * passes it to injectMApplication, which assigns the model's field directly. WealModel_Factory
 * calls that static method itself after constructing the model.
 */
package com.welnoro.loveclean.fragment.weal;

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
    // The provider is queried on each call, so whether models share one Application depends on how
    // the provider is scoped.
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(WealModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
