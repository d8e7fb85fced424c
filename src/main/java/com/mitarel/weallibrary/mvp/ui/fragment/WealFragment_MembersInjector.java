/*
 * Fills a WealFragment's injectable fields from five Dagger providers. The providers are stored
 * once, through the constructor or create, and each injectMembers call takes one value from every
 * provider with get() and writes it into the fragment. The presenter goes in through the base
 * fragment's injector, and the four list fields go in through the static helpers below. Whether
 * get() hands back a new or a shared object depends on how each provider is bound, not on this
 * class.
 */
package com.mitarel.weallibrary.mvp.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.mitarel.weallibrary.mvp.presenter.WealPresenter;
import com.mitarel.weallibrary.mvp.ui.adapter.TaskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WealFragment_MembersInjector implements MembersInjector<WealFragment> {
  private final Provider<WealPresenter> mPresenterProvider;

  /**
   * Two adapter providers are kept, a plain RecyclerView.Adapter and a TaskAdapter, and each feeds
   * its own separate field on the fragment.
   */
  private final Provider<RecyclerView.Adapter> adapterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<TaskAdapter> taskAdapterProvider;

  private final Provider<LinearLayoutManager> taskLayoutManagerProvider;

  public WealFragment_MembersInjector(Provider<WealPresenter> mPresenterProvider, Provider<RecyclerView.Adapter> adapterProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<TaskAdapter> taskAdapterProvider, Provider<LinearLayoutManager> taskLayoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.taskAdapterProvider = taskAdapterProvider;
    this.taskLayoutManagerProvider = taskLayoutManagerProvider;
  }

  /**
   * Same as calling the constructor, with the arguments in the same order; the order matters
   * because three of the five providers share RecyclerView-related types.
   */
  public static MembersInjector<WealFragment> create(Provider<WealPresenter> mPresenterProvider, Provider<RecyclerView.Adapter> adapterProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<TaskAdapter> taskAdapterProvider, Provider<LinearLayoutManager> taskLayoutManagerProvider) {
    return new WealFragment_MembersInjector(mPresenterProvider, adapterProvider, layoutManagerProvider, taskAdapterProvider, taskLayoutManagerProvider);
  }

  @Override
  public void injectMembers(WealFragment instance) {
    // No value is checked, so a provider that returns null leaves that field null; the presenter
    // is set first, then the four fields in declaration order.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectTaskAdapter(instance, taskAdapterProvider.get());
    injectTaskLayoutManager(instance, taskLayoutManagerProvider.get());
  }

  /**
   * Each helper assigns one field directly, so the target fields cannot be private; a helper can
   * also be called alone to set a single dependency.
   */
  public static void injectAdapter(WealFragment instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectLayoutManager(WealFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectTaskAdapter(WealFragment instance, TaskAdapter taskAdapter) {
    instance.taskAdapter = taskAdapter;
  }

  public static void injectTaskLayoutManager(WealFragment instance,
      LinearLayoutManager taskLayoutManager) {
    instance.taskLayoutManager = taskLayoutManager;
  }
}
