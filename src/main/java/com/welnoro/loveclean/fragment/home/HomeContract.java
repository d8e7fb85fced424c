package com.welnoro.loveclean.fragment.home;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类, 统一管理每个页面的 View 和 Model 的方法, 方便查看与维护
 * <p>
 */

public interface HomeContract {

    /**
     * The view the home presenter drives; it must also expose its hosting FragmentActivity.
     */
    interface View extends IView {
        FragmentActivity getFragmentActivity();
    }

    interface Model extends IModel {

    }
}
