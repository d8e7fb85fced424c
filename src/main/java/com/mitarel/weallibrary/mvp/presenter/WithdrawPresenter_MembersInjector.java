/*
 * Fills the seven injectable fields of a WithdrawPresenter from seven providers that are held from
 * construction onward. injectMembers asks each provider for one value per call and passes it to
 * the matching static setter, in the same order the fields are declared here. The static setters
 * can also be called on their own, one field at a time, by code that has already built the
 * presenter.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawPresenter_MembersInjector implements MembersInjector<WithdrawPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<TaskEntity>> listProvider;

  private final Provider<CoinsAdapter> adapterProvider;

  private final Provider<List<WaysEntity>> waysProvider;

  private final Provider<WaysAdapter> waysAdapterProvider;

  /**
   * Only stores the providers and calls no get() here, so each value is created or fetched when
   * injection runs, not when the injector is built.
   */
  public WithdrawPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<TaskEntity>> listProvider,
      Provider<CoinsAdapter> adapterProvider,
      Provider<List<WaysEntity>> waysProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
    this.waysProvider = waysProvider;
    this.waysAdapterProvider = waysAdapterProvider;
  }

  /**
   * Static entry point equal to the constructor; the providers must be passed in the same
   * positional order.
   */
  public static MembersInjector<WithdrawPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<TaskEntity>> listProvider,
      Provider<CoinsAdapter> adapterProvider,
      Provider<List<WaysEntity>> waysProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    return new WithdrawPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider, listProvider, adapterProvider, waysProvider, waysAdapterProvider);
  }

  @Override
  public void injectMembers(WithdrawPresenter instance) {
    // Provider.get() may return a new object or a shared one, depending on its binding; nothing is
    // cached here, so injecting two presenters queries every provider twice.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectList(instance, listProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectWays(instance, waysProvider.get());
    injectWaysAdapter(instance, waysAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's field must be visible from this package; a null
   * value is stored as is.
   */
  public static void injectMErrorHandler(WithdrawPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WithdrawPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAppManager(WithdrawPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the list reference without copying it, so the presenter and any other holder of the
   * same provided list share one object.
   */
  public static void injectList(WithdrawPresenter instance, List<TaskEntity> list) {
    instance.list = list;
  }

  /**
   * Same direct assignment as the other setters; the adapter and the list are injected separately,
   * and nothing here links one to the other.
   */
  public static void injectAdapter(WithdrawPresenter instance, CoinsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectWays(WithdrawPresenter instance, List<WaysEntity> ways) {
    instance.ways = ways;
  }

  public static void injectWaysAdapter(WithdrawPresenter instance, WaysAdapter waysAdapter) {
    instance.waysAdapter = waysAdapter;
  }
}
