/*
 * Sets the five injected fields of an existing WithdrawWealPresenter from providers supplied at
 * construction. injectMembers pulls one value from each provider per call and hands it to the
 * matching static setter. WithdrawWealPresenter_Factory also calls those static setters directly,
 * right after it constructs a presenter.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawWealPresenter_MembersInjector implements MembersInjector<WithdrawWealPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<WaysEntity>> waysProvider;

  private final Provider<WaysAdapter> waysAdapterProvider;

  public WithdrawWealPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<AppManager> mAppManagerProvider,
      Provider<List<WaysEntity>> waysProvider, Provider<WaysAdapter> waysAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.waysProvider = waysProvider;
    this.waysAdapterProvider = waysAdapterProvider;
  }

  public static MembersInjector<WithdrawWealPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<WaysEntity>> waysProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    return new WithdrawWealPresenter_MembersInjector(mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider, waysProvider, waysAdapterProvider);
  }

  /**
   * Leaves accessToken and isSecond untouched, since neither is injected; the model and view still
   * come only from the constructor.
   */
  @Override
  public void injectMembers(WithdrawWealPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectWays(instance, waysProvider.get());
    injectWaysAdapter(instance, waysAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so the presenter's injected fields must stay visible from this
   * package.
   */
  public static void injectMErrorHandler(WithdrawWealPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WithdrawWealPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAppManager(WithdrawWealPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Stores the list reference without copying it; init later appends to it, so every holder of the
   * same provided list sees the added WeChat entry.
   */
  public static void injectWays(WithdrawWealPresenter instance, List<WaysEntity> ways) {
    instance.ways = ways;
  }

  public static void injectWaysAdapter(WithdrawWealPresenter instance, WaysAdapter waysAdapter) {
    instance.waysAdapter = waysAdapter;
  }
}
