/*
 * Produces the TaskAdapter by fetching the task list from its provider and passing it to
 * WealModule.provideTaskAdapter, with a null check on the result.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.TaskAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WealModule_ProvideTaskAdapterFactory implements Factory<TaskAdapter> {
  private final Provider<List<TaskEntity>> listProvider;

  public WealModule_ProvideTaskAdapterFactory(Provider<List<TaskEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public TaskAdapter get() {
    // The adapter is built on whatever list instance the provider yields at this moment, so each
    // call makes a new adapter.
    return provideTaskAdapter(listProvider.get());
  }

  public static WealModule_ProvideTaskAdapterFactory create(
      Provider<List<TaskEntity>> listProvider) {
    return new WealModule_ProvideTaskAdapterFactory(listProvider);
  }

  public static TaskAdapter provideTaskAdapter(List<TaskEntity> list) {
    // A null result fails fast here with NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        WealModule.provideTaskAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
