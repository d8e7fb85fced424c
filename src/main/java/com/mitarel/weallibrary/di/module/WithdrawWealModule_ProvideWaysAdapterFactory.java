/*
 * Creates the WaysAdapter from the list its provider supplies, delegating to
 * WithdrawWealModule.provideWaysAdapter and rejecting a null result.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WithdrawWealModule_ProvideWaysAdapterFactory implements Factory<WaysAdapter> {
  /**
   * Consulted anew on every get call.
   */
  private final Provider<List<WaysEntity>> listProvider;

  public WithdrawWealModule_ProvideWaysAdapterFactory(Provider<List<WaysEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public WaysAdapter get() {
    // A new adapter each call, built on whichever list instance the provider yields.
    return provideWaysAdapter(listProvider.get());
  }

  public static WithdrawWealModule_ProvideWaysAdapterFactory create(
      Provider<List<WaysEntity>> listProvider) {
    return new WithdrawWealModule_ProvideWaysAdapterFactory(listProvider);
  }

  public static WaysAdapter provideWaysAdapter(List<WaysEntity> list) {
    // If the module method returns null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        WithdrawWealModule.provideWaysAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
