/*
 * Dagger component for WebActivity. The Builder collects the view and the AppComponent, build
 * checks that both were given, and the constructor wires a chain of providers once. AppComponent
 * services come through small forwarding providers. The model and presenter are memoized per
 * component, and inject hands the one presenter to the activity's mPresenter field. Because the
 * view is bound at build time, each component's presenter is tied to that one view.
 */
package com.mitarel.weallibrary.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.mitarel.weallibrary.mvp.contract.WebContract;
import com.mitarel.weallibrary.mvp.model.WebModel;
import com.mitarel.weallibrary.mvp.model.WebModel_Factory;
import com.mitarel.weallibrary.mvp.presenter.WebPresenter;
import com.mitarel.weallibrary.mvp.presenter.WebPresenter_Factory;
import com.mitarel.weallibrary.mvp.ui.activity.WebActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the web screen graph: the activity-scoped WebModel and WebPresenter, with the view bound
 * on build and everything else from AppComponent.
 */
@SuppressWarnings("all")
public final class DaggerWebComponent implements WebComponent {
    /**
     * Assigned only in initialize and never changed afterwards; each field is one binding of the
     * graph.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<WebModel> webModelProvider;
    private Provider<WebContract.View> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<WebPresenter> webPresenterProvider;

    /**
     * Private: instances come only from Builder.build, after both inputs are checked.
     */
    private DaggerWebComponent(AppComponent appComponentParam, WebContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static WebComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final WebContract.View viewParam) {
        // The forwarding providers ask the AppComponent on every get and cache nothing.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck memoizes: the first get builds the WebModel and later gets return that same
        // instance, so the graph holds one model.
        this.webModelProvider = DoubleCheck.provider(WebModel_Factory.create(repositoryManagerProvider, applicationProvider));
        // Wraps the view given to the builder; every get returns that same object.
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // The raw Provider cast passes the WebModel provider unchecked to the factory's parameter.
        // The presenter is memoized like the model, so repeated inject calls on this component
        // give the same presenter.
        this.webPresenterProvider = DoubleCheck.provider(WebPresenter_Factory.create((Provider) webModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, appManagerProvider));
    }

    @Override
    public void inject(WebActivity activity) {
        injectWebActivity(activity);
    }

    private WebActivity injectWebActivity(WebActivity instance) {
        // Sets the activity's mPresenter field; the first call builds the presenter together with
        // its model.
        BaseActivity_MembersInjector.injectMPresenter(instance, webPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements WebComponent.Builder {
        private WebContract.View view;
        private AppComponent appComponent;

        @Override
        public Builder view(WebContract.View view) {
            // A null argument throws NullPointerException at once instead of at build.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WebComponent build() {
            // Throws IllegalStateException naming the type when its setter was never called.
            Preconditions.checkBuilderRequirement(view, WebContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWebComponent(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent method throws NullPointerException with this message on
            // get.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
