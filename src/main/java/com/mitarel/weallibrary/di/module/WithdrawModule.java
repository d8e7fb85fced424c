/*
 * Supplies the activity-scoped pieces for two grids: coins in three columns and ways in two. Each
 * adapter is built on the list binding of its element type. Within one component, the adapter and
 * any other injector of that list therefore share one ArrayList.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.mitarel.weallibrary.mvp.contract.WithdrawContract;
import com.mitarel.weallibrary.mvp.model.WithdrawModel;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.model.entity.WaysEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.CoinsAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.WaysAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class WithdrawModule {
    @ActivityScope
    @Provides
    static RecyclerView.LayoutManager provideCoinsLayoutManager(WithdrawContract.View view) {
        // Declared as the general LayoutManager type, so it does not collide with the
        // GridLayoutManager binding for ways; span count 3 puts three items in each row.
        return new GridLayoutManager(view.getActivity(), 3);
    }

    @ActivityScope
    @Provides
    static List<TaskEntity> provideCoinsList() {
        return new ArrayList<>();
    }

    @ActivityScope
    @Provides
    static CoinsAdapter provideCoinsAdapter(List<TaskEntity> list) {
        return new CoinsAdapter(list);
    }

    @ActivityScope
    @Provides
    static GridLayoutManager provideWaysLayoutManager(WithdrawContract.View view) {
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

    @Binds
    abstract WithdrawContract.Model bindWithdrawModel(WithdrawModel mMMWithdrawModel);
}
