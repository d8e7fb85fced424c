/*
 * Declares the injector for WebActivity, scoped to the activity, combining WebModule bindings with
 * what AppComponent provides.
 */
package com.mitarel.weallibrary.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.mitarel.weallibrary.di.module.WebModule;
import com.mitarel.weallibrary.mvp.contract.WebContract;
import com.mitarel.weallibrary.mvp.ui.activity.WebActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WebModule.class, dependencies = AppComponent.class)
public interface WebComponent {
    void inject(WebActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The exact instance passed here is what any request for WebContract.View receives.
         */
        @BindsInstance
        Builder view(WebContract.View view);                                               //用于给Presenter提供View的实现

        Builder appComponent(AppComponent appComponent);                            //dagger必须规定

        /**
         * Throws if either input was never set.
         */
        WebComponent build();
    }
}
