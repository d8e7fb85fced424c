/*
 * Declares the injector for WithdrawActivity, scoped to that activity, drawing on WithdrawModule
 * bindings and objects supplied by AppComponent.
 */
package com.mitarel.weallibrary.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mitarel.weallibrary.di.module.WithdrawModule;
import com.mitarel.weallibrary.mvp.contract.WithdrawContract;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawModule.class, dependencies = AppComponent.class)
public interface WithdrawComponent {
    void inject(WithdrawActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The given instance is bound as is, so every consumer of WithdrawContract.View in this
         * graph gets it.
         */
        @BindsInstance
        Builder view(WithdrawContract.View view);                                               //用于给Presenter提供View的实现

        Builder appComponent(AppComponent appComponent);                            //dagger必须规定

        /**
         * Throws IllegalStateException if view or appComponent is absent.
         */
        WithdrawComponent build();
    }
}
