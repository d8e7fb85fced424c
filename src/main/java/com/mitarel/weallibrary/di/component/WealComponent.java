/*
 * Declares the injector for WealFragment, with fragment scope, mixing WealModule bindings with
 * objects exported by AppComponent.
 */
package com.mitarel.weallibrary.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.mitarel.weallibrary.di.module.WealModule;
import com.mitarel.weallibrary.mvp.contract.WealContract;
import com.mitarel.weallibrary.mvp.ui.fragment.WealFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = WealModule.class, dependencies = AppComponent.class)
public interface WealComponent {
    void inject(WealFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(WealContract.View view);// 用于给Presenter提供View的实现

        Builder appComponent(AppComponent appComponent);// dagger必须规定

        /**
         * Fails with IllegalStateException when either the view or the app component is missing.
         */
        WealComponent build();
    }
}
