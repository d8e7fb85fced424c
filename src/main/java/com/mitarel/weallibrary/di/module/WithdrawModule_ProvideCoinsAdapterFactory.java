/*
 * Creates the CoinsAdapter by drawing the coins list from its provider and handing it to
 * WithdrawModule.provideCoinsAdapter, failing on a null result.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawModule_ProvideCoinsAdapterFactory implements Factory<CoinsAdapter> {
  /**
   * Required at construction; create simply forwards it.
   */
  private final Provider<List<TaskEntity>> listProvider;

  public WithdrawModule_ProvideCoinsAdapterFactory(Provider<List<TaskEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CoinsAdapter get() {
    // A new adapter per call, wrapping whichever list the provider returns at that point.
    return provideCoinsAdapter(listProvider.get());
  }

  public static WithdrawModule_ProvideCoinsAdapterFactory create(
      Provider<List<TaskEntity>> listProvider) {
    return new WithdrawModule_ProvideCoinsAdapterFactory(listProvider);
  }

  public static CoinsAdapter provideCoinsAdapter(List<TaskEntity> list) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(
        WithdrawModule.provideCoinsAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
