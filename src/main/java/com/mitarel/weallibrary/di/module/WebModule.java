/*
 * Binds WebModel as the WebContract.Model implementation, serving any injection of that contract's
 * model.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.contract.WebContract;
import com.mitarel.weallibrary.mvp.model.WebModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WebModule {
    @Binds
    abstract WebContract.Model bindWebModel(WebModel model);
}
