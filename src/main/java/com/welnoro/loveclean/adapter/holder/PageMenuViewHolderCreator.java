package com.welnoro.loveclean.adapter.holder;

import android.view.View;

/**
 * Pairs a layout id with a factory that builds an AbstractHolder for views of that layout.
 */
public interface PageMenuViewHolderCreator {

    /**
     * 初始化Layout
     */
    int getLayoutId();

    /**
     * 初始化 Holder
     */
    AbstractHolder createHolder(View itemView);


}
