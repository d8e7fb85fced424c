/*
 * Base fragment that wraps the subclass layout in a shared frame with a loading indicator and
 * caches the resulting view. The first onCreateView inflates the frame, places getLayoutId()
 * inside it, finds the loader, binds ButterKnife and then calls attachFragment. Later calls return
 * the cached mView unchanged. onAttach stores the host as a BaseActivity, so the host must be one.
 */
package com.welnoro.loveclean.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalderex.superloveclean.R;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity mBaseActivity;
    protected View mView;

    /**
     * 加载中
     */
    private AVLoadingIndicatorView mLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mView is kept across view recreation, so inflation, binding and attachFragment run once
        // per fragment instance.
        if (mView==null){
            mView=inflater.inflate(R.layout.fragment_base, container,false);
            FrameLayout contentView= (FrameLayout) mView.findViewById(R.id.fm_content);
            // The subclass layout is attached inside fm_content, under the shared loading
            // indicator.
            inflater.inflate(getLayoutId(), contentView);
            mLoading =  (AVLoadingIndicatorView) mView.findViewById(R.id.fm_avi);
            ButterKnife.bind(this,mView);
            attachFragment();
        }
        return mView;
    }

    protected abstract void attachFragment();

    protected abstract int getLayoutId();

    protected void startActivity(Class a) {
        startActivity(new Intent(getActivity(),a));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not extend BaseActivity.
        mBaseActivity= (BaseActivity) activity;
    }


    /**
     * 显示加载视图
     */
    protected void showLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.VISIBLE);
            mLoading.show();
        }
    }

    /**
     * 隐藏加载视图
     */
    protected void hideLoading() {
        if (mLoading != null) {
            mLoading.setVisibility(View.GONE);
            mLoading.hide();
        }
    }
}
