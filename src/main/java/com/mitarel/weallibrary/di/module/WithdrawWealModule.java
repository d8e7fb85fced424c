/*
 * Supplies the activity-scoped pieces for a two-column grid of ways. The adapter is built on the
 * List<WaysEntity> binding, so within one component it shares that ArrayList with any other
 * injector of the list.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jess.arms.di.scope.ActivityScope;
import com.mitarel.weallibrary.mvp.contract.WithdrawWealContract;
import com.mitarel.weallibrary.mvp.model.WithdrawWealModel;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class WithdrawWealModule {
    @ActivityScope
    @Provides
    static GridLayoutManager provideWaysLayoutManager(WithdrawWealContract.View view) {
        // Span count 2 lays the ways out two per row.
        return new GridLayoutManager(view.getActivity(), 2);
    }

    @ActivityScope
    @Provides
    static List<WaysEntity> provideWaysList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static WaysAdapter provideWaysAdapter(List<WaysEntity> list) {
        return new WaysAdapter(list);
    }

    /**
     * WithdrawWealModel serves WithdrawWealContract.Model.
     */
    @Binds
    abstract WithdrawWealContract.Model bindWithdrawWealModel(WithdrawWealModel mMMWithdrawWealModel);
}
