/*
 * Builds the three-column coins grid manager: get pulls the view from the provider and passes it
 * to WithdrawModule.provideCoinsLayoutManager, whose result is null-checked.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarel.weallibrary.mvp.contract.WithdrawContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WithdrawModule_ProvideCoinsLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<WithdrawContract.View> viewProvider;

  public WithdrawModule_ProvideCoinsLayoutManagerFactory(
      Provider<WithdrawContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // A fresh GridLayoutManager on each call; one manager can serve only one RecyclerView at a
    // time.
    return provideCoinsLayoutManager(viewProvider.get());
  }

  public static WithdrawModule_ProvideCoinsLayoutManagerFactory create(
      Provider<WithdrawContract.View> viewProvider) {
    return new WithdrawModule_ProvideCoinsLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideCoinsLayoutManager(WithdrawContract.View view) {
    // The result type stays the general LayoutManager, so callers cannot reach grid methods
    // without a cast.
    return Preconditions.checkNotNull(
        WithdrawModule.provideCoinsLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
