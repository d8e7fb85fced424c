/*
 * Base fragment on SupportFragment that inflates getLayoutId() without attaching it. Once the view
 * exists, it binds ButterKnife and calls initView and then initData with that view. Subclasses
 * supply the layout and override the empty hooks.
 */
package com.welnoro.loveclean.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.weikaiyun.fragmentation.SupportFragment;

public abstract class BaseSupportFragment extends SupportFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding before the hooks means the annotated view fields are already set inside initView
        // and initData.
        ButterKnife.bind(this,view);
        initView(view, savedInstanceState);
        initData(view, savedInstanceState);
    }



    protected void startActivity(Class a) {
        startActivity(new Intent(getActivity(),a));
    }

    public abstract int getLayoutId();

    public void initView(View view, Bundle savedInstanceState) {}
    public void initData(View view, Bundle savedInstanceState) {}
}
