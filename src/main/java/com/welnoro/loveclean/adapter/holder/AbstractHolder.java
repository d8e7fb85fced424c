/*
 * The base holder calls the subclass's initView from the constructor, before subclass field
 * initializers run, so initView cannot rely on those fields.
 */
package com.welnoro.loveclean.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    protected AbstractHolder(View view) {
        super(view);
        initView(view);
    }

    protected abstract void initView(View view);

    public abstract void bindView(@NonNull RecyclerView.ViewHolder holder, T data, int position);
}
