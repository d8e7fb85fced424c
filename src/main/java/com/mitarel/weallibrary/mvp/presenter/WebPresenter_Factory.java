/*
 * Builds WebPresenter instances. get() constructs the presenter from the model and view providers.
 * It then fills the presenter's error handler, application and app manager fields through the
 * static setters of WebPresenter_MembersInjector. Each get() asks every provider for a value
 * again, so whether presenters share those objects depends on the providers passed in. create()
 * wraps the five providers in a factory, while newInstance() calls only the constructor.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.mitarel.weallibrary.mvp.contract.WebContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebPresenter_Factory implements Factory<WebPresenter> {
  // Providers are stored rather than their values, so each get() pulls values at call time.
  private final Provider<WebContract.Model> modelProvider;

  private final Provider<WebContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WebPresenter_Factory(Provider<WebContract.Model> modelProvider,
      Provider<WebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public WebPresenter get() {
    // Construction has to come first because the setters need an existing instance. The three
    // setters only assign separate fields, so their order among themselves does not matter.
    WebPresenter instance = new WebPresenter(modelProvider.get(), rootViewProvider.get());
    WebPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WebPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WebPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static WebPresenter_Factory create(Provider<WebContract.Model> modelProvider,
      Provider<WebContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new WebPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider);
  }

  // Only the constructor runs here; mErrorHandler, mApplication and mAppManager are not set by
  // this method and must be injected some other way.
  public static WebPresenter newInstance(WebContract.Model model, WebContract.View rootView) {
    return new WebPresenter(model, rootView);
  }
}
