/*
 * Supplies the empty sign record list; the factory has no state, so create hands out one shared
 * instance.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class WealModule_ProvideSignItemListFactory implements Factory<List<CheckinRecordsBean>> {
  @Override
  public List<CheckinRecordsBean> get() {
    // No caching here: each call returns a new empty ArrayList.
    return provideSignItemList();
  }

  public static WealModule_ProvideSignItemListFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static List<CheckinRecordsBean> provideSignItemList() {
    return Preconditions.checkNotNull(
        WealModule.provideSignItemList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This holder class delays building the shared instance until create first touches it.
   */
  private static final class InstanceHolder {
    private static final WealModule_ProvideSignItemListFactory INSTANCE = new WealModule_ProvideSignItemListFactory();
  }
}
