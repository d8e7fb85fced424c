/*
 * Declares an MVP pair for a web page: the view accepts an info string and a title and exposes its
 * activity Intent, and the model adds nothing to IModel.
 */
package com.mitarel.weallibrary.mvp.contract;

import android.content.Intent;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * ============ 网页
 * ================
 */
public interface WebContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void setInitData(String info, String title);

        Intent getActivityIntent();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {
    }
}
