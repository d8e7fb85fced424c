/*
 * Supplies MainModel wherever MainContract.Model is required.
 */
package com.welnoro.loveclean.activity.presenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MainModule {
    @Binds
    abstract MainContract.Model bindMainModel(MainModel model);
}
