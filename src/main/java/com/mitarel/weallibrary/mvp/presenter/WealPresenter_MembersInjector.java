/*
 * Fills the seven @Inject fields of WealPresenter from Dagger providers. injectMembers fetches one
 * value from each provider per call and hands it to a static setter, and WealPresenter_Factory
 * calls the same static setters directly after constructing a presenter. The setters write
 * package-private fields, so this class has to stay in WealPresenter's package.
 */
package com.mitarel.weallibrary.mvp.presenter;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.TaskAdapter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WealPresenter_MembersInjector implements MembersInjector<WealPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<List<CheckinRecordsBean>> mListProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  private final Provider<List<TaskEntity>> taskListProvider;

  private final Provider<TaskAdapter> taskAdapterProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers.
   */
  public WealPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CheckinRecordsBean>> mListProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<TaskEntity>> taskListProvider,
      Provider<TaskAdapter> taskAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mListProvider = mListProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.taskListProvider = taskListProvider;
    this.taskAdapterProvider = taskAdapterProvider;
  }

  /**
   * Returns a new injector wrapping the given providers; nothing is cached here.
   */
  public static MembersInjector<WealPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<List<CheckinRecordsBean>> mListProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider,
      Provider<List<TaskEntity>> taskListProvider,
      Provider<TaskAdapter> taskAdapterProvider) {
    return new WealPresenter_MembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mAppManagerProvider,
        mListProvider,
        mAdapterProvider,
        taskListProvider,
        taskAdapterProvider);
  }

  /**
   * Each call asks every provider again, so injecting twice can replace the fields with new
   * objects when a provider returns a new one each time.
   */
  @Override
  public void injectMembers(WealPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMList(instance, mListProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectTaskList(instance, taskListProvider.get());
    injectTaskAdapter(instance, taskAdapterProvider.get());
  }

  /**
   * Plain assignment with no null check; a null value leaves the field null.
   */
  public static void injectMErrorHandler(WealPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(WealPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMAppManager(WealPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * The list passed here is the instance that pointsCheckinInfo clears and refills in place.
   */
  public static void injectMList(WealPresenter instance, List<CheckinRecordsBean> mList) {
    instance.mList = mList;
  }

  public static void injectMAdapter(WealPresenter instance, RecyclerView.Adapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectTaskList(WealPresenter instance, List<TaskEntity> taskList) {
    instance.taskList = taskList;
  }

  public static void injectTaskAdapter(WealPresenter instance, TaskAdapter taskAdapter) {
    instance.taskAdapter = taskAdapter;
  }
}
