/*
 * Builds the home tab as a single-column vertical list with a banner carousel as its header and
 * MainAdapter supplying the rows. The layout comes from initView, and ButterKnife fills
 * mRecyclerView from that layout, so initData needs that binding to have run first. initData logs
 * a page-browse event, then sets the layout manager, the divider, the adapter and finally the
 * banner header.
 */
package com.welnoro.loveclean.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.zalderex.superloveclean.R;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.welnoro.loveclean.adapter.MainAdapter;
import com.welnoro.loveclean.adapter.banner.BannerData;
import com.welnoro.loveclean.adapter.banner.MultipleTypesAdapter;
import com.welnoro.loveclean.bi.track.page.PageClickType;
import com.welnoro.loveclean.utils.PageTrackUtils;
import com.welnoro.loveclean.views.recycleview.LRecyclerView;
import com.welnoro.loveclean.views.recycleview.decoration.LinearItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * Implements HomeContract.View so HomePresenter_Factory can build a HomePresenter against this
 * fragment.
 */
public class HomeFragmentNew extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * HomeFragmentNew_ViewBinding fills this from lrv_linear and throws if the layout has no such
     * id.
     */
    @BindView(R.id.lrv_linear)
    LRecyclerView mRecyclerView;

    MainAdapter mMainAdapter;

    public static HomeFragmentNew newInstance() {
        return new HomeFragmentNew();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PageTrackUtils.trackPage(PageClickType.PAGE_BROWSE.getEventName(), "home");
        // A staggered grid with one span gives every item the full width, so it behaves as a plain
        // vertical list.
        StaggeredGridLayoutManager sgm = new StaggeredGridLayoutManager(1, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(sgm);


        LinearItemDecoration linearItemDecoration = new LinearItemDecoration(getActivity(), 1);

        mRecyclerView.addItemDecoration(linearItemDecoration);

        mMainAdapter = new MainAdapter(getActivity());
        mRecyclerView.setAdapter(mMainAdapter);

        // Inflated with a null parent because it is not attached here; the list takes it as a
        // header at the end of this method.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.view_banner, null);
        Banner banner = headView.findViewById(R.id.banner);
        // Registering the fragment as a lifecycle observer ties the banner's own start, stop and
        // teardown to this fragment's lifecycle.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new MultipleTypesAdapter(getContext(), BannerData.getBannerData()))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        // The banner becomes the list header, shown above the adapter's rows.
        mRecyclerView.addHeaderView(headView);

    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Messages are shown as a snackbar through ArmsUtils.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }


}
