/*
 * Provides the empty ways list through a stateless factory shared as one instance.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawModule_ProvideWaysListFactory implements Factory<List<WaysEntity>> {
  @Override
  public List<WaysEntity> get() {
    // Every call produces a separate new empty list.
    return provideWaysList();
  }

  public static WithdrawModule_ProvideWaysListFactory create() {
    // Always the same instance, since the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static List<WaysEntity> provideWaysList() {
    return Preconditions.checkNotNull(
        WithdrawModule.provideWaysList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * Built when the holder class first loads.
     */
    private static final WithdrawModule_ProvideWaysListFactory INSTANCE = new WithdrawModule_ProvideWaysListFactory();
  }
}
