/*
 * Builds WealPresenter instances for Dagger: get constructs one from the model and view providers,
 * then assigns its seven injected fields through the static setters of
 * WealPresenter_MembersInjector. Providers are only stored at construction and queried on each
 * get, so every call yields a new presenter with values fetched at that moment; any reuse of one
 * instance per scope happens outside this class.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.mitarel.weallibrary.mvp.contract.WealContract;
import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.TaskAdapter;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WealPresenter_Factory implements Factory<WealPresenter> {
  private final Provider<WealContract.Model> modelProvider;

  private final Provider<WealContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<CheckinRecordsBean>> mListProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  private final Provider<List<TaskEntity>> taskListProvider;

  private final Provider<TaskAdapter> taskAdapterProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get.
   */
  public WealPresenter_Factory(
      Provider<WealContract.Model> modelProvider,
      Provider<WealContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CheckinRecordsBean>> mListProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<TaskEntity>> taskListProvider,
      Provider<TaskAdapter> taskAdapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.taskListProvider = taskListProvider;
    this.taskAdapterProvider = taskAdapterProvider;
  }

  @Override
  public WealPresenter get() {
    // Constructor first, fields second, since the injected fields exist only on an instance; the
    // order among the field setters has no effect because each writes a separate field.
    WealPresenter instance = new WealPresenter(modelProvider.get(), rootViewProvider.get());
    WealPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WealPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WealPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    WealPresenter_MembersInjector.injectMList(instance, mListProvider.get());
    WealPresenter_MembersInjector.injectMAdapter(instance, mAdapterProvider.get());
    WealPresenter_MembersInjector.injectTaskList(instance, taskListProvider.get());
    WealPresenter_MembersInjector.injectTaskAdapter(instance, taskAdapterProvider.get());
    return instance;
  }

  /**
   * Same as the constructor, taking the arguments in the same order.
   */
  public static WealPresenter_Factory create(
      Provider<WealContract.Model> modelProvider,
      Provider<WealContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CheckinRecordsBean>> mListProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<TaskEntity>> taskListProvider,
      Provider<TaskAdapter> taskAdapterProvider) {
    return new WealPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mAppManagerProvider,
        mListProvider,
        mAdapterProvider,
        taskListProvider,
        taskAdapterProvider);
  }

  /**
   * Builds a presenter with no field injection; its seven injected fields stay null until
   * injectMembers or the static setters are applied.
   */
  public static WealPresenter newInstance(WealContract.Model model, WealContract.View rootView) {
    return new WealPresenter(model, rootView);
  }
}
