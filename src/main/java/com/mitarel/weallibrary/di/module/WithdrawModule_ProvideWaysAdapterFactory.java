/*
 * Builds the WaysAdapter: get reads the ways list from its provider and passes it to
 * WithdrawModule.provideWaysAdapter, checking the result for null.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawModule_ProvideWaysAdapterFactory implements Factory<WaysAdapter> {
  private final Provider<List<WaysEntity>> listProvider;

  public WithdrawModule_ProvideWaysAdapterFactory(Provider<List<WaysEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public WaysAdapter get() {
    // Each call constructs a new adapter around the list returned at that moment.
    return provideWaysAdapter(listProvider.get());
  }

  public static WithdrawModule_ProvideWaysAdapterFactory create(
      Provider<List<WaysEntity>> listProvider) {
    return new WithdrawModule_ProvideWaysAdapterFactory(listProvider);
  }

  public static WaysAdapter provideWaysAdapter(List<WaysEntity> list) {
    // A null return surfaces as NullPointerException with this message.
    return Preconditions.checkNotNull(
        WithdrawModule.provideWaysAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
