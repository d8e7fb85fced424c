/*
 * Declares the injector for WithdrawWealActivity, activity-scoped, pairing WithdrawWealModule
 * bindings with the shared objects from AppComponent.
 */
package com.mitarel.weallibrary.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mitarel.weallibrary.di.module.WithdrawWealModule;
import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawWealActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WithdrawWealModule.class, dependencies = AppComponent.class)
public interface WithdrawWealComponent {
    void inject(WithdrawWealActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * This instance itself becomes the binding for WithdrawWealContract.View.
         */
        @BindsInstance
        Builder view(WithdrawWealContract.View view);// 用于给Presenter提供View的实现

        Builder appComponent(AppComponent appComponent);// dagger必须规定

        /**
         * Both builder inputs must be set first, or this throws IllegalStateException.
         */
        WithdrawWealComponent build();
    }
}
