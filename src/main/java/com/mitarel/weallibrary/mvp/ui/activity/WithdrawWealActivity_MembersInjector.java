/*
 * Injects WithdrawWealActivity's presenter, grid layout manager and ways adapter. Three providers
 * are kept from the constructor or create, and injectMembers takes one value from each and assigns
 * it, the presenter first through the base activity's injector. The static methods each make a
 * single field assignment on their own.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mitarel.weallibrary.mvp.presenter.WithdrawWealPresenter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawWealActivity_MembersInjector implements MembersInjector<WithdrawWealActivity> {
  private final Provider<WithdrawWealPresenter> mPresenterProvider;

  private final Provider<GridLayoutManager> gridLayoutManagerProvider;

  private final Provider<WaysAdapter> waysAdapterProvider;

  public WithdrawWealActivity_MembersInjector(
      Provider<WithdrawWealPresenter> mPresenterProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.gridLayoutManagerProvider = gridLayoutManagerProvider;
    this.waysAdapterProvider = waysAdapterProvider;
  }

  public static MembersInjector<WithdrawWealActivity> create(
      Provider<WithdrawWealPresenter> mPresenterProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    return new WithdrawWealActivity_MembersInjector(
        mPresenterProvider, gridLayoutManagerProvider, waysAdapterProvider);
  }

  @Override
  public void injectMembers(WithdrawWealActivity instance) {
    // get is called on each provider every time injectMembers runs, and whether instances are
    // shared depends on the providers. These three assignments are all the injection this activity
    // receives.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectGridLayoutManager(instance, gridLayoutManagerProvider.get());
    injectWaysAdapter(instance, waysAdapterProvider.get());
  }

  public static void injectGridLayoutManager(
      WithdrawWealActivity instance, GridLayoutManager gridLayoutManager) {
    // Direct field write with no null check, so the field must be visible to this package.
    instance.gridLayoutManager = gridLayoutManager;
  }

  public static void injectWaysAdapter(WithdrawWealActivity instance, WaysAdapter waysAdapter) {
    instance.waysAdapter = waysAdapter;
  }
}
