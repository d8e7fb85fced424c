/*
 * Supplies an empty task list through a stateless factory that create shares as a single instance.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WealModule_ProvideTaskListFactory implements Factory<List<TaskEntity>> {
  @Override
  public List<TaskEntity> get() {
    // Each call yields a distinct new list, never one shared between calls.
    return provideTaskList();
  }

  public static WealModule_ProvideTaskListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<TaskEntity> provideTaskList() {
    return Preconditions.checkNotNull(
        WealModule.provideTaskList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Created the first time create loads the holder class.
   */
  private static final class InstanceHolder {
    private static final WealModule_ProvideTaskListFactory INSTANCE = new WealModule_ProvideTaskListFactory();
  }
}
