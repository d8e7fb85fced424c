package com.mitarel.weallibrary.di.component;

import com.jess.arms.di.component.AppComponent;
import com.mitarel.weallibrary.mvp.contract.WealContract;
import com.mitarel.weallibrary.mvp.ui.fragment.WealFragment;

import dagger.internal.Preconditions;

/**
 * Builds the weal screen graph. WealFragment declares no injected member, so injecting it sets
 * nothing and no binding of WealModule is ever requested.
 */
@SuppressWarnings("all")
public final class DaggerWealComponent implements WealComponent {

    private DaggerWealComponent(AppComponent appComponentParam, WealContract.View viewParam) {
    }

    public static WealComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WealFragment fragment) {
    }

    private static final class Builder implements WealComponent.Builder {
        private WealContract.View view;
        private AppComponent appComponent;

        @Override
        public Builder view(WealContract.View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public WealComponent build() {
            Preconditions.checkBuilderRequirement(view, WealContract.View.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerWealComponent(appComponent, view);
        }
    }
}
