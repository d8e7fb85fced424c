/*
 * Supplies the empty ways list from WithdrawWealModule through a stateless factory shared as one
 * instance.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WithdrawWealModule_ProvideWaysListFactory implements Factory<List<WaysEntity>> {
  @Override
  public List<WaysEntity> get() {
    // A fresh empty ArrayList on every call.
    return provideWaysList();
  }

  public static WithdrawWealModule_ProvideWaysListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<WaysEntity> provideWaysList() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        WithdrawWealModule.provideWaysList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    /**
     * Initialised lazily the first time create runs.
     */
    private static final WithdrawWealModule_ProvideWaysListFactory INSTANCE = new WithdrawWealModule_ProvideWaysListFactory();
  }
}
