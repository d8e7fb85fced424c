package com.mitarel.weallibrary.di.component;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.mitarel.weallibrary.mvp.contract.WithdrawContract;
import com.mitarel.weallibrary.mvp.model.WithdrawModel;
import com.mitarel.weallibrary.mvp.model.WithdrawModel_Factory;
import com.mitarel.weallibrary.mvp.presenter.WithdrawPresenter;
import com.mitarel.weallibrary.mvp.presenter.WithdrawPresenter_Factory;
import com.mitarel.weallibrary.mvp.ui.activity.WithdrawActivity;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.di.module.WithdrawModule_ProvideCoinsAdapterFactory;
import com.mitarel.weallibrary.di.module.WithdrawModule_ProvideCoinsListFactory;
import com.mitarel.weallibrary.di.module.WithdrawModule_ProvideWaysAdapterFactory;
import com.mitarel.weallibrary.di.module.WithdrawModule_ProvideWaysListFactory;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the web screen graph: the activity-scoped WithdrawModel and WithdrawPresenter, with the view bound
 * on build and everything else from AppComponent.
 */
@SuppressWarnings("all")
public final class DaggerWithdrawComponent implements WithdrawComponent {
    private Provider<IRepositoryManager> repositoryManagerProvider;
    private Provider<Application> applicationProvider;
    private Provider<WithdrawModel> withdrawModelProvider;
    private Provider<WithdrawContract.View> viewProvider;
    private Provider<RxErrorHandler> rxErrorHandlerProvider;
    private Provider<AppManager> appManagerProvider;
    private Provider<List<TaskEntity>> provideCoinsListProvider;
    private Provider<CoinsAdapter> provideCoinsAdapterProvider;
    private Provider<List<WaysEntity>> provideWaysListProvider;
    private Provider<WaysAdapter> provideWaysAdapterProvider;
    private Provider<WithdrawPresenter> withdrawPresenterProvider;

    private DaggerWithdrawComponent(AppComponent appComponentParam, WithdrawContract.View viewParam) {
        initialize(appComponentParam, viewParam);
    }

    public static WithdrawComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponentParam, final WithdrawContract.View viewParam) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(appComponentParam);
        this.applicationProvider = new ApplicationProvider(appComponentParam);
        this.withdrawModelProvider = DoubleCheck.provider(WithdrawModel_Factory.create(repositoryManagerProvider, applicationProvider));
        this.viewProvider = InstanceFactory.create(viewParam);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
        this.appManagerProvider = new AppManagerProvider(appComponentParam);
        this.provideCoinsListProvider = DoubleCheck.provider(WithdrawModule_ProvideCoinsListFactory.create());
        this.provideCoinsAdapterProvider = DoubleCheck.provider(WithdrawModule_ProvideCoinsAdapterFactory.create(provideCoinsListProvider));
        this.provideWaysListProvider = DoubleCheck.provider(WithdrawModule_ProvideWaysListFactory.create());
        this.provideWaysAdapterProvider = DoubleCheck.provider(WithdrawModule_ProvideWaysAdapterFactory.create(provideWaysListProvider));
        this.withdrawPresenterProvider = DoubleCheck.provider(WithdrawPresenter_Factory.create((Provider) withdrawModelProvider, viewProvider,
                rxErrorHandlerProvider, applicationProvider, appManagerProvider, provideCoinsListProvider, provideCoinsAdapterProvider,
                provideWaysListProvider, provideWaysAdapterProvider));
    }

    @Override
    public void inject(WithdrawActivity activity) {
        injectWithdrawActivity(activity);
    }

    private WithdrawActivity injectWithdrawActivity(WithdrawActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, withdrawPresenterProvider.get());
        return instance;
    }

    private static final class Builder implements WithdrawComponent.Builder {
        private WithdrawContract.View view;
        private AppComponent appComponent;

        @Override
        public Builder view(WithdrawContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WithdrawComponent build() {
            Preconditions.checkBuilderRequirement(view, WithdrawContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWithdrawComponent(appComponent, view);
        }
    }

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
