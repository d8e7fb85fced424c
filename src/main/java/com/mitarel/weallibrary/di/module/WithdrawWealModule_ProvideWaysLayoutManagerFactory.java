/*
 * Builds the two-column ways grid manager for WithdrawWealModule: get takes the view from the
 * provider and passes it to WithdrawWealModule.provideWaysLayoutManager, whose result is
 * null-checked.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawWealModule_ProvideWaysLayoutManagerFactory implements Factory<GridLayoutManager> {
  private final Provider<WithdrawWealContract.View> viewProvider;

  public WithdrawWealModule_ProvideWaysLayoutManagerFactory(
      Provider<WithdrawWealContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GridLayoutManager get() {
    // No caching: each call yields a new GridLayoutManager, and a manager can be attached to only
    // one RecyclerView at a time.
    return provideWaysLayoutManager(viewProvider.get());
  }

  public static WithdrawWealModule_ProvideWaysLayoutManagerFactory create(
      Provider<WithdrawWealContract.View> viewProvider) {
    return new WithdrawWealModule_ProvideWaysLayoutManagerFactory(viewProvider);
  }

  public static GridLayoutManager provideWaysLayoutManager(WithdrawWealContract.View view) {
    // Keyed on the concrete GridLayoutManager type.
    return Preconditions.checkNotNull(
        WithdrawWealModule.provideWaysLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
