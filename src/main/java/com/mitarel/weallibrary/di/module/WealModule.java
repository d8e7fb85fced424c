/*
 * Supplies the fragment-scoped objects for two lists: a horizontal sign row and a vertical task
 * list. Each adapter is built on the list binding of the same element type. Within one component,
 * the adapter and any other injector of that list therefore share one ArrayList instance.
 */
package com.mitarel.weallibrary.di.module;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.mitarel.weallibrary.mvp.contract.WealContract;
import com.mitarel.weallibrary.mvp.model.WealModel;
import com.mitarel.weallibrary.mvp.model.entity.CheckinRecordsBean;
import com.mitarel.weallibrary.mvp.model.entity.TaskEntity;
import com.mitarel.weallibrary.mvp.ui.adapter.SignAdapter;
import com.mitarel.weallibrary.mvp.ui.adapter.TaskAdapter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

@Module
public abstract class WealModule {
    /**
     * Requests for WealContract.Model are served by WealModel.
     */
    @Binds
    abstract WealContract.Model bindWealModel(WealModel mMMWealModel);

    /**
     * Returned as the general LayoutManager type, unlike the task manager, so the two managers are
     * separate bindings and do not clash.
     */
    @FragmentScope
    @Provides
    static RecyclerView.LayoutManager provideSignLayoutManager(WealContract.View view) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(view.getFragmentActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return mLinearLayoutManager;
    }

    @FragmentScope
    @Provides
    static List<CheckinRecordsBean> provideSignItemList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static RecyclerView.Adapter provideSignAdapter(List<CheckinRecordsBean> list) {
        return new SignAdapter(list);
    }

    @FragmentScope
    @Provides
    static LinearLayoutManager provideTaskLayoutManager(WealContract.View view) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(view.getFragmentActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return mLinearLayoutManager;
    }

    @FragmentScope
    @Provides
    static List<TaskEntity> provideTaskList() {
        return new ArrayList<>();
    }

    @FragmentScope
    @Provides
    static TaskAdapter provideTaskAdapter(List<TaskEntity> list) {
        return new TaskAdapter(list);
    }
}
