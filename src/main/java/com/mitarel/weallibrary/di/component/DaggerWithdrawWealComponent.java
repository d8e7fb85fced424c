/*
 * Dagger component for WithdrawWealActivity. The Builder takes the view and the AppComponent,
 * build checks both, and the constructor wires all providers once. Model, presenter, ways list,
 * adapter and grid layout manager are each memoized per component. As a result, inject gives the
 * activity the same adapter and list that the presenter was built with. AppComponent services come
 * through forwarding providers that ask it on every get.
 */
package com.mitarel.weallibrary.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;
import com.mitarel.weallibrary.mvp.model.WithdrawWealModel;
import com.mitarel.weallibrary.mvp.model.WithdrawWealModel_Factory;
import com.mitarel.weallibrary.mvp.presenter.WithdrawWealPresenter;
import com.mitarel.weallibrary.mvp.presenter.WithdrawWealPresenter_Factory;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawWealActivity;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawWealActivity_MembersInjector;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.di.module.WithdrawWealModule_ProvideWaysAdapterFactory;
import com.mitarel.weallibrary.di.module.WithdrawWealModule_ProvideWaysLayoutManagerFactory;
import com.mitarel.weallibrary.di.module.WithdrawWealModule_ProvideWaysListFactory;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the web screen graph: the activity-scoped WithdrawWealModel and WithdrawWealPresenter, with the view bound
 * on build and everything else from AppComponent.
 */
@SuppressWarnings("all")
public final class DaggerWithdrawWealComponent implements WithdrawWealComponent {
    /**
     * Assigned only in initialize; the memoized bindings keep their instance for the life of the
     * component.
     */
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<WithdrawWealModel> withdrawWealModelProvider;
    private Provider<WithdrawWealContract.View> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<List<WaysEntity>> provideWaysListProvider;
    private Provider<WaysAdapter> provideWaysAdapterProvider;
    private Provider<WithdrawWealPresenter> withdrawWealPresenterProvider;
    private Provider<GridLayoutManager> provideWaysLayoutManagerProvider;

    /**
     * Private: only Builder.build creates it, after both inputs are checked.
     */
    private DaggerWithdrawWealComponent(AppComponent appComponentParam, WithdrawWealContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static WithdrawWealComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final WithdrawWealContract.View viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        // Memoized, so the graph builds one WithdrawWealModel.
        this.withdrawWealModelProvider = DoubleCheck.provider(WithdrawWealModel_Factory.create(repositoryManagerProvider, applicationProvider));
        // Returns the view given to the builder on every get.
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        // One memoized list goes to both the adapter factory and the presenter factory, so both
        // get the same List instance.
        this.provideWaysListProvider = DoubleCheck.provider(WithdrawWealModule_ProvideWaysListFactory.create());
        // Memoized: the presenter and the activity's waysAdapter field receive the same adapter.
        this.provideWaysAdapterProvider = DoubleCheck.provider(WithdrawWealModule_ProvideWaysAdapterFactory.create(provideWaysListProvider));
        // The raw Provider cast passes the model provider unchecked to the factory's parameter;
        // the presenter also receives the list and adapter providers.
        this.withdrawWealPresenterProvider = DoubleCheck.provider(WithdrawWealPresenter_Factory.create((Provider) withdrawWealModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, appManagerProvider, provideWaysListProvider, provideWaysAdapterProvider));
        // Built from the view provider, so the layout manager is created with the bound view;
        // nothing else depends on it, so it is assigned last.
        this.provideWaysLayoutManagerProvider = DoubleCheck.provider(WithdrawWealModule_ProvideWaysLayoutManagerFactory.create(viewProvider));
    }

    @Override
    public void inject(WithdrawWealActivity activity) {
        injectWithdrawWealActivity(activity);
    }

    private WithdrawWealActivity injectWithdrawWealActivity(WithdrawWealActivity instance) {
        // Fills mPresenter, gridLayoutManager and waysAdapter; repeated inject calls reuse all
        // three memoized instances.
        BaseActivity_MembersInjector.injectMPresenter(instance, withdrawWealPresenterProvider.get());
        WithdrawWealActivity_MembersInjector.injectGridLayoutManager(instance, provideWaysLayoutManagerProvider.get());
        WithdrawWealActivity_MembersInjector.injectWaysAdapter(instance, provideWaysAdapterProvider.get());
        return instance;
    }

    private static final class Builder implements WithdrawWealComponent.Builder {
        private WithdrawWealContract.View view;
        private AppComponent appComponent;

        @Override
        public Builder view(WithdrawWealContract.View view) {
            // A null argument throws NullPointerException immediately.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WithdrawWealComponent build() {
            // Throws IllegalStateException naming the type when its setter was never called.
            Preconditions.checkBuilderRequirement(view, WithdrawWealContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWithdrawWealComponent(appComponent, view);
        }
    }

    /**
     * Forwards to the AppComponent on each get without caching.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null from the AppComponent method throws NullPointerException with this message.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Application to both the model factory and the presenter factory.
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
