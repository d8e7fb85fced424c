/*
 * Builds HomePresenter objects for Dagger. get() asks both providers for a model and a view on
 * each call, while newInstance builds a presenter from values already in hand. create is the
 * static way to wire the two providers.
 */
package com.welnoro.loveclean.fragment.home;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.Model> modelProvider;

  private final Provider<HomeContract.View> rootViewProvider;

  public HomePresenter_Factory(Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call goes back to both providers, so whether the model and view are shared depends on
    // those providers, not on this class.
    return new HomePresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeContract.Model> modelProvider,
      Provider<HomeContract.View> rootViewProvider) {
    return new HomePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static HomePresenter newInstance(HomeContract.Model model, HomeContract.View rootView) {
    return new HomePresenter(model, rootView);
  }
}
