/*
 * Wires the main screen's presenter for MVPMainActivity. A Builder collects the view and the
 * AppComponent; the constructor creates the providers once in initialize, and inject hands the
 * presenter provider to the activity's members injector. Providers that read from AppComponent
 * call it on every get and reject a null answer. The model and presenter are wrapped in
 * DoubleCheck, so each is created once per component and then shared.
 */
package com.welnoro.loveclean.activity.presenter;

import android.app.Application;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the main screen graph. The view is bound on each build, and everything else comes from
 * AppComponent.
 */
@SuppressWarnings("all")
public final class DaggerMainComponent implements MainComponent {
    /**
     * Each of these fields is set once in initialize and never changed afterwards.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<MainModel> mainModelProvider;
    private Provider<MainContract.View> viewProvider;
    private Provider<MainPresenter> mainPresenterProvider;

    private DaggerMainComponent(AppComponent appComponentParam, MainContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static MainComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final MainContract.View viewParam) {
        // These adapters defer to AppComponent; nothing is fetched until a provider's get runs.
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // MainModel and MainPresenter are @ActivityScope: one of each for the life of this
        // component.
        this.mainModelProvider = DoubleCheck.provider(MainModel_Factory.create(repositoryManagerProvider,
                applicationProvider));
        // The view is fixed at build time, so every get returns the same instance.
        this.viewProvider = () -> viewParam;
        // The first get, from inject, builds the presenter and, through mainModelProvider, the
        // model; later gets return the same objects. The error handler and app manager providers
        // are created inline and not stored because only the presenter uses them.
        this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create((Provider) mainModelProvider,
                viewProvider, new RxErrorHandlerProvider(appComponentParam), applicationProvider,
                new AppManagerProvider(appComponentParam)));
    }

    @Override
    public void inject(MVPMainActivity activity) {
        // Injects from the same DoubleCheck provider each time, so injecting twice gives the same
        // presenter.
        MVPMainActivity_MembersInjector.create(mainPresenterProvider).injectMembers(activity);
    }

    /**
     * Both view and appComponent must be set before build. The setters reject null immediately.
     */
    private static final class Builder implements MainComponent.Builder {
        /**
         * Null until view is called; build checks it.
         */
        private MainContract.View view;

        private AppComponent appComponent;

        @Override
        public Builder view(MainContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public MainComponent build() {
            // Throws if either setter was never called.
            Preconditions.checkBuilderRequirement(view, MainContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMainComponent(appComponent, view);
        }
    }

    /**
     * Adapts AppComponent.repositoryManager to a Provider; each get asks the component again and
     * throws with the given message if it answers null.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Does the same for the application.
     */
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

    /**
     * Does the same for the error handler, which only the presenter uses.
     */
    private static class RxErrorHandlerProvider implements Provider<me.jessyan.rxerrorhandler.core.RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public me.jessyan.rxerrorhandler.core.RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Does the same for the app manager, which only the presenter uses.
     */
    private static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        private final AppComponent appComponent;

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
