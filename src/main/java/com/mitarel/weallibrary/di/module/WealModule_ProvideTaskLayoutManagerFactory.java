/*
 * Builds the vertical task layout manager from the view the provider returns, delegating to
 * WealModule.provideTaskLayoutManager and checking the result for null.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitarel.weallibrary.mvp.contract.WealContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WealModule_ProvideTaskLayoutManagerFactory implements Factory<LinearLayoutManager> {
  /**
   * The provider is held rather than resolved in the constructor, so the view is fetched only when
   * get runs.
   */
  private final Provider<WealContract.View> viewProvider;

  public WealModule_ProvideTaskLayoutManagerFactory(Provider<WealContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideTaskLayoutManager(viewProvider.get());
  }

  public static WealModule_ProvideTaskLayoutManagerFactory create(
      Provider<WealContract.View> viewProvider) {
    return new WealModule_ProvideTaskLayoutManagerFactory(viewProvider);
  }

  public static LinearLayoutManager provideTaskLayoutManager(WealContract.View view) {
    // Exposes the concrete LinearLayoutManager type, matching the module's declared return type.
    return Preconditions.checkNotNull(
        WealModule.provideTaskLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
