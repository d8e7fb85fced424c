/*
 * Binds LoginModel as the LoginContract.Model implementation, so any request for that contract's
 * model receives a LoginModel.
 */
package com.mitarel.weallibrary.di.module;

import com.mitarel.weallibrary.mvp.contract.LoginContract;
import com.mitarel.weallibrary.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {
    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel mMMLoginModel);
}
