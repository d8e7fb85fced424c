/*
 * Builds the two-column ways grid manager: get fetches the view from the provider and passes it to
 * WithdrawModule.provideWaysLayoutManager, then null-checks the result.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.mitarel.weallibrary.mvp.contract.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawModule_ProvideWaysLayoutManagerFactory implements Factory<GridLayoutManager> {
  /**
   * Resolved in get, not in the constructor.
   */
  private final Provider<WithdrawContract.View> viewProvider;

  public WithdrawModule_ProvideWaysLayoutManagerFactory(
      Provider<WithdrawContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public GridLayoutManager get() {
    // Creates a new GridLayoutManager per call; none is cached in this class.
    return provideWaysLayoutManager(viewProvider.get());
  }

  public static WithdrawModule_ProvideWaysLayoutManagerFactory create(
      Provider<WithdrawContract.View> viewProvider) {
    return new WithdrawModule_ProvideWaysLayoutManagerFactory(viewProvider);
  }

  public static GridLayoutManager provideWaysLayoutManager(WithdrawContract.View view) {
    // Returns the concrete GridLayoutManager, the type this binding is keyed on.
    return Preconditions.checkNotNull(
        WithdrawModule.provideWaysLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
