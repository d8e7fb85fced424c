/*
 * Builds the login screen's object graph. The nested builder collects the view and the app-wide
 * component, and the constructor wires providers that pull shared objects from that component.
 * Calling inject gives a LoginActivity a freshly made LoginPresenter. That presenter gets one
 * LoginModel kept for the component's lifetime, plus the error handler, application and app
 * manager read from the app component at injection time. Build with both inputs set before calling
 * inject.
 */
package com.mitarel.weallibrary.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.mitarel.weallibrary.mvp.contract.LoginContract;
import com.mitarel.weallibrary.mvp.model.LoginModel;
import com.mitarel.weallibrary.mvp.model.LoginModel_Factory;
import com.mitarel.weallibrary.mvp.presenter.LoginPresenter;
import com.mitarel.weallibrary.mvp.presenter.LoginPresenter_Factory;
import com.mitarel.weallibrary.mvp.presenter.LoginPresenter_MembersInjector;
import com.mitarel.weallibrary.mvp.ui.activity.LoginActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerLoginComponent implements LoginComponent {
    /**
     * Set once in the constructor and passed to every presenter this component creates.
     */
    private final LoginContract.View view;

    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<LoginModel> loginModelProvider;
    private final AppComponent appComponent;

    private DaggerLoginComponent(AppComponent appComponentParam, LoginContract.View viewParam) {
        this.view = viewParam;
        this.appComponent = appComponentParam;

        initialize(appComponentParam, viewParam);
    }

    public static LoginComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final LoginContract.View viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // DoubleCheck creates the LoginModel lazily on first use and then reuses that same
        // instance for every presenter this component builds, even across threads.
        this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(repositoryManagerProvider,
                applicationProvider));
    }

    @Override
    public void inject(LoginActivity activity) {
        injectLoginActivity(activity);
    }

    private static final class Builder implements LoginComponent.Builder {
        private LoginContract.View view;

        private AppComponent appComponent;

        @Override
        public Builder view(LoginContract.View view) {
            // A null argument fails right here with a NullPointerException, not later at build
            // time.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public LoginComponent build() {
            // Throws IllegalStateException naming the missing type if view or appComponent was
            // never set, so a half-wired component is never returned.
            Preconditions.checkBuilderRequirement(view, LoginContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerLoginComponent(appComponent, view);
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // Asks the app component again on each get and fails fast with this message if it
            // returns null.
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

    /**
     * Makes a new presenter on each call, so two injected activities get separate presenters that
     * share the cached model.
     */
    private LoginPresenter getLoginPresenter() {
        return injectLoginPresenter(LoginPresenter_Factory.newInstance(loginModelProvider.get(), view));
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        // These fields are filled only after construction, so the presenter's constructor cannot
        // use them; any null value from the app component throws here.
        LoginPresenter_MembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenter_MembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenter_MembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        // Only the activity's presenter field is set by this component.
        BaseActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
        return instance;
    }
}
