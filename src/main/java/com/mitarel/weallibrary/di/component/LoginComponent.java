/*
 * Declares the login screen's injector, scoped to one activity, combining LoginModule bindings
 * with the shared objects AppComponent exposes.
 */
package com.mitarel.weallibrary.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mitarel.weallibrary.di.module.LoginModule;
import com.mitarel.weallibrary.mvp.contract.LoginContract;
import com.mitarel.weallibrary.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    /**
     * Call only on a component built with both inputs present.
     */
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(LoginContract.View view);                                        //用于给Presenter提供View的实现

        Builder appComponent(AppComponent appComponent);                            //dagger必须规定

        /**
         * Throws IllegalStateException if view or appComponent was not set first.
         */
        LoginComponent build();
    }
}
