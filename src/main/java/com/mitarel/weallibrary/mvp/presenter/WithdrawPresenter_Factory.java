/*
 * Builds WithdrawPresenter instances. get() constructs one from the model and view providers, then
 * sets its seven injected fields through the static inject methods of
 * WithdrawPresenter_MembersInjector. Those fields are the error handler, application, app manager,
 * task list, coin adapter, payout list and payout adapter. Each get() pulls a fresh value from all
 * nine providers, so the providers supplied decide whether lists and adapters are shared. create()
 * only wraps the providers; newInstance() calls the constructor alone and injects none of the
 * fields.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.mitarel.weallibrary.mvp.contract.WithdrawContract;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final Provider<WithdrawContract.Model> modelProvider;

  private final Provider<WithdrawContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  // The presenter changes the list from listProvider and then notifies the adapter from
  // adapterProvider, so the screen updates only if that adapter reads the same list instance. The
  // same holds for waysProvider and waysAdapterProvider.
  private final Provider<List<TaskEntity>> listProvider;

  private final Provider<CoinsAdapter> adapterProvider;

  private final Provider<List<WaysEntity>> waysProvider;

  private final Provider<WaysAdapter> waysAdapterProvider;

  public WithdrawPresenter_Factory(Provider<WithdrawContract.Model> modelProvider,
      Provider<WithdrawContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<TaskEntity>> listProvider,
      Provider<CoinsAdapter> adapterProvider, Provider<List<WaysEntity>> waysProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.listProvider = listProvider;
    this.adapterProvider = adapterProvider;
    this.waysProvider = waysProvider;
    this.waysAdapterProvider = waysAdapterProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // Fields are set only after the constructor returns, so the constructor cannot use them.
    // init() runs on ON_CREATE and uses ways and waysAdapter, so it relies on them being set
    // before the view reaches that event.
    WithdrawPresenter instance = new WithdrawPresenter(modelProvider.get(), rootViewProvider.get());
    WithdrawPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WithdrawPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WithdrawPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WithdrawPresenter_MembersInjector.injectList(instance, listProvider.get());
    WithdrawPresenter_MembersInjector.injectAdapter(instance, adapterProvider.get());
    WithdrawPresenter_MembersInjector.injectWays(instance, waysProvider.get());
    WithdrawPresenter_MembersInjector.injectWaysAdapter(instance, waysAdapterProvider.get());
    return instance;
  }

  public static WithdrawPresenter_Factory create(Provider<WithdrawContract.Model> modelProvider,
      Provider<WithdrawContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider, Provider<List<TaskEntity>> listProvider,
      Provider<CoinsAdapter> adapterProvider, Provider<List<WaysEntity>> waysProvider,
      Provider<WaysAdapter> waysAdapterProvider) {
    return new WithdrawPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mAppManagerProvider, listProvider, adapterProvider, waysProvider, waysAdapterProvider);
  }

  // Leaves all seven injected fields unset. Since init() uses ways and waysAdapter, they must be
  // injected before the view reaches ON_CREATE.
  public static WithdrawPresenter newInstance(WithdrawContract.Model model,
      WithdrawContract.View rootView) {
    return new WithdrawPresenter(model, rootView);
  }
}
