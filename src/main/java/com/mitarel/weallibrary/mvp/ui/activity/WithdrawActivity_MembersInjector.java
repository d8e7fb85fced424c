/*
 * Injects WithdrawActivity's dependencies. The constructor or create keeps five providers, and
 * injectMembers takes one value from each and writes it into the activity: first the presenter
 * through the base activity's injector, then the two layout managers and the two adapters. The
 * static per-field methods let the same assignments be made without an injector instance.
 */
package com.mitarel.weallibrary.mvp.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.mitarel.weallibrary.mvp.presenter.WithdrawPresenter;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector implements MembersInjector<WithdrawActivity> {
  private final Provider<WithdrawPresenter> mPresenterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<GridLayoutManager> gridLayoutManagerProvider;

  private final Provider<CoinsAdapter> adapterProvider;

  private final Provider<WaysAdapter> waysAdapterProvider;

  public WithdrawActivity_MembersInjector(
      Provider<WithdrawPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<CoinsAdapter> adapterProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.gridLayoutManagerProvider = gridLayoutManagerProvider;
    this.adapterProvider = adapterProvider;
    this.waysAdapterProvider = waysAdapterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it stores the providers without calling get on
   * any of them.
   */
  public static MembersInjector<WithdrawActivity> create(
      Provider<WithdrawPresenter> mPresenterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<GridLayoutManager> gridLayoutManagerProvider,
      Provider<CoinsAdapter> adapterProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    return new WithdrawActivity_MembersInjector(
        mPresenterProvider,
        layoutManagerProvider,
        gridLayoutManagerProvider,
        adapterProvider,
        waysAdapterProvider);
  }

  @Override
  public void injectMembers(WithdrawActivity instance) {
    // Each provider's get runs on every injectMembers call, in this order. Whether that yields
    // fresh or shared objects depends on how the providers were built.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectGridLayoutManager(instance, gridLayoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectWaysAdapter(instance, waysAdapterProvider.get());
  }

  /**
   * Writes straight into the field with no null check, so layoutManager must be accessible from
   * this package.
   */
  public static void injectLayoutManager(
      WithdrawActivity instance, RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  /**
   * gridLayoutManager is a separate field from layoutManager, and each has its own provider.
   */
  public static void injectGridLayoutManager(
      WithdrawActivity instance, GridLayoutManager gridLayoutManager) {
    instance.gridLayoutManager = gridLayoutManager;
  }

  public static void injectAdapter(WithdrawActivity instance, CoinsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectWaysAdapter(WithdrawActivity instance, WaysAdapter waysAdapter) {
    instance.waysAdapter = waysAdapter;
  }
}
