/*
 * Supplies the empty coins list from a stateless factory whose single instance create returns.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawModule_ProvideCoinsListFactory implements Factory<List<TaskEntity>> {
  @Override
  public List<TaskEntity> get() {
    // Returns a new empty ArrayList on every call.
    return provideCoinsList();
  }

  public static WithdrawModule_ProvideCoinsListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<TaskEntity> provideCoinsList() {
    // A null from the module method raises NullPointerException here.
    return Preconditions.checkNotNull(
        WithdrawModule.provideCoinsList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Initialised lazily when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final WithdrawModule_ProvideCoinsListFactory INSTANCE = new WithdrawModule_ProvideCoinsListFactory();
  }
}
