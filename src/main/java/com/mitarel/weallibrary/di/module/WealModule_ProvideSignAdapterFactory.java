/*
 * Builds the sign adapter on demand: get asks the list provider for a list and hands it to
 * WealModule.provideSignAdapter through the static helper, which rejects a null result.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.RecyclerView;

import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class WealModule_ProvideSignAdapterFactory implements Factory<RecyclerView.Adapter> {
  /**
   * Queried on every get call; whether it returns a fresh list or a shared one depends on the
   * provider passed in.
   */
  private final Provider<List<CheckinRecordsBean>> listProvider;

  public WealModule_ProvideSignAdapterFactory(Provider<List<CheckinRecordsBean>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideSignAdapter(listProvider.get());
  }

  public static WealModule_ProvideSignAdapterFactory create(
      Provider<List<CheckinRecordsBean>> listProvider) {
    return new WealModule_ProvideSignAdapterFactory(listProvider);
  }

  public static RecyclerView.Adapter provideSignAdapter(List<CheckinRecordsBean> list) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        WealModule.provideSignAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
