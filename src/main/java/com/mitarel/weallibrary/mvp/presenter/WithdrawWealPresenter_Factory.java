/*
 * Builds a WithdrawWealPresenter in two steps: get constructs it from the model and view
 * providers, then sets its five injected fields through the static setters of
 * WithdrawWealPresenter_MembersInjector. Each get call asks every provider once and returns a new
 * presenter, because this class keeps no instance. create wraps the providers in a factory, while
 * newInstance runs only the constructor and leaves the injected fields unset.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WithdrawWealPresenter_Factory implements Factory<WithdrawWealPresenter> {
  private final Provider<WithdrawWealContract.Model> modelProvider;

  private final Provider<WithdrawWealContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<WaysEntity>> waysProvider;

  private final Provider<WaysAdapter> waysAdapterProvider;

  /**
   * Only stores the providers; none is queried until get is called.
   */
  public WithdrawWealPresenter_Factory(Provider<WithdrawWealContract.Model> modelProvider,
      Provider<WithdrawWealContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<WaysEntity>> waysProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.waysProvider = waysProvider;
    this.waysAdapterProvider = waysAdapterProvider;
  }

  @Override
  public WithdrawWealPresenter get() {
    // The fields are set only after the constructor returns, so the constructor cannot use them;
    // init, which reads ways and waysAdapter, runs later on ON_CREATE.
    WithdrawWealPresenter instance = new WithdrawWealPresenter(modelProvider.get(), rootViewProvider.get());
    WithdrawWealPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WithdrawWealPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WithdrawWealPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The ways list is the provided reference itself, so entries that init adds later show up for
    // anyone else holding the same list.
    WithdrawWealPresenter_MembersInjector.injectWays(instance, waysProvider.get());
    WithdrawWealPresenter_MembersInjector.injectWaysAdapter(instance, waysAdapterProvider.get());
    return instance;
  }

  public static WithdrawWealPresenter_Factory create(
      Provider<WithdrawWealContract.Model> modelProvider,
      Provider<WithdrawWealContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<WaysEntity>> waysProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    return new WithdrawWealPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider, waysProvider, waysAdapterProvider);
  }

  /**
   * Does no field injection, so mErrorHandler, mApplication, mAppManager, ways and waysAdapter
   * stay null until the caller sets them, and ways and waysAdapter must be set before ON_CREATE
   * because init uses them.
   */
  public static WithdrawWealPresenter newInstance(WithdrawWealContract.Model model,
      WithdrawWealContract.View rootView) {
    return new WithdrawWealPresenter(model, rootView);
  }
}
