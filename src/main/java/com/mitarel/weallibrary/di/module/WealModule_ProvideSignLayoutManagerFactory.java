/*
 * Builds the horizontal sign layout manager. On each get it reads the current view from the
 * provider and passes it to WealModule.provideSignLayoutManager.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarel.weallibrary.mvp.contract.WealContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WealModule_ProvideSignLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<WealContract.View> viewProvider;

  public WealModule_ProvideSignLayoutManagerFactory(Provider<WealContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    // Every call creates a new LinearLayoutManager; a layout manager can be attached to only one
    // RecyclerView at a time.
    return provideSignLayoutManager(viewProvider.get());
  }

  public static WealModule_ProvideSignLayoutManagerFactory create(
      Provider<WealContract.View> viewProvider) {
    return new WealModule_ProvideSignLayoutManagerFactory(viewProvider);
  }

  public static RecyclerView.LayoutManager provideSignLayoutManager(WealContract.View view) {
    // A null from the module method triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        WealModule.provideSignLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
