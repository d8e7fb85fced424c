/*
 * Activity-scoped injector for MVPMainActivity that takes app-wide bindings from AppComponent, the
 * model binding from MainModule, and the view as a bound instance.
 */
package com.welnoro.loveclean.activity.presenter;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MVPMainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the given view available to MainPresenter's constructor.
         */
        @BindsInstance
        Builder view(MainContract.View view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
